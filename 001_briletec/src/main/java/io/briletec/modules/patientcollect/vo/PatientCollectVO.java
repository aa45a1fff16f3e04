/*
 * Row returned when listing the patients collected under a tree node: the entry and node ids, the
 * organisation, a remark, and the patient's id, name, age and sex.
 */
package io.briletec.modules.patientcollect.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "收藏患者VO")
public class PatientCollectVO implements Serializable {

    @ApiModelProperty("id")
    private String id;
    @ApiModelProperty("病历号")
    private String patientId;
    @ApiModelProperty("节点id")
    private String treeId;
    @ApiModelProperty("机构code")
    private String orgCode;

    @ApiModelProperty("机构code")
    private String remark;
    @ApiModelProperty("机构code")
    private String patientName;
    @ApiModelProperty("机构code")
    private Integer patientAge;
    @ApiModelProperty("性别")
    private String patientSex;
}
