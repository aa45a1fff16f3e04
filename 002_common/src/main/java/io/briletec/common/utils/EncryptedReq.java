package io.briletec.common.utils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 请求包装：明文参数 data，或 SM4 加密的参数 encryptedData（由 DecryptAndVerifyAspect 解密到 data）；
 * encode 为 true 时要求响应数据加密返回
 */
@ApiModel(value = "请求参数")
@Data
public class EncryptedReq<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "明文参数")
    private T data;

    @ApiModelProperty(value = "加密参数")
    private String encryptedData;

    @ApiModelProperty(value = "响应数据是否加密返回")
    private Boolean encode;
}
