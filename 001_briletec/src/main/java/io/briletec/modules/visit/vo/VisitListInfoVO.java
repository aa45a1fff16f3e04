/*
 * Describes one row of a follow-up visit list, with the patient, the manager's real name, the
 * actual and planned visit dates, the plan name, the planned visit type, the status, the visit
 * count and a sub-menu id. Lombok generates the accessors, and the Swagger annotations document
 * each field.
 */
package io.briletec.modules.visit.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("随访列表信息")
public class VisitListInfoVO implements Serializable{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("管理师")
    private String realName;

    @ApiModelProperty("实际到达时间")
    private String realVisitDate;

    @ApiModelProperty("计划到访日期")
    private String nextVisitDate;

    @ApiModelProperty("随访方案")
    private String visitName;

    @ApiModelProperty("计划随访方式 门诊随访/电话随访")
    private String visitType;

    @ApiModelProperty("随访状态")
    private String sfType;

    /**
     * This is a primitive int, so an unset count reads as 0, never null.
     */
    @ApiModelProperty("随访次数")
    private int visitNum;

    @ApiModelProperty("随访的子菜单id")
    private String menuId;

}
