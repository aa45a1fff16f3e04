/*
 * Looks up a configured message by code in a list of system configuration entries, and returns a
 * default when none matches.
 */
package io.briletec.common.utils;

import cn.hutool.core.collection.CollUtil;

import io.briletec.modules.sys.vo.SysSystemConfVO;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Component;

/**
 * 系统配置
 *
 */
@Component
public class SysConfUtil {

    /**
     * @Description: 返回消息服务
     * @param list -- 消息列表
     * @param code -- 消息码
     * @param defaultMsg -- 默认消息体
     * @return java.lang.String
     **/
    public static String getMsg(List<SysSystemConfVO> list, String code, String defaultMsg) {
        if(CollUtil.isNotEmpty(list)) {
            // Codes match case-insensitively and the first match wins. A null code matches
            // nothing, so the default is returned. A matching entry's message is returned even
            // when it is null.
            Optional<SysSystemConfVO> result = list.stream().filter(obj -> obj.getConfCode().equalsIgnoreCase(code)).findFirst();
            if (result.isPresent()) {
                SysSystemConfVO foundObj = result.get();
                return foundObj.getConfMsg();
            } else {
                return defaultMsg;
            }
        }else {
            return defaultMsg;
        }
    }
}
