/*
 * Saves a favorited patient under one node of a favorites tree. Patient, node and institution must
 * be non-blank under DefaultGroup. The remark is free text.
 */
package io.briletec.modules.patientcollect.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 收藏患者DTO：有id时修改，无id时新增(同一节点、患者、机构不重复)。
 */
@Data
@ApiModel(value = "收藏患者DTO")
public class PatientCollectDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "节点id", required = true)
    @NotBlank(message = "节点id不能为空", groups = DefaultGroup.class)
    private String treeId;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    /**
     * Has no constraint, so it may be null.
     */
    @ApiModelProperty("备注")
    private String remark;
}
