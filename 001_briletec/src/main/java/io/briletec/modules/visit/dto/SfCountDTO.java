/*
 * Carries follow-up statistics as a Lombok @Data bean: a total count, two per-type counts and a
 * rate held as a String, so the rate's formatting is left to whoever fills it.
 */
package io.briletec.modules.visit.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 随访统计
 */
@Data
@ApiModel("随访统计")
public class SfCountDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("总随访人数")
    private Integer total;

    @ApiModelProperty("电话随访人数")
    private Integer dhsfCount;

    @ApiModelProperty("门诊随访人数")
    private Integer mzsfCount;

    @ApiModelProperty("随访率")
    private String sfPercent;
}
