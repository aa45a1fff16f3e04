/*
 * Describes one prescribed drug line for a patient view: drug codes and names, dosage details,
 * outpatient or inpatient setting, refund status, doctor and timing. Most fields are Strings; only
 * the charge time is a java.util.Date, while the prescribing time stays text. Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class MedicationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "开药时间")
    private String medTime;

    @ApiModelProperty(value = "药品编号")
    private String medCode;

    @ApiModelProperty(value = "药品名称(商品名)")
    private String medName;

    @ApiModelProperty(value = "药品名称(通用名)")
    private String socName;

    @ApiModelProperty(value = "规格")
    private String spec;

    @ApiModelProperty(value = "剂型")
    private String dose;

    @ApiModelProperty(value = "单位")
    private String unit;

    @ApiModelProperty(value = "用药数量")
    private String numberUse;

    @ApiModelProperty(value = "给药频率")
    private String frequency;

    @ApiModelProperty(value = "门诊/住院")
    private String itemType;

    /**
     * The refund flag is text: "0" is the default and "1" means refunded, as its annotation
     * states.
     */
    @ApiModelProperty(value = "状态:0默认,1:退费")
    private String isFeeBack;

    @ApiModelProperty(value = "收费时间")
    private Date opTime;

    /**
     * This field has no annotation, so Swagger shows no description for it.
     */
    private String groupId;

    @ApiModelProperty(value = "医嘱类型名称")
    private String yzTypeName;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

}
