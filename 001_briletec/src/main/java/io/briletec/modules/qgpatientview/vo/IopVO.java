/*
 * Carries one eye-pressure reading for a patient, with separate right-eye and left-eye values;
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class IopVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查时间")
    private String examTime;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * The pressures are Strings, so no numeric range or unit is enforced here.
     */
    @ApiModelProperty(value = "右眼眼压")
    private String odIop;

    @ApiModelProperty(value = "左眼眼压")
    private String osIop;

}
