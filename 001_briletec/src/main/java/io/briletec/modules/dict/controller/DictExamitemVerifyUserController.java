/*
 * Manages links between exam items and their reviewing users through three POST endpoints under
 * /examitem/verify/user: save, delete and getList. Each endpoint decrypts its EncryptedReq payload
 * as named in @DecryptAndVerify, checks it against DefaultGroup, and hands it to
 * DictExamitemVerifyUserService. Only getList returns data, sent back with the request's encode
 * value. save and delete are logged by @LogOperation as types 1 and 3.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.dict.dto.DictExamitemVerifyUserDTO;
import io.briletec.modules.dict.param.DictExamitemVerifyUserParam;
import io.briletec.modules.dict.service.DictExamitemVerifyUserService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/examitem/verify/user")
@Api(tags="检查项目与审核人关系")
public class DictExamitemVerifyUserController {

    /**
     * Single service that all three endpoints delegate to; the controller holds nothing else.
     */
    @Autowired
    private DictExamitemVerifyUserService dictExamitemVerifyUserService;

    @PostMapping("save")
    @ApiOperation("保存")
    @DecryptAndVerify(decryptedClass = DictExamitemVerifyUserDTO.class)
    @LogOperation(value = "保存", module = "检查项目与审核人关系", operationType = 1)
    public Result save(@RequestBody EncryptedReq<DictExamitemVerifyUserDTO> req) {
        // save validates against DefaultGroup only, and no update endpoint is exposed here.
        DictExamitemVerifyUserDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        dictExamitemVerifyUserService.save(dto);
        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "删除", module = "检查项目与审核人关系", operationType = 3)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        // This IdParam check is limited to DefaultGroup constraints, unlike the IdParam checks in
        // the sibling controllers, which pass no group.
        IdParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Removal is by id alone through deleteById.
        dictExamitemVerifyUserService.deleteById(dto.getId());
        return new Result();
    }

    @PostMapping("getList")
    @ApiOperation("获取列表")
    @DecryptAndVerify(decryptedClass = DictExamitemVerifyUserParam.class)
    public Result getList(@RequestBody EncryptedReq<DictExamitemVerifyUserParam> req) {
        DictExamitemVerifyUserParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The service already returns DTOs, so no entity conversion happens in this controller.
        List<DictExamitemVerifyUserDTO> list = dictExamitemVerifyUserService.getList(dto);
        return new Result<List<DictExamitemVerifyUserDTO>>().ok(req.getEncode(), list);
    }

}
