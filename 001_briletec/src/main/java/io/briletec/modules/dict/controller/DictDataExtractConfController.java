/*
 * Exposes the data extraction configuration through POST endpoints: lookups by id or device id,
 * parent and child lists, save, update and two kinds of delete. Each endpoint receives an
 * EncryptedReq whose payload type is named by @DecryptAndVerify and reads it with getData. It then
 * may validate it with ValidatorUtils, delegates to DictDataExtractConfService and wraps the
 * outcome in a Result, echoing the request's encode value with any returned data. The write
 * endpoints also carry @LogOperation with a module label and an operation type.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.IdsParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.DictDataExtractConfDTO;
import io.briletec.modules.dict.entity.DictDataExtractConfEntity;
import io.briletec.modules.dict.param.GetParentListParam;
import io.briletec.modules.dict.service.DictDataExtractConfService;
import io.briletec.modules.dict.vo.DictDataExtractConfVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/extract/conf")
@Api(tags = "数据提取配置")
public class DictDataExtractConfController {

    @Autowired
    private DictDataExtractConfService dictDataExtractConfService;

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        // Loads the entity by primary key and converts it to DictDataExtractConfDTO with
        // ConvertUtils before returning it.
        DictDataExtractConfEntity en = dictDataExtractConfService.selectById(param.getId());
        return new Result<>().ok(req.getEncode(), ConvertUtils.sourceToTarget(en, DictDataExtractConfDTO.class));
    }

    @PostMapping("getConfInfoByDeviceId")
    @ApiOperation("根据设备id获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getConfInfoByDeviceId(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        // The IdParam id is used as a device id here, the same lookup that DataExtractService uses
        // to choose its target database user and table.
        DictDataExtractConfVO vo = dictDataExtractConfService.getExtractConfInfo(param.getId());
        return new Result<>().ok(req.getEncode(), vo);
    }

    @PostMapping("getParentList")
    @ApiOperation("获取父级列表")
    @DecryptAndVerify(decryptedClass = GetParentListParam.class)
    public Result getParentList(@RequestBody EncryptedReq<GetParentListParam> req) {
        // The payload must pass DefaultGroup validation before the parent list is queried with it.
        GetParentListParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        List<DictDataExtractConfDTO> list = dictDataExtractConfService.getParentList(param);
        return new Result<>().ok(req.getEncode(), list);
    }

    @PostMapping("getChildrenList")
    @ApiOperation("获取子级列表")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getChildrenList(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        // Validated without naming a group, unlike the DefaultGroup check in getParentList; the id
        // selects which children are listed.
        ValidatorUtils.validateEntity(param);
        List<DictDataExtractConfDTO> list = dictDataExtractConfService.getChildrenList(param.getId());
        return new Result<>().ok(req.getEncode(), list);
    }

    /**
     * 保存
     */
    @PostMapping("save")
    @ApiOperation("保存")
    @LogOperation(value = "新增", module = "数据提取配置", operationType = 1)
    @DecryptAndVerify(decryptedClass = DictDataExtractConfDTO.class)
    public Result save(@RequestBody EncryptedReq<DictDataExtractConfDTO> req) {
        DictDataExtractConfDTO dto = req.getData();
        // Save checks only DefaultGroup constraints, while update also checks UpdateGroup, so
        // constraints that belong only to UpdateGroup apply to updates alone.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        dictDataExtractConfService.save(dto);

        // The write endpoints return a bare Result that carries no payload.
        return new Result<>();
    }

    /**
     * 修改
     */
    @PostMapping("update")
    @ApiOperation("修改")
    @DecryptAndVerify(decryptedClass = DictDataExtractConfDTO.class)
    @LogOperation(value = "修改", module = "数据提取配置", operationType = 2)
    public Result update(@RequestBody EncryptedReq<DictDataExtractConfDTO> req) {
        DictDataExtractConfDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        dictDataExtractConfService.update(dto);
        return new Result<>();
    }

    /**
     * operationType 3 is shared by both delete endpoints, while save logs 1 and update logs 2,
     * each paired with its own value label.
     */
    @PostMapping("deleteChildren")
    @ApiOperation("删除子级")
    @DecryptAndVerify(decryptedClass = IdsParam.class)
    @LogOperation(value = "删除子级", module = "数据提取配置", operationType = 3)
    public Result deleteChildren(@RequestBody EncryptedReq<IdsParam> req) {
        IdsParam param = req.getData();
        dictDataExtractConfService.deleteChildren(param.getId());
        return new Result<>();
    }

    /**
     * 删除父级
     */
    @PostMapping("deleteParent")
    @ApiOperation("删除父级")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "删除父级", module = "数据提取配置", operationType = 3)
    public Result deleteParent(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        dictDataExtractConfService.deleteParent(param.getId());
        return new Result<>();
    }

}
