/*
 * Empty serializable body for endpoints that take no input; any two instances compare equal.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 *
 * @说明: 没有参数
 */
@ApiModel(value = "没有参数")
@Data
public class NoParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
