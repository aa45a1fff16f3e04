/*
 * Request body for uploading a base64-encoded handwritten signature image for the employee with
 * the given work number.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel(value = "上传用户手签图片baseDTO")
public class UploadUserSignBaseDTO implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Both constraints are assigned only to DefaultGroup. They are checked only when validation
     * names that group or a group that extends it.
     */
    @ApiModelProperty(value = "图片base64")
    @NotBlank(message = "图片base64", groups = DefaultGroup.class)
    private String base64;

    @ApiModelProperty(value = "工号")
    @NotBlank(message = "工号不能为空", groups = DefaultGroup.class)
    private String employeeId;

}
