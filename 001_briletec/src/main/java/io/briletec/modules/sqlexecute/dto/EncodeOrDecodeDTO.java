/*
 * Request body carrying a string and a numeric flag that chooses whether the string is decrypted
 * or encrypted, checked by Bean Validation.
 */
package io.briletec.modules.sqlexecute.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for both fields.
 */
@Data
@ApiModel(value="加解密dto")
public class EncodeOrDecodeDTO implements Serializable {
	private final static long serialVersionUID=1L;
	/**
	 * Only null is rejected here; no constraint limits the value to 1 or 2.
	 */
	@ApiModelProperty(value = "标志位 1:解密，2：加密",required = true)
	@NotNull(message = "标志位不能为空")
	private Integer flag;

	/**
	 * NotBlank rejects null, empty and whitespace-only strings.
	 */
	@ApiModelProperty(value = "标志位",required = true)
	@NotBlank(message = "加解密字符串不能为空")
	private String str;
}
