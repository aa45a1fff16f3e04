/*
 * Holds one surgery record for a patient view: bed, department, ward, main surgeon, procedure,
 * body site and time, plus a main-operation flag. Lombok's @Data supplies the accessors and value
 * methods.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class OperationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "床号")
    private String bedNo;

    @ApiModelProperty(value = "部门名")
    private String deptName;

    @ApiModelProperty(value = "病区名")
    private String wardName;

    @ApiModelProperty(value = "主刀医生姓名")
    private String mainDrName;

    @ApiModelProperty(value = "手术名称")
    private String opName;

    @ApiModelProperty(value = "手术部位")
    private String opPartName;

    /**
     * The flag is text, not a boolean: "1" marks the main operation and "0" any other.
     */
    @ApiModelProperty(value = "是否主手术(1:是，0:不是)")
    private String isMain;

    @ApiModelProperty(value = "手术时间")
    private Date hisTime;

    private String groupId;

}
