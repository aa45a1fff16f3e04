/*
 * Carries a request to store filled-in form data: the form and its HTML location, optional PDF
 * locations, device and organisation codes, a save mode and key-value entries. Lombok's @Data
 * supplies accessors, equals, hashCode and toString, and the constraints apply only when
 * validation runs with DefaultGroup.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @ClassName SaveFormDataDTO
 * @Description 保存表单数据
 */
@Data
@ApiModel(value = "表单管理")
public class SaveFormDataDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表单id")
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;

    @ApiModelProperty(value = "文件地址")
    @NotBlank(message = "文件地址不能为空", groups = DefaultGroup.class)
    private String htmlPath;

    @ApiModelProperty(value = "pdf地址")
    private String pdfPath;

    @ApiModelProperty(value = "pdf文件地址")
    private String pdfFilePath;

    @ApiModelProperty(value = "pdf文件名称")
    private String pdfFileName;

    @ApiModelProperty(value = "用于ca签的pdf地址")
    private String caPdfPath;

    @ApiModelProperty(value = "设备id")
    private String deviceId;

    @ApiModelProperty(value = "部门Code", required = true)
    @NotBlank(message = "部门Code不能为空", groups = DefaultGroup.class)
    private String deptCode;

    @ApiModelProperty(value = "机构Code", required = true)
    @NotBlank(message = "机构Code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    /**
     * Only non-null is checked here, so any integer passes validation, not just the documented
     * values 3 and 5.
     */
    @ApiModelProperty(value = "保存状态，3：暂存，5：保存", required = true)
    @NotNull(message = "保存状态不能为空", groups = DefaultGroup.class)
    private Integer isSave;

    @ApiModelProperty(value = "保存的数据集合")
    private List<FormKeyValueDTO> dataList;
}
