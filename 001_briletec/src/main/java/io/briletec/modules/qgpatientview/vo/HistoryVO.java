/*
 * Describes one entry of a patient's history, where one class holds both outpatient and surgery
 * fields.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class HistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The category names the kind of entry.
     */
    @ApiModelProperty(value = "类别（门诊或手术")
    private String category;
    /**
     * Not annotated, so it gets no label in API docs.
     */
    private Date createTime;

    @ApiModelProperty(value = "检查信息")
    private JcInfoVO jcInfoVO;


    @ApiModelProperty(value = "手术名")
    private String opName;
    @ApiModelProperty(value = "主刀医生")
    private String mainDrName;
    @ApiModelProperty(value = "手术部位")
    private String opPartName;

    /**
     * Neither list is initialised here, so both stay null until set.
     */
    @ApiModelProperty(value = "诊断名称列表")
    private List<String> diagnoseNameList;

    @ApiModelProperty(value = "医嘱名称列表")
    private List<String> medicationList;

    @ApiModelProperty(value = "就诊号")
    private String jzNumber;


}
