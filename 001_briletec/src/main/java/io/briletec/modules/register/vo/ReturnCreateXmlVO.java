/*
 * Lombok-generated data holder carrying two string values and an Integer conversion type.
 */
package io.briletec.modules.register.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReturnCreateXmlVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String p1;

    private String p2;

    private Integer convertType;
}
