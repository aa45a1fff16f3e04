/*
 * Request body for saving a form, naming the form, its content and PDF paths, and the key-value
 * data to store. The blank checks apply only when validation runs with DefaultGroup.
 */
package io.briletec.modules.outside.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.bdform.dto.FormKeyValueDTO;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class SaveWxFormDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Not marked required in the API docs, yet DefaultGroup validation still rejects it when
	 * blank.
	 */
	@ApiModelProperty(value = "表单id")
	@NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
	private String formId;

	@ApiModelProperty(value = "内容地址", required = true)
	@NotBlank(message = "内容地址不能为空", groups = DefaultGroup.class)
	private String htmlPath;

	@ApiModelProperty(value = "pdf地址", required = true)
	@NotBlank(message = "pdf地址不能为空", groups = DefaultGroup.class)
	private String pdfPath;

	/**
	 * Has no constraint, so a null or empty list still passes validation.
	 */
	@ApiModelProperty(value = "保存的数据集合")
	private List<FormKeyValueDTO> dataList;

}
