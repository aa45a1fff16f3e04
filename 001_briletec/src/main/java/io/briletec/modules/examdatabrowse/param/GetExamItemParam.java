/*
 * Request for a patient's exam item tree, where the patient is identified by record number or ID
 * card number and an organisation code can be added.
 */
package io.briletec.modules.examdatabrowse.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * 获取数据浏览检查项目树参数（病历号和身份证至少传一个，由控制器校验）
 */
@Data
@ApiModel("获取数据浏览检查项目树参数")
public class GetExamItemParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("病历号")
    private String patientId;

    @ApiModelProperty("身份证")
    private String patientIdNumber;

    @ApiModelProperty("机构code")
    private String orgCode;

    @ApiModelProperty(value = "树类型，1：按检查时间，2：按检查项目", required = true)
    @NotNull(message = "类型不能为空")
    private Integer type;
}
