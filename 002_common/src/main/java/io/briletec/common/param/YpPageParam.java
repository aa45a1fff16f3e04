/*
 * Filter criteria for the yp list: template, flag, patient name and id, and a date range kept as
 * strings, added to PageParam; equality ignores inherited fields.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *
 * 阅片列表检索条件的bean (筛选条件)
 */
@ApiModel(value = "阅片列表参数")
@Data
@EqualsAndHashCode(callSuper=false)
public class YpPageParam extends PageParam {

    private String templateCode;

    private String ypFlag;

    private String patientName;

    private String patientId;

    private String beginDate;

    private String endDate;
}
