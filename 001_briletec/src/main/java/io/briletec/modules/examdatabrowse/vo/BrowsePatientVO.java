/*
 * Holds the patient browse response: one patient record plus vision, intraocular pressure, exam
 * record and data source lists. The service fills the lists from all resolved patient ids. Every
 * field stays null when no patient is found.
 */
package io.briletec.modules.examdatabrowse.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 检查数据浏览患者信息
 *
 */
@Data
@ApiModel(value = "检查数据浏览患者信息")
public class BrowsePatientVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 患者信息
     */
    @ApiModelProperty("患者信息")
    private RegisterPatientVO patientInfo;

    /**
     * 视力
     */
    @ApiModelProperty("视力")
    private List<BrowseShiLiVO> shiLiList;

    /**
     * 眼压
     */
    @ApiModelProperty("眼压")
    private List<BrowseYanYaVO> yanYaList;

    /**
     * 检查记录
     */
    @ApiModelProperty("检查记录")
    private List<RegisterRecordVO> registerRecord;

    /**
     * 检查数据源
     */
    @ApiModelProperty("检查数据源")
    private List<RegisterDataSourceVO> registerDataSource;
}
