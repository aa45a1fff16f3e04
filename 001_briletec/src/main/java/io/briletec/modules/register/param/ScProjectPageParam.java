/*
 * Holds the filters for a paged search of examination items, adding organisation, item name,
 * package, department and exam-type criteria to PageParam.
 */
package io.briletec.modules.register.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 体检项目业务参数
 * </p>
 *
 */
@Data
@ApiModel(value = "检查项目分页参数")
public class ScProjectPageParam extends PageParam {

  @ApiModelProperty("机构code")
  private String orgCode;

  @ApiModelProperty("检查项名称")
  private String examineItem;

  @ApiModelProperty("套餐id")
  private String packageId;

  @ApiModelProperty("部门名称")
  private String deptName;

  @ApiModelProperty("类型code")
  private String examTypeCode;

  /**
   * Boxed Integer, so a request can leave the flag null instead of defaulting to 0 as an int
   * would.
   */
  @ApiModelProperty("检查类型标志位，1：常规，2：特检")
  private Integer examTypeFlag;

}
