/*
 * Describes one standard data element: its internal and element identifiers, name, definition and
 * dataset type. Lombok @Data generates its accessors.
 */
package io.briletec.modules.dict.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * No field has a validation constraint, so any field may be null. datasetType also accepts numbers
 * other than 1 or 2.
 */
@Data
public class DictStandardDataSetDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 内部标识符
     */
    @ApiModelProperty(value = "内部标识符")
    private String nbBsf;
    /**
     * 数据元标识符
     */
    @ApiModelProperty(value = "数据元标识符")
    private String dataBsf;
    /**
     * 数据元名称
     */
    @ApiModelProperty(value = "数据元名称")
    private String dataName;
    /**
     * 定义
     */
    @ApiModelProperty(value = "定义")
    private String define;
    /**
     * 数据集类型,1患者基本信息，2检查记录子集
     */
    @ApiModelProperty(value = "数据集类型，1患者基本信息，2检查记录子集")
    private Integer datasetType;
}
