/*
 * Maps DICT_OPERA_PARAM, one table holding several parameter lists. type selects the list,
 * sortIndex orders the entries within it, and @TableId makes id the key.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 屈光手术参数：按类型分组的参数值（如手术名称）
 */
@Data
@TableName("DICT_OPERA_PARAM")
public class DictOperaParamEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*参数类型*/
    private Integer type;

    /*参数名称*/
    private String name;

    /*排序*/
    private Integer sortIndex;
}
