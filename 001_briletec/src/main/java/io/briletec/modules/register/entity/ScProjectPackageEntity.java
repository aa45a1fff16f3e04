/*
 * Maps OIS.DICT_EXAMINE_PACKAGE. Each row links one exam item code to a package, and the package
 * name, code, department, institution, type and creator are repeated on every row that shares the
 * idKey. No field has @TableId, so MyBatis-Plus's built-in by-id operations have no key to use for
 * this entity. MyBatis-Plus fills createTime on insert.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 检查项目套餐：一个套餐按项目存多行，同一套餐的各行共用一个 idKey
 */
@Data
@TableName(value = "OIS.DICT_EXAMINE_PACKAGE")
public class ScProjectPackageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 套餐标识（同一套餐各行相同）
     */
    private String idKey;

    /**
     * 套餐名称
     */
    private String groupName;

    /**
     * 套餐编码
     */
    private String groupCode;

    /**
     * 科室编码
     */
    private String deptCode;

    /**
     * 机构编码
     */
    private String orgCode;

    /**
     * 套餐类型
     */
    private Integer packageType;

    /**
     * 检查项目编码（OIS.DICT_EXAMINE_ITEM.EXAMINE_CODE）
     */
    private String examineCode;

    /**
     * 创建人工号
     */
    private String createId;

    /**
     * 创建人姓名
     */
    private String createUser;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createTime;
}
