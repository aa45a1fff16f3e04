/*
 * Response copy of a configuration row, with the same five fields and names as
 * SysSystemConfEntity, so the two can be converted field by field.
 */
package io.briletec.modules.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统配置VO
 */
@Data
@ApiModel("系统配置")
public class SysSystemConfVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;
    @ApiModelProperty("code")
    private String confCode;
    @ApiModelProperty("内容")
    private String confMsg;
    @ApiModelProperty("备注")
    private String remark;
    @ApiModelProperty("创建时间")
    private Date createDate;
}
