/*
 * Row of SYS_TO_ZEISS_DCM recording one attempt to forward a DCM zip: the zip path, patient and
 * exam ids, the send time and a result flag.
 */
package io.briletec.modules.zeissdcm.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 蔡司dcm文件传输记录
 */
@Data
@TableName(value = "SYS_TO_ZEISS_DCM")
public class ZeissDcmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;
    /**
     * dcm压缩包zip路径
     */
    private String dcmZipPath;
    /**
     * 传输状态：1 传输成功 2 传输失败
     */
    private Integer sendFlag;
    /**
     * 传输时间
     */
    private Date sendTime;
    /**
     * 患者id
     */
    private String patientId;
    /**
     * 检查号
     */
    private String examNo;
}
