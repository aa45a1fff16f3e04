/*
 * Exposes the HTTP endpoints that authenticate users by employee ID: a captcha image, a pre-login
 * check that returns the user's name and roles, full login, logout, user switching, a
 * password-less URL login and a token fetch. Each decrypting endpoint reads its payload through
 * EncryptedReq.getData(), validates it, looks the user up by employee ID and loads the configured
 * message list once, so each error uses configurable text with a built-in fallback. Password
 * checks share one counter scheme: a mismatch raises the stored error count and locks the account
 * at a configured threshold, and a match resets it to zero. Most rejections and every success are
 * written to the error or success login log, and tokens come from SysUserTokenService with the
 * request's encode value passed through.
 */
package io.briletec.modules.security.controller;

import cn.hutool.core.collection.CollUtil;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.exception.RenException;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.common.utils.IpUtils;
import io.briletec.common.utils.JsonUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.utils.SysConfUtil;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.log.dto.SysLogLoginDTO;
import io.briletec.modules.log.entity.SysLogLoginErrorEntity;
import io.briletec.modules.log.entity.SysLogLoginSuccessEntity;
import io.briletec.modules.log.service.SysLogLoginErrorService;
import io.briletec.modules.log.service.SysLogLoginSuccessService;
import io.briletec.modules.security.dto.JudgeLoginDTO;
import io.briletec.modules.security.dto.LoginDTO;
import io.briletec.modules.security.dto.SwitchUserDTO;
import io.briletec.modules.security.dto.UrlLoginDTO;
import io.briletec.modules.security.service.CaptchaService;
import io.briletec.modules.security.service.SysUserTokenService;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.security.user.UserDetail;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.briletec.modules.sys.enums.SuperAdminEnum;
import io.briletec.modules.sys.enums.UserStatusEnum;
import io.briletec.modules.sys.service.SysRoleUserService;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.sys.service.SysUserService;
import io.briletec.modules.sys.vo.SysRoleVO;
import io.briletec.modules.sys.vo.SysSystemConfVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no per-request state in fields; every handler builds its own log record locally and copies
 * it into an error or success entity at whichever exit it reaches.
 */
@RestController
@Api(tags = "登录管理")
public class LoginController {
    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private SysUserTokenService sysUserTokenService;
    @Autowired
    private CaptchaService captchaService;
    @Autowired
    private SysLogLoginSuccessService successService;
    /**
     * Receives failure records; successService receives successful logins, switches and logouts.
     */
    @Autowired
    private SysLogLoginErrorService loginErrorService;

    /**
     * Supplies both the full config/message list (getList) and single config values
     * (getConfValue), which drive the lock threshold and the password-required switch.
     */
    @Autowired
    private SysSystemConfService sysSystemConfService;


    /**
     * Resolves a user's role IDs for the role-ownership checks and the full role list returned by
     * judgeLogin.
     */
    @Autowired
    private SysRoleUserService sysRoleUserService;

    /**
     * Renders a captcha for the client-supplied id; login later calls CaptchaService.validate with
     * its own uuid and captcha fields.
     */
    @PostMapping("captcha")
    @ApiOperation("验证码")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result captcha(HttpServletResponse response, @RequestBody EncryptedReq<IdParam> req) throws IOException{
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // create receives the servlet response as well as the id, and the string it returns is
        // sent back as the Result data.
        String captchaImage = captchaService.create(response, dto.getId());
        return new Result().ok(req.getEncode(),captchaImage);
    }

