/*
 * Holds one intraocular pressure row: its registration time, the pressure for each eye and the
 * central corneal thickness for each eye, all kept as strings.
 */
package io.briletec.modules.examdatabrowse.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据浏览眼压信息
 *
 */
@Data
public class BrowseYanYaVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 登记时间
     */
    private String createDate;

    /**
     * 眼压OD
     */
    private String yyOd;
    /**
     * 眼压OS
     */
    private String yyOs;
    /**
     * 角膜中央厚度OD
     */
    private String cctOd;
    /**
     * 角膜中央厚度OS
     */
    private String cctOs;
}
