/*
 * Holds the three identifiers needed to save a follow-up record: patient, organisation and form.
 */
package io.briletec.modules.visit.dto.add;

import io.briletec.common.validator.group.AddGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("保存随访记录")
public class SaveVisitRecordDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All three fields are checked only under AddGroup, so validating with any other group lets
     * blank values through.
     */
    @ApiModelProperty(value = "患者id", required = true)
    @NotBlank(message = "患者id不能为空", groups = AddGroup.class)
    private String patientId;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = AddGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空", groups = AddGroup.class)
    private String formId;
}
