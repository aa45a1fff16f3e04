/*
 * Serves the user-management endpoints under /sys/user, all as POST, and hands the work to
 * SysUserService plus the role, configuration and data-scope services. Most endpoints take an
 * EncryptedReq body whose DecryptAndVerify annotation names the parameter class. They read those
 * parameters with getData() and pass getEncode() back into Result.ok, so the reply carries the
 * request's encode value. Export, template export and Excel import work directly on the servlet
 * response or an uploaded file instead. getDoctorList and test reply without an encode value.
 * Endpoints whose LogOperation sets operationType use 1 to add, 2 to change and 3 to delete.
 */
package io.briletec.modules.sys.controller;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.param.UserPageParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.ExcelUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.dto.PasswordDTO;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.briletec.modules.sys.dto.UnLockUserDTO;
import io.briletec.modules.sys.enums.SuperAdminEnum;
import io.briletec.modules.sys.enums.UserStatusEnum;
import io.briletec.modules.sys.excel.SysUserExcel;
import io.briletec.modules.sys.param.GetDoctorParam;
import io.briletec.modules.sys.param.UserSearchParam;
import io.briletec.modules.sys.service.SysRoleUserService;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;
import io.briletec.modules.sys.service.SysUserService;
import io.briletec.modules.sys.vo.DoctorVO;
import io.briletec.modules.sys.vo.SysUserVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户管理
 *
 */
@RestController
@RequestMapping("/sys/user")
@Api(tags = "用户管理")
public class SysUserController {
    /**
     * Holds user records: paging and listing, lookup by employee id, saving, password and
     * lock-state updates, deletion and Excel import.
     */
    @Autowired
    private SysUserService sysUserService;
    /**
     * Supplies the role ids and default role that getInfo attaches for one organization.
     */
    @Autowired
    private SysRoleUserService sysRoleUserService;
    /**
     * Looks up message text by code; saveUser uses it for the duplicate-account error.
     */
    @Autowired
    private SysSystemConfService sysSystemConfService;
    /**
     * Supplies the department data-scope list that getInfo attaches to a user.
     */
    @Autowired
    private SysUserDeptDataScopeService dataScopeService;