    /**
     * Pre-login step that checks existence, lock status and, only when config 100009 reads 1, the
     * password, then returns the real name and all roles of the user. Unlike login it needs no
     * captcha and writes nothing to the login logs.
     */
    @PostMapping("judgeLogin")
    @ApiOperation("校验登录")
   @DecryptAndVerify(decryptedClass = JudgeLoginDTO.class)
    public Result judgeLogin(@RequestBody EncryptedReq<JudgeLoginDTO> req) {
        JudgeLoginDTO  login = req.getData();
        ValidatorUtils.validateEntity(login);


        List<SysSystemConfVO> msgList = sysSystemConfService.getList();
        //用户信息
        SysUserDTO user = sysUserService.getByEmployeeId(login.getEmployeeId());
        //账号不存在


        if (user == null) {
            String message = SysConfUtil.getMsg(msgList, "100001", "用户不存在");
            throw new RenException(message);
        }
        //账号锁定
        if (user.getStatus() == UserStatusEnum.DISABLE.value()) {
            String message = SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员");
            throw new RenException(message);
        }
        //判断密码是否必填
       String passwordCheckConf= sysSystemConfService.getConfValue("100009","0");
        if(passwordCheckConf.equalsIgnoreCase("1")) {
            //判断密码是否为空
            if(StringUtils.isBlank( login.getPassword())){
                throw new RenException("密码不能为空");
            }
            if (StringUtils.isBlank(login.getPassword())) {
                throw new RenException(SysConfUtil.getMsg(msgList, "100010", "密码不能为空"));
            }
            //密码错误
            if (!HutoolSm4Utils.matches(login.getPassword(), user.getPassword())) {
                // The threshold comes from entry 100004 of the message list, default 5;
                // Integer.valueOf throws NumberFormatException if that entry is not a number.
                Integer lockNum=Integer.valueOf(SysConfUtil.getMsg(msgList, "100004",  "5"));
                // Example with lockNum 5: a stored count of 4 makes this the fifth failure, so 5
                // is saved with status DISABLE and the locked message is thrown; a stored count of
                // 3 saves 4 with ENABLED and reports 5 - 3 - 1 = 1 chance left.
                if(user.getPwdErrorNum()+1>=lockNum){
                    sysUserService.updatePwdErrorNumAndLockStatus(user.getId(),user.getPwdErrorNum()+1, UserStatusEnum.DISABLE.value());
                    throw new RenException(SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员"));
                }
                sysUserService.updatePwdErrorNumAndLockStatus(user.getId(), user.getPwdErrorNum()+1, UserStatusEnum.ENABLED.value());
                throw new RenException("密码错误" + "," + "还有" + (lockNum-user.getPwdErrorNum()-1)  + "次机会!");
            }
            //重置登录失败次数
            sysUserService.updatePwdErrorNumAndLockStatus(user.getId(), 0,  UserStatusEnum.ENABLED.value());
        }
        // Reached either without any password check or after a match that reset the error count to
        // zero.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", user.getId());
        // getAllRoleList takes a parameter map keyed by userId, and its result is returned
        // unchanged as roleList.
        List<SysRoleVO> resList = sysRoleUserService.getAllRoleList(param);
        Map<String, Object> resMap = new HashMap<>();
        resMap.put("userName",user.getRealName());
        resMap.put("roleList",resList);
        return new Result().ok(req.getEncode(), resMap);
    }
    /**
     * Full login: captcha first, then existence and lock checks, then a password match that is
     * always required here, then a role check for non-super-admins, and finally session renewal
     * and token creation for the chosen role.
     */
    @PostMapping("login")
    @ApiOperation("用户登录")
    @DecryptAndVerify(decryptedClass = LoginDTO.class)
    public Result login(HttpServletRequest request, @RequestBody EncryptedReq<LoginDTO> req) {
        LoginDTO  login = req.getData();
        ValidatorUtils.validateEntity(login);

        List<SysSystemConfVO> msgList = sysSystemConfService.getList();
        //验证码
        boolean flag = captchaService.validate(login.getUuid(), login.getCaptcha());
        // A wrong captcha returns an error Result rather than throwing and happens before the user
        // lookup, so it writes no login log and leaves the error counter alone.
        if (!flag) {
            return new Result().error(SysConfUtil.getMsg(msgList, "100003", "验证码错误"));
        }
        //用户信息
        SysUserDTO user = sysUserService.getByEmployeeId(login.getEmployeeId());
        // Built before any check so every exit logs the same operation, time, IP, user agent and
        // request params; creator fields are set only once a user is known.
        SysLogLoginDTO log = new SysLogLoginDTO();


        log.setOperation("用户登录");
        log.setCreateDate(new Date());
        log.setIp(IpUtils.getIpAddr(request));
        log.setUserAgent(request.getHeader("User-Agent"));
        //日志中不记录密码
        LoginDTO logParams = ConvertUtils.sourceToTarget(login, LoginDTO.class);
        logParams.setPassword(null);
        log.setRequestParams(JsonUtils.toJsonString(logParams));

        //账号不存在
        if (user == null) {
            String message = SysConfUtil.getMsg(msgList, "100001", "用户不存在");
            log.setErrorMsg(message);
            // Creator stays empty in this record because no account matched the employee ID.
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }
        //账号锁定
        if (user.getStatus() == UserStatusEnum.DISABLE.value()) {
            // Checked before the password, so a locked account is rejected without comparing the
            // password or changing its error count.
            String message = SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员");
            log.setCreator(user.getEmployeeId());
            log.setCreatorName(user.getRealName());
            log.setErrorMsg(message);
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }
        //密码错误
        if (!HutoolSm4Utils.matches(login.getPassword(), user.getPassword())) {
            log.setCreator(user.getId());
            log.setCreator(user.getEmployeeId());
            log.setCreatorName(user.getRealName());
            log.setErrorMsg("密码错误");
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            // Same counter rule as judgeLogin; the failure is logged before the counter update, so
            // it is recorded even when this attempt locks the account.
            Integer lockNum=Integer.valueOf(SysConfUtil.getMsg(msgList, "100004",  "5"));
            if(user.getPwdErrorNum()+1>=lockNum){
                sysUserService.updatePwdErrorNumAndLockStatus(user.getId(),user.getPwdErrorNum()+1, UserStatusEnum.DISABLE.value());
                throw new RenException(SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员"));
            }
            sysUserService.updatePwdErrorNumAndLockStatus(user.getId(), user.getPwdErrorNum()+1, UserStatusEnum.ENABLED.value());
            throw new RenException("密码错误" + "," + "还有" + (lockNum-user.getPwdErrorNum()-1)  + "次机会!");
        }

        //重置登录失败次数
        sysUserService.updatePwdErrorNumAndLockStatus(user.getId(), 0, UserStatusEnum.ENABLED.value());
        // 判断角色

        if (user.getSuperAdmin() == SuperAdminEnum.NO.value()) {
            // 没选择登录角色
            if (StringUtils.isBlank(login.getRoleId())) {
                // Only non-super-admins must name a role; super admins skip every role check and
                // their roleId, possibly blank, goes straight to createToken.
                String massage = SysConfUtil.getMsg(msgList, "100012",  "请选择登录的角色");
                log.setCreator(user.getEmployeeId());
                log.setCreatorName(user.getRealName());
                log.setErrorMsg(massage);
                loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                throw new RenException(massage);
            }

            // These checks run after the error count has already been reset, so a correct password
            // with a bad role still clears it. A null or empty role list is rejected with its own
            // message before the membership test.
            List<String> roleIds = sysRoleUserService.getRoleIdList(user.getId());
            if (!CollUtil.isNotEmpty(roleIds)) {
                String message = SysConfUtil.getMsg(msgList, "100014",  "该用户没有任何角色，请联系管理员");
                log.setCreator(user.getEmployeeId());
                log.setCreatorName(user.getRealName());
                log.setErrorMsg(message);
                loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                throw new RenException(message);
            }
            //用户不拥有传递过来的角色
            if (!roleIds.contains(login.getRoleId())) {
                String message = SysConfUtil.getMsg(msgList, "100013",  "角色选择有误");
                log.setCreator(user.getEmployeeId());
                log.setCreatorName(user.getRealName());
                log.setErrorMsg(message);
                loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                throw new RenException(message);
            }
        }

        // Creator fields are set here for the success record because the error exits above set
        // them only on their own branches.
        log.setCreator(user.getEmployeeId());
        log.setCreatorName(user.getRealName());
        successService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginSuccessEntity.class));
        // Invalidating and then creating the session gives the authenticated client a new session
        // instead of the one it used before login.
        request.getSession().invalidate();
        request.getSession(true);

        //  生成token
        return  sysUserTokenService.createToken(req.getEncode(), user, login.getRoleId());
    }

