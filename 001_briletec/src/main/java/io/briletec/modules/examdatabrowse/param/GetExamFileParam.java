/*
 * Request body for fetching exam files, identifying the patient and narrowing by exam date, exam
 * number, item code, eye and file type; Lombok @Data generates its accessors.
 */
package io.briletec.modules.examdatabrowse.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel("获取数据浏览检查项目文件数据参数")
@Data
public class GetExamFileParam implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("病历号")
    private String patientId;
    @ApiModelProperty("身份证")
    private String patientIdNumber;
    @ApiModelProperty("检查时间")
    private String examDate;
    @ApiModelProperty("检查号")
    private String examNo;
    @ApiModelProperty("项目code")
    private String itemCode;
    @ApiModelProperty("眼别，OD,OS")
    private String eyeType;
    /**
     * Boxed Integer, so it can be null when the caller omits it; eyeType and fileType reach the
     * DAO file query as its filter arguments.
     */
    @ApiModelProperty("文件类型，1：报告，2：影像")
    private Integer fileType;
    private String orgCode;
}
