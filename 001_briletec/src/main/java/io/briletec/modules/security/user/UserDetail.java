/*
 * Lombok @Data bean holding a user's identity, contact details, status, super-admin flag and
 * signature URL. No credential field is present.
 */
package io.briletec.modules.security.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录用户信息（Shiro principal，由 SysUserEntity 复制而来，不含密码）
 */
@Data
public class UserDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String employeeId;
    private String realName;
    private String gender;
    private String email;
    private String mobile;
    /**
     * 状态  0：停用/锁定   1：正常
     */
    private Integer status;
    /**
     * 超级管理员   0：否   1：是
     */
    private Integer superAdmin;
    private String signUrl;
}
