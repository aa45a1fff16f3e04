/*
 * MyBatis-Plus mapping of one DICT_STANDARD_DATASET row, with Lombok @Data generating accessors,
 * equals and hashCode over the five instance fields.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据集
 */
@Data
@TableName("DICT_STANDARD_DATASET")
public class DictStandardDataSetEntity implements Serializable {

    /**
     * A fixed version keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 1L;

    private String nbBsf;

    private String dataBsf;

    private String dataName;

    private String define;

    /*数据集类型*/
    private Integer datasetType;

}
