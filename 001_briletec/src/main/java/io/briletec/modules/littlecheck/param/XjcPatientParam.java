/*
 * Holds the filters for listing patients. The organization code and data type are required, and
 * the remaining search, name, sorting and day fields are optional and stay null when the client
 * omits them.
 */
package io.briletec.modules.littlecheck.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 小检查患者参数
 */
@Data
@ApiModel(value = "小检查患者参数")
public class XjcPatientParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Checked under DefaultGroup together with dataType. That field is only checked for null, so
     * any integer passes validation.
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    /**
     * 数据类型，1：视力，2：眼压，3：验光
     */
    @ApiModelProperty(value = "数据类型，1：视力，2：眼压，3：验光", required = true)
    @NotNull(message = "数据类型不能为空", groups = DefaultGroup.class)
    private Integer dataType;

    @ApiModelProperty(value = "验光类型")
    private String ygType;

    @ApiModelProperty(value = "检索数据")
    private String searchData;

    @ApiModelProperty(value = "姓名")
    private String patientName;

    @ApiModelProperty(value = "首字母")
    private String szm;

    @ApiModelProperty(value = "门诊号")
    private String mzh;

    @ApiModelProperty(value = "排序字段")
    private String orderField;

    /**
     * Plain text with no constraint, so values other than asc or desc are not rejected by this
     * class.
     */
    @ApiModelProperty(value = "排序方式，正序：asc、倒序：desc")
    private String order;

    /**
     * 检索日期
     */
    @ApiModelProperty(value = "检索日期")
    private String searchDay;

}
