/*
 * Holds one vision row for the browse view: its registration time and the uncorrected and
 * corrected readings for each eye, all kept as strings.
 */
package io.briletec.modules.examdatabrowse.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据浏览视力信息
 *
 */
@Data
public class BrowseShiLiVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 登记时间
     */
    private String createDate;

    /**
     * 裸眼OD
     */
    private String lyOd;
    /**
     * 裸眼OS
     */
    private String lyOs;
    /**
     * 矫正OD
     */
    private String djOd;
    /**
     * 矫正OS
     */
    private String djOs;
}
