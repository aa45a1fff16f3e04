/*
 * Plain Lombok data holder of three strings; @Data generates the accessors, equality and toString,
 * and Serializable lets instances be serialized.
 */
package io.briletec.modules.register.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 生成dcm的xml所需的设备信息
 */
@Data
public class CreateDcmXmlDeviceVO implements Serializable {
    /**
     * Declared explicitly so serialized forms stay compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 检查类型英文名（StudyDescription）
     */
    private String examTypeNameEn;

    /**
     * 设备品牌（Manufacturer）
     */
    private String brand;

    /**
     * 设备型号（ModelName）
     */
    private String model;
}
