/*
 * Request body that links a list of tag ids to one patient.
 */
package io.briletec.modules.tag.dto;

import io.briletec.common.validator.group.AddGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("保存患者标签关系DTO")
public class SavePatientTagDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 患者ID
    @NotBlank(message="患者id必填", groups = AddGroup.class)
    @ApiModelProperty(value = "患者id", required = true)
    private String patientId;

    // 标签ids
    @ApiModelProperty(value = "标签id")
    private List<String> tagIds;

}