    /**
     * Uses the user SecurityUser resolves for the current request, revokes its token through
     * SysUserTokenService.logout by user id, then records the logout in the success log; the
     * servlet session is not touched here.
     */
    @PostMapping("logout")
    @ApiOperation("退出登录")
    public Result logout(HttpServletRequest request) {
        UserDetail user = SecurityUser.getUser();
        sysUserTokenService.logout(user.getId());
        //日志
        SysLogLoginSuccessEntity log = new SysLogLoginSuccessEntity();
        log.setOperation("退出登录");
        log.setIp(IpUtils.getIpAddr(request));
        log.setUserAgent(request.getHeader("User-Agent"));
        log.setIp(IpUtils.getIpAddr(request));
        log.setCreator(user.getEmployeeId());
        log.setCreatorName(user.getRealName());
        log.setCreateDate(new Date());
        successService.insert(log);
        return new Result();
    }



    /**
     * Issues a token for another employee ID. Flag 1 selects the password branch, which compares
     * the password only when config 100009 reads 1; any other flag goes straight to the lock and
     * role checks. The lock check runs after the password check here, and the session is not
     * renewed.
     */
    @PostMapping("switchUser")
    @ApiOperation("切换用户")
    @LogOperation(value = "切换用户", module = "登录", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = SwitchUserDTO.class)
    public Result switchUser(HttpServletRequest request,@RequestBody EncryptedReq<SwitchUserDTO> req) {
        SwitchUserDTO  dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        List<SysSystemConfVO> msgList = sysSystemConfService.getList();
        SysUserDTO user = sysUserService.getByEmployeeId(dto.getEmployeeId());
        SysLogLoginDTO log = new SysLogLoginDTO();

        log.setOperation("切换用户");
        log.setCreateDate(new Date());
        log.setIp(IpUtils.getIpAddr(request));
        log.setUserAgent(request.getHeader("User-Agent"));
        log.setIp(IpUtils.getIpAddr(request));
        //日志中不记录密码
        SwitchUserDTO logParams = ConvertUtils.sourceToTarget(dto, SwitchUserDTO.class);
        logParams.setPassword(null);
        log.setRequestParams(JsonUtils.toJsonString(logParams));

        //账号不存在
        if (user == null) {
            String message = SysConfUtil.getMsg(msgList, "100001", "用户不存在");
            log.setErrorMsg(message);
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }
        //用户名密码验证

        if(dto.getFlag()==1){

            //判断是否需要密码
            String switchStatus = SysConfUtil.getMsg(msgList, "100009", null);
            // Read from the message list with a null default, so a missing entry throws instead of
            // meaning "not required" as getConfValue's "0" default does in judgeLogin.
            if(!StringUtils.isNotBlank(switchStatus)) {
                throw new RenException("配置是否需要密码不存在，请联系管理员");
            }
            if (switchStatus.equalsIgnoreCase("1")) {

                // A blank password is rejected without a log record and without touching the error
                // count.
                if (StringUtils.isBlank(dto.getPassword())) {
                    throw new RenException(SysConfUtil.getMsg(msgList, "100010", "密码不能为空"));
                }
                if (!HutoolSm4Utils.matches(dto.getPassword(), user.getPassword())) {
                    log.setCreator(user.getEmployeeId());
                    log.setCreatorName(user.getRealName());
                    log.setErrorMsg("密码错误");
                    loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                    // Same counter arithmetic as login; only the prefix of the remaining-chances
                    // message comes from configurable entry 100002 here.
                    Integer lockNum = Integer.valueOf(SysConfUtil.getMsg(msgList, "100004", "5"));
                    if (user.getPwdErrorNum() + 1 >= lockNum) {
                        sysUserService.updatePwdErrorNumAndLockStatus(user.getId(), user.getPwdErrorNum() + 1, UserStatusEnum.DISABLE.value());
                        throw new RenException(SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员"));
                    }
                    sysUserService.updatePwdErrorNumAndLockStatus(user.getId(), user.getPwdErrorNum() + 1, UserStatusEnum.ENABLED.value());
                    throw new RenException(SysConfUtil.getMsg(msgList, "100002", "密码错误") + "," + "还有" + (lockNum - user.getPwdErrorNum() - 1) + "次机会!");
                }

                //重置登录失败次数
                sysUserService.updatePwdErrorNumAndLockStatus(user.getId(), 0, UserStatusEnum.ENABLED.value());

            }
        }




        //账号锁定
        if (user.getStatus() == UserStatusEnum.DISABLE.value()) {
            // Tests the status read at the start of the request, before any counter update in the
            // password branch above.
            String message = SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员");
            log.setCreator(user.getEmployeeId());
            log.setCreatorName(user.getRealName());
            log.setErrorMsg(message);
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }


        // 判断角色
        if (user.getSuperAdmin() == SuperAdminEnum.NO.value()) {
            // 没选择登录角色
            if (StringUtils.isBlank(dto.getRoleId())) {
                String massage = SysConfUtil.getMsg(msgList, "100012",  "请选择登录的角色");
                log.setCreator(user.getEmployeeId());
                log.setCreatorName(user.getRealName());
                log.setErrorMsg(massage);
                loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                throw new RenException(massage);
            }

            List<String> roleIds = sysRoleUserService.getRoleIdList(user.getId());
            if (!CollUtil.isNotEmpty(roleIds)) {
                String message = SysConfUtil.getMsg(msgList, "100014",  "该用户没有任何角色，请联系管理员");
                log.setCreator(user.getEmployeeId());
                log.setCreatorName(user.getRealName());
                log.setErrorMsg(message);
                loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                throw new RenException(message);
            }
            //用户不拥有传递过来的角色
            if (!roleIds.contains(dto.getRoleId())) {
                String message = SysConfUtil.getMsg(msgList, "100013",  "角色选择有误");
                log.setCreator(user.getEmployeeId());
                log.setCreatorName(user.getRealName());
                log.setErrorMsg(message);
                loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                throw new RenException(message);
            }
        }
        //记录登录成功信息
        log.setCreator(user.getEmployeeId());
        log.setCreatorName(user.getRealName());
        successService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginSuccessEntity.class));

