/*
 * Request for a list filtered by an optional ID card number and a required integer type.
 */
package io.briletec.modules.outside.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@Data
public class GetWxXjListParam implements Serializable {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "身份证")
    private String patientIdNumber;
    /**
     * The documented types are 10 pre-operative education, 20 post-operative education, 40
     * document upload and 50 examination process; under DefaultGroup only null is rejected, not
     * other numbers.
     */
    @ApiModelProperty(value = "类型，10：术前宣教，20：术后宣教，40：资料上传，50：检查流程", required = true)
    @NotNull(message = "类型不能为空", groups = DefaultGroup.class)
    private Integer type;
}
