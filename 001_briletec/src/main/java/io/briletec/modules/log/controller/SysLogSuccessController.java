/*
 * Pages and exports operation log records (SysLogOperationDTO) through SysLogSuccessService,
 * sharing LogPagParam and the DTO with the operation error controller. A POST unwraps the body,
 * validates the typed filter, converts it to a map and returns one page. A GET forwards raw query
 * parameters to list and writes every returned row to the response as a spreadsheet.
 */
package io.briletec.modules.log.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.ExcelUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.log.dto.SysLogOperationDTO;
import io.briletec.modules.log.excel.SysLogSuccessExcel;
import io.briletec.modules.log.param.LogPagParam;
import io.briletec.modules.log.service.SysLogSuccessService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 操作成功日志
 *
 */
@RestController
@RequestMapping("log/success")
@Api(tags="操作成功日志")
public class SysLogSuccessController {
    /**
     * This is the single collaborator behind both endpoints. Being field-injected, it is null
     * outside a Spring context.
     */
    @Autowired
    private SysLogSuccessService successService;


    /**
     * The annotation declares LogPagParam as the type inside the wrapped body. getData then yields
     * it typed, and validation runs before any conversion or query.
     */
    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = LogPagParam.class)
    public Result<PageData<SysLogOperationDTO>> page(@RequestBody EncryptedReq<LogPagParam> params) throws IllegalAccessException {
        LogPagParam data = params.getData();
        ValidatorUtils.validateEntity(data);

        // The filter becomes a generic map because the service's page method takes a map. The page
        // goes back in a Result together with the request's getEncode value.
        PageData<SysLogOperationDTO> page = successService.page(MapUtils.object2Map(data));
        return new Result().ok(params.getEncode(), page);
    }

    @GetMapping("export")
    @ApiOperation("导出")
    @ApiImplicitParams({
            // Query values reach the map as Strings, first value per repeated name. So patientId=7
            // arrives as "7" despite being documented as Integer.
            @ApiImplicitParam(name = "patientId", value = "病历号", paramType = "query", dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "creatorName", value = "操作人员", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "operation", value = "操作", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "logType", value = "日志类型，1：内部日期，2：外部日志", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "createDate", value = "创建日期", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "requestUri", value="请求URI", paramType = "query", dataTypeClass = String.class)
    })
    public void export(@ApiIgnore @RequestParam Map<String, Object> params, HttpServletResponse response) throws Exception {
        // No paging is applied here, so the export holds every row list returns for these filters.
        List<SysLogOperationDTO> list = successService.list(params);

        // The file is written into the response, hence the void return. The rows bind to
        // SysLogSuccessExcel.
        ExcelUtils.exportExcelToTarget(response, null, "操作成功日志", list, SysLogSuccessExcel.class);
    }

}
