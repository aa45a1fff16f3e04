/*
 * Transfer object for one exam-data import entry. It holds a display name, a sort position and up
 * to three view names: one for data not split by eye, one for the right eye and one for the left.
 */
package io.briletec.modules.examdataimport.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "检查数据，一键引入管理")
public class ExamDataImportDTO implements Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * id is only required under UpdateGroup. Its message is a resource key that the validator
     * resolves.
     */
    @ApiModelProperty(value = "id")
    @NotBlank(message="{id.require}",groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "名称",required = true)
    @NotBlank(message = "名称不能为空", groups = DefaultGroup.class)
    private String name;

    /**
     * None of the three view names carries a constraint, so any of them may be null.
     */
    @ApiModelProperty(value = "查询不分眼别数据视图名称")
    private String selectViewName;

    @ApiModelProperty(value = "查询右眼数据视图名称")
    private String selectViewNameOd;


    @ApiModelProperty(value = "查询左眼数据视图名称")
    private String selectViewNameOs;

    /**
     * NotNull is used rather than NotBlank because sortIndex is an Integer, not a string.
     */
    @ApiModelProperty(value = "排序",required = true)
    @NotNull(message="排序不能为空", groups = DefaultGroup.class)
    private Integer sortIndex;
}
