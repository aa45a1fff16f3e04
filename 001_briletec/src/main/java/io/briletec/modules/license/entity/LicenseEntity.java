/*
 * Maps SYS_LICENSE rows, with the same three license fields as LicenseDTO plus a String id as
 * primary key.
 */
package io.briletec.modules.license.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("SYS_LICENSE")
public class LicenseEntity implements Serializable {
    @TableId
    private String id;

    private Integer licenseType;

    private String licenseSign;

    private String computerCode;
}
