/*
 * Filter for the doctor list; orgCode is marked required only in the API documentation, because
 * neither field carries a validation constraint.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 获取医生列表参数
 */
@Data
@ApiModel("获取医生列表参数")
public class GetDoctorParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("医生类型（与号源类型一致，1：手术，2：检查）")
    private Integer type;

    @ApiModelProperty(value = "机构code", required = true)
    private String orgCode;
}
