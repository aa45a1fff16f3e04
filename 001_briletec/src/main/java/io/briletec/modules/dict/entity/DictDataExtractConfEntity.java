/*
 * Maps DICT_DATA_EXTRACT_CONF through MyBatis-Plus, with parent and child rows sharing one table.
 * As the field comments mark, brand, model, dbUser and tableName belong to parent rows and dbKey
 * and name to child rows. @TableId makes id the key for by-id operations.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据提取（数据核查）配置。
 * pid为"0"的是父级：某品牌型号设备的数据存放表（dbUser.tableName）；
 * 其余是子级：该表中的一个字段（dbKey），同一父级下dbKey唯一。
 */
@Data
@TableName("DICT_DATA_EXTRACT_CONF")
public class DictDataExtractConfEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*上级id，"0"为父级*/
    private String pid;

    /*品牌（父级）*/
    private String brand;

    /*型号（父级）*/
    private String model;

    /*数据库用户/库名（父级）*/
    private String dbUser;

    /*表名（父级）*/
    private String tableName;

    /*字段key（子级）*/
    private String dbKey;

    /*字段名称（子级）*/
    private String name;

    /*排序*/
    private Integer sortIndex;
}
