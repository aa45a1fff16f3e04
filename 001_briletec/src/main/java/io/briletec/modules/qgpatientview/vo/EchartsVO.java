/*
 * Holds one line-chart point, like EchartsLineVO, plus an eye type that marks which eye the point
 * belongs to.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 折线图数据
 */
@Data
public class EchartsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查时间")
    private String examTime;
    @ApiModelProperty(value = "值")
    private String val;


    /**
     * This field has no Swagger description.
     */
    private String eyeType;


}
