/*
 * Maps one PAT_PATIENT_COLLECT row, filing a patient under a tree node with creator, time and
 * organisation; Lombok @Data generates the accessors.
 */
package io.briletec.modules.patientcollect.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("PAT_PATIENT_COLLECT")
public class PatientCollectEntity implements Serializable {

    /**
     * Primary key that MyBatis-Plus uses for its by-id operations.
     */
    @TableId
    private String id;

    /**
     * 患者id
     */
    private String patientId;

    /**
     * 树id
     */
    private String treeId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人
     */
    private String createCode;

    /**
     * 创建名字
     */
    private String createName;
    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 机构
     */
    private String orgCode;

    /**
     * With exist = false, MyBatis-Plus leaves this and patientSex out of table mapping, so they
     * are never written on insert or update.
     */
    @TableField(exist = false)
    private Integer patientAge;

    @TableField(exist = false)
    private String patientSex;
}
