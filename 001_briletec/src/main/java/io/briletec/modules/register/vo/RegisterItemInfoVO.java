/*
 * Serializable data holder describing one examination item, with its order and exam numbers, body
 * site, timing, doctor, cancellation details, department, room and a list of status log entries.
 * Lombok @Data generates its accessors, equals, hashCode and toString, while the Swagger
 * annotations supply the field descriptions in API documentation.
 */
package io.briletec.modules.register.vo;

import io.briletec.modules.register.entity.ExamItemStatusLogEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(value = "检查项目详情")
@Data
public class RegisterItemInfoVO implements Serializable {
    /**
     * A fixed version id lets Java serialization accept stored instances as long as this value
     * stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "开单号")
    private String risNo;

    @ApiModelProperty(value = "检查号")
    private String examNo;

    @ApiModelProperty(value = "检查项目编码")
    private String examineItemCode;

    @ApiModelProperty(value = "检查项目名称")
    private String examineItem;

    @ApiModelProperty(value = "检查项目组内顺序号")
    private String examItemNo;

    /**
     * Numeric status code; the readable status text travels separately in examStatusMsg, so both
     * must be filled consistently.
     */
    @ApiModelProperty(value = "检查状态")
    private Integer examStatus;

    @ApiModelProperty(value = "开单号")
    private Integer costsNum;

    @ApiModelProperty(value = "检查部位")
    private String risSubclass;

    @ApiModelProperty(value = "检查时间（确认时间）")
    private Date examTime;

    @ApiModelProperty(value = "检查医生姓名")
    private String examUserName;

    @ApiModelProperty(value = "检查医生ID")
    private String examUserId;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "取消时间")
    private Date abortTime;

    @ApiModelProperty(value = "取消人id")
    private String abortUserId;

    @ApiModelProperty(value = "取消人姓名")
    private String abortUserName;

    @ApiModelProperty(value = "取消说明")
    private String abortInfo;

    @ApiModelProperty(value = "项目科室名称")
    private String itemDeptName;

    @ApiModelProperty(value = "检查类型名称")
    private String examTypeName;

    @ApiModelProperty(value = "检查状态描述")
    private String examStatusMsg;

    @ApiModelProperty(value = "检查室")
    private String examineRoom;

    private String osRisSubclassBz;

    private String odRisSubclassBz;

    private String allRisSubclassBz;
    private String examTypeCode;

    private String examRemark;

    private Integer pushFlag;

    /**
     * Java serialization of this object also serializes each log entity, which therefore must be
     * serializable itself.
     */
    @ApiModelProperty(value = "日志信息")
    private List<ExamItemStatusLogEntity> logList;
}
