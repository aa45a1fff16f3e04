/*
 * One node of the data browse tree; depending on the grouping chosen, id and name come from either
 * the exam time or the exam item, and examItemVOS holds the exams under the node.
 */
package io.briletec.modules.examdatabrowse.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 数据浏览检查项目树节点：按检查时间或检查项目分组
 */
@Data
@ApiModel(value = "数据浏览检查项目树")
public class BrowseExamItemTreeVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("节点id（检查时间或检查项目code）")
    private String id;

    @ApiModelProperty("节点名称（检查时间或检查项目名称）")
    private String name;

    @ApiModelProperty("节点下的检查")
    private List<BrowseExamItemDataVO> examItemVOS;
}
