/*
 * Exposes two endpoints for the 授权委托书 image records: a POST that lists them by patient ID number
 * and a DELETE by id. Both receive an EncryptedReq whose payload type is named in
 * DecryptAndVerify, validate that payload with ValidatorUtils, and delegate to SqwtsService.
 */
package io.briletec.modules.sqwts.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.sqwts.dto.SqwtsDTO;
import io.briletec.modules.sqwts.param.SqwtsListParam;
import io.briletec.modules.sqwts.service.SqwtsService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 授权委托书图片
 *
 */
@RestController
@RequestMapping("/sqwts")
@Api(tags = "授权委托书图片")
public class SqwtsController {
    private static final Logger log = LoggerFactory.getLogger(SqwtsController.class);

    @Autowired
    private SqwtsService sqwtsService;

    /**
     * 列表
     *
     * @return
     */
    @PostMapping("getList")
    @ApiOperation("列表")
    @DecryptAndVerify(decryptedClass = SqwtsListParam.class)
    public Result<List<SqwtsDTO>> getList(@RequestBody EncryptedReq<SqwtsListParam> req) {
        SqwtsListParam dto = req.getData();
        // Validation runs against DefaultGroup, so only the constraints in that group are checked
        // before the query.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // Only the patient ID number from the payload is used as the filter.
        List<SqwtsDTO> list = sqwtsService.getList(dto.getPatientIdNumber());

        // The request's encode value is passed to Result.ok together with the list.
        return new Result().ok(req.getEncode(), list);
    }


    @DeleteMapping("delete")
    @ApiOperation("删除")
    @LogOperation(value = "删除", module = "授权委托书图片", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        // Unlike getList, no validation group is passed here before deleting by the given id.
        ValidatorUtils.validateEntity(dto);

        sqwtsService.deleteById(dto.getId());
        // An empty Result is returned once the delete call completes without throwing.
        return new Result();
    }
}
