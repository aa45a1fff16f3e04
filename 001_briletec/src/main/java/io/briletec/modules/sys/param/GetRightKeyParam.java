/*
 * Serializable request body for fetching right-click menu entries, filtered by enabled state given
 * as the string "1" or "2" and by menu name and code.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "获取右键菜单参数")
public class GetRightKeyParam implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("是否开启，1：开启，2：关闭")
    private String isOpen;
    @ApiModelProperty(value = "名称")
    private String menuName;

    @ApiModelProperty(value = "编码")
    private String menuCode;
}
