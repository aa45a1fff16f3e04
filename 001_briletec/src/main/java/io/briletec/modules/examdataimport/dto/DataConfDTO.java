/*
 * Request body that pairs a field name with its note, with each check bound to a validation group.
 */
package io.briletec.modules.examdataimport.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "字段注释dto")
public class DataConfDTO implements Serializable{
    private static final long serialVersionUID = 1L;


    /**
     * keyName is only checked under UpdateGroup, so validation under other groups lets it be
     * blank.
     */
    @ApiModelProperty(value = "字段名称")
    @NotBlank(message = "字段名称不能为空",groups = UpdateGroup.class)
    private String keyName;

    /**
     * keyNote must be non-blank whenever DefaultGroup validation runs.
     */
    @ApiModelProperty(value = "字段注释",required = true)
    @NotBlank(message = "字段注释不能为空",groups = DefaultGroup.class)
    private String keyNote;
}
