/*
 * Serves the exam address dictionary through POST endpoints under /exam/address. Each endpoint
 * takes an EncryptedReq whose payload type is named in @DecryptAndVerify and read back with
 * getData(). Every handler runs in the same order: unwrap the payload, validate it, then delegate
 * to DictExamAddressService. Handlers that return data build the reply from the request's
 * getEncode() value together with the data. The writes save, update and delete carry @LogOperation
 * with operationType 1, 2 and 3; the reads carry none.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.entity.DictExamAddressEntity;
import io.briletec.modules.dict.param.DictExamAddressListParam;
import io.briletec.modules.dict.param.DictExamAddressPageParam;
import io.briletec.modules.dict.param.DictExamAddressSearchParam;
import io.briletec.modules.dict.service.DictExamAddressService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/address")
@Api(tags="检查地点管理")
public class DictExamAddressController {

    /**
     * Injected by Spring; every endpoint below delegates to this one service, and the controller
     * keeps no state of its own.
     */
    @Autowired
    private DictExamAddressService examAddressService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = DictExamAddressPageParam.class)
    public Result<PageData<DictExamAddressDTO>> page(@RequestBody  EncryptedReq<DictExamAddressPageParam> req) throws IllegalAccessException {
        // The EncryptedReq generic type and decryptedClass both name DictExamAddressPageParam, so
        // keep the two in step when changing either.
        DictExamAddressPageParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        //查询数据
        PageData<DictExamAddressDTO> page = examAddressService.page(MapUtils.object2Map(dto));
        // The paging criteria are flattened into a map by object2Map before reaching the service,
        // so a field added to the page param becomes a map entry the service can read;
        // IllegalAccessException is declared rather than handled here.
        return new Result<PageData<DictExamAddressDTO>>().ok(req.getEncode(), page);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @DecryptAndVerify(decryptedClass = DictExamAddressDTO.class)
    @LogOperation(value = "保存", module = "检查地点管理", operationType = 1)
    public Result save(@RequestBody EncryptedReq<DictExamAddressDTO> req){
        // save checks only DefaultGroup constraints, while update below also checks UpdateGroup,
        // so a rule that must hold only when editing an existing record belongs in UpdateGroup.
        DictExamAddressDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        examAddressService.save(dto);
        // Write endpoints reply with a bare Result and no encode value, unlike the read endpoints.
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @DecryptAndVerify(decryptedClass = DictExamAddressDTO.class)
    @LogOperation(value = "修改", module = "检查地点管理", operationType = 2)
    public Result update(@RequestBody EncryptedReq<DictExamAddressDTO> req){
        // The same DTO class serves both save and update; the groups passed here are what make the
        // update-only constraints apply.
        DictExamAddressDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        examAddressService.update(dto);
        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "删除", module = "检查地点管理", operationType = 3)
    public Result delete(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        // Only the id from IdParam reaches the service; IdParam is validated with no explicit
        // group.
        examAddressService.delete(dto.getId());
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        // The lookup yields the stored entity, which is turned into a DictExamAddressDTO by
        // ConvertUtils.sourceToTarget before the reply, so the entity type never leaves the
        // controller.
        DictExamAddressEntity en = examAddressService.selectById(dto.getId());
        return new Result<DictExamAddressDTO>().ok(req.getEncode(), ConvertUtils.sourceToTarget(en, DictExamAddressDTO.class));
    }

    @PostMapping("getList")
    @ApiOperation("获取列表")
    @DecryptAndVerify(decryptedClass = DictExamAddressListParam.class)
    public Result getList(@RequestBody EncryptedReq<DictExamAddressListParam> req){
        DictExamAddressListParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        // The whole list param is handed to the service, which returns entities; each is converted
        // to a DTO on the next line, whereas getListByExamCode gets DTOs straight from the
        // service.
        List<DictExamAddressEntity> list = examAddressService.getList(dto);
        return new Result<List<DictExamAddressDTO>>().ok(req.getEncode(), ConvertUtils.sourceToTarget(list, DictExamAddressDTO.class));
    }

    @PostMapping("getListByExamCode")
    @ApiOperation("根据检查code，获取地点列表")
    @DecryptAndVerify(decryptedClass = DictExamAddressSearchParam.class)
    public Result getListByExamCode(@RequestBody EncryptedReq<DictExamAddressSearchParam> req){
        DictExamAddressSearchParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        // Only orgCode and examCode from the search param reach the service, in that order; any
        // other field of DictExamAddressSearchParam is not passed on.
        List<DictExamAddressDTO> list = examAddressService.getListByExamCode(dto.getOrgCode(), dto.getExamCode());
        return new Result<List<DictExamAddressDTO>>().ok(req.getEncode(), list);
    }

}
