/*
 * Maps DICT_ICD, where rows of several code sets share one table and flag tells them apart, so any
 * query for one code set must filter on flag. As marked, enm applies to surgery rows and
 * department to diagnosis rows.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * icd字典（诊断与手术编码），由excel导入
 */
@Data
@TableName("DICT_ICD")
public class DictIcdEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*icd编码*/
    private String icd;

    /*中文名称*/
    private String cnm;

    /*英文名称（手术）*/
    private String enm;

    /*是否有效/科室（诊断）*/
    private String department;

    /*1:ICD_11  2:ICD_ALL 3:ICD_3 4:手术*/
    private Integer flag;
}
