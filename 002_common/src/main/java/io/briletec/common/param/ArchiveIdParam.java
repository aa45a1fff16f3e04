/*
 * Request body with an archive id, creator code and menu id, each rejected when null, empty or
 * whitespace-only once Bean Validation runs, plus optional patient, department, organization and
 * exam identifiers. Lombok generates its accessors, equals, hashCode and toString.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 *
 * @说明: 档案id参数
 */
@ApiModel(value = "菜单id参数")
@Data
public class ArchiveIdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id",required = true)
    @NotBlank(message="档案id不能为空")
    private String archiveId;

    @ApiModelProperty(value = "病历号")
    private String patientId;

    @ApiModelProperty(value = "创建人工号",required = true)
    @NotBlank(message="创建人工号不能为空")
    private String createUserCode;

    private String jzNumber;

    private String deptCode;

    @ApiModelProperty(value = "菜单Id",required = true)
    @NotBlank(message="菜单Id不能为空")
    private String menuId;

    private String orgCode;

    @ApiModelProperty(value = "检查号")
    private String examNo;
}
