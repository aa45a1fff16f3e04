/*
 * Input for generating appointment number sources for one examination item on one date: a start
 * time, a spacing in minutes, a first number and a count, all read through accessors that Lombok
 * @Data generates.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "生成号源DTO")
public class CreateNumSourceParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 检查项目code
     */
    @ApiModelProperty(value = "检查项目code", required = true)
    @NotBlank(message = "检查项目code不能为空", groups = DefaultGroup.class)
    private String examineCode;
    /**
     * 检查项目名称
     */
    @ApiModelProperty(value = "检查项目名称", required = true)
    @NotBlank(message = "检查项目名称不能为空", groups = DefaultGroup.class)
    private String examineItem;
    /**
     * 预约日期(年月日)
     */
    @ApiModelProperty(value = "预约日期(年月日)", required = true)
    @NotBlank(message = "预约日期不能为空", groups = DefaultGroup.class)
    private String appointmentDate;
    /**
     * 开始时间(时分秒)
     */
    @ApiModelProperty(value = "开始时间(时分秒)", required = true)
    @NotBlank(message = "开始时间不能为空", groups = DefaultGroup.class)
    private String startTime;
    /**
     * 间隔时间
     */
    @ApiModelProperty(value = "间隔时间，单位分钟", required = true)
    @NotNull(message = "间隔时间不能为空", groups = DefaultGroup.class)
    private Integer interval;
    /**
     * 起始号
     */
    @ApiModelProperty(value = "起始号", required = true)
    @NotNull(message = "起始号不能为空", groups = DefaultGroup.class)
    private Integer startNum;
    /**
     * 总数
     */
    @ApiModelProperty(value = "总数", required = true)
    @NotNull(message = "总数不能为空", groups = DefaultGroup.class)
    private Integer total;
}
