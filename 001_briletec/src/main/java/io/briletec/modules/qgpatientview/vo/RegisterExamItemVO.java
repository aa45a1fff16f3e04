/*
 * Describes one registered examination: item, exam number, a java.util.Date exam time and a link
 * for showing its data, with Lombok-generated accessors and equality.
 */
package io.briletec.modules.qgpatientview.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * RegisterExamItemVO
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RegisterExamItemVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 检查项目
     */
    private  String examineItem;

    /**
     * 检查单号
     */
    private  String examNo;

    /**
     * 检查时间
     */
    private java.util.Date examTime;

    /**
     * 数据展示url
     */
    private String outLink;

}
