/*
 * Request body holding the single exam type code that filters the unpaged list lookup in the
 * service.
 */
package io.briletec.modules.rissubclassbz.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 技术亚专业报知识库
 * 
 */
@Data
public class GetListParam implements Serializable{
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查类型code")
    private String examTypeCode;
}
