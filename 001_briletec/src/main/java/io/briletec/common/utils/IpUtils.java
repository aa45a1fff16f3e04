/*
 * Resolves the client address by checking six proxy headers in a fixed order, falling back to the
 * socket's remote address.
 */
package io.briletec.common.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * IP 工具：取请求方的真实 IP（支持代理转发头）
 */
public class IpUtils {

    private static final String UNKNOWN = "unknown";

    private IpUtils() {
    }

    /**
     * 获取 IP 地址。经过多级反向代理时，X-Forwarded-For 中第一个非 unknown 的地址为真实 IP
     */
    public static String getIpAddr(HttpServletRequest request) {
        if (request == null) {
            return null;
        }
        // Header order is precedence: the first header with a usable entry wins. For
        // X-Forwarded-For "unknown, A, B" the result is A; a header holding only unknown or empty
        // entries is skipped.
        String[] headers = {"X-Forwarded-For", "X-Real-IP", "Proxy-Client-IP", "WL-Proxy-Client-IP",
                "HTTP_CLIENT_IP", "HTTP_X_FORWARDED_FOR"};
        for (String header : headers) {
            String value = request.getHeader(header);
            if (value != null && !value.trim().isEmpty()) {
                for (String ip : value.split(",")) {
                    String candidate = ip.trim();
                    if (!candidate.isEmpty() && !UNKNOWN.equalsIgnoreCase(candidate)) {
                        return candidate;
                    }
                }
            }
        }
        return request.getRemoteAddr();
    }
}
