/*
 * Response envelope built fluently: create a Result, call ok or error, and return it; each method
 * updates this instance and returns it. The encrypted ok variant serializes data with JsonUtils
 * and encrypts it with HutoolSm4Utils, so it needs the SM4 key configured.
 */
package io.briletec.common.utils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 响应数据：code 为 0 表示成功，否则为错误码；msg 为提示信息；data 为响应数据。
 * 请求要求加密返回时（encode 为 true），data 为响应数据的 JSON 经 SM4 加密后的文本。
 */
@ApiModel(value = "响应")
@Data
public class Result<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 成功的编码
     */
    public static final int SUCCESS_CODE = 0;
    /**
     * 默认的错误编码
     */
    public static final int ERROR_CODE = 500;

    /**
     * Defaults to 0 with "success", so a new Result reads as a success until error is called.
     */
    @ApiModelProperty(value = "编码：0表示成功，其他值表示失败")
    private int code = SUCCESS_CODE;

    @ApiModelProperty(value = "消息内容")
    private String msg = "success";

    @ApiModelProperty(value = "响应数据")
    private T data;

    public Result<T> ok(T data) {
        this.code = SUCCESS_CODE;
        this.data = data;
        return this;
    }

    /**
     * 成功；encode 为 true 时返回 SM4 加密后的数据
     *
     * @param encode 是否加密返回
     * @param data   响应数据
     */
    @SuppressWarnings("unchecked")
    public Result<T> ok(Boolean encode, T data) {
        if (Boolean.TRUE.equals(encode)) {
            this.code = SUCCESS_CODE;
            // The unchecked cast puts a hex String into data whatever T is. The client decrypts it
            // and parses the JSON.
            this.data = (T) HutoolSm4Utils.encode(JsonUtils.toJsonString(data));
            return this;
        }
        // ok leaves msg untouched, so a msg set earlier is kept.
        return ok(data);
    }

    public Result<T> error() {
        return error(ERROR_CODE, "服务器内部异常");
    }

    public Result<T> error(String msg) {
        return error(ERROR_CODE, msg);
    }

    public Result<T> error(int code, String msg) {
        // data is not cleared, so any data set before stays in the response.
        this.code = code;
        this.msg = msg;
        return this;
    }
}
