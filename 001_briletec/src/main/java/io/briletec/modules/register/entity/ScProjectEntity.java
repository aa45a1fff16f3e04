/*
 * MyBatis-Plus entity mapped to the OIS.DICT_EXAMINE_ITEM table for examination items. The fields
 * without annotations are read and written as columns. The fields marked exist = false are left
 * out of generated SQL, so callers must fill them after a query for display or editing.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.dto.DictExamitemVerifyUserDTO;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * ones that are not persisted.
 */
@Data
@TableName(value = "OIS.DICT_EXAMINE_ITEM")
public class ScProjectEntity implements Serializable {
    /**
     * Fixed at 1, so any change breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private String idKey;

    private String examineCode;

    /**
     * 检查名称
     */
    private String examineItem;

    /**
     * 机构编码
     */
    private String orgCode;

    /**
     * 检查地址
     */
    private String examAddress;

    /**
     * 知情
     */
    private Integer zsFlag;

    /**
     * 报告模板
     */
    private String bdTemplateCode;

    /**
     * 免费项目类型
     */
    private String category;

    /**
     * 科室编码
     */
    private String deptCode;

    /**
     * 检查类型
     */
    private String examTypeCode;

    /**
     * 是否生效
     */
    private Integer isEnabled;

    /**
     * 序列号
     */
    private Integer serialNo;

    /**
     * 执行地点
     */
    private String standardCode;
    //收费状态  1已收费  0 未收费
    private Integer finishStatus;
    //推送标志 1推送  0未推送
    private Integer pushFlag;
    /**
     * A registered MetaObjectHandler fills this on insert only, and updates leave it untouched.
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createTime;

    // 机构名称
    @TableField(exist = false)
    private String orgName;
    // 科室名称
    @TableField(exist = false)
    private String deptName;
    // 检查类型名称
    @TableField(exist = false)
    private String examTypeName;
    // 知情书
    @TableField(exist = false)
    private List<String> knowNames;
    // 报告模板
    @TableField(exist = false)
    private List<BdTemplateDTO> bdTemplateList;
    // 对应的检查地址
    @TableField(exist = false)
    private List<DictExamAddressDTO> examAddressList;
    // 报告模板
    @TableField(exist = false)
    private String bdTemplateName;
    // 是通过platconfig配置代码识别的项目还是proj_item表识别的项目
    @TableField(exist = false)
    private Integer examTypeFlag;
    /**
     * 检查房间号（检查房间号+检查地址+检查名称）
     */
    @TableField(exist = false)
    private String examineRoom;

    /**
     * Not a column, so a select never populates it and an insert never writes it.
     */
    @TableField(exist = false)
    private String standardName;

    @TableField(exist = false)
    private String examModality;

    @TableField(exist = false)
    private String finishStatusMsg;

    /**
     * 报到审核人
     */
    private String checkUserCode;

    /**
     * Only checkUserCode is stored, and the name has to be looked up separately.
     */
    @TableField(exist = false)
    private String checkUserName;

    /**
     * Not a column, so this list is never loaded or saved through this entity's mapper.
     */
    @TableField(exist = false)
    private List<DictExamitemVerifyUserDTO> verifyUserList;
}
