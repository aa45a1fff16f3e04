/*
 * Organization record. orgCode is the local code, ytCode is the code used toward the push
 * platform, and sortIndex orders organizations in lists.
 */
package io.briletec.modules.sys.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 机构信息DTO
 */
@Data
@ApiModel("机构信息")
public class SysOrgenDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("机构代码")
    private String orgCode;

    @ApiModelProperty("机构名称")
    private String orgName;

    @ApiModelProperty("推送平台机构代码")
    private String ytCode;

    @ApiModelProperty("排序")
    private Integer sortIndex;
}
