/*
 * Bundles criteria for looking up examination items by key, organisation, package, exam code, exam
 * type or item name; Lombok supplies accessors, equals, hashCode and toString.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 体检项目业务参数
 * </p>
 *
 */
@Data
@ApiModel(value = "检查项目检索参数")
public class ScProjectSearchParam implements Serializable {

  private static final long serialVersionUID = 1L;

  @ApiModelProperty("idKey")
  private String idKey;

  @ApiModelProperty("所属机构")
  private String orgCode;

  @ApiModelProperty("套餐包id")
  private String packageId;

  @ApiModelProperty("检查code")
  private String examineCode;

  @ApiModelProperty("检查类型code")
  private String examTypeCode;

  @ApiModelProperty("检查类型，1：常规，2：特检")
  private Integer examTypeFlag;

  /**
   * Unlike the other fields it has no ApiModelProperty, so the API docs give it no description.
   */
  private String examineItem;

}
