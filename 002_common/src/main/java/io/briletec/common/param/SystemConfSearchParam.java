/*
 * Search criteria for system configuration: optional confCode, confMsg and remark on top of
 * PageParam's fields, with equality using only these three.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统配置检索条件的bean
 */
@ApiModel(value = "系统配置检索参数")
@Data
@EqualsAndHashCode(callSuper=false)
public class SystemConfSearchParam extends PageParam {

    private String confCode;

    private String confMsg;

    private String remark;

}
