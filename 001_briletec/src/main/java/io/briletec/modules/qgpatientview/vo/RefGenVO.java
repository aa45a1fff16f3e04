/*
 * Holds one exam reading, from examTime through va, with every value kept as a String, so nothing
 * is parsed or checked here; Lombok generates accessors, equals and hashCode without the
 * superclass.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * RefGenVO
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RefGenVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The escaped labels are only Swagger descriptions for the API docs and do not change stored
     * values.
     */
    @ApiModelProperty("\u68c0\u67e5\u65e5\u671f")
    private  String examTime;
    @ApiModelProperty("\u773c\u522b")
    private  String eyeType;
    @ApiModelProperty("\u7403\u955c")
    private  String sph;
    @ApiModelProperty("\u67f1\u955c")
    private  String cyl;
    @ApiModelProperty("\u8f74\u5411")
    private  String ax;
    @ApiModelProperty("\u7b49\u6548\u7403\u955c")
    private  String se;
    @ApiModelProperty("\u77eb\u6b63\u89c6\u529b")
    private  String va;

}
