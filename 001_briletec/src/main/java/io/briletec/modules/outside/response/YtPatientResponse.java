/*
 * Reply of the patient lookup: a status code and the patient payload.
 */
package io.briletec.modules.outside.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 医瞳患者查询接口的返回：code 0 成功，2001 需重试
 */
@Data
public class YtPatientResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so it defaults to 0 when the field is absent.
     */
    private int code;

    private YtPatient data;
}
