/*
 * Static helpers that read the current Shiro subject's principal. getUserId, getEmployeeId and
 * getSuperAdmin all go through getUser, so with no subject, or with a principal that is not a
 * UserDetail, they return null instead of throwing.
 */
package io.briletec.modules.security.user;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;

/**
 * 当前登录用户（无 Shiro 上下文或未登录时返回空的 UserDetail）
 */
public class SecurityUser {

    private SecurityUser() {
    }

    public static Subject getSubject() {
        try {
            return SecurityUtils.getSubject();
        } catch (Exception e) {
            // 线程未绑定 SecurityManager（如异步、定时任务）
            return null;
        }
    }

    /**
     * 获取用户信息
     */
    public static UserDetail getUser() {
        Subject subject = getSubject();
        if (subject == null) {
            return new UserDetail();
        }
        Object principal = subject.getPrincipal();
        // instanceof also rejects a null principal, as for an unauthenticated subject on an
        // anonymous URL.
        if (principal instanceof UserDetail) {
            return (UserDetail) principal;
        }
        return new UserDetail();
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        return getUser().getId();
    }

    /**
     * 获取用户工号
     */
    public static String getEmployeeId() {
        return getUser().getEmployeeId();
    }

    /**
     * 是否超级管理员  0：否   1：是
     */
    public static Integer getSuperAdmin() {
        return getUser().getSuperAdmin();
    }
}
