/*
 * Request body that links a list of tag ids to one exam item, named by the pair of exam record
 * number and exam item id.
 */
package io.briletec.modules.tag.dto;

import io.briletec.common.validator.group.AddGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

/*
 * 用于保存检查标签
 *
 */
@Data
@ApiModel("保存检查项标签关系DTO")
public class SaveExamItemTagDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 检查记录唯一编号
    @NotBlank(message="检查号必填", groups = AddGroup.class)
    @ApiModelProperty(value = "检查号", required = true)
    private String risNo;

    // 标签ids
    @ApiModelProperty(value = "标签id")
    private List<String> tagIds;

    // 检查项目id
    @NotBlank(message="检查项目必填", groups = AddGroup.class)
    @ApiModelProperty(value = "检查项目id", required = true)
    private String examNo;

}
