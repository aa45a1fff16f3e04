/*
 * Paging filters for the login logs: an optional creation day as yyyy-MM-dd text and an operator
 * name, neither of them validated.
 */
package io.briletec.modules.log.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 登录日志分页参数
 */
@Data
@ApiModel("登录日志分页参数")
public class LogLoginPagParam extends PageParam {
    @ApiModelProperty("创建日期 yyyy-MM-dd")
    private String createDate;

    @ApiModelProperty("操作人员")
    private String creatorName;
}
