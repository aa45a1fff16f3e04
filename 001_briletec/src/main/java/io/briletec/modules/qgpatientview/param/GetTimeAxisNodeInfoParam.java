/*
 * Picks one timeline node to expand: the patient, the event group and the day select it together.
 */
package io.briletec.modules.qgpatientview.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取时间轴节点信息参数
 */
@Data
@ApiModel("获取时间轴节点信息参数")
public class GetTimeAxisNodeInfoParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    /**
     * Uses the same six groups as TimeAxisItemVO.groupName; only blankness is validated.
     */
    @ApiModelProperty(value = "节点分组：手术、诊断、医嘱、入院、出院、特检", required = true)
    @NotBlank(message = "节点分组不能为空", groups = DefaultGroup.class)
    private String groupName;

    /**
     * Same yyyy-MM-dd form as TimeAxisItemVO.opDate; only blankness is validated.
     */
    @ApiModelProperty(value = "日期（yyyy-MM-dd）", required = true)
    @NotBlank(message = "日期不能为空", groups = DefaultGroup.class)
    private String date;
}
