/*
 * Serializable exam-type view holding an id, code, names, sort order, a regular or special flag
 * and a creation date, described for Swagger.
 */
package io.briletec.modules.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value = "检查类型VO")
public class SysExamTypeVO implements Serializable {

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "类型code")
    private String ExamTypeCode;

    @ApiModelProperty(value = "类型名称")
    private String examTypeName;

    @ApiModelProperty(value = "类型英文名称")
    private String examTypeNameEn;

    @ApiModelProperty(value = "排序")
    private Integer sortIndex;

    @ApiModelProperty(value = "检查类型标志位，1：常规，2：特检")
    private Integer examTypeFlag;

    /**
     * Creation time, the only field without a Swagger description.
     */
    private Date createDate;
}
