/*
 * Names an exam and the integer file ids to release from it, with an optional file type. Lombok
 * supplies the accessors and Bean Validation enforces the constraints.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "解除参数")
@Data
public class RelieveParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查号")
    @NotNull(message = "检查号不能为空")
    private String examNo;
    /**
     * Has no constraint, so null is accepted.
     */
    @ApiModelProperty(value = "文件类型")
    private String fileType;
    @ApiModelProperty(value = "文件id集合")
    @NotNull(message = "文件id集合不能为空")
    @Size(min = 1, message = "至少传一个")
    private List<Integer> recIds;

}
