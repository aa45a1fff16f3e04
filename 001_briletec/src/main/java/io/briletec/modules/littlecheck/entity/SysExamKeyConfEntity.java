/*
 * Maps rows of the SYS_EXAM_KEY_CONF table through MyBatis-Plus, inheriting shared columns from
 * BaseEntity, with Lombok generating the accessors.
 */
package io.briletec.modules.littlecheck.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.briletec.common.entity.BaseEntity;
import lombok.Data;

/**
 * 检查配置
 *
 */
@Data
@TableName("SYS_EXAM_KEY_CONF")
public class SysExamKeyConfEntity extends BaseEntity {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	private String confKey;
	
	private String confValue;
	
	/**
	 * These numeric fields are boxed Integers, so they can hold null when the column has no value.
	 */
	private Integer confType;
	
	private Integer sortIndex;
	
	private Integer keyType;
	
	private Integer fzFlag;
	
	private String instruction;
	
}
