/*
 * Carries a device id and the chosen examination item codes for updating that device's items,
 * validated under DefaultGroup.
 */
package io.briletec.modules.dict.param;

import com.baomidou.mybatisplus.annotation.TableField;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

@Data
@ApiModel("更新设备检查项目param")
public class UpdateDeviceItemParam implements Serializable {

    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = {DefaultGroup.class})
    private String deviceId;

    /**
     * An empty list fails, but a null list passes, since Size skips null values.
     */
    @ApiModelProperty("选择检查项目code")
    @Size(min = 1, groups = {DefaultGroup.class})
    private List<String> examineCodeList;

    /**
     * Tells MyBatis-Plus this is no table column.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

}
