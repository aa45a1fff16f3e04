/*
 * Pages and exports login records (SysLogLoginDTO) through SysLogLoginErrorService. The POST path
 * unwraps a LogLoginPagParam, validates it, converts it to a map and returns one page together
 * with the request's encode value. The GET path forwards raw query parameters to list and writes
 * the rows to the response as a spreadsheet.
 */
package io.briletec.modules.log.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.ExcelUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.log.dto.SysLogLoginDTO;
import io.briletec.modules.log.excel.SysLogLoginErrorExcel;
import io.briletec.modules.log.param.LogLoginPagParam;
import io.briletec.modules.log.service.SysLogLoginErrorService;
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
 * 登录失败日志
 *
 */
@RestController
@RequestMapping("log/login/error")
@Api(tags="登录失败日志")
public class SysLogLoginErrorController {

    /**
     * This is the sole dependency, and the controller keeps no state of its own between requests.
     */
    @Autowired
    private SysLogLoginErrorService loginErrorService;


    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = LogLoginPagParam.class)
    public Result<PageData<SysLogLoginDTO>> page(@RequestBody EncryptedReq<LogLoginPagParam> params) throws IllegalAccessException {
        LogLoginPagParam data = params.getData();
        // Validation comes before conversion, so the checks declared on the typed LogLoginPagParam
        // apply before the service sees the map.
        ValidatorUtils.validateEntity(data);

        PageData<SysLogLoginDTO> page = loginErrorService.page(MapUtils.object2Map(data));
        return new Result().ok(params.getEncode(), page);
    }

    @GetMapping("export")
    @ApiOperation("导出")
    @ApiImplicitParams({
            // Values land in the map as Strings. So createDate reaches the service exactly as
            // typed in the query, with no date parsing in this method.
            @ApiImplicitParam(name = "creatorName", value="操作人员", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "createDate", value="创建日期", paramType = "query", dataTypeClass = String.class)
    })
    public void export(@ApiIgnore @RequestParam Map<String, Object> params, HttpServletResponse response) throws Exception {
        List<SysLogLoginDTO> list = loginErrorService.list(params);

        // The file is written into the HttpServletResponse, which is why export returns void. The
        // rows are bound to SysLogLoginErrorExcel.
        ExcelUtils.exportExcelToTarget(response, null, "登录失败日志", list, SysLogLoginErrorExcel.class);
    }

}
