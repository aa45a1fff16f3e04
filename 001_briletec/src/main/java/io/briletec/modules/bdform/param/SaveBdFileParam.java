/*
 * Carries a form id and the complete new attachment list for that form.
 */
package io.briletec.modules.bdform.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.bdform.dto.DbFormFileDTO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 保存表单关联文件的参数：fileList 整体替换该表单原有的附件（空列表表示清空）
 */
@Data
@ApiModel("保存表单关联文件参数")
public class SaveBdFileParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;

    /**
     * NotNull still accepts an empty list, which clears all attachments, while a missing list is
     * rejected.
     */
    @ApiModelProperty(value = "文件列表", required = true)
    @NotNull(message = "文件列表不能为空", groups = DefaultGroup.class)
    private List<DbFormFileDTO> fileList;
}
