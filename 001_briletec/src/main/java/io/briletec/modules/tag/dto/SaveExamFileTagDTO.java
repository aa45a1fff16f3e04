/*
 * Request body that attaches a list of tag ids to one exam file, identified by its record id.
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
@ApiModel("保存检查文件标签关系DTO")
public class SaveExamFileTagDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 文件唯一记录id
    @NotBlank(message="文件Id必填", groups = AddGroup.class)
    @ApiModelProperty(value = "文件唯一记录id", required = true)
    private String recId;

    // 标签ids
    @ApiModelProperty(value = "标签id")
    private List<String> tagIds;


}
