/*
 * Maps DICT_SERVER_EXE_VERSION, one row per uploaded local-service exe version. The single-open
 * rule is not enforced here. uploadTime and updateTime have no fill annotation, so the code that
 * saves a row must set them itself.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 本地服务exe版本：至多一个版本开启
 */
@Data
@TableName("DICT_SERVER_EXE_VERSION")
public class DictServerExeVersionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*文件名称*/
    private String fileName;

    /*文件相对路径（上传接口返回的路径）*/
    private String filePath;

    /*版本号*/
    private String exeVersion;

    /*版本说明*/
    private String message;

    /*是否开启，0否，1是*/
    private Integer isOpen;

    /*上传时间*/
    private Date uploadTime;

    /*修改时间*/
    private Date updateTime;
}
