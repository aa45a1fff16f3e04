/*
 * Serializable API view of one doctor's surgery schedule, pairing the doctor's name and code with
 * a list of per-day entries for the week.
 */
package io.briletec.modules.opera.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
@ApiModel("手术日程医生VO")
public class DoctorOperaScheduleVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("医生code")
    private String doctorCode;

    /**
     * Starts as an empty list rather than null, so callers can append days without a null check.
     */
    @ApiModelProperty("一周的日程内容")
    private List<WeekInfoVO> weekInfo=new ArrayList<>();
}
