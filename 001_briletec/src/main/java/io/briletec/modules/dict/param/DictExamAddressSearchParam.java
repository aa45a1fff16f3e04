/*
 * Search criteria for exam addresses by institution and exam item; neither field is validated, so
 * either may be null or blank.
 */
package io.briletec.modules.dict.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "检查地点检索参数")
@Data
public class DictExamAddressSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构code")
    private String orgCode;

    @ApiModelProperty(value = "检查项目")
    private String examCode;


}
