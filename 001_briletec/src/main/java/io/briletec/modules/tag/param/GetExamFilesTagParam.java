/*
 * Query parameter naming the exam file whose tags are read.
 */
package io.briletec.modules.tag.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("获取文件标签参数")
public class GetExamFilesTagParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No group is set, so this check runs under the default validation group.
     */
    @NotBlank(message="文件id不能为空")
    @ApiModelProperty(value = "文件id")
    private String recId;

}
