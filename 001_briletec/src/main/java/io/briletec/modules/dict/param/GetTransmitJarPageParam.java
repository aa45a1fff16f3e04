/*
 * Carries paging from PageParam plus filters for listing transmission package records under a
 * parent id, which is the only required field.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 获取一键传输包信息分页参数
 */
@Data
@ApiModel("获取一键传输包信息分页参数")
public class GetTransmitJarPageParam extends PageParam {

    @ApiModelProperty("版本号")
    private String jarVersion;

    @ApiModelProperty("文件名称")
    private String fileName;

    @ApiModelProperty("发布日期")
    private String searchDate;

    /**
     * Rejects null, empty and whitespace-only values.
     */
    @NotBlank(message = "pid不能为空")
    @ApiModelProperty("上级id")
    private String pid;

    /**
     * Stays 1 when omitted.
     */
    @ApiModelProperty("1:一键传输包  2：报告影像传输包,默认1")
    private Integer flag = 1;
}
