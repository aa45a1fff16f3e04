/*
 * Maps one row of the OIS.EXAM_FILES table through MyBatis-Plus's @TableName. Each row records an
 * uploaded file tied to an exam number: its name, storage path, type, source, status and upload
 * device and user. It also holds the report's editing and verifying physicians, their times and
 * remarks, and when the file was related. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over every instance field.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 *
 * @TableName OIS.EXAM_FILES
 */
@TableName(value ="OIS.EXAM_FILES")
@Data
public class ExamFilesEntity implements Serializable {
    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 文件序号
     */
    private Integer recId;

    /**
     * 文件号
     */
    private String fileNo;

    /**
     * 检查号
     */
    private String examNo;

    /**
     * 上传文件名
     */
    private String fileName;

    /**
     * 文件存储路径
     */
    private String filePath;

    /**
     * 文件类型
     */
    private String fileType;

    /**
     * 文件来源
     */
    private String fileSource;

    /**
     * 上传时间
     */
    private Date uploadTime;

    /**
     * 上传设备
     */
    private String uploadDevice;

    /**
     * 上传人员工号
     */
    private String uploadUserId;

    /**
     * 上传人员姓名
     */
    private String uploadUserName;

    /**
     * 文件状态
     */
    private Integer fileStatus;

    /**
     * 所属机构编码
     */
    private String hospitalOrgCode;

    /**
     * 报告编码
     */
    private String formId;

    /**
     * 报告撰写医师工号
     */
    private String editReportUserCode;

    /**
     * 报告撰写医师姓名
     */
    private String editReportUserName;

    /**
     * 报告撰写时间
     */
    private Date editReportTime;

    /**
     * 报告审核医师工号
     */
    private String verifyReportUserCode;

    /**
     * 报告审核医师姓名
     */
    private String verifyReportUserName;

    /**
     * 报告审核时间
     */
    private Date verifyReportTime;

    /**
     * 审核备注
     */
    private String verifyMsg;

    /**
     * 图片文件来源路径
     */
    private String fileSourcePath;

    /**
     * 文件关联时间
     */
    private Date relateTime;

    private static final long serialVersionUID = 1L;
}
