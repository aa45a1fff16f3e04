/*
 * User search paging request. As in PatientPageParam, equals and hashCode skip the inherited
 * paging fields. status is a boxed Integer, so it may be null.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户分页检索参数
 */
@ApiModel(value = "用户分页参数")
@Data
@EqualsAndHashCode(callSuper = false)
public class UserPageParam extends PageParam {

    @ApiModelProperty(value = "机构code")
    private String orgCode;

    @ApiModelProperty(value = "工号")
    private String employeeId;

    @ApiModelProperty(value = "姓名")
    private String realName;

    @ApiModelProperty(value = "状态  0：停用   1：正常")
    private Integer status;
}
