/*
 * MyBatis-Plus entity for SYS_USER_TOKEN. Each row links a user to a token string, the role chosen
 * at login and the token's expiry, and updateDate records when the row last changed.
 */
package io.briletec.modules.security.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户Token（每个用户一行）
 */
@Data
@TableName("SYS_USER_TOKEN")
public class SysUserTokenEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 用户token
     */
    private String token;
    /**
     * 登录角色ID
     */
    private String roleId;
    /**
     * 过期时间
     */
    private Date expireDate;
    /**
     * 更新时间
     */
    private Date updateDate;
}
