/*
 * Carries the two keys a patient deletion request needs: a patient record number and an
 * institution code. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package io.briletec.modules.hisregister.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * <p>
 * 删除患者详情参数
 * </P>
 */
@Data
@ApiModel(value = "删除患者详情参数")
public class DeletePatientParam implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Blank means null, empty or whitespace only, so a value of " " is rejected as well.
	 */
	@ApiModelProperty(value = "病历号", required=true)
	@NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
	private String patientId;
	
	@ApiModelProperty(value = "机构code", required=true)
    @NotBlank(message = "标机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;
}
