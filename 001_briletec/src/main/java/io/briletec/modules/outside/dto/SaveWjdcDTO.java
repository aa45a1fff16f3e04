/*
 * Questionnaire submitted from the WeChat side: the template code, the filled HTML, an optional
 * storage subdirectory, the patient's identity and institution, and the individual answers as
 * key-value pairs. Under DefaultGroup every field except path and dataList must be non-blank.
 */
package io.briletec.modules.outside.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.bdform.dto.FormKeyValueDTO;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 微信端提交的问卷调查：填写好的 html、字段数据及患者信息
 */
@Data
public class SaveWjdcDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表单模板code", required = true)
    @NotBlank(message = "表单模板code不能为空", groups = DefaultGroup.class)
    private String templateCode;

    @ApiModelProperty(value = "填写好的html内容", required = true)
    @NotBlank(message = "表单内容不能为空", groups = DefaultGroup.class)
    private String content;

    /**
     * Carries no constraint, so it may be null or empty.
     */
    @ApiModelProperty(value = "html文件存放的子目录")
    private String path;

    @ApiModelProperty(value = "身份证", required = true)
    @NotBlank(message = "身份证不能为空", groups = DefaultGroup.class)
    private String patientIdNumber;

    @ApiModelProperty(value = "患者姓名", required = true)
    @NotBlank(message = "患者姓名不能为空", groups = DefaultGroup.class)
    private String patientName;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "保存的数据集合")
    private List<FormKeyValueDTO> dataList;
}
