/*
 * Filters for exam files whose link was removed. The institution is required. The device, the
 * record number and a date range over the removal time optionally narrow the result.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取已解除关联的检查文件（PDF / DCM）参数，供重新关联时检索
 */
@Data
@ApiModel("获取解除关系的检查文件参数")
public class GetRelieveExamFilesParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With no groups attribute, this constraint belongs to the Default group and is checked only
     * when that group is validated.
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空")
    private String orgCode;

    @ApiModelProperty("设备id（上传设备）")
    private String deviceId;

    @ApiModelProperty("病历号")
    private String patientId;

    @ApiModelProperty("开始日期（解除时间，yyyy-MM-dd）")
    private String beginDate;

    @ApiModelProperty("结束日期（解除时间，yyyy-MM-dd）")
    private String endDate;
}
