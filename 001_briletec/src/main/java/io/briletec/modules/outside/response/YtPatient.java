/*
 * Lombok bean deserialized from the data part of the external patient lookup reply, holding the
 * uuid, ID card number and name.
 */
package io.briletec.modules.outside.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 医瞳患者信息（患者查询接口返回的 data，同时存入 YT_PATIENT）
 */
@Data
public class YtPatient implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 医瞳患者uuid
     */
    private String uuid;
    /**
     * 身份证
     */
    private String patientIdNumber;
    /**
     * 姓名
     */
    private String patientName;
}
