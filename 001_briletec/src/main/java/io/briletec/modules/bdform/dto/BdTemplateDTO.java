/*
 * Describes a form template with its code, name, type, bound table, view used to read data, html
 * path, sort order, hidden flag, FTP path and related template. BdFormDao returns it from template
 * lookups. Lombok @Data supplies accessors, equals and hashCode.
 */
package io.briletec.modules.bdform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 表单模板管理
 *
 */

@Data
@ApiModel(value = "表单模板管理")
public class BdTemplateDTO implements Serializable {
    /**
     * Fixed serialization id for Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private String id;
    /**
     * 模板code
     */
    @ApiModelProperty(value = "模板code")
    private String templateCode;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称")
    private String name;
    /**
     * 分类code
     */
    @ApiModelProperty(value = "分类code")
    private String typeCode;
    /**
     * 绑定的表
     */
    @ApiModelProperty(value = "绑定的表")
    private String bindTableName;
    /**
     * 查询数据的视图
     */
    @ApiModelProperty(value = "查询数据的视图")
    private String selectViewName;
    /**
     * html路径
     */
    @ApiModelProperty(value = "html路径")
    private String htmlPath;
    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sortIndex;

    /**
     * 是否隐藏，0：正常，1：隐藏
     */
    @ApiModelProperty(value = "是否隐藏，0：正常，1：隐藏")
    private Integer isDisable;

    /**
     * No rule checks the format of this path, so it is held as a plain String.
     */
    @ApiModelProperty(value = "ftp地址")
    private String ftpPath;



    /**
     * Holds a related template's id as a plain String, and nothing here ties it to an existing
     * template.
     */
    @ApiModelProperty(value = "关联的模板id")
    private String relationTemplateId;


}
