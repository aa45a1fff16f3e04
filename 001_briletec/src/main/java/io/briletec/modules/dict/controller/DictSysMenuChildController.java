/*
 * Provides paging, create, update, delete, detail and list endpoints for system child-menu records
 * under /sys/menu/child. Each request arrives as an EncryptedReq whose payload type is set by
 * DecryptAndVerify. Handlers validate the payload and call DictSysMenuChildService. Writes return
 * an empty Result, and reads pass req.getEncode() into Result.ok with the data. Save, update and
 * delete are recorded through LogOperation under one module name, and reads are not logged.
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
import io.briletec.modules.dict.dto.DictSysMenuChildDTO;
import io.briletec.modules.dict.entity.DictSysMenuChildEntity;
import io.briletec.modules.dict.param.DictSysMenuChildPageParam;
import io.briletec.modules.dict.service.DictSysMenuChildService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统菜单从表
 */
@RestController
@RequestMapping("/sys/menu/child")
@Api(tags = "系统子菜单管理")
public class DictSysMenuChildController {
    /**
     * The only field; every handler forwards to this service, so the controller itself holds no
     * state between requests.
     */
    @Autowired
    private DictSysMenuChildService dictSysMenuChildService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = DictSysMenuChildPageParam.class)
    public Result<PageData<DictSysMenuChildDTO>> page(@RequestBody EncryptedReq<DictSysMenuChildPageParam> req) throws IllegalAccessException {
        DictSysMenuChildPageParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The typed page parameters are turned into a map for the service's page query, the same
        // path the other paging endpoints use.
        PageData<DictSysMenuChildDTO> page = dictSysMenuChildService.page(MapUtils.object2Map(dto));
        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @DecryptAndVerify(decryptedClass = DictSysMenuChildDTO.class)
    @LogOperation(value = "保存", module = "系统子菜单管理", operationType = 1)
    public Result save(@RequestBody EncryptedReq<DictSysMenuChildDTO> req) {
        DictSysMenuChildDTO dto = req.getData();
        // Save validates against DefaultGroup only; update also adds UpdateGroup, so constraints
        // needed only for existing records stay out of inserts.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        dictSysMenuChildService.save(dto);

        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @DecryptAndVerify(decryptedClass = DictSysMenuChildDTO.class)
    @LogOperation(value = "修改", module = "系统子菜单管理", operationType = 2)
    public Result update(@RequestBody EncryptedReq<DictSysMenuChildDTO> req) {
        DictSysMenuChildDTO dto = req.getData();
        // Both groups run here, so a payload that passes save's checks can still be rejected on
        // update by UpdateGroup constraints.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        dictSysMenuChildService.update(dto);

        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "删除", module = "系统子菜单管理", operationType = 3)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // Removes one record by the validated id; this controller offers no batch delete.
        dictSysMenuChildService.deleteById(dto.getId());

        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // selectById yields the persistence entity, and ConvertUtils.sourceToTarget copies it into
        // a DictSysMenuChildDTO so the response has the DTO shape; the outcome when no row matches
        // depends on these two calls.
        DictSysMenuChildEntity en = dictSysMenuChildService.selectById(dto.getId());
        return new Result().ok(req.getEncode(), ConvertUtils.sourceToTarget(en,DictSysMenuChildDTO.class));
    }

    @PostMapping("getList")
    @ApiOperation("获取列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getList(@RequestBody EncryptedReq<NoParam> req) {
        // No validation call is made for the NoParam payload; the full list is returned with the
        // request's getEncode value.
        List<DictSysMenuChildDTO> list = dictSysMenuChildService.getList();
        return new Result().ok(req.getEncode(), list);
    }

}
