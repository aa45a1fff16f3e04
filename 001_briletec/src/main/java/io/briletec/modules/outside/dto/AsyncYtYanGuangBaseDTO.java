/*
 * Holds one refraction exam record as a Lombok @Data bean, which generates the getters, setters,
 * equals, hashCode and toString from the fields. Every measurement is kept as a String, so sphere,
 * cylinder, axis, keratometry and distance values pass through as text without parsing, unit
 * conversion or range checks. Any field that is never set stays null, and equals compares all
 * fields.
 */
package io.briletec.modules.outside.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 验光 基础对象. <br/>
 * <p/>
 *
 */
@Data
public class AsyncYtYanGuangBaseDTO implements Serializable{
    /**
     * Fixed at 1L so Java serialization accepts the class after fields are added or removed, with
     * absent fields read back as null. Changing the value makes streams written under the old
     * value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 唯一id
     */
    private String uuid;

    /**
     * id
     */
    private String id;
    
    /**
     * 就诊卡号(病案号)
     */
    private String patientIdNumber;
    
    /**
     * 检查类型
     */
    private String ygType;
    
    /**
     * 球镜
     */
    private String sph;
    
    /**
     * 柱镜
     */
    private String cyl;
    
    /**
     * 轴位
     */
    private String ax;
    
    /**
     * 近附加
     */
    private String addXjg;
    
    /**
     * 远用裸眼视力
     */
    private String va;
    
    /**
     * 等效球镜
     */
    private String se;
    
    /**
     * K1-D屈光度
     */
    private String k1D;
    
    /**
     * K1-R曲率半径
     */
    private String k1R;
    
    /**
     * K1-AX轴位
     */
    private String k1Ax;
    
    /**
     * K2-D屈光度
     */
    private String k2D;
    
    /**
     * K2-R曲率半径
     */
    private String k2R;
    
    /**
     * K2-AX轴位
     */
    private String k2Ax;
    
    /**
     * K-D平均值
     */
    private String kDAvg;
    
    /**
     * K-R平均值
     */
    private String kRAvg;
    
    /**
     * K-D散光
     */
    private String kCylD;
    
    /**
     * K-AX轴位
     */
    private String kCylAx;
    
    /**
     * VD
     */
    private String vd;
    
    /**
     * wtw-od
     */
    private String wtwOd;
    
    /**
     * wtw-os
     */
    private String wtwOs;
    
    /**
     * PS-OD
     */
    private String psOd;
    
    /**
     * PS-OS
     */
    private String psOs;
    
    /**
     * 瞳距
     */
    private String pd;
    
    /**
     * 检查医生ID
     */
    private String examDoctorId;
    
    /**
     * 检查医生姓名
     */
    private String examDoctorName;
    
    /**
     * 检查时间
     */
    private String examTime;
    
    /**
     * 单位编码
     */
    private String hospitalCode;
    
}
