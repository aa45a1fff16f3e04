/*
 * Describes linking a DCM file record to an exam: the exam number, file id, department code and
 * organization code are required, while the file date and type are optional.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("关联DCM文件参数")
public class RelateDcmFilesParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查号")
    @NotBlank(message = "检查号不能为空")
    private String examNo;

    @ApiModelProperty(value = "文件id")
    @NotBlank(message = "文件id不能为空")
    private String recId;

    @ApiModelProperty(value = "文件时间")
    private Date fileDate;

    @ApiModelProperty(value = "文件类型")
    private String fileType;

    @ApiModelProperty(value = "部门code")
    @NotBlank(message = "部门code不能为空")
    private String deptCode;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空")
    private String orgCode;

    /**
     * The relate fields carry no annotations, so they are neither documented nor validated and may
     * arrive null.
     */
    private String relateUserId;

    private String relateUserName;

    private Date relateTime;


}
