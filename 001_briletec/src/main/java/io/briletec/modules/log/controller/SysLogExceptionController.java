/*
 * Pages and exports log records typed as SysLogOperationDTO through SysLogExceptionService, with
 * LogExceptionPagParam as the paging filter. A page request is unwrapped, validated, converted to
 * a map and answered with one page and the request's encode value. Export forwards raw query
 * parameters to list and writes the result to the response as a spreadsheet.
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
import io.briletec.modules.log.excel.SysLogExceptionExcel;
import io.briletec.modules.log.param.LogExceptionPagParam;
import io.briletec.modules.log.service.SysLogExceptionService;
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
 * 异常日志
 *
 */
@RestController
@RequestMapping("log/exception")
@Api(tags="异常日志")
public class SysLogExceptionController {
    /**
     * Both endpoints delegate to this field-injected service. If the class is created without
     * Spring, calls fail with NullPointerException.
     */
    @Autowired
    private SysLogExceptionService exceptionService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = LogExceptionPagParam.class)
    public Result<PageData<SysLogOperationDTO>> page(@RequestBody EncryptedReq<LogExceptionPagParam> params) throws IllegalAccessException {
        // getData yields the LogExceptionPagParam named in the annotation. It is checked before
        // conversion, so invalid filters stay away from the service query.
        LogExceptionPagParam data = params.getData();
        ValidatorUtils.validateEntity(data);

        PageData<SysLogOperationDTO> page = exceptionService.page(MapUtils.object2Map(data));
        return new Result().ok(params.getEncode(), page);
    }

    @GetMapping("export")
    @ApiOperation("导出")
    @ApiImplicitParams({
            // Only three keys are documented here, fewer than on the operation log exports. The
            // map still accepts any parameter the caller sends and forwards all of them to list.
            @ApiImplicitParam(name = "creatorName", value = "操作人员", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "createDate", value = "创建日期", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "requestUri", value="请求URI", paramType = "query", dataTypeClass = String.class)
    })
    public void export(@ApiIgnore @RequestParam Map<String, Object> params, HttpServletResponse response) throws Exception {
        List<SysLogOperationDTO> list = exceptionService.list(params);

        // Nothing is returned. The spreadsheet, built from the list with SysLogExceptionExcel as
        // its row type, is written straight into the response.
        ExcelUtils.exportExcelToTarget(response, null, "异常日志", list, SysLogExceptionExcel.class);
    }
}
