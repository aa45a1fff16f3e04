/*
 * Request body that pairs one patient's main YanGuangBaseDTO record with a list of further test
 * records and the examiner's code, name and date. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package io.briletec.modules.littlecheck.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 保存验光数据DTO
 *
 */
@Data
@ApiModel("保存验光数据DTO")
public class SaveYanGuangDTO  implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With no groups attribute this check belongs to the javax Default group, so it runs only when
     * Default is validated, unlike SaveYanYaDTO, which puts the same check under DefaultGroup.
     */
    @ApiModelProperty(value = "病历号",required = true)
    @NotBlank(message = "病历号不能为空")
    private String patientId;

    @ApiModelProperty("身份证")
    private String patientIdNumber;

    @ApiModelProperty("验光数据")
    private YanGuangBaseDTO yanGuangData;

    @ApiModelProperty("测试数据集合")
    private List<YanGuangBaseDTO> testDataList;

    @ApiModelProperty("检查人工号")
    private String createUserCode;

    @ApiModelProperty("检查者")
    private String createUserName;

    @ApiModelProperty("检查日期")
    private Date createDate;

}
