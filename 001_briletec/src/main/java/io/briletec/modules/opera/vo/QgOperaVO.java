/*
 * Holds one refractive surgery record as a serializable value object: patient details, planned and
 * final procedures per eye, schedule, billing and status. The Swagger annotations give each field
 * a description for generated API docs, and Lombok supplies the accessors.
 */
package io.briletec.modules.opera.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value = "屈光手术VO")
public class QgOperaVO implements Serializable {
    /**
     * A fixed serial version keeps serialized forms readable across builds only while field types
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "手术id")
    private String id;
    @ApiModelProperty(value = "病历号")
    private String patientId;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者性别")
    private String patientSex;

    /**
     * Integer rather than int, so an unknown age stays null instead of defaulting to zero.
     */
    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "地址")
    private String patientAddress;

    @ApiModelProperty(value = "患者生日")
    private String patientBirthday;

    @ApiModelProperty(value = "手机号")
    private String patientPhone;

    @ApiModelProperty(value = "术式")
    private String operaName;

    @ApiModelProperty(value = "最终术式")
    private String finalOperaName;
    /**
     * Planned procedures for right, left and both eyes sit beside the final ones further down, so
     * the planned and the final choices are kept apart.
     */
    @ApiModelProperty(value = "右眼手术方式")
    private String odOpera;

    @ApiModelProperty(value = "左眼手术方式")
    private String osOpera;

    @ApiModelProperty(value = "双眼手术方式")
    private String ouOpera;

    @ApiModelProperty(value = "右眼最终手术方式")
    private String odFinalOpera;

    @ApiModelProperty(value = "左眼最终手术方式")
    private String osFinalOpera;

    @ApiModelProperty(value = "双眼最终手术方式")
    private String ouFinalOpera;

    @ApiModelProperty(value = "主刀姓名")
    private String mainDoctorName;

    /**
     * Time and date are plain strings, so their format is set by whoever fills them and is not
     * checked here.
     */
    @ApiModelProperty(value = "手术时间")
    private String operaTime;

    @ApiModelProperty(value = "手术日期")
    private String operaDate;

    @ApiModelProperty(value = "周几")
    private String weekday;

    @ApiModelProperty(value = "手术间")
    private String operaRoom;

    @ApiModelProperty(value = "就诊日期")
    private String jzDate;

    /**
     * Integer code whose meanings are not defined in this class; null means unset.
     */
    @ApiModelProperty(value = "手术状态")
    private Integer operaStatus;

    @ApiModelProperty(value = "麻醉方式")
    private String mazui;

    @ApiModelProperty(value = "院区名称")
    private String orgName;

    /**
     * Kept as a String, so no numeric checks or arithmetic happen on the amount here.
     */
    @ApiModelProperty(value = "手术金额")
    private String operaAmount;

    @ApiModelProperty(value = "优惠方式")
    private String yhType;

    @ApiModelProperty(value = "排序id")
    private String operaSortId;

    @ApiModelProperty(value = "排序名称")
    private String operaSortName;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "门诊号")
    private String mzNumber;

    /**
     * The only Date-typed field, and the only one without an API description.
     */
    private Date createDate;


}
