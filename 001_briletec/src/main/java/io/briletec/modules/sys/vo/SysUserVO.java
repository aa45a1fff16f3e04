/*
 * User list row for responses; it has no password or error counter, and it adds defaultRole and
 * dataScope as display text that no SysUserEntity column holds, so the listing query or service
 * supplies them.
 */
package io.briletec.modules.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户列表VO
 */
@Data
@ApiModel("用户列表")
public class SysUserVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;
    @ApiModelProperty("工号")
    private String employeeId;
    @ApiModelProperty("姓名")
    private String realName;
    @ApiModelProperty("性别")
    private String gender;
    @ApiModelProperty("邮箱")
    private String email;
    @ApiModelProperty("手机号")
    private String mobile;
    @ApiModelProperty("状态  0：停用   1：正常")
    private Integer status;
    @ApiModelProperty("超级管理员   0：否   1：是")
    private Integer superAdmin;
    @ApiModelProperty("医生类型（号源类型，逗号分隔，1：手术，2：检查）")
    private String doctorType;
    @ApiModelProperty("创建时间")
    private Date createDate;
    /**
     * Holds a role name, not an ID, so it cannot be passed back to saveOrUpdateDefaultRole.
     */
    @ApiModelProperty("默认角色名称")
    private String defaultRole;
    @ApiModelProperty("数据权限（科室名称）")
    private String dataScope;
}
