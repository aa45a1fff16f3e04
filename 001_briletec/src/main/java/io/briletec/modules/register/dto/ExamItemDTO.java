/*
 * Carries one examination item's code, name, body part, count, modality, room and per-eye part
 * remarks as a serializable bean; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package io.briletec.modules.register.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel("检查项DTO")
@Data
public class ExamItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("code")
    private String examineCode;
    @ApiModelProperty("名称")
    private String examineItem;
    @ApiModelProperty("检查部位")
    private String risSubclass;
    /**
     * Boxed Integer, so a count that is not sent stays null rather than defaulting to zero.
     */
    @ApiModelProperty("数量")
    private Integer costsNum;
    @ApiModelProperty("检查类型")
    private String risModality;
    @ApiModelProperty("检查室")
    private String examineRoom;
    @ApiModelProperty("右眼检查部位备注")
    private String odRisSubclassBz;
    @ApiModelProperty("左眼检查部位备注")
    private String osRisSubclassBz;
    @ApiModelProperty("整体检查部位备注")
    private String allRisSubclassBz;

}
