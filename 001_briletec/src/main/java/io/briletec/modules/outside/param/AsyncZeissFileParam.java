/*
 * Holds the patient ID, file type, study date and time, and device model name for a file
 * submission. Every value stays an unparsed string, and Lombok @Data generates the accessors.
 */
package io.briletec.modules.outside.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class AsyncZeissFileParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * patientId
     */
    private String patientId;
    private String fileBase;
    /**
     * 文件类型
     */
    private String fileType;
    /**
     * 检查日期
     */
    private String studyDate;
    /**
     * 检查时间
     */
    private String studyTime;
    /**
     * 设备名称
     */
    private String manufacturerModelName;

}
