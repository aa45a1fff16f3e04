/*
 * Holds the request data for saving a HIS registration as a serializable bean. Its NotBlank and
 * NotNull checks belong to DefaultGroup, so they run only when a caller validates with that group,
 * and the fields without them may stay null.
 */
package io.briletec.modules.hisregister.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from the fields below.
 */
@Data
@ApiModel("新增his挂号信息")
public class SaveHisRegisterDTO implements Serializable {

    @ApiModelProperty(value = "病历号")
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "身份证")
    @NotBlank(message = "身份证不能为空", groups = DefaultGroup.class)
    private String patientIdNumber;

    @ApiModelProperty(value = "姓名")
    @NotBlank(message = "姓名不能为空", groups = DefaultGroup.class)
    private String patientName;

    @ApiModelProperty(value = "性别")
    private String patientSex;

    /**
     * JSON must give a plain date such as "1990-05-01", read as midnight Shanghai time; any time
     * of day is dropped when serialized.
     */
    @ApiModelProperty(value = "生日")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;

    @ApiModelProperty(value = "电话")
    private String patientPhone;

    @ApiModelProperty(value = "地址")
    private String patientAddress;

    /**
     * required only marks the Swagger docs; the blank check comes from NotBlank under
     * DefaultGroup.
     */
    @ApiModelProperty(value = "医院code", required = true)
    @NotBlank(message = "医院code不能为空", groups = DefaultGroup.class)
    private String hospitalCode;


    @ApiModelProperty(value = "就诊号")
    @NotBlank(message = "就诊号不能为空", groups = DefaultGroup.class)
    private String jzNumber;

    @ApiModelProperty(value = "挂号科室code")
    private String ghKsCode;

    @ApiModelProperty(value = "挂号科室名称")
    private String ghKsName;

    @ApiModelProperty(value = "患者来源")
    private String patientSource;

    @ApiModelProperty(value = "门诊号")
    private String mzNumber;

    @ApiModelProperty(value = "患者籍贯")
    private String patientJg;

    @ApiModelProperty(value = "患者名族")
    private String patientMz;

    @ApiModelProperty(value = "患者职业")
    private String patientZy;

    @ApiModelProperty(value = "是否屈光患者")
    private Integer isQg;


    /**
     * NotNull only rejects a missing value; any integer passes, not just the three codes listed.
     */
    @ApiModelProperty(value = "0：本系统，1：坐标，2：创业")
    @NotNull(message = "来源不能为空", groups = DefaultGroup.class)
    private Integer hisFlag;

}
