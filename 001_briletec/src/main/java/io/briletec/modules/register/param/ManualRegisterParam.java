/*
 * Holds a manual registration request: the hospital, the registering staff member, a remark and
 * the source, plus the application entries as a raw fastjson array whose element shape this class
 * does not fix.
 */
package io.briletec.modules.register.param;

import com.alibaba.fastjson.JSONArray;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("手工登记参数")
public class ManualRegisterParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This check runs only when validation names DefaultGroup, so a plain default-group pass lets
     * a blank code through.
     */
    @ApiModelProperty(value = "医院code")
    @NotBlank(message = "医院code不能为空", groups = {DefaultGroup.class})
    private String hospitalCode;

    @ApiModelProperty(value = "开单备注")
    private String registerRemark;

    @ApiModelProperty(value = "工号")
    private String registerUserId;

    @ApiModelProperty(value = "姓名")
    private String registerUserName;

    @ApiModelProperty(value = "登记类型")
    private String registerSource;

    /**
     * Because this is an untyped JSON array, no validation reaches its entries.
     */
    @ApiModelProperty(value = "申请信息")
    private JSONArray applyInfoList;

}
