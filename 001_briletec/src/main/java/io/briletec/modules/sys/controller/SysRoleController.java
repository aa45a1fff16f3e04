/*
 * Exposes role management as POST endpoints under /sys/role. Each endpoint takes an EncryptedReq
 * whose payload @DecryptAndVerify turns into the class named on the annotation, so each handler
 * reads a typed param through getData(). Handlers validate the payload where needed, then call
 * SysRoleService for role listing, editing, deletion and default-role setting, or
 * SysRoleUserAuthorityService for granting, listing and cancelling user authorities. Read
 * endpoints pass req.getEncode() to Result.ok along with the data. Write endpoints return either
 * an empty Result or the service's own Result, and carry @LogOperation metadata giving value,
 * module and operationType.
 */
package io.briletec.modules.sys.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.sys.dto.AuthorityQueryDTO;
import io.briletec.modules.sys.dto.SysAuthorityDTO;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.param.AuthorityRoleParam;
import io.briletec.modules.sys.param.SetDefaultRoleParam;
import io.briletec.modules.sys.param.SysRolePageParam;
import io.briletec.modules.sys.param.SysRoleSearchParam;
import io.briletec.modules.sys.service.SysRoleService;
import io.briletec.modules.sys.service.SysRoleUserAuthorityService;
import io.briletec.modules.sys.vo.AuthorityInfoVo;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 角色
 */


@RestController
@RequestMapping("/sys/role")
@Api(tags = "角色管理")
public class SysRoleController {
    /**
     * Service behind the role query, save, update, delete and default-role endpoints.
     */
    @Autowired
    private SysRoleService sysRoleService;
    /**
     * Service behind the authorization section at the end of the class; several of its methods
     * build and return the Result themselves instead of leaving that to the controller.
     */
    @Autowired
    private SysRoleUserAuthorityService authorityService;

    /**
     * 分页
     */
    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = SysRolePageParam.class)
    public Result<PageData<SysRoleDTO>> page(@RequestBody EncryptedReq<SysRolePageParam> req) throws IllegalAccessException {
        // The decrypted paging param goes to the service as it is, with no validation in this
        // handler.
        PageData<SysRoleDTO> page = sysRoleService.page(req.getData());

        // req.getEncode() is passed to Result.ok together with the page, so the response is built
        // with the same encode value the request carried.
        return new Result().ok(req.getEncode(), page);
    }

    /**
     * 列表
     */
    @PostMapping("getList")
    @ApiOperation("列表")
    @DecryptAndVerify(decryptedClass = SysRoleSearchParam.class)
    public Result<List<SysRoleDTO>> getList(@RequestBody EncryptedReq<SysRoleSearchParam> req) throws IllegalAccessException {
        List<SysRoleDTO> data = sysRoleService.getList(req.getData());
        return new Result().ok(req.getEncode(), data);
    }

    /**
     * 获取角色信息
     */
    @PostMapping("getInfo")
    @ApiOperation("获取角色信息")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result<SysRoleDTO> getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        // Called without group classes, unlike the save and update handlers, which name their
        // groups explicitly.
        ValidatorUtils.validateEntity(dto);

        SysRoleDTO data = sysRoleService.getInfo(dto.getId());
        return new Result().ok(req.getEncode(), data);
    }

    /**
     * 保存角色
     */
    @PostMapping("saveRole")
    @ApiOperation("保存角色")
    @LogOperation(value = "保存角色", module = "角色管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = SysRoleDTO.class)
    public Result saveRole(@RequestBody EncryptedReq<SysRoleDTO> req) {
        SysRoleDTO dto = req.getData();
        // Constraints in AddGroup and DefaultGroup are checked before saving and UpdateGroup ones
        // are skipped, which is what sets this handler apart from updateRole.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);

        sysRoleService.saveRole(dto);

        return new Result();
    }

    /**
     * 修改角色
     */
    @PostMapping("updateRole")
    @ApiOperation("修改角色")
    @LogOperation(value = "修改角色", module = "角色管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = SysRoleDTO.class)
    public Result updateRole(@RequestBody EncryptedReq<SysRoleDTO> req) {
        // Same DTO class as saveRole; only the validation groups below differ, with UpdateGroup in
        // place of AddGroup.
        SysRoleDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);

        sysRoleService.updateRole(dto);

        return new Result();
    }

    /**
     * 删除角色
     */
    @PostMapping("delete")
    @ApiOperation("删除角色")
    @LogOperation(value = "删除角色", module = "角色管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result delete(@RequestBody EncryptedReq<ArraysParam> req) {
        ArraysParam reqData = req.getData();
        // Delete takes a batch of ids from ArraysParam, and the array is checked with
        // AssertUtils.isArrayEmpty under the label "id" before any service call.
        AssertUtils.isArrayEmpty(reqData.getIds(), "id");

        sysRoleService.delete(reqData.getIds());

        return new Result();
    }


    @PostMapping("/setDefaultRole")
    @ApiOperation("设置默认角色")
    @DecryptAndVerify(decryptedClass = SetDefaultRoleParam.class)
    public Result setDefaultRole(@RequestBody EncryptedReq<SetDefaultRoleParam> req) {
        SetDefaultRoleParam dto = req.getData();
        sysRoleService.setDefaultRole(dto);
        return new Result();
    }

    //=========  以下为授权功能=============

    @PostMapping("authorityUser")
    @ApiOperation("给用户授权")
    @LogOperation(value = "给用户授权", module = "角色授权", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = SysAuthorityDTO.class)
    public Result authorityUser(@RequestBody EncryptedReq<SysAuthorityDTO> req) {
        SysAuthorityDTO dto = req.getData();
        // Validated with AddGroup and DefaultGroup, and the service's Result is returned as it is,
        // so the response content comes from SysRoleUserAuthorityService.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);

        return authorityService.authorityUser(dto);
    }

    @PostMapping("authorityRoleList")
    @ApiOperation("可授权的角色列表")
    @DecryptAndVerify(decryptedClass = AuthorityRoleParam.class)
    public Result authorityRoleList(@RequestBody EncryptedReq<AuthorityRoleParam> req) {
        AuthorityRoleParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Validated with DefaultGroup only, then the service selects the roles available for
        // granting based on the given param.
        List<SysRoleDTO> list = authorityService.authorityRoleList(dto);
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("getAuthorityInfoById")
    @ApiOperation("获取单个授权信息")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getAuthorityInfoById(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Here the encode value is passed into the service, which builds the Result itself instead
        // of the controller calling ok.
        return authorityService.getAuthorityInfoById(dto.getId(), req.getEncode());
    }


    @PostMapping("/authorityInfoPage")
    @ApiOperation("用户授权信息列表")
    @DecryptAndVerify(decryptedClass = AuthorityQueryDTO.class)
    public Result<PageData<AuthorityInfoVo>> authorityInfoPage(@RequestBody EncryptedReq<AuthorityQueryDTO> req) {
        AuthorityQueryDTO dto = req.getData();
        // No validation in this handler; both the paging and the building of the AuthorityInfoVo
        // page result are left to the service, which receives the encode value.
        return authorityService.authorityInfoPage(dto, req.getEncode());

    }

    @PostMapping("/cancelAuthor")
    @ApiOperation("取消授权")
    @LogOperation(value = "取消授权", module = "角色授权", operationType = 2)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result cancelAuthor(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        // Cancels by a single id; the IdParam is not run through ValidatorUtils here, and the
        // service's Result is returned directly.
        return authorityService.cancelAuthor(dto.getId());
    }
}