    /**
     * Pages users with the UserPageParam from the request; the service builds the PageData.
     */
    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = UserPageParam.class)
    public Result<PageData<SysUserVO>> page(@RequestBody EncryptedReq<UserPageParam> req) throws IllegalAccessException {
        PageData<SysUserVO> page = sysUserService.page(req.getData());
        return new Result<PageData<SysUserVO>>().ok(req.getEncode(), page);
    }

    /**
     * Unpaged search: MapUtils.object2Map flattens the parameter object into a Map, so the service
     * receives keys and values rather than the object.
     */
    @PostMapping("getList")
    @ApiOperation("列表--不分页")
    @DecryptAndVerify(decryptedClass = UserSearchParam.class)
    public Result<List<SysUserVO>> getList(@RequestBody EncryptedReq<UserSearchParam> req) throws IllegalAccessException {
        List<SysUserVO> list = sysUserService.getList(MapUtils.object2Map(req.getData()));
        return new Result<List<SysUserVO>>().ok(req.getEncode(), list);
    }

    /**
     * Returns one user together with the roles, default role and department scope for the
     * organization named in the request. Each of these lookups takes orgCode as well as the user
     * id, so the result reflects only that organization. When no user matches the id, the method
     * returns an empty Result with no data and no encode value rather than an error.
     */
    @PostMapping("getInfo")
    @ApiOperation("获取用户信息")
    @DecryptAndVerify(decryptedClass = UserSearchParam.class)
    public Result<SysUserDTO> getInfo(@RequestBody EncryptedReq<UserSearchParam> req) {
        UserSearchParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        SysUserDTO userDTO = sysUserService.getInfo(dto.getId());
        if (null != userDTO) {
            List<String> roleIdList = sysRoleUserService.getRoleIdListByUserIdAndOrgCode(userDTO.getId(), dto.getOrgCode());
            userDTO.setRoleIdList(roleIdList);
            userDTO.setDefaultRoleId(sysRoleUserService.getDefaultRoleId(userDTO.getId(), dto.getOrgCode()));
            List<String> dataScopeList = dataScopeService.getDeptDataScope(dto.getOrgCode(), dto.getId());
            userDTO.setDataScopeList(dataScopeList);
            return new Result<SysUserDTO>().ok(req.getEncode(), userDTO);
        }
        return new Result<>();
    }

    /**
     * Returns the logged-in user taken from SecurityUser, converted to a SysUserDTO by
     * ConvertUtils; the request carries no parameters.
     */
    @PostMapping("info")
    @ApiOperation("登录用户信息")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result<SysUserDTO> info(@RequestBody EncryptedReq<NoParam> req) {
        SysUserDTO data = ConvertUtils.sourceToTarget(SecurityUser.getUser(), SysUserDTO.class);
        return new Result<SysUserDTO>().ok(req.getEncode(), data);
    }

    /**
     * Changes the password of the account named by employee id. Validation runs before the lookup,
     * so malformed input is rejected before any database access.
     */
    @PostMapping("password")
    @ApiOperation("修改密码")
    @LogOperation(value = "修改密码", module = "用户管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = PasswordDTO.class)
    public Result password(@RequestBody EncryptedReq<PasswordDTO> req) {
        PasswordDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);

        //非超管只能修改自己的密码
        SysUserDTO target = sysUserService.getByEmployeeId(dto.getEmployeeId());
        // A caller who is not a super admin passes only when the employee id resolves to a user
        // whose id equals the caller's own. For example, a caller with user id u1 asking for an
        // employee id that belongs to u2, or to no user, gets this error. Super admins skip the
        // check.
        if (SecurityUser.getSuperAdmin() != SuperAdminEnum.YES.value() && (target == null || !Objects.equals(target.getId(), SecurityUser.getUserId()))) {
            return new Result().error("无权修改该账号密码");
        }

        sysUserService.updatePassword(dto.getEmployeeId(), dto.getNewPassword());

        return new Result();
    }

    /**
     * Creates a user after validating with the add and default groups.
     */
    @PostMapping("saveUser")
    @ApiOperation("保存用户")
    @LogOperation(value = "新增用户", module = "用户管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = SysUserDTO.class)
    public Result saveUser(@RequestBody EncryptedReq<SysUserDTO> req) {
        SysUserDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // The employee id serves as the account key: if a user already has it, the save is refused
        // with text looked up under code 100006 and the service is not called.
        SysUserDTO dbUser = sysUserService.getByEmployeeId(dto.getEmployeeId());
        if (null != dbUser) {
            return new Result().error(sysSystemConfService.getConfValue("100006", "账号已存在"));
        }
        sysUserService.saveUser(dto);
        return new Result();
    }

    /**
     * Unlocks an account in one service call by setting its password-error count to 0 and its
     * status to enabled.
     */
    @PostMapping("unLockUser")
    @ApiOperation("解锁用户")
    @LogOperation(value = "解锁用户", module = "用户管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = UnLockUserDTO.class)
    public Result unLockUser(@RequestBody EncryptedReq<UnLockUserDTO> req) {
        UnLockUserDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        sysUserService.updatePwdErrorNumAndLockStatus(dto.getId(), 0, UserStatusEnum.ENABLED.value());
        return new Result();
    }

    /**
     * Validates with the update and default groups, then returns the service's Result as it is, so
     * any rejection comes from the service.
     */
    @PostMapping("updateUser")
    @ApiOperation("修改用户")
    @LogOperation(value = "修改用户", module = "用户管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = SysUserDTO.class)
    public Result updateUser(@RequestBody EncryptedReq<SysUserDTO> req) {
        SysUserDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        return sysUserService.updateUser(dto);
    }

    /**
     * Deletes one user by id after validating the IdParam.
     */
    @PostMapping("delete")
    @ApiOperation("删除")
    @LogOperation(value = "删除用户", module = "用户管理", operationType = 3, logType = 1)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        sysUserService.deleteById(dto.getId());

        return new Result();
    }

    /**
     * Writes to the response, in the SysUserExcel column layout, every user the service lists for
     * a fresh UserPageParam; nothing from the request narrows the list.
     */
    @PostMapping("export")
    @ApiOperation("导出用户")
    @LogOperation("导出用户")
    public void export(HttpServletResponse response) throws Exception {
        List<SysUserVO> list = sysUserService.list(new UserPageParam());

        ExcelUtils.exportExcelToTarget(response, null, "用户管理", list, SysUserExcel.class);
    }

    /**
     * Sends a workbook in the same SysUserExcel layout as the export, holding one example row so
     * users see which fields to fill. importUserByExcel reads the same layout back.
     */
    @PostMapping("exportTemp")
    @ApiOperation("导出模板")
    @LogOperation("导出模板")
    public void exportTemp(HttpServletResponse response) throws Exception {
        List<SysUserDTO> list = new ArrayList<>();
        SysUserDTO dto = new SysUserDTO();
        dto.setEmployeeId("12345");
        dto.setRealName("张三");
        dto.setGender("男");
        dto.setEmail("123456@163.com");
        dto.setMobile("13800000000");
        list.add(dto);
        ExcelUtils.exportExcelToTarget(response, null, "用户管理", list, SysUserExcel.class);
    }

    /**
     * Imports users from an uploaded workbook. Each row of all sheets is read as SysUserExcel,
     * converted to SysUserDTO and collected. The whole list then goes to the service in a single
     * call, with no per-row validation here.
     */
    @PostMapping("importUserByExcel")
    @ApiOperation("excel导入用户")
    @LogOperation("excel导入用户")
    public Result importUserByExcel(@RequestPart(value = "file", required = true) MultipartFile file) throws IOException {
        if (null == file) {
            return new Result().error("文件不能为空");
        }
        List<SysUserDTO> list = new ArrayList<>();
        // doReadAll returns only after reading, so the anonymous listener has appended every row
        // to the captured list before importUser runs.
        EasyExcel.read(file.getInputStream(), SysUserExcel.class, new AnalysisEventListener() {
            @Override
            public void invoke(Object o, AnalysisContext analysisContext) {
                list.add(ConvertUtils.sourceToTarget(o, SysUserDTO.class));
            }

            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {

            }
        }).doReadAll();
        return sysUserService.importUser(list);
    }

    /**
     * Lists doctors of the requested type in one organization after passing orgCode to
     * AssertUtils.isBlank. Unlike the other endpoints with encrypted bodies, the reply is built
     * without the encode value.
     */
    @PostMapping("getDoctorList")
    @ApiOperation("获取医生列表")
    @DecryptAndVerify(decryptedClass = GetDoctorParam.class)
    public Result<List<DoctorVO>> getDoctorList(@RequestBody EncryptedReq<GetDoctorParam> req) {
        GetDoctorParam param = req.getData();
        AssertUtils.isBlank(param.getOrgCode(), new String[]{"机构code"});
        List<DoctorVO> resList = sysUserService.getDoctorList(param.getType(), param.getOrgCode());
        return new Result<List<DoctorVO>>().ok(resList);
    }

    /**
     * Returns whatever string the service's test call yields.
     */
    @PostMapping("test")
    @ApiOperation("测试")
    public Result test() {
        String s = sysUserService.test();
        return new Result<>().ok(s);
    }
}
