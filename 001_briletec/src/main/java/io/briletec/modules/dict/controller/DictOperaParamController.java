/*
 * Serves the DictOperaParam dictionary under /opera/param through one service. Each handler reads
 * the payload from its EncryptedReq with getData and validates it. Save and update then convert
 * the payload to DictOperaParamEntity for the generic insert and updateById calls. Delete and
 * detail pass the id to deleteById and selectById, while paging and the list go to the service's
 * own page and getList methods. Detail and list results go back through Result.ok with the
 * request's getEncode value, and write endpoints return an empty Result.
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
import io.briletec.modules.dict.dto.DictOperaParamDTO;
import io.briletec.modules.dict.entity.DictOperaParamEntity;
import io.briletec.modules.dict.param.DictOperaParamList;
import io.briletec.modules.dict.param.DictOperaParamPage;
import io.briletec.modules.dict.service.DictOperaParamService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 屈光手术参数表
 *
 */
@RestController
@RequestMapping("/opera/param")
@Api(tags="屈光手术参数管理")
public class DictOperaParamController{
    /**
     * Backs every endpoint, through its own page and getList and through the entity-level insert,
     * updateById, deleteById and selectById.
     */
    @Autowired
    private DictOperaParamService dictOperaParamService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = DictOperaParamPage.class)
    public Result<PageData<DictOperaParamDTO>> page(@RequestBody EncryptedReq<DictOperaParamPage> req) throws IllegalAccessException {
        DictOperaParamPage dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // The param becomes a map because page takes its query conditions as a map; the
        // DefaultGroup check above runs before this conversion.
        PageData<DictOperaParamDTO> page = dictOperaParamService.page(MapUtils.object2Map(dto));

        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @DecryptAndVerify(decryptedClass = DictOperaParamDTO.class)
    @LogOperation(value = "保存",module = "屈光手术参数管理", operationType = 1)
    public Result save(@RequestBody EncryptedReq<DictOperaParamDTO> req) {
        //效验数据
        DictOperaParamDTO dto = req.getData();
        // Create checks only DefaultGroup, leaving UpdateGroup constraints to the update endpoint.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // The DTO is copied into an entity here, so this controller, not the service, decides
        // which fields reach insert.
        dictOperaParamService.insert(ConvertUtils.sourceToTarget(dto, DictOperaParamEntity.class));

        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @DecryptAndVerify(decryptedClass = DictOperaParamDTO.class)
    @LogOperation(value = "修改",module = "屈光手术参数管理", operationType = 2)
    public Result update(@RequestBody EncryptedReq<DictOperaParamDTO> req) {
        //效验数据
        DictOperaParamDTO dto = req.getData();
        // Both groups are checked, so the UpdateGroup constraints that save skips must pass before
        // updateById runs.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);

        // updateById selects the row by the id carried on the converted entity.
        dictOperaParamService.updateById(ConvertUtils.sourceToTarget(dto, DictOperaParamEntity.class));

        return new Result();
    }

    @PostMapping("delete")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @ApiOperation("删除")
    @LogOperation(value = "删除",module = "屈光手术参数管理", operationType = 3)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        //效验数据
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // Removes one record by the id from IdParam; this controller has no batch form.
        dictOperaParamService.deleteById(dto.getId());

        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        //效验数据
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // Fetched as an entity and then converted, so the reply carries the DTO shape rather than
        // the entity.
        DictOperaParamEntity en = dictOperaParamService.selectById(dto.getId());

        return new Result().ok(req.getEncode(), ConvertUtils.sourceToTarget(en, DictOperaParamDTO.class));
    }

    @PostMapping("getList")
    @ApiOperation("获取获取列表")
    @DecryptAndVerify(decryptedClass = DictOperaParamList.class)
    public Result getList(@RequestBody EncryptedReq<DictOperaParamList> req) {
        //效验数据
        DictOperaParamList dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // Only the type field of the list param is forwarded, so the list is filtered by type
        // alone.
        List<DictOperaParamDTO> list = dictOperaParamService.getList(dto.getType());

        return new Result().ok(req.getEncode(), list);
    }
}
