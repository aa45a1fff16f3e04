/*
 * Response shape for one grant of a doctor's authority to other staff; Lombok generates the
 * accessors and Jackson writes the three dates as text in the Asia/Shanghai zone.
 */
package io.briletec.modules.doctorempower.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 医生授权信息VO：当前用户的授权，toUsers为拆分后的被授权人工号。
 */
@Data
@ApiModel(value = "医生授权信息VO")
public class DoctorEmpowerVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("授权人工号")
    private String employeeId;

    @ApiModelProperty("授权人姓名")
    private String sqUserName;

    @ApiModelProperty("被授权人工号，逗号分隔")
    private String toUser;

    @ApiModelProperty("被授权人姓名，逗号分隔")
    private String toUserName;

    /**
     * Holds the same staff numbers as toUser but as separate entries; nothing in this class keeps
     * the two in step, so code that fills one must also fill the other.
     */
    @ApiModelProperty("被授权人工号集合")
    private List<String> toUsers;

    @ApiModelProperty("授权开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "Asia/Shanghai")
    private Date startTime;

    @ApiModelProperty("授权结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "Asia/Shanghai")
    private Date endTime;

    @ApiModelProperty("操作人姓名")
    private String createName;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "Asia/Shanghai")
    private Date createDate;
}
