/*
 * Input for deleting an examination file record by its id together with the patient id.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Description: 删除检查文件
 */
@Data
public class DeleteExamFilesParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both constraints belong only to DefaultGroup, so default-group validation leaves recId and
     * patientId unchecked.
     */
    @ApiModelProperty(value = "文件id")
    @NotNull(message = "文件id不能为空", groups = DefaultGroup.class)
    private Integer recId;

    @ApiModelProperty(value = "患者id")
    @NotBlank(message = "患者id不能为空", groups = DefaultGroup.class)
    private String patientId;
}
