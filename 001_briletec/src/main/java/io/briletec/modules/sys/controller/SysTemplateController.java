/*
 * Handles listing, retrieval, saving, updating and deleting of templates under /sys/template, all
 * as POST endpoints whose bodies @DecryptAndVerify decrypts into the param class named on each
 * handler. Three list endpoints share GetTemplateListParam but read different parts of it: the
 * whole object, its type, or its pid. Writes are validated with sets of groups and passed to
 * SysTemplateService, and getInfo uses the same service for a direct entity lookup by id.
 */
package io.briletec.modules.sys.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.sys.dto.SysTemplateDTO;
import io.briletec.modules.sys.entity.SysTemplateEntity;
import io.briletec.modules.sys.param.GetTemplateListParam;
import io.briletec.modules.sys.service.SysTemplateService;
import io.briletec.modules.sys.vo.SysTemplateVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 模板
 */


@RestController
@RequestMapping("/sys/template")
@Api(tags = "系统模板")
public class SysTemplateController {
    /**
     * Only collaborator of this controller; the list, write and lookup calls all go through it.
     */
    @Autowired
    private SysTemplateService sysTemplateService;

    /**
     * 列表
     */
    @PostMapping("getListByType")
    @ApiOperation("列表")
    @DecryptAndVerify(decryptedClass = GetTemplateListParam.class)
    public Result<List<SysTemplateVO>> getListByType(@RequestBody EncryptedReq<GetTemplateListParam> req) {
        GetTemplateListParam dto = req.getData();
        // The whole param is forwarded without validation, so any filtering by its fields is left
        // to the service.
        List<SysTemplateVO> list = sysTemplateService.getListByType(dto);
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("getListAllByType")
    @ApiOperation("根据类型获取科室或个人的模板列表及数据")
    @DecryptAndVerify(decryptedClass = GetTemplateListParam.class)
    public Result getListAllByType(@RequestBody EncryptedReq<GetTemplateListParam> req) {
        GetTemplateListParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // After the general check, type is asserted with AssertUtils.isNull under the label 类型.
        // Only that value reaches the service, not the rest of the param.
        AssertUtils.isNull(dto.getType(), "类型");
        List<SysTemplateVO> list = sysTemplateService.getListAllByType(dto.getType());
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("getListByPid")
    @ApiOperation("获内容列表")
    @DecryptAndVerify(decryptedClass = GetTemplateListParam.class)
    public Result<List<SysTemplateDTO>> getListByPid(@RequestBody EncryptedReq<GetTemplateListParam> req) {
        GetTemplateListParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // pid is checked as a string with AssertUtils.isBlank and is the only field passed on, so
        // the service returns the content rows under that parent.
        AssertUtils.isBlank(dto.getPid(), "父级id");
        List<SysTemplateDTO> list = sysTemplateService.getListByPid(dto.getPid());
        return new Result().ok(req.getEncode(), list);
    }

    /**
     * 删除模板
     */
    @PostMapping("delete")
    @ApiOperation("删除模板")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "删除模板", module = "模板管理", operationType = 3, logType = 1)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // Returns the service's Result directly, so the outcome message comes from delete rather
        // than from a new Result here.
        return sysTemplateService.delete(dto.getId());
    }

    /**
     * 保存模板
     */
    @PostMapping("saveTemplate")
    @ApiOperation("保存模板")
    @LogOperation(value = "保存模板内容", module = "模板管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = SysTemplateDTO.class)
    public Result saveContent(@RequestBody EncryptedReq<SysTemplateDTO> req) {
        SysTemplateDTO dto = req.getData();
        // Only DefaultGroup applies when saving; updateContent adds UpdateGroup for the same DTO
        // class.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        sysTemplateService.saveTemplate(dto);
        return new Result();
    }


    /**
     * 修改模板
     */
    @PostMapping("updateTemplate")
    @ApiOperation("修改模板")
    @LogOperation(value = "修改模板内容", module = "模板管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = SysTemplateDTO.class)
    public Result updateContent(@RequestBody EncryptedReq<SysTemplateDTO> req) {
        SysTemplateDTO dto = req.getData();
        // Both DefaultGroup and UpdateGroup constraints are checked, so any field required only
        // for updates must be present in the decrypted DTO.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class, UpdateGroup.class);
        sysTemplateService.updateTemplate(dto);
        return new Result();
    }


    /**
     * 获取模板内容
     */
    @PostMapping("getInfo")
    @ApiOperation("获取模板内容")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        SysTemplateEntity entity = sysTemplateService.selectById(dto.getId());
        // The entity loaded by id is copied into a SysTemplateDTO through
        // ConvertUtils.sourceToTarget. This handler uses the one-argument ok, without the
        // request's encode value.
        return new Result().ok(ConvertUtils.sourceToTarget(entity, SysTemplateDTO.class));
    }

}
