/*
 * Bundles the inputs for turning a source file into a DCM file for one patient exam, as a
 * Lombok-generated serializable bean. deviceId, orgCode, patientId and examTime are required under
 * DefaultGroup validation. examTime uses @NotNull rather than @NotBlank because a Date has no
 * blank state.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class GetCreateDcmXmlParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = DefaultGroup.class)
    private String deviceId;

    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty("病历号")
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty("检查号")
    private String examNo;

    @ApiModelProperty("眼别")
    private String laterality;

    @ApiModelProperty("检查时间")
    @NotNull(message = "检查时间不能为空", groups = DefaultGroup.class)
    private Date examTime;

    /**
     * Picks the conversion by code, as the description lists: 2000 for PDF, 1000 for JPG and 3020
     * for eye pressure. Nothing validates it, so null passes.
     */
    @ApiModelProperty("生成标志位，2000，pdf转dcm，1000：jpg转dcm，3020：眼压转dcm")
    private Integer convertType;

    /**
     * Kept as text, so the average is never parsed or range-checked here.
     */
    @ApiModelProperty("左眼眼压平均值")
    private String iopLPva;

    @ApiModelProperty("右眼眼压平均值")
    private String iopRPva;

    @ApiModelProperty("序号")
    private String indexData;

    @ApiModelProperty("需要转换的PDF文件")
    private String fileNameIn;

    @ApiModelProperty("转换后输出的DCM文件")
    private String dcmFileNameOut;
}
