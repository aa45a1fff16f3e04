/*
 * Envelope of the HIS patient reply: a status code, a message and the NjykPatientVO payload.
 */
package io.briletec.modules.outside.vo.njyk;

import lombok.Data;

import java.io.Serializable;

/**
 * HIS 患者接口的返回：code 0 成功，其他失败（msg 为原因）
 */
@Data
public class NjykHisResponseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;

    private NjykPatientVO data;
}
