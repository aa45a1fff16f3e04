/*
 * One template-message value; the no-argument constructor serves deserialisers, and the
 * one-argument form wraps a string directly.
 */
package io.briletec.modules.wx.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 微信模板消息中一个数据项，序列化为 {"value": ...}
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WxParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String value;
}
