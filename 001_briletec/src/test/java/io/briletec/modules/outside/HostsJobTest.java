package io.briletec.modules.outside;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.stubs.OutsideHosts;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Supplier;

import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Job tests whose outside hosts (WeChat API, hospital openid service, YT platform, HIS queries) are the stand-ins
 * of {@code stubs/}, started once in this JVM; the settings point at them, the conf rows are set by each test.
 */
public abstract class HostsJobTest extends JobTest {
    protected static final OutsideHosts HOSTS = start();

    private static OutsideHosts start() {
        try {
            return OutsideHosts.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void outsideHosts(DynamicPropertyRegistry registry) {
        registry.add("wx.api-base", () -> HOSTS.url(""));
        registry.add("wx.open-id-url", () -> HOSTS.url("/hosLocalSrv/other/getOpenId"));
        registry.add("wx.proxy-host", () -> "127.0.0.1");
        registry.add("wx.proxy-port", HOSTS::port);
    }

    /** POSTs a plain JSON body (no {"data": ...} wrapper) through the real Shiro filter and returns the answer. */
    protected JSONObject plain(String url, Object body) throws Exception {
        String answer = filtered.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(answer);
    }

    /** Sets the conf rows, runs the work, and puts the old values back. */
    protected void withConf(Map<String, String> confs, ThrowingRunnable work) throws Exception {
        Map<String, String> old = new java.util.HashMap<>();
        confs.keySet().forEach(code -> old.put(code,
                jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = ?", String.class, code)));
        try {
            confs.forEach(this::setConf);
            work.run();
        } finally {
            old.forEach(this::setConf);
        }
    }

    /** Waits up to ten seconds for an @Async effect. */
    protected static void await(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.get(); i++) {
            Thread.sleep(100);
        }
    }

    protected interface ThrowingRunnable {
        void run() throws Exception;
    }
}
