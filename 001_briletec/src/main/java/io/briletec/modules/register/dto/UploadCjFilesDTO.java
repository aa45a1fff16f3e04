/*
 * Carries the ids of collected files to act on; under DefaultGroup the list must be non-null and
 * hold at least one id.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Data
@ApiModel("上传采集的文件DTO")
public class UploadCjFilesDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 操作的文件id */
    @ApiModelProperty("操作的文件id")
    @Size(min = 1,message = "至少要选择一个",groups = DefaultGroup.class)
    @NotNull(message = "操作的文件不能为空",groups = DefaultGroup.class)
    List<Integer> fileIds;
}
