/*
 * Holds one diagnosis record for a patient view, with its time, code, name, attachment, doctor,
 * group and main-diagnosis flag; Lombok @Data generates the accessors, equals, hashCode and
 * toString, and the Swagger annotations label the fields in the API docs.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class DiagnoseVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "诊断时间")
    private String diagTime;
    @ApiModelProperty(value = "诊断编码")
    private String diagIcd;
    @ApiModelProperty(value = "诊断内容")
    private String diagName;
    /**
     * The time and the main-diagnosis flag are Strings, so callers get no date parsing or boolean
     * checks here.
     */
    @ApiModelProperty(value = "诊断附加")
    private String diagIcdAttach;
    @ApiModelProperty(value = "诊断医生")
    private String doctorName;
    /**
     * This field carries no Swagger annotation, so API docs show it without a description.
     */
    private String groupId;
    @ApiModelProperty(value = "是否主诊断")
    private String isMain;
    @ApiModelProperty(value = "备注")
    private String memo;

}
