/*
 * Paged query for key configurations, with page size and page number sent as text together with
 * optional type and key filters.
 */
package io.briletec.modules.littlecheck.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("小检查按键配置分页参数")
public class ExamKeyConfPagParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "每页显示记录数")
	@NotBlank(message = "每页显示记录数不能为空")
	private String limit;

	@ApiModelProperty(value = "页码")
	@NotBlank(message = "页码不能为空")
	private String page;

	@ApiModelProperty(value = "配置类型，1：视力，2：眼压，3：验光")
	private String confType;

	@ApiModelProperty(value = "配置项")
	private String confKey;

}
