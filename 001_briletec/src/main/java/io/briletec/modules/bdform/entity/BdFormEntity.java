/*
 * MyBatis-Plus entity for the BD_FORM table, holding one medical record form: patient and visit
 * identifiers, paths to its generated files, and flags and who/when fields for saving, reading,
 * filtering, locking, voiding and the write/verify report steps. Lombok generates the accessors.
 * Most fields are persisted columns, but the patient name, sex, birthday and department name are
 * not; code elsewhere fills them for display.
 */
package io.briletec.modules.bdform.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("BD_FORM")
public class BdFormEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after fields are added, as long
     * as changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;

    /**
     * 病人id
     */
    private String patientId;
    /**
     * 病历书写时间
     */
    private String formDate;
    /**
     * 模板编号
     */
    private String templateCode;
    /**
     * 是否保存
     */
    private Integer isSave;
    /**
     * 保存时间
     */
    private Date saveDate;
    /**
     * 保存人员编号
     */
    private String saveUserCode;
    /**
     * 保存人员姓名
     */
    private String saveUserName;
    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * HTML文件路径
     */
    private String htmlPath;

    /**
     * 是否作废 1作废 2 不作废
     */
    private Integer isDelete;

    /**
     * 删除人员编码
     */
    private String delUserCode;

    /**
     * 删除人员姓名
     */
    private String delUserName;

    /**
     * 删除时间
     */
    private Date delDate;

    /**
     * 业务单元号
     */
    private String archiveId;

    /**
     * xml数据存储路径
     */
    private String xmlDataFilePath;
    /**
     * json数据存储文件路径
     */
    private String jsonDataFilePath;

    /**
     * 检查编号
     */
    private String risNo;

    /**
     * 科室编码
     */
    private String deptCode;

    /**
     * 机构编码
     */
    private String orgCode;
    /**
     * 阅片标记 0未阅片 1已阅片
     */
    private Integer ypFlag;

    /**
     * 阅片人员编码
     */
    private String ypUserCode;

    /**
     * 阅片人员姓名
     */
    private String ypUserName;


    /**
     * 阅片时间
     */
    private Date ypDate;

    /**
     * 改病例单是否需要自动插入图像
     * 0 1
     */
    private Integer autoImage;

    /**
     * 病例提交来源  1 信息专科电子病历 2 影像归档打印控件
     */
    private Integer formSource;

    /**
     * 是否过滤 0 1
     */
    private Integer isFilter;

    /**
     * 过滤人员姓名
     */
    private String filterUserName;

    /**
     * 过滤人员id
     */
    private String filterUserId;

    /**
     * 过滤时间
     */
    private Date filterDate;

    /**
     * Pdf文件存储路径
     */
    private String pdfPath;

    /**
     * 检查号
     */
    private String examNo;

    /**
     * exist = false leaves these four fields out of every generated insert, update and select, so
     * they stay null unless the caller sets them after loading.
     */
    @TableField(exist = false)
    private String patientName;
    @TableField(exist = false)
    private String patientSex;
    @TableField(exist = false)
    private String patientBirthday;
    @TableField(exist = false)
    private String deptName;

    /**
     * 是否锁定0:否；1：是；
     */
    private Integer isLock;
    /**
     * 锁定人员编码
     */
    private String lockUserCode;
    /**
     * 锁定人员姓名
     */
    private String lockUserName;
    /**
     * 就诊编号
     */
    private String jzNumber;
    /**
     * 病人证件id
     */
    private String patientIdNumber;

    /**
     * 病历保存次数
     */
    private Integer saveNum;

    /**
     * 病历创建人员编码
     */
    private String createUserCode;

    /**
     * 病历名称
     */
    private String formName;

    /**
     * 是否加密签名
     */
    private Integer isCa;

    /**
     * This hand-written getter and the setter below behave exactly like Lombok's generated ones,
     * so replacing them changes nothing. Removing only one would let Lombok generate just that
     * missing accessor.
     */
    public String getCaPdfPath() {
        return caPdfPath;
    }

    public void setCaPdfPath(String caPdfPath) {
        this.caPdfPath = caPdfPath;
    }

    /**
     * 加密静图
     */
    private String caPdfPath;

    /**
     * 病例单状态 -1退回 1签写报告 2审核报告 3签发报告
     */
    private Integer formStatus;

    /**
     * 编写报告人员编码
     */
    private String editReportUserCode;
    /**
     * 编写报告人员名称
     */
    private String editReportUserName;
    /**
     * 编写报告时间
     */
    private Date editReportTime;

    /**
     * 审核报告人员编码
     */
    private String verifyReportUserCode;
    /**
     * 审核报告人员名称
     */
    private String verifyReportUserName;
    /**
     * 审核报告时间
     */
    private Date verifyReportTime;

    /**
     * 退回信息
     */
    private String verifyMsg;

    /**
     * 关联表单ClobId
     */
    private String formDataRecordId;

    /**
     * 是否合床病例单  0不是合床病例单；1是合床病例单
     */
    private Integer isHc;
}
