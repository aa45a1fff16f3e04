/*
 * One exam package as the client sees it: a single object with a list of item codes, whereas
 * ScProjectPackageEntity stores one examineCode per row and groups the rows by idKey. idKey is
 * required only under UpdateGroup, while name, institution and type are required under
 * DefaultGroup.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 检查项目套餐DTO（新增、修改、详情、列表）
 */
@Data
@ApiModel(value = "检查项目套餐DTO")
public class ScProjectPackageDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "套餐标识")
    @NotBlank(message = "idKey不能为空", groups = UpdateGroup.class)
    private String idKey;

    @ApiModelProperty(value = "套餐名称", required = true)
    @NotBlank(message = "套餐名称不能为空", groups = DefaultGroup.class)
    private String groupName;

    @ApiModelProperty(value = "套餐编码")
    private String groupCode;

    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    /**
     * Boxed Integer, so a missing type stays null and NotNull reports it.
     */
    @ApiModelProperty(value = "套餐类型", required = true)
    @NotNull(message = "套餐类型不能为空", groups = DefaultGroup.class)
    private Integer packageType;

    /**
     * With three codes, the package matches three entity rows that share one idKey. There is no
     * constraint, so null or an empty list passes validation.
     */
    @ApiModelProperty(value = "套餐包含的检查项目编码")
    private List<String> prjCodeList;

    @ApiModelProperty(value = "创建人工号")
    private String createId;

    @ApiModelProperty(value = "创建人")
    private String createUser;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;
}
