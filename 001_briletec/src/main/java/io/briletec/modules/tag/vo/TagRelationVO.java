/*
 * Lombok @Data gives all three fields accessors and value equality, so two items are equal only
 * when relation id, tag id and tag name all match.
 */
package io.briletec.modules.tag.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 标签关系VO：关系记录id（解除关系时使用）与所关联的标签
 */
@Data
@ApiModel("标签关系VO")
public class TagRelationVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "标签关系id")
    private String id;

    @ApiModelProperty(value = "标签id")
    private String tagId;

    @ApiModelProperty(value = "标签名称")
    private String tagName;
}
