/*
 * Request body for removing a patient from the list: patient ID, visit date and organization code,
 * each required when validation runs with DefaultGroup.
 */
package io.briletec.modules.hisregister.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 移除患者参数
 *
 */
@Data
@ApiModel(value = "移除患者参数")
public class RemovePatientParam implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "病历号", required = true)
	@NotBlank(message="病历号不能为空", groups = DefaultGroup.class)
	private String patientId;

	/**
	 * The flag update in removePatient filters only on patient ID and org code, so this date is
	 * used only by the removal service that receives the whole param.
	 */
	@ApiModelProperty(value = "就诊时间", required = true)
	@NotNull(message="就诊时间不能为空", groups = DefaultGroup.class)
	private Date jzDate;

	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message="标机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;
}
