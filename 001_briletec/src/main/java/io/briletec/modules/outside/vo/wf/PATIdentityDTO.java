/*
 * Describes one patient identity document by its number, plus a document type code and type
 * description.
 */
package io.briletec.modules.outside.vo.wf;

import lombok.Data;

import java.io.Serializable;

@Data
public class PATIdentityDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    //证件号码
    private String PATIdentityNum;
    //证件类型代码
    private String PATIdTypeCode;
    //证件类型描述
    private String PATIdTypeDesc;
}
