/*
 * Carries one device id together with the check project entities that belong to that device, for
 * return to callers. It is serializable, and Lombok generates its getters, setters, equals and
 * hashCode. The list holds persistence entities directly, not separate view objects.
 */
package io.briletec.modules.dict.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.briletec.modules.register.entity.ScProjectEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel("设备检查项目VO")
public class DictDeviceItemVO implements Serializable {

    /**
     * 设备id
     */
    @ApiModelProperty("设备id")
    private String  deviceId;

    /**
     * 检查项目列表
     */
    @ApiModelProperty("检查项目列表")
    private List<ScProjectEntity> projectEntityList;

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

}
