/*
 * Input for saving a surgery for a patient who had no appointment: medical record number, per-eye
 * procedures, a remark and the organization code. Only patientId and orgCode are required, and
 * only under DefaultGroup.
 */
package io.briletec.modules.opera.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("保存未预约手术DTO")
public class SaveNoYuYueOperaDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("病历号")
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    /**
     * The three procedure fields are all optional, so a request naming no procedure still passes
     * validation.
     */
    @ApiModelProperty("双眼术式")
    private String ouOpera;

    @ApiModelProperty("右眼术式")
    private String odOpera;

    @ApiModelProperty("左眼术式")
    private String osOpera;

    private String remark;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
