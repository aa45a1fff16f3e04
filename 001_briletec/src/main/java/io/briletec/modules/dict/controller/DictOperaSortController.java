/*
 * Serves the DictOperaSort dictionary under /opera/sort. Each handler reads the payload from its
 * EncryptedReq, validates it and converts between DictOperaSortDTO and DictOperaSortEntity around
 * calls to DictOperaSortService. Paging passes a map of conditions. Create and update pass an
 * entity to the service's save and update, and getList takes no filter. Read replies carry the
 * request's getEncode value, and writes return an empty Result.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.DictOperaSortDTO;
import io.briletec.modules.dict.entity.DictOperaSortEntity;
import io.briletec.modules.dict.param.DictOperaSortPageParam;
import io.briletec.modules.dict.service.DictOperaSortService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 屈光手术排序字典表
 *
 */
@RestController
@RequestMapping("/opera/sort")
@Api(tags="屈光手术排序字典管理")
public class DictOperaSortController{
    /**
     * The only dependency; every endpoint delegates to it.
     */
    @Autowired
    private DictOperaSortService dictOperaSortService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = DictOperaSortPageParam.class)
    public Result<PageData<DictOperaSortDTO>> page(@RequestBody EncryptedReq<DictOperaSortPageParam> req) throws IllegalAccessException {
        DictOperaSortPageParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // Query conditions reach the service as a map built from the validated page param.
        PageData<DictOperaSortDTO> page = dictOperaSortService.page(MapUtils.object2Map(dto));

        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @DecryptAndVerify(decryptedClass = DictOperaSortDTO.class)
    @LogOperation(value = "保存",module = "屈光手术排序字典管理", operationType = 1)
    public Result save(@RequestBody EncryptedReq<DictOperaSortDTO> req) {
        //效验数据
        DictOperaSortDTO dto = req.getData();
        // Create checks DefaultGroup only, so UpdateGroup rules are left to update.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The DTO is copied to an entity before save, so only fields that map onto
        // DictOperaSortEntity are stored.
        dictOperaSortService.save(ConvertUtils.sourceToTarget(dto, DictOperaSortEntity.class));
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @DecryptAndVerify(decryptedClass = DictOperaSortDTO.class)
    @LogOperation(value = "修改",module = "屈光手术排序字典管理", operationType = 2)
    public Result update(@RequestBody EncryptedReq<DictOperaSortDTO> req) {
        //效验数据
        DictOperaSortDTO dto = req.getData();
        // Both groups apply here, so update enforces the UpdateGroup rules that save skips.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        // Goes through the service's update with the converted entity, in the same way that save
        // goes through save.
        dictOperaSortService.update(ConvertUtils.sourceToTarget(dto, DictOperaSortEntity.class));
        return new Result();
    }

    @PostMapping("delete")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @ApiOperation("删除")
    @LogOperation(value = "删除",module = "屈光手术排序字典管理", operationType = 3)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        //效验数据
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // Removes a single record by the id from IdParam.
        dictOperaSortService.deleteById(dto.getId());
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        //效验数据
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The entity is converted to a DTO below, so the reply carries the DTO shape rather than
        // the entity.
        DictOperaSortEntity en = dictOperaSortService.selectById(dto.getId());

        return new Result().ok(req.getEncode(), ConvertUtils.sourceToTarget(en, DictOperaSortDTO.class));
    }

    @PostMapping("getList")
    @ApiOperation("获取获取列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getList(@RequestBody EncryptedReq<NoParam> req) {
        // NoParam carries nothing to validate, so this handler skips ValidatorUtils and uses the
        // request only for getEncode; the service returns the list without any filter.
        List<DictOperaSortDTO> list = dictOperaSortService.getList();

        return new Result().ok(req.getEncode(), list);
    }
}
