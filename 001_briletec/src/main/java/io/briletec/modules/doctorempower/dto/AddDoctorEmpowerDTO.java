/*
 * Request body for granting signature authority. employeeId and password must be non-blank under
 * DefaultGroup, while toUsers and the time range have no constraint.
 */
package io.briletec.modules.doctorempower.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 医生授权DTO：授权人用自己的工号和密码确认，把签名授权给一组医生，在授权时间段内有效。
 */
@Data
@ApiModel(value = "医生授权DTO")
public class AddDoctorEmpowerDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "授权人工号", required = true)
    @NotBlank(message = "授权人工号不能为空", groups = DefaultGroup.class)
    private String employeeId;

    @ApiModelProperty(value = "授权人密码", required = true)
    @NotBlank(message = "密码不能为空", groups = DefaultGroup.class)
    private String password;

    /**
     * Not validated, so null or an empty list passes, and nothing here rejects duplicate ids.
     */
    @ApiModelProperty(value = "被授权人工号集合")
    private List<String> toUsers;

    /**
     * Jackson reads and writes this as a yyyy-MM-dd HH:mm:ss string in the Asia/Shanghai zone, so
     * clients must send exactly that shape. Nothing checks that startTime comes before endTime.
     */
    @ApiModelProperty(value = "授权开始时间，格式：yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "Asia/Shanghai")
    private Date startTime;

    @ApiModelProperty(value = "授权结束时间，格式：yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "Asia/Shanghai")
    private Date endTime;
}
