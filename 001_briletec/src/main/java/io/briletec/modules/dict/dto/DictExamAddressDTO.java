/*
 * Carries one exam-location record between API and service layers. Lombok @Data generates its
 * getters, setters, equals, hashCode and toString. Bean Validation groups decide which fields must
 * be filled for a given request.
 */
package io.briletec.modules.dict.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "检查地点DTO")
public class DictExamAddressDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Required only when validation runs with UpdateGroup, so a create request may leave it out.
     */
    @ApiModelProperty(value = "id")
    @NotBlank(message="id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "检查地点")
    @NotBlank(message="检查地点不能为空", groups = DefaultGroup.class)
    private String examAddress;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message="机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    /**
     * Uses Integer rather than int so a missing value stays null and NotNull can report it.
     */
    @ApiModelProperty(value = "排序")
    @NotNull(message="排序不能为空", groups = DefaultGroup.class)
    private Integer sortIndex;

    /**
     * Neither list has a constraint, so either one may be null or empty.
     */
    @ApiModelProperty(value = "检查code")
    private List<String> examCodeList;
    @ApiModelProperty(value = "检查项目名称集合")
    private List<String> examNameList;
}
