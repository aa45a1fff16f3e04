/*
 * Paged query input for the knowledge base, filtering by a type code from 1 to 5 and by pid on top
 * of the inherited paging fields.
 */
package io.briletec.modules.sys.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("知识库分页参数")
public class KnowPageParam extends PageParam {
    @ApiModelProperty("知识库类型，1：医技，2：门诊，3：手术，4：住院，5：治疗")
    private Integer knowType;

    private String pid;
}
