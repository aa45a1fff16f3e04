/*
 * Exposes POST endpoints under /xj to add, delete, update, fetch and list xj records through
 * XjService. Each request body is an EncryptedReq wrapper, and the handler reads its payload with
 * getData() in the class named by @DecryptAndVerify. Payloads are checked with ValidatorUtils
 * before any service call. Add and update convert the DTO to XjEntity. getInfo and getXjList pass
 * req.getEncode() into Result.ok together with the data they return.
 */
package io.briletec.modules.xj.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.xj.dto.XjDTO;
import io.briletec.modules.xj.entity.XjEntity;
import io.briletec.modules.xj.service.XjService;
import io.briletec.modules.xj.vo.XjVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 宣教管理
 *
 */
@RestController
@RequestMapping("/xj")
@Api(tags="宣教管理")
public class XjController {
    @Autowired
    private XjService xjService;

    @PostMapping("save")
    @ApiOperation("增加宣教")
    @LogOperation(value="修改宣教",module="宣教管理",operationType=1)
    @DecryptAndVerify(decryptedClass = XjDTO.class)
    public Result insert(@RequestBody EncryptedReq<XjDTO> req) {
        XjDTO dto = req.getData();

        //校验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // The validated DTO is copied into a new XjEntity, and that entity is what gets inserted.
        xjService.insert(ConvertUtils.sourceToTarget(dto, XjEntity.class));

        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除宣教")
    @LogOperation(value="删除宣教",module="宣教管理",operationType=3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();

        //效验数据
        ValidatorUtils.validateEntity(dto);

        // Only the id from the IdParam payload is used to delete.
        xjService.deleteById(dto.getId());

        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改宣教")
    @LogOperation(value="修改宣教",module="宣教管理",operationType=2)
    @DecryptAndVerify(decryptedClass = XjDTO.class)
    public Result update(@RequestBody EncryptedReq<XjDTO> req) {
        XjDTO dto = req.getData();

        //校验数据
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);

        // Update also validates against UpdateGroup, so constraints for updates apply on top of
        // the default ones; updateById uses the id carried over from the DTO.
        xjService.updateById(ConvertUtils.sourceToTarget(dto, XjEntity.class));

        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("查找宣教")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();

        //效验数据
        ValidatorUtils.validateEntity(dto);

        // The entity is converted back to XjDTO so the response has the same shape as the save and
        // update payloads.
        XjEntity entity =xjService.selectById(dto.getId());

        return new Result().ok(req.getEncode(),ConvertUtils.sourceToTarget(entity, XjDTO.class));
    }

    @PostMapping("getXjList")
    @ApiOperation("获取宣教列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result<List<XjVO>> getXjList(@RequestBody EncryptedReq<NoParam> req) {
        // The NoParam payload supplies nothing, and getPreachList takes no arguments, so every
        // call returns the same list.
        List<XjVO> list =xjService.getPreachList();

        return new Result<List<XjVO>>().ok(req.getEncode(),list);
    }
}
