/*
 * Carries the search conditions and paging fields for the form verification list. Only orgCode is
 * required, under DefaultGroup; every other field is an optional filter.
 */
package io.briletec.modules.bdform.param;

import io.briletec.common.param.PageParam;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

/**
 * 审核表单分页的检索条件（转成 map 后交给 BdFormDao.getVerifyFormList）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("获取审核表单分页参数")
public class GetVerifyFormPageParam extends PageParam {

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "病历号（模糊）")
    private String patientId;

    @ApiModelProperty(value = "患者姓名（模糊）")
    private String patientName;

    @ApiModelProperty(value = "表单模板code")
    private String templateCode;

    /**
     * Kept as a string code matching the listed values 10, 15 and 20.
     */
    @ApiModelProperty(value = "表单状态，10：未审核，15：审核不通过，20：审核通过")
    private String formStatus;

    /**
     * yyyy-MM-dd，按表单日期筛选
     */
    @ApiModelProperty(value = "开始日期")
    private String beginDate;

    /**
     * Same yyyy-MM-dd text format as beginDate.
     */
    @ApiModelProperty(value = "结束日期")
    private String endDate;
}
