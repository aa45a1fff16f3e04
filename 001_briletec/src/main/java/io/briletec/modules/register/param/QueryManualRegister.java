/*
 * Query for manual registrations: optional patient id, patient type and order status filters plus
 * a required time window given as strings.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("手工登记查询参数")
public class QueryManualRegister implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "病历号")
    private String sourcePatientId;

    /**
     * Kept as a code string such as "01" rather than a number, so the leading zero survives.
     */
    @ApiModelProperty(value = "患者类型，01:门诊，04:住院")
    private String patientType;

    @ApiModelProperty(value = "医嘱状态，32,已收费,21:签署")
    private String orderStatus;

    /**
     * Neither bound has a format check here, and each non-blank rule applies only under
     * DefaultGroup validation.
     */
    @ApiModelProperty(value = "开始时间")
    @NotBlank(message = "开始时间不能为空", groups = {DefaultGroup.class})
    private String beginTime;

    @ApiModelProperty(value = "结束时间")
    @NotBlank(message = "结束时间不能为空", groups = {DefaultGroup.class})
    private String endTime;
}
