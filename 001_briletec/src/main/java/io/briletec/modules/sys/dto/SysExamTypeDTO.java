/*
 * Holds one exam type for the API, with Lombok supplying accessors, equals and toString. Which
 * fields are required depends on the group being validated: DefaultGroup needs code, name, sort
 * order and category, while id is needed only under UpdateGroup.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("检查类型DTO")
public class SysExamTypeDTO implements Serializable {
	@ApiModelProperty("id")
	@NotBlank(message="id不能为空", groups = UpdateGroup.class)
	private String id;
	@ApiModelProperty("类型code")
	@NotBlank(message="类型code不能为空", groups = DefaultGroup.class)
    private String examTypeCode;
	@ApiModelProperty("类型名称")
	@NotBlank(message="类型名称不能为空", groups = DefaultGroup.class)
    private String examTypeName;
	@ApiModelProperty("类型英文名称")
    private String examTypeNameEn;
	@ApiModelProperty("排序")
	@NotNull(message="排序不能为空", groups = DefaultGroup.class)
    private Integer sortIndex;
	/**
	 * Per the label, 1 means routine and 2 special exams, but any non-null integer passes
	 * validation here.
	 */
	@ApiModelProperty("检查类型分类,1:常规，2：特检")
	@NotNull(message="检查类型分类不能为空", groups = DefaultGroup.class)
    private Integer examTypeFlag;

    /**
     * Carries no constraint, so it may be null in either group.
     */
    private Date createDate;
}
