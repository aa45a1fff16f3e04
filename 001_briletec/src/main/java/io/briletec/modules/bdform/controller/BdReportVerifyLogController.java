/*
 * Serves one POST endpoint that returns report verify log entries. The body arrives wrapped in
 * EncryptedReq, and the method annotation names GetVerifyLogListParam as the class of its data.
 * The handler reads that data, validates it, asks BdReportVerifyLogService for the matching list
 * and wraps the list in a Result.
 */
package io.briletec.modules.bdform.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.bdform.entity.BdReportVerifyLogEntity;
import io.briletec.modules.bdform.param.GetVerifyLogListParam;
import io.briletec.modules.bdform.service.BdReportVerifyLogService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bd/verify/log")
@Api(tags="表单报告审核日志")
public class BdReportVerifyLogController {
    /**
     * All lookup work is delegated to this service, which Spring injects into the field.
     */
    @Autowired
    private BdReportVerifyLogService verifyLogService;

    @PostMapping("getVerifyLogList")
    @ApiOperation("获取报告审核记录列表")
    @DecryptAndVerify(decryptedClass = GetVerifyLogListParam.class)
    public Result<List<BdReportVerifyLogEntity>> page(@RequestBody EncryptedReq<GetVerifyLogListParam> req) throws IllegalAccessException {
        // getData yields the parameter object of the type named in @DecryptAndVerify, and
        // everything after this step works only on that object.
        GetVerifyLogListParam dto = req.getData();
        // Validation runs before the service call, so the query only gets parameters that have
        // gone through ValidatorUtils.
        ValidatorUtils.validateEntity(dto);
        List<BdReportVerifyLogEntity> list = verifyLogService.getVerifyLogList(dto);
        // The raw Result is given the request's encode value along with the list, so the reply is
        // built from what the request carried.
        return new Result().ok(req.getEncode(), list);
    }
}
