/*
 * User form and view. Validation groups divide the rules: id is required for UpdateGroup;
 * employeeId, realName and status for DefaultGroup; and password only for AddGroup. The remaining
 * fields carry role, default-role, data-scope and current-login-role details, plus counters and
 * display values.
 */
package io.briletec.modules.sys.dto;


import com.fasterxml.jackson.annotation.JsonProperty;

import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 用户管理DTO（密码只写：不随响应返回）
 */
@Data
@ApiModel("用户管理")
public class SysUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "工号", required = true)
    @NotBlank(message = "工号不能为空", groups = DefaultGroup.class)
    private String employeeId;

    @ApiModelProperty(value = "姓名", required = true)
    @NotBlank(message = "姓名不能为空", groups = DefaultGroup.class)
    private String realName;

    /**
     * Required only under AddGroup, so an update validated without that group may leave it blank.
     */
    @ApiModelProperty(value = "密码")
    @NotBlank(message = "密码不能为空", groups = AddGroup.class)
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String password;

    @ApiModelProperty("性别")
    private String gender;

    @ApiModelProperty("邮箱")
    private String email;

    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty(value = "状态  0：停用   1：正常", required = true)
    @NotNull(message = "状态不能为空", groups = DefaultGroup.class)
    private Integer status;

    /**
     * Not validated, so a null here does not mean 0.
     */
    @ApiModelProperty("超级管理员   0：否   1：是")
    private Integer superAdmin;

    /**
     * Number of failed password attempts, carried as a plain Integer with no range check.
     */
    @ApiModelProperty("密码错误次数")
    private Integer pwdErrorNum;

    @ApiModelProperty("签名图片地址")
    private String signUrl;

    /**
     * Comma-separated type codes; for example, "1,2" marks a doctor with both surgery and exam
     * slots.
     */
    @ApiModelProperty("医生类型（号源类型，逗号分隔，1：手术，2：检查）")
    private String doctorType;

    @ApiModelProperty("创建时间")
    private Date createDate;

    /**
     * roleIdList and defaultRoleId are independent fields; nothing here checks that the default
     * appears in the list.
     */
    @ApiModelProperty("角色ID列表")
    private List<String> roleIdList;

    @ApiModelProperty("默认角色ID")
    private String defaultRoleId;

    /**
     * Department IDs that make up the user's data scope.
     */
    @ApiModelProperty("数据权限（科室ID列表）")
    private List<String> dataScopeList;

    /**
     * currentRoleId and currentRoleName describe the role the user is logged in under, not a
     * stored setting.
     */
    @ApiModelProperty("当前登录角色ID")
    private String currentRoleId;

    @ApiModelProperty("当前登录角色名称")
    private String currentRoleName;
}
