/*
 * Flat record of one intraocular-pressure exam, with patient and visit identifiers, the device,
 * readings for each eye, and the owning organisation and department. Every reading is a String, so
 * values are not parsed or range-checked here. sortIndex and createDate carry no Swagger
 * annotation, so they have no API description.
 */
package io.briletec.modules.littlecheck.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 眼压数据Base：一次眼压检查的主记录或测试记录。
 */
@Data
@ApiModel("眼压数据DTO")
public class YanYaBaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("就诊号")
    private String jzNumber;

    @ApiModelProperty("门诊号")
    private String mzNumber;

    @ApiModelProperty("住院号")
    private String zyNumber;

    @ApiModelProperty("检查号")
    private String examNo;

    @ApiModelProperty("登记号")
    private String risNo;

    @ApiModelProperty("病历号")
    private String patientId;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者性别")
    private String patientSex;

    /**
     * Held as text, so its format is not checked here.
     */
    @ApiModelProperty("患者生日")
    private String patientBob;

    @ApiModelProperty("设备id")
    private String deviceId;

    @ApiModelProperty("设备品牌型号")
    private String deviceModel;

    /**
     * Right-eye and left-eye values are separate strings, so one eye can be present while the
     * other is null.
     */
    @ApiModelProperty("眼压右眼")
    private String yyOd;

    @ApiModelProperty("眼压左眼")
    private String yyOs;

    @ApiModelProperty("角膜厚度右眼")
    private String cctOd;

    @ApiModelProperty("角膜厚度左眼")
    private String cctOs;

    @ApiModelProperty("机构code")
    private String orgCode;

    @ApiModelProperty("科室code")
    private String deptCode;

    /**
     * 测试数据的序号，从1开始
     */
    private Integer sortIndex;

    /**
     * 创建时间
     */
    private Date createDate;
}