        // The token is created for the switched-to user and the requested role; super admins may
        // pass a blank roleId since the role checks above are skipped for them.
        return sysUserTokenService.createToken(req.getEncode(), user, dto.getRoleId());
    }
    /**
     * Logs in by employee ID alone, with no captcha or password: after existence and lock checks,
     * a non-super-admin gets the first role ID from getRoleIdList and a super admin gets a null
     * role.
     */
    @PostMapping("urlLogin")
    @ApiOperation("url登录")
    @DecryptAndVerify(decryptedClass = UrlLoginDTO.class)
    public Result urlLogin(HttpServletRequest request, @RequestBody EncryptedReq<UrlLoginDTO> req ) {
        UrlLoginDTO  login = req.getData();
        ValidatorUtils.validateEntity(login);

        List<SysSystemConfVO> msgList = sysSystemConfService.getList();
        //用户信息
        SysUserDTO user = sysUserService.getByEmployeeId(login.getEmployeeId());
        SysLogLoginDTO log = new SysLogLoginDTO();

        log.setOperation("用户登录");
        log.setCreateDate(new Date());
        log.setIp(IpUtils.getIpAddr(request));
        log.setUserAgent(request.getHeader("User-Agent"));
        log.setRequestParams(JsonUtils.toJsonString(login));
        //账号不存在
        if (user == null) {
            String message = SysConfUtil.getMsg(msgList, "100001", "用户不存在");
            log.setErrorMsg(message);
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }
        //账号锁定
        if (user.getStatus() == UserStatusEnum.DISABLE.value()) {
            String message = SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员");
            log.setCreator(user.getEmployeeId());
            log.setCreatorName(user.getRealName());
            log.setErrorMsg(message);
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }
        // 非超级管理员使用第一个角色登录
        String roleId=null;
        if (user.getSuperAdmin() == SuperAdminEnum.NO.value()) {
            List<String> roleIds = sysRoleUserService.getRoleIdList(user.getId());
            if (!CollUtil.isNotEmpty(roleIds)) {
                String message = SysConfUtil.getMsg(msgList, "100014",  "该用户没有任何角色，请联系管理员");
                log.setCreator(user.getEmployeeId());
                log.setCreatorName(user.getRealName());
                log.setErrorMsg(message);
                loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
                throw new RenException(message);
            }
            // The order of getRoleIdList decides which role is used; index 0 exists because the
            // empty case threw above.
            roleId=roleIds.get(0);
        }


        log.setCreator(user.getEmployeeId());
        log.setCreatorName(user.getRealName());
        successService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginSuccessEntity.class));
        // Same session renewal as login, so the client gets a new session before the token is
        // issued.
        request.getSession().invalidate();
        request.getSession(true);

        //  生成token
     return    sysUserTokenService.createToken(req.getEncode(), user, roleId);
    }


    /**
     * Same employee-ID-only flow as urlLogin but with no role step; it logs under the same
     * operation name as a login and asks SysUserTokenService.getToken, not createToken, for the
     * token.
     */
    @PostMapping("getToken")
    @ApiOperation("获取token")
    @DecryptAndVerify(decryptedClass = UrlLoginDTO.class)
    public Result getToken(HttpServletRequest request, @RequestBody EncryptedReq<UrlLoginDTO> req ) {
        UrlLoginDTO  login = req.getData();
        ValidatorUtils.validateEntity(login);

        List<SysSystemConfVO> msgList = sysSystemConfService.getList();
        //用户信息
        SysUserDTO user = sysUserService.getByEmployeeId(login.getEmployeeId());
        SysLogLoginDTO log = new SysLogLoginDTO();

        log.setOperation("用户登录");
        log.setCreateDate(new Date());
        log.setIp(IpUtils.getIpAddr(request));
        log.setUserAgent(request.getHeader("User-Agent"));
        log.setRequestParams(JsonUtils.toJsonString(login));
        //账号不存在
        if (user == null) {
            String message = SysConfUtil.getMsg(msgList, "100001", "用户不存在");
            log.setErrorMsg(message);
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }
        //账号锁定
        if (user.getStatus() == UserStatusEnum.DISABLE.value()) {
            String message = SysConfUtil.getMsg(msgList, "100005", "账号被锁,请联系管理员");
            log.setCreator(user.getEmployeeId());
            log.setCreatorName(user.getRealName());
            log.setErrorMsg(message);
            loginErrorService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginErrorEntity.class));
            throw new RenException(message);
        }

        log.setCreator(user.getEmployeeId());
        log.setCreatorName(user.getRealName());
        // Success is logged and the session renewed before getToken runs, so both happen even if
        // the token call then fails.
        successService.insert(ConvertUtils.sourceToTarget(log, SysLogLoginSuccessEntity.class));
        request.getSession().invalidate();
        request.getSession(true);

        //  获取token
        return    sysUserTokenService.getToken(req.getEncode(), user);
    }
}
