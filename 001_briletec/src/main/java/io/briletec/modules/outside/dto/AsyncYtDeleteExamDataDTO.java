/*
 * Lombok bean sent as the body of a request that asks the external service to delete one exam
 * record; dataType picks acuity, pressure or refraction data.
 */
package io.briletec.modules.outside.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 推送医瞳删除检查数据的请求体
 */
@Data
public class AsyncYtDeleteExamDataDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 检查数据id
     */
    private String id;
    /**
     * 数据类型 1视力检查 2眼压检查 3验光检查
     */
    private Integer dataType;
    /**
     * 医瞳机构编码
     */
    private String hospitalCode;
}
