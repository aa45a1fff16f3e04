/*
 * Holds one exam's readings, with Od and Os values for both van and vag, as plain strings tied to
 * examTime; Lombok supplies accessors and equality over these fields.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * VaVO
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class VaVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Values stay unparsed strings, so blank or non-numeric readings pass through as given.
     */
    @ApiModelProperty("\u68c0\u67e5\u65f6\u95f4")
    private  String examTime;
    @ApiModelProperty("\u53f3\u773c\u88f8\u773c\u89c6\u529b")
    private  String odVan;
    @ApiModelProperty("\u5de6\u773c\u88f8\u773c\u89c6\u529b")
    private  String osVan;
    @ApiModelProperty("\u53f3\u773c\u6234\u955c\u89c6\u529b")
    private  String odVag;
    @ApiModelProperty("\u5de6\u773c\u6234\u955c\u89c6\u529b")
    private  String osVag;


}
