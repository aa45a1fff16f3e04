package io.briletec.common.utils;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * 主键生成工具：与 MyBatis-Plus ASSIGN_ID 相同的雪花算法，返回字符串
 */
public class IDUtils {

    private IDUtils() {
    }

    /**
     * 生成唯一的字符串 ID
     */
    public static String generateStringValue() {
        return IdWorker.getIdStr();
    }
}
