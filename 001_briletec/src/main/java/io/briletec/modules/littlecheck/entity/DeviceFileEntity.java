/*
 * Maps DEVICE_DATA_FILE for MyBatis-Plus. Each row points to one raw device-data text file by
 * relative path and tags it with patient, device, organisation, brand, model and output type.
 * GetDeviceDataPageParam filters on these same columns. createDate is marked for fill on insert,
 * so callers saving a row need not set it.
 */
package io.briletec.modules.littlecheck.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备原始数据文件记录：设备上传的原始数据写成文本文件后，每个文件一行。
 * 文件内容不入库，只记录相对于文件根目录(系统配置100007)的路径。
 */
@Data
@TableName("DEVICE_DATA_FILE")
public class DeviceFileEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No IdType is given, so MyBatis-Plus applies its configured default id strategy to this key.
     */
    @TableId
    private String id;

    /**
     * 病历号
     */
    private String patientId;

    /**
     * 设备ID(OIS.DICT_DEVICE.ID_KEY)
     */
    private String deviceId;

    /**
     * 机构code
     */
    private String orgCode;

    /**
     * 设备品牌
     */
    private String brand;

    /**
     * 设备型号
     */
    private String model;

    /**
     * 设备输出类型
     */
    private String deviceOutType;

    /**
     * 文件路径(相对文件根目录)
     */
    private String filePath;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
