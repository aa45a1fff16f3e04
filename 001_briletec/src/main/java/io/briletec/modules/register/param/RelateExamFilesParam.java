/*
 * Carries what is needed to link one file record to an exam: exam number, file id, optional file
 * date, and department and organization codes. Lombok generates the accessors, and Bean Validation
 * rejects blank codes or a null id.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(value = "关联检查文件参数")
@Data
public class RelateExamFilesParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查号")
    @NotBlank(message = "检查号不能为空")
    private String examNo;

    @ApiModelProperty(value = "文件id")
    @NotNull(message = "文件id不能为空")
    private Integer recId;

    /**
     * The only unconstrained field, so a request without a file date still passes validation.
     */
    @ApiModelProperty(value = "文件时间")
    private Date fileDate;

    @ApiModelProperty(value = "部门code")
    @NotBlank(message = "部门code不能为空")
    private String deptCode;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空")
    private String orgCode;
}
