/*
 * Lombok bean sent as the body of a request that asks the external service to delete one report
 * PDF.
 */
package io.briletec.modules.outside.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 推送医瞳删除检查报告pdf的请求体
 */
@Data
public class AsyncYtDeletePdfDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 报告id
     */
    private String id;
    /**
     * 医瞳机构编码
     */
    private String hospitalCode;
}
