/*
 * One key configuration row: the column key and its display note.
 */
package io.briletec.modules.examdataimport.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class KeyConfVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String keyName;
    private String keyNote;
}
