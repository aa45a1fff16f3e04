/*
 * Carries a review decision on a form: a pass or fail flag, an optional remark, and the
 * department, organisation and device codes. Lombok's @Data generates accessors, equals, hashCode
 * and toString, and the constraints apply only under DefaultGroup validation.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @ClassName VerifyFormDTO
 * @Description 审核表单DTO
 */
@Data
@ApiModel(value = "审核表单DTO")
public class VerifyFormDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表单id")
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;

    /**
     * Only non-null is checked, so values other than 15 and 20 also pass validation.
     */
    @ApiModelProperty(value = "审核标志位，15：不通过，20：通过")
    @NotNull(message = "表单id不能为空", groups = DefaultGroup.class)
    private Integer verifyFlag;

    /**
     * Optional and unconstrained, so it may be null or blank.
     */
    @ApiModelProperty(value = "审核备注")
    private String verifyMsg;

    @ApiModelProperty(value = "部门code")
    @NotBlank(message = "部门code不能为空", groups = DefaultGroup.class)
    private String deptCode;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "设备id")
    @NotBlank(message = "设备id不能为空", groups = DefaultGroup.class)
    private String deviceId;
}
