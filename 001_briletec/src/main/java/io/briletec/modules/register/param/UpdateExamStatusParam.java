/*
 * Carries a request to change an examination's status: bean validation requires examNo, orgCode
 * and deptCode to be non-blank, while patient id, abort note and status time are optional.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * <p>
 * 更新检查项目状态信息业务参数
 * </p>
 *
 */
@Data
@ApiModel(value = "更新检查项目状态参数")
public class UpdateExamStatusParam implements Serializable {

  private static final long serialVersionUID = 1L;

  @ApiModelProperty("检查号")
  @NotBlank(message = "检查号不能为空")
  private String examNo;
  @ApiModelProperty("病历号")
  private String patientId;
  @ApiModelProperty("检查终止/取消说明")
  private String abortInfo;
  @ApiModelProperty("机构code")
  @NotBlank(message = "机构code不能为空")
  private String orgCode;
  @ApiModelProperty("部门code")
  @NotBlank(message = "部门code不能为空")
  private String deptCode;

  /**
   * No constraint, so it may be null; Lombok's accessors pass along the same mutable Date
   * instance.
   */
  @ApiModelProperty("更新状态时间")
  private Date updateStatusTime;
}
