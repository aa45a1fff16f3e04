/*
 * Request body describing a check device: its id, local IP, organization code and whether it
 * serves routine or special exams; Lombok @Data supplies the accessors and Swagger annotations
 * document each field.
 */
package io.briletec.modules.littlecheck.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("检查设备参数")
public class ExamDeviceParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备id")
    private String idKey;

    @ApiModelProperty(value = "本地IP")
    private String localIp;

    @ApiModelProperty(value = "机构code")
    private String orgCode;

    @ApiModelProperty(value = "检查类型，1：常规，2：特检")
    private Integer examTypeFlag;

    private String checkType;

}
