/*
 * Identifies one patient for a detail lookup, using the same record number and institution code
 * pair that the deletion request uses.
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
 * 获取患者详情参数
 * </P>
 */
@Data
@ApiModel(value = "获取患者详情参数")
public class GetPatientInfoParam implements Serializable{

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "病历号", required=true)
	@NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
	private String patientId;
	
	@ApiModelProperty(value = "机构code", required=true)
    @NotBlank(message = "标机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;
}
