/*
 * Builds flat XML text with one element per key-value pair, inserting keys and values as given.
 * For example, key "age" and value "30" give "<age>30</age>" and a newline; an empty list gives an
 * empty string.
 */
package io.briletec.common.utils;

import io.briletec.modules.bdform.dto.FormKeyValueDTO;

import java.util.List;

public class XmlUtils {

    public static String createXmlString(List<FormKeyValueDTO> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for(FormKeyValueDTO formKeyValueDTO: list){
            stringBuffer.append("<").append(formKeyValueDTO.getKey()).append(">").append(formKeyValueDTO.getValue()).append("</")
                    .append(formKeyValueDTO.getKey()).append(">").append("\n");
        }
        return stringBuffer.toString();
    }
}
