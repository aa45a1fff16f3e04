/*
 * Carries the date and organisation code for a search of appointment schedules; bean validation
 * requires both.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "预约日程时间搜索param")
public class SearchDateParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only non-blank is enforced; no annotation here checks that the string really follows
     * yyyy-MM-dd.
     */
    @ApiModelProperty(value = "搜索日期，格式：yyyy-MM-dd")
    @NotBlank(message = "搜索日期，格式：yyyy-MM-dd")
    private String searchDate;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code")
    private String orgCode;
}
