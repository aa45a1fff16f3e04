/*
 * Query form for user authorizations, filtered by organization, user and role. page counts from 1
 * and defaults to 1, and limit defaults to 10; for example, page 3 with limit 10 covers the 21st
 * to 30th records.
 */
package io.briletec.modules.sys.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 用户授权信息查询（内存分页，page/limit 为数字）
 */
@Data
@ApiModel("用户授权信息查询")
public class AuthorityQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("当前页码，从1开始")
    private Integer page = 1;

    @ApiModelProperty("每页条数")
    private Integer limit = 10;

    @ApiModelProperty("机构代码")
    private String orgCode;

    @ApiModelProperty("被授权用户ID")
    private String userId;

    @ApiModelProperty("被授权用户姓名")
    private String userName;

    @ApiModelProperty("角色ID")
    private String roleId;

    @ApiModelProperty(value = "授权人ID（非超管时由后台设置为当前用户）", hidden = true)
    private String queryUserId;
}
