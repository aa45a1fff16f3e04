/*
 * Response view of one role grant that pairs the IDs from SYS_ROLE_USER_AUTHORITY with the names
 * of the receiving user, the role and the granting user; the grant entity has no column for those
 * names, so they come from whatever query fills this view.
 */
package io.briletec.modules.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户授权信息
 */
@Data
@ApiModel("用户授权信息")
public class AuthorityInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("授权ID")
    private String id;
    @ApiModelProperty("被授权用户ID")
    private String userId;
    @ApiModelProperty("被授权用户姓名")
    private String userName;
    @ApiModelProperty("角色ID")
    private String roleId;
    @ApiModelProperty("角色名称")
    private String roleName;
    @ApiModelProperty("机构代码")
    private String orgCode;
    @ApiModelProperty("授权状态  1：有效   0：已取消")
    private Integer flag;
    @ApiModelProperty("授权人ID")
    private String creator;
    @ApiModelProperty("授权人姓名")
    private String creatorName;
    @ApiModelProperty("授权时间")
    private Date createDate;
}
