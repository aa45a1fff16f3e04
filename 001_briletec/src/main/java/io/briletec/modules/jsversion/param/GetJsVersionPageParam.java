/*
 * Paging request for JS version lists that adds optional version, file name and publish date
 * filters to the inherited paging fields, with Lombok generating the accessors.
 */
package io.briletec.modules.jsversion.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * js版本控制参数
 */
@Data
@ApiModel("获取js版本控制分页参数")
public class GetJsVersionPageParam extends PageParam {

    @ApiModelProperty(value = "版本号")
    private String jsVersion;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    @ApiModelProperty(value = "发布日期")
    private String searchDate;
}
