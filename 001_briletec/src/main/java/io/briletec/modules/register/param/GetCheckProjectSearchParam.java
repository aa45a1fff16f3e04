/*
 * Search input for exam items; both fields are optional and carry no validation.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 获取检查项目列表参数：有设备ID时按设备关联的项目查询，否则按机构查询启用的项目
 */
@Data
@ApiModel("获取检查项目列表参数")
public class GetCheckProjectSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("设备id")
    private String deviceId;

    @ApiModelProperty("机构code")
    private String orgCode;
}
