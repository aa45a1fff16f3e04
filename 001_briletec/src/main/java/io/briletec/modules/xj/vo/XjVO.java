/*
 * List row for education items. Its fields mirror XjEntity without createDate, so a list shows
 * only the modification time next to node, title, name, address, keywords, type and order.
 */
package io.briletec.modules.xj.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 宣教列表的一项
 */
@Data
@ApiModel(value = "宣教列表")
public class XjVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "业务节点")
    private String node;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "宣教单名称")
    private String xjName;

    @ApiModelProperty(value = "宣教页面地址")
    private String url;

    @ApiModelProperty(value = "匹配手术名称的关键字，逗号分隔")
    private String remark;

    /**
     * Carries the same type codes as XjEntity.type; no label mapping happens here.
     */
    @ApiModelProperty(value = "类型")
    private Integer type;

    @ApiModelProperty(value = "排序")
    private Integer sortIndex;

    @ApiModelProperty(value = "修改时间")
    private Date updateDate;
}
