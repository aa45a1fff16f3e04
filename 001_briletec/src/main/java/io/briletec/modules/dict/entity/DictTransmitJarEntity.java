/*
 * Maps DICT_TRANSMIT_JAR, where pid and flag together form the group in which versions compete.
 * The same pid can therefore hold a separate open version for each package type. Nothing here
 * enforces one open version per group, and the time fields have no fill annotation.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 一键传输包版本：按(pid, flag)分组，每组至多一个版本开启
 */
@Data
@TableName("DICT_TRANSMIT_JAR")
public class DictTransmitJarEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*上级id*/
    private String pid;

    /*分类*/
    private String category;

    /*文件名称*/
    private String fileName;

    /*文件相对路径（上传接口返回的路径）*/
    private String filePath;

    /*版本号*/
    private String jarVersion;

    /*版本说明*/
    private String message;

    /*是否开启，0否，1是*/
    private Integer isOpen;

    /*1：一键传输包  2：报告影像传输包*/
    private Integer flag;

    /*上传时间*/
    private Date uploadTime;

    /*修改时间*/
    private Date updateTime;
}
