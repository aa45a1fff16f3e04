/*
 * Carries one data-extract configuration row into and out of the API, either a parent row or a
 * child field row, told apart by pid. Lombok's @Data generates the accessors. Bean Validation
 * groups decide which required checks apply: id is checked only under UpdateGroup and pid under
 * DefaultGroup.
 */
package io.briletec.modules.dict.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 数据提取配置dto：父级（pid为"0"）填品牌、型号、库和表名，子级填字段key
 */
@Data
@ApiModel(value = "数据提取配置dto")
public class DictDataExtractConfDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Blank passes unless validation runs with UpdateGroup, so a new row can arrive without an id.
     */
    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    /**
     * The service reads pid before anything else, so it is required.
     */
    @ApiModelProperty(value = "上级id，0为父级")
    @NotBlank(message = "pid不能为空", groups = DefaultGroup.class)
    private String pid;

    @ApiModelProperty(value = "品牌")
    private String brand;

    @ApiModelProperty(value = "型号")
    private String model;

    @ApiModelProperty(value = "数据库用户")
    private String dbUser;

    @ApiModelProperty(value = "表名")
    private String tableName;

    @ApiModelProperty(value = "字段key")
    private String dbKey;

    @ApiModelProperty(value = "字段名称")
    private String name;

    @ApiModelProperty(value = "排序")
    private Integer sortIndex;
}
