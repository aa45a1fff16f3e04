/*
 * Holds one device's communication settings as a MyBatis-Plus entity mapped to the DICT_TRANSMIT
 * table, with the String id marked by @TableId as the primary key. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString that persistence code and callers use to read
 * and fill each row. The Integer flags, such as isAutoMate and isAutoMateDcm, take 0 for no and 1
 * for yes per their comments, and being wrappers they may also be null.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 设备通信配置表
 */
@Data
@TableName("DICT_TRANSMIT")
public class DictTransmitEntity implements Serializable {
    /**
     * exist = false keeps this serialization constant out of the column mapping, so MyBatis-Plus
     * never looks for a matching column.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId
    private String id;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 厅内指定ip
     */
    private String localIp;

    /**
     * webSocket端口
     */
    private Integer webSocketPort;

    /**
     * jar包id
     */
    private String jarId;

    /**
     * 心跳监控的快捷键
     */
    private String hotKey;

    /**
     * 是否自动分诊 0-否，1-是
     */
    private Integer isAutoMate;

    /**
     * 自动分诊天数
     */
    private Integer autoMateDays;

    /**
     * 是否自动分诊上传dcm文件 0-否，1-是
     */
    private Integer isAutoMateDcm;

    /**
     * 机器码
     */
    private String machineCode;

    /**
     * 授权码
     */
    private String authorizeCode;

    /**
     * 选中的区域字段
     */
    private String selectField;

    /**
     * 监测文件路径
     */
    private String monitorDir;

    /**
     * dcm处理jar包id
     */
    private String dcmHandleJarId;

    /**
     * 查询检查人员
     */
    private String queryPatientUrl;

    /**
     * 上传pdf
     */
    private String uploadPdfUrl;

    /**
     * 上传dcm
     */
    private String uploadDcmUrl;

    /**
     * 查询检查号
     */
    private String queryExamNoUrl;

    /**
     * 设备类型
     */
    private String modality;

    /**
     * 获取csv路径
     */
    private String csvDir;

    /**
     * 设备数据库地址
     */
    private String deviceDbDir;

    /**
     * 数据汇聚jar包id
     */
    private String sjhcjxJarId;

    /**
     * pdf抬头设置
     */
    private String titleText;

    /**
     * As an Integer wrapper this reads as null when the column holds no value, so code that
     * unboxes it must check for null first.
     */
    private Integer isPyZw;

    /**
     * pdf保存地址
     */
    private String pdfDir;

    /**
     * 是否数据汇聚
     */
    private Integer isSjhc;

    /**
     * 信息库配置的指定类型
     */
    private Integer dataExtractType;

    /**
     * 信息库配置的指定数据
     */
    private String dataExtractConfId;
}
