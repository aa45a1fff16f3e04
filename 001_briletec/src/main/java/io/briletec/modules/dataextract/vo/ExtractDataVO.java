/*
 * Holds the rows read back for each eye; a map stays null when no row exists for that eye.
 */
package io.briletec.modules.dataextract.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class ExtractDataVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<String, Object> odDataMap;
    private Map<String, Object> osDataMap;
}
