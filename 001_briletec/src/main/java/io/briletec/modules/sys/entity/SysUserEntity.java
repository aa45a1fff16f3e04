/*
 * Maps a SYS_USER row for one login account; status and superAdmin hold the integers that
 * UserStatusEnum and SuperAdminEnum name. doctorType is a comma-separated string, so matching one
 * type means testing list membership rather than equality.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统用户
 */
@Data
@TableName("SYS_USER")
public class SysUserEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 工号（登录账号）
     */
    private String employeeId;
    /**
     * 姓名
     */
    private String realName;
    /**
     * 密码（SM4加密）
     */
    private String password;
    /**
     * 性别
     */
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
    /**
     * 密码错误次数
     */
    private Integer pwdErrorNum;
    /**
     * 签名图片地址
     */
    private String signUrl;
    /**
     * 医生类型（号源类型，逗号分隔，1：手术，2：检查），getDoctorList 按此筛选
     */
    private String doctorType;
    /**
     * Only creator and createDate are insert-filled; the other fields, including status and
     * pwdErrorNum, are set by the caller.
     */
    @TableField(fill = FieldFill.INSERT)
    private String creator;
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
