/*
 * Exposes POST endpoints under /register/type to create, update, read, list and delete
 * registration types. Each handler takes an EncryptedReq whose payload class is named in
 * @DecryptAndVerify and reads that payload with getData(). It validates the payload with
 * ValidatorUtils and hands it to RegisterTypeService. Write endpoints carry @LogOperation with
 * operationType 1, 2 or 3 for save, update and delete. Read endpoints return their data through
 * Result.ok together with the request's getEncode() value.
 */
package io.briletec.modules.register.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.register.dto.RegisterTypeDTO;
import io.briletec.modules.register.param.GetRegisterTypeParam;
import io.briletec.modules.register.service.RegisterTypeService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/register/type")
@Api(tags = "登记类型管理")
public class RegisterTypeController {
    @Autowired
    private RegisterTypeService registerTypeService;

    @PostMapping("save")
    @ApiOperation("新增登记类型")
    @LogOperation(value = "新增登记类型",module = "登记类型管理",operationType = 1)
    @DecryptAndVerify(decryptedClass = RegisterTypeDTO.class)
    public Result save(@RequestBody EncryptedReq<RegisterTypeDTO> req){
        // getData() yields the payload typed as RegisterTypeDTO, the same class named in
        // @DecryptAndVerify above.
        RegisterTypeDTO dto = req.getData();
        // A new record is checked against DefaultGroup only; the UpdateGroup constraints that
        // update adds are not applied here.
        ValidatorUtils.validateEntity(dto,DefaultGroup.class);
        registerTypeService.save(dto);
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改登记类型")
    @LogOperation(value = "修改登记类型",module = "登记类型管理",operationType = 2)
    @DecryptAndVerify(decryptedClass = RegisterTypeDTO.class)
    public Result update(@RequestBody EncryptedReq<RegisterTypeDTO> req){
        RegisterTypeDTO dto = req.getData();
        //校验类型
        ValidatorUtils.validateEntity(dto, UpdateGroup.class,DefaultGroup.class);
        registerTypeService.update(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        //校验类型
        ValidatorUtils.validateEntity(dto);
        // Only the id from IdParam reaches the service, and the returned DTO is wrapped together
        // with the request's getEncode() value.
        RegisterTypeDTO typeDTO = registerTypeService.getInfo(dto.getId());
        return new Result().ok(req.getEncode(),typeDTO);
    }

    @PostMapping("getList")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = GetRegisterTypeParam.class)
    public Result getList(@RequestBody EncryptedReq<GetRegisterTypeParam> req) {
        GetRegisterTypeParam dto = req.getData();
        //校验类型
        ValidatorUtils.validateEntity(dto);
        // typeFlag and typeName are passed straight through, so the service decides how each
        // filter, and an empty one, narrows the list.
        List<RegisterTypeDTO> typeDTO = registerTypeService.getList(dto.getTypeFlag(),dto.getTypeName());
        return new Result().ok(req.getEncode(),typeDTO);
    }

    @PostMapping("delete")
    @ApiOperation("删除登记类型")
    @LogOperation(value = "删除登记类型",module = "登记类型管理",operationType = 3)
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result delete(@RequestBody EncryptedReq<ArraysParam> req) {
        ArraysParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The whole id array from ArraysParam goes to the service in one call, so one request can
        // remove several types.
        registerTypeService.delete(dto.getIds());
        return new Result();
    }
}
