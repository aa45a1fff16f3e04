/*
 * MyBatis-Plus entity mapped to table BD_IMPORT_DATA_CONF, holding a field name and its note.
 */
package io.briletec.modules.examdataimport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("BD_IMPORT_DATA_CONF")
public class ImportDataConfEntity implements Serializable {
    /**
     * exist = false keeps this constant out of the column mapping.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;


    /**
     * keyName is the primary key, so each field name has at most one note.
     */
    @TableId
    private String keyName;

    private String keyNote;
}
