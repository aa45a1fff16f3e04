/*
 * Base paging request. page and limit are strings, and all four field names match the keys that
 * BaseServiceImpl.getPage reads: page, limit, orderField and order.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 分页参数的基类：页码、每页条数（字符串）与可选的排序字段、排序方式
 */
@ApiModel(value = "分页参数")
@Data
public class PageParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "当前页码，从1开始", required = true)
    private String page;

    @ApiModelProperty(value = "每页显示记录数", required = true)
    private String limit;

    @ApiModelProperty(value = "排序字段")
    private String orderField;

    @ApiModelProperty(value = "排序方式，可选值(asc、desc)")
    private String order;
}
