/*
 * MyBatis-Plus entity for the QG_SS_OPERA table, holding one surgery record per row: patient,
 * per-eye and combined operation values, doctor, schedule, room, amounts, status flags and
 * final-record details. Fields marked exist = false are not columns, so MyBatis-Plus skips them in
 * its generated SQL; callers or custom queries must fill them for display.
 */
package io.briletec.modules.opera.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * non-column ones.
 */
@Data
@TableName("QG_SS_OPERA")
public class QgOperaEntity implements Serializable {
	/**
	 * A fixed value keeps serialized instances readable after fields are added or removed;
	 * otherwise deserialization could fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * id
	 */
	@TableId
	private String id;
	/**
	 * 病人ID
	 */
	private String patientId;
	/**
	 * 总手术眼: L=左;R=右;B=双侧
	 */
	private String ouOpera;
	/**
	 * 右眼
	 */
	private String odOpera;
	/**
	 * 左眼
	 */
	private String osOpera;
	/**
	 * 主手术眼
	 */
	private String mainOperaEye;
	/**
	 * 手术麻醉类型
	 */
	private String mazui;
	/**
	 * 编号
	 */
	private String mainNumSourceId;
	/**
	 * 主刀医生名称
	 */
	private String mainDoctorName;
	/**
	 * 主刀医生工号
	 */
	private String mainDoctorCode;
	/**
	 * 手术时间
	 */
	private String operaTime;
	/**
	 * 手术日期
	 */
	private String operaDate;
	/**
	 * 手术室
	 */
	private String operaRoom;
	/**
	 * 状态
	 */
	private Integer operaStatus;
	/**
	 * 其他备注信息
	 */
	private String remark;
	/**
	 * 手术号
	 */
	private String operaNumber;
	/**
	 * 手术时长
	 */
	private String operaDuration;
	/**
	 * 麻醉会诊
	 */
	private String mazuiHuizheng;
	/**
	 * 总切口位置
	 */
	private String ouQieKou;
	/**
	 * 右眼切口位置
	 */
	private String odQieKou;
	/**
	 * 左眼切口位置
	 */
	private String osQieKou;
	/**
	 * 所属机构
	 */
	private String orgCode;
	/**
	 * 定金金额
	 */
	private String operaAmount;
	/**
	 * 押金金额
	 */
	private String yjAmount;
	/**
	 * 优惠类型 1:全免；2：半免；3：自费；
	 */
	private String yhType;
	/**
	 * 记账状态
     * 0:未挂号
     * 1:已挂号
     * 2:已完成支付
     * 3:已收费
     * 4:已退费
	 */
	private Integer isJy;
	/**
	 * 号源
	 */
	private Integer checkNumberSource;
	//是否上午0是上午1不是上午
	private Integer isMorOrAft;
	/**
	 * Stored as plain string columns with no type conversion.
	 */
	private String operaSortId;
	private String weekday;
	/**
	 * 创建日期
	 */
	private Date createDate;
	/**
	 * These are persisted columns, unlike the exist = false fields below, and are written
	 * alongside finalUserCode, finalUserName and finalTime.
	 */
	private String odFinalOpera;
	private String osFinalOpera;
	private String ouFinalOpera;
	/**
	 * 定案录入人账号
	 */
	private String finalUserCode;
	/**
	 * 定案录入人姓名
	 */
	private String finalUserName;
	/**
	 * 定案录入时间
	 */
	private Date finalTime;
	/**
	 * 患者名称
	 */
	@TableField(exist = false)
	private String patientName;
	/**
	 * 患者性别
	 */
	@TableField(exist = false)
	private String patientSex;
	/**
	 * 生日
	 */
	@TableField(exist = false)
	private String patientBirthday;
	/**
	 * 联系电话
	 */
	@TableField(exist = false)
	private String patientPhone;
	/**
	 * 手术名称
	 */
	@TableField(exist = false)
	private String operaName;
	/**
	 * 定案新增时需要的手术名称
	 */
	@TableField(exist = false)
	private String finalOperaName;
	/**
	 * 年龄
	 */
	@TableField(exist = false)
	private Integer patientAge;
	/**
	 * 就诊时间
	 */
	@TableField(exist = false)
	private String jzDate;
	/**
	 * Not mapped to a column, so it stays null unless a custom query or the caller sets it.
	 */
	@TableField(exist = false)
	private String operaSortName;
	/**
	 * 病案号
	 */
	@TableField(exist = false)
	private String mzNumber;
	/**
	 * 地址
	 */
	@TableField(exist = false)
	private String patientAddress;
	/**
	 * 院区名称
	 */
	@TableField(exist = false)
	private String orgName;
}
