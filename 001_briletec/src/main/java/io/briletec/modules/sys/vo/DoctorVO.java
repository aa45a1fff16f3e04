/*
 * Carries a doctor's display name and code, as returned by the doctor list query.
 */
package io.briletec.modules.sys.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DoctorVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户名称
     */
    private String doctorName;

    /**
     * 用户code
     */
    private String doctorCode;
}
