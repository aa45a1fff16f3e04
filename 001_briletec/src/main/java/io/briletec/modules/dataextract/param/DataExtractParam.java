/*
 * Holds one exam-data submission for the save endpoint: device, exam, patient and organisation
 * identifiers, file details and two string maps. Six fields carry NotBlank or NotNull checks in
 * DefaultGroup. All other fields may arrive null or empty and still pass validation.
 */
package io.briletec.modules.dataextract.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Description: 保存数据提取参数
 */
@Data
@ApiModel("数据提取参数")
public class DataExtractParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = DefaultGroup.class)
    private String deviceId;
    @ApiModelProperty("文件来源路径")
    private String fileSourcePath;
    @ApiModelProperty("检查时间")
    @NotNull(message = "检查时间不能为空", groups = DefaultGroup.class)
    private Date examTime;
    @ApiModelProperty("检查号")
    @NotBlank(message = "检查号不能为空", groups = DefaultGroup.class)
    private String examNo;
    /**
     * Neither map has a constraint, so either may be null or empty after validation succeeds.
     */
    private Map<String, String> odDataMap;
    private Map<String, String> osDataMap;
    @ApiModelProperty("病历号")
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;
    @ApiModelProperty("身份证")
    private String patientIdNumber;
    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
    private String fileName;
    private String filePath;
    private String examItem;
    private String examItemCode;
    /**
     * Only null is rejected here. The 1 for pdf and 2 for csv is not enforced, so any other
     * integer also passes validation.
     */
    @ApiModelProperty("1:pdf，2:csv")
    @NotNull(message = "csvPdf标志位不能为空", groups = DefaultGroup.class)
    private Integer isCsvPdf;
}
