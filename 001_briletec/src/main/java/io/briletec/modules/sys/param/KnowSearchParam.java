/*
 * Serializable search input for the knowledge base that carries only the type code from 1 to 5,
 * with no paging fields.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("知识库检索参数")
public class KnowSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("知识库类型，1：医技，2：门诊，3：手术，4：住院，5：治疗")
    private Integer knowType;
}
