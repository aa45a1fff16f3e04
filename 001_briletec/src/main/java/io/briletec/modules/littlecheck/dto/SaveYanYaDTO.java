/*
 * Request body with the same shape as SaveYanGuangDTO but holding YanYaBaseDTO records: one main
 * record, a test list, the patient ids and examiner details.
 */
package io.briletec.modules.littlecheck.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 保存眼压数据DTO
 *
 */
@Data
@ApiModel("保存眼压数据DTO")
public class SaveYanYaDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Tagged with DefaultGroup, so a blank patientId is rejected only when the caller validates
     * that group; validating only the javax Default group skips it.
     */
    @ApiModelProperty(value = "病历号",required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty("身份证")
    private String patientIdNumber;

    @ApiModelProperty("眼压数据")
    private YanYaBaseDTO yanYaData;

    /**
     * May be null or empty; no size or element constraint is declared.
     */
    @ApiModelProperty("测试数据集合")
    private List<YanYaBaseDTO> testDataList;

    @ApiModelProperty("检查人工号")
    private String createUserCode;

    @ApiModelProperty("检查者")
    private String createUserName;

    @ApiModelProperty("检查日期")
    private Date createDate;

}
