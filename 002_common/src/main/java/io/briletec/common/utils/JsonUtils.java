/*
 * Serializes objects to JSON through a shared static ObjectMapper. A local default serves until
 * Spring injects the application's mapper through the setter, and every call uses that one
 * afterwards.
 */
package io.briletec.common.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * JSON 工具（Jackson）。在 Spring 容器中运行时使用应用的 ObjectMapper，
 * 使这里输出的 JSON 与接口直接返回的 JSON 格式一致（日期格式、时区等）。
 */
@Component
public class JsonUtils {

    /**
     * The default registers classpath modules such as java.time support and writes dates as text
     * rather than numeric timestamps.
     */
    private static volatile ObjectMapper objectMapper = new ObjectMapper()
            .findAndRegisterModules()
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    /**
     * Injection is optional: without an ObjectMapper bean the default mapper stays in use.
     */
    @Autowired(required = false)
    public void setObjectMapper(ObjectMapper mapper) {
        if (mapper != null) {
            objectMapper = mapper;
        }
    }

    public static String toJsonString(Object object) {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Failures become an unchecked IllegalArgumentException, so callers need no throws
            // clause.
            throw new IllegalArgumentException("JSON 序列化失败: " + e.getOriginalMessage(), e);
        }
    }
}
