/*
 * Maps DICT_MENU_FIELD_DEVICE, which stores header field orders either per device or shared. Each
 * row places one fieldId at sortIndex under a menuUrl. The insert strategy on deviceId is what
 * lets a blank device id become a shared row.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 设备自定义的菜单表头顺序
 */
@Data
@TableName("DICT_MENU_FIELD_DEVICE")
public class DictMenuFieldDeviceEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*表头字段id（DICT_MENU_FIELD.ID）*/
    private String fieldId;

    /*排序*/
    private Integer sortIndex;

    /**
     * 设备id，为空表示不分设备的公共顺序。
     * 空串不写入，列保持NULL，与按"DEVICE_ID IS NULL"删除和查询的条件一致。
     */
    @TableField(insertStrategy = FieldStrategy.NOT_EMPTY)
    private String deviceId;

    /*表头唯一标识*/
    private String menuUrl;
}
