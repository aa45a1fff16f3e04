/*
 * Input for deleting an examination registration, identified by order number, medical record
 * number, department code and organization code.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "删除检查参数")
public class DelRegisterParam implements Serializable {
    
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "开单号")
    @NotBlank(message = "开单号不能为空")
    private String risNo;
    @ApiModelProperty(value = "病历号")
    @NotBlank(message = "病历号不能为空")
    private String patientId;
    @ApiModelProperty(value = "部门code")
    @NotBlank(message = "部门code不能为空")
    private String deptCode;
    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空")
    private String orgCode;
    /**
     * Unlike the four fields above, this field carries no constraint or Swagger description, so it
     * may be null or empty.
     */
    private String abortInfo;
}
