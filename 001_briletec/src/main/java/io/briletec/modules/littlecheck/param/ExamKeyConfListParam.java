/*
 * Filter for listing the small-check keyboard key configurations, narrowed by measurement type,
 * keyboard type, scoring scale and configuration key.
 */
package io.briletec.modules.littlecheck.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@Data
@ApiModel("小检查按键配置分页参数")
public class ExamKeyConfListParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "配置类型，1：视力，2：眼压，3：验光")
	@NotNull(message = "配置类型不能为空")
	private Integer confType;

	@ApiModelProperty(value = "键盘类型，1：主界面键盘，2：指数键盘，3：手动键盘，4：其他键盘")
	private Integer keyType;

	@ApiModelProperty(value = "分制，1：小数制，2：五分制")
	private Integer fzFlag;

	@ApiModelProperty(value = "配置项")
	private String confKey;


}
