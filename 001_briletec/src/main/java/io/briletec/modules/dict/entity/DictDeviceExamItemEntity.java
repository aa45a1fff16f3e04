/*
 * Maps DICT_DEVICE_EXAM_ITEM, a link table with one row per device and examination-item code pair.
 * Lombok generates the accessors, and @TableId makes id the MyBatis-Plus key.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 设备与检查项目关系
 */
@Data
@TableName("DICT_DEVICE_EXAM_ITEM")
public class DictDeviceExamItemEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*设备id*/
    private String deviceId;

    /*检查项目code*/
    private String examineCode;
}
