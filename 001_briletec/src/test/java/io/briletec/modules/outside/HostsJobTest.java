package io.briletec.modules.outside;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Job tests whose outside hosts (WeChat API, hospital openid service, YT platform, HIS queries) are the stand-ins
 * of {@code stubs/} that {@link JobTest#HOSTS} starts; the conf rows are set by each test.
 */
public abstract class HostsJobTest extends JobTest {
    /** POSTs a plain JSON body (no {"data": ...} wrapper) through the real Shiro filter and returns the answer. */
    protected JSONObject plain(String url, Object body) throws Exception {
        return plain(filtered, url, body);
    }

    /** POSTs a plain JSON body (no {"data": ...} wrapper) through the given MockMvc and returns the answer. */
    protected static JSONObject plain(MockMvc target, String url, Object body) throws Exception {
        return send(target, post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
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

    protected interface ThrowingRunnable {
        void run() throws Exception;
    }
}
