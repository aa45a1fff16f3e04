/*
 * Carries one exam file row for batch download. The patient and exam fields choose the group and
 * subdirectory, while ftpPath, filePath and fileName are joined to locate the source file on disk.
 */
package io.briletec.modules.batchdown.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 批量下载：患者的一条检查文件记录（OIS.EXAM_FILES 关联检查项目和患者）
 */
@Data
public class PatientExamFilesVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 病历号
     */
    private String patientId;

    /**
     * 患者姓名（分组目录名，不能为空）
     */
    private String patientName;

    /**
     * 检查号
     */
    private String examNo;

    /**
     * 检查项目名称
     */
    private String examineItem;

    /**
     * 检查时间
     */
    private Date examTime;

    /**
     * 文件名
     */
    private String fileName;

    /**
     * 文件所在目录（相对文件根目录）
     */
    private String filePath;

    /**
     * 文件类型（PDF/JPG/MP4...）
     */
    private String fileType;

    /**
     * 文件根目录（系统配置 100007）
     */
    private String ftpPath;
}
