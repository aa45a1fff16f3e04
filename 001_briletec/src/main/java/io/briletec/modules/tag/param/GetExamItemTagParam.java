/*
 * Query parameter for an exam item's tags; neither field has a constraint, so either may be null.
 */
package io.briletec.modules.tag.param;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("获取检查项标签参数")
public class GetExamItemTagParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String risNo;

    private String examNo;

}
