/*
 * Holds one admission and discharge record: the in and out dates, the diagnosis number and name,
 * the department, and both the ward and the ward name.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 出入院记录
 */
@Data
public class HospitalVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 住院日期
     */
    @ApiModelProperty(value = "住院日期")
    private Date inDate;
    /**
     * 出院日期
     */
    @ApiModelProperty(value = "出院日期")
    private Date outDate;
    /**
     * 诊断编号
     */
    @ApiModelProperty(value = "诊断编号")
    private String diagId;
    /**
     * 诊断名称
     */
    @ApiModelProperty(value = "诊断名称")
    private String diagName;
    /**
     * 科室
     */
    @ApiModelProperty(value = "科室")
    private String profName;
    /**
     * 病区
     */
    @ApiModelProperty(value = "病区")
    private String ward;
    /**
     * 病区名称
     */
    @ApiModelProperty(value = "病区名称")
    private String wardName;


}
