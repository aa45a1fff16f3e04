/*
 * Maps DICT_EXAM_ADDRESS_ITEM, which links an examination location to the item codes it offers
 * within an organization. addressId holds a location id, and @TableId keys each row by id.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 检查地点下可做的检查项目
 */
@Data
@TableName("DICT_EXAM_ADDRESS_ITEM")
public class DictExamAddressItemEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*检查地点id*/
    private String addressId;

    /*检查项目code*/
    private String examCode;

    /*机构code*/
    private String orgCode;

    /*排序，按列表顺序从1开始*/
    private Integer sortIndex;
}
