/*
 * Maps DICT_DATA_EXTRACT_SHOW_CONF, a link table in which each row pairs a device id with one
 * child data-extract configuration id. @TableId makes id the key.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 设备需要展示的数据提取配置（子级字段）
 */
@Data
@TableName("DICT_DATA_EXTRACT_SHOW_CONF")
public class DictDataExtractShowConfEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*设备id*/
    private String deviceId;

    /*数据提取配置id（子级）*/
    private String dataExtractConfId;
}
