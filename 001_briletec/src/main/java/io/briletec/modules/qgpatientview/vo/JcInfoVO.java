/*
 * Bundles the free-text sections of one clinical record into plain Strings, each described for
 * Swagger by its annotation; Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class JcInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主诉")
    private String zs;

    @ApiModelProperty(value = "现病史")
    private String xbs;

    @ApiModelProperty(value = "既往史")
    private String jws;

    @ApiModelProperty(value = "诊断")
    private String zd;

    @ApiModelProperty(value = "医嘱")
    private String yz;

    @ApiModelProperty(value = "治疗意见")
    private String zlyj;

    @ApiModelProperty(value = "检查")
    private String jc;

    /**
     * Every field starts as null, and nothing here validates or defaults it.
     */
    @ApiModelProperty(value = "特殊描述")
    private String tsms;

}
