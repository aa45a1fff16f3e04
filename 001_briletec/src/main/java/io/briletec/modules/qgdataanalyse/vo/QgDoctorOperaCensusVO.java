/*
 * Holds one row of surgery-count statistics: a doctor name, a total and three further counts, used
 * for both the overall and the per-doctor results.
 */
package io.briletec.modules.qgdataanalyse.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 医生手术量统计
 */
@ApiModel(value = "医生手术量统计")
@Data
public class QgDoctorOperaCensusVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 医生
     */
    private String doctorName;

    /**
     * 总量
     */
    private Integer total;

    private Integer qf;

    private Integer bf;

    private Integer bc;

}
