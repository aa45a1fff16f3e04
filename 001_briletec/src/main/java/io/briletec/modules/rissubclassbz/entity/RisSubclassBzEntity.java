/*
 * MyBatis-Plus entity for table RIS_SUBCLASS_BZ, where each row holds one remark text under an
 * exam type code plus a sort position. examTypeName has exist = false, so it is left out of
 * inserts and updates and only holds a value when a query joins the exam type. createDate is
 * marked for automatic fill on insert.
 */
package io.briletec.modules.rissubclassbz.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 检查部位备注：按检查类型维护的常用部位备注内容
 */
@Data
@TableName("RIS_SUBCLASS_BZ")
public class RisSubclassBzEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	@TableId
	private String id;

	/**
	 * 检查类型code（DICT_EXAM_TYPE.EXAM_TYPE_CODE）
	 */
	private String examTypeCode;

	/**
	 * 检查类型名称（查询时关联检查类型得到，不是本表字段）
	 */
	@TableField(exist = false)
	private String examTypeName;

	/**
	 * 备注内容
	 */
	private String subclassBz;

	/**
	 * 创建时间
	 */
	@TableField(fill = FieldFill.INSERT)
	private Date createDate;

	/**
	 * 排序
	 */
	private Integer sortIndex;
}
