/*
 * Row in the data browse view for one registered exam of a patient, giving order and exam numbers,
 * status, requesting department and doctor, and the registration and exam times.
 */
package io.briletec.modules.examdatabrowse.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据浏览检查记录：患者的一条检查登记项目
 */
@Data
@ApiModel(value = "数据浏览检查记录")
public class RegisterRecordVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("开单号")
    private String risNo;

    @ApiModelProperty("检查号")
    private String examNo;

    @ApiModelProperty("检查项目名称")
    private String examineItem;

    /**
     * This is the raw code and examStatusMsg carries its readable text; this class does not derive
     * one from the other, so whoever builds the VO sets both.
     */
    @ApiModelProperty("检查状态")
    private Integer examStatus;

    @ApiModelProperty("检查状态描述")
    private String examStatusMsg;

    @ApiModelProperty("申请科室")
    private String reqDept;

    @ApiModelProperty("申请医生")
    private String reqPhysician;

    @ApiModelProperty("登记时间")
    private Date createTime;

    @ApiModelProperty("检查时间")
    private Date examTime;

    @ApiModelProperty("检查医生")
    private String examUserName;
}
