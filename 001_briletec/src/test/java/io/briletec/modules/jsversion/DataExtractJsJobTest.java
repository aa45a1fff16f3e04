/*
 * Checks the data-extract script versions: pushing an open version copies its file from under
 * /tmp/oeis/ftp into the conf 100027 folder as extractDatas.js, and getOpenJs returns its relative
 * path. files writes a source script and points conf 100027 at a scratch folder; clean, run first
 * by files and again after each test, restores both confs and removes the t6- rows and the written
 * files.
 */
package io.briletec.modules.jsversion;

import com.alibaba.fastjson.JSON;

import io.briletec.JobTest;
import io.briletec.common.utils.HutoolSm4Utils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Data-check JS versions: the open one copied as extractDatas.js; writes also work with encrypted requests. */
class DataExtractJsJobTest extends JobTest {
    /**
     * A filePath of t6ejs/e.js resolves to this folder, so the file root is /tmp/oeis/ftp.
     */
    private static final Path FTP = Path.of("/tmp/oeis/ftp/t6ejs");
    private static final Path JS = Path.of("/tmp/oeis/t6-ejs");

    @BeforeEach
    void files() throws Exception {
        // Calling clean first clears anything left by an earlier aborted run before the fixtures
        // are written.
        clean();
        Files.createDirectories(FTP);
        Files.createDirectories(JS);
        Files.writeString(FTP.resolve("e.js"), "var e;");
        setConf("100027", JS.toString());
    }

    @AfterEach
    void clean() throws Exception {
        jdbc.update("delete from DICT_DATA_EXTRACT_JS where FILE_NAME like 't6-%'");
        // Puts the script folder back to /tmp/oeis/js and turns request encryption off again, so
        // other tests see the defaults.
        setConf("100027", "/tmp/oeis/js");
        setConf("100025", "0");
        Files.deleteIfExists(FTP.resolve("e.js"));
        Files.deleteIfExists(JS.resolve("extractDatas.js"));
    }

    @Test
    void theOpenScriptIsCopiedAsExtractDatas() throws Exception {
        call("/data/extract/js/version/pushVersion", Map.of("fileName", "t6-e.js", "filePath", "t6ejs/e.js", "jsVersion", "1", "isOpen", 1));
        assertThat(Files.readString(JS.resolve("extractDatas.js"))).isEqualTo("var e;");
        assertThat(call("/data/extract/js/version/getOpenJs", Map.of()).getString("data")).isEqualTo("t6ejs/e.js");
        // A push without filePath is refused with a message instead of being stored.
        assertThat(call("/data/extract/js/version/pushVersion", Map.of("fileName", "t6-f.js", "jsVersion", "2", "isOpen", 0))
                .getString("msg")).isEqualTo("文件路径不能为空");

        // with request encryption on, the body is {"encryptedData": SM4 of the JSON}
        setConf("100025", "1");
        String id = jdbc.queryForObject("select ID from DICT_DATA_EXTRACT_JS where FILE_NAME = 't6-e.js'", String.class);
        String body = JSON.toJSONString(Map.of("encryptedData",
                HutoolSm4Utils.encode(JSON.toJSONString(Map.of("id", id, "jsVersion", "1.1", "isOpen", 0)))));
        // The body is sent through MockMvc as built, since it must be the encrypted envelope
        // rather than the plain fields.
        mvc.perform(post("/data/extract/js/version/updateVersion").contentType(MediaType.APPLICATION_JSON).content(body));
        assertThat(jdbc.queryForMap("select JS_VERSION, IS_OPEN from DICT_DATA_EXTRACT_JS where ID = ?", id))
                .containsEntry("JS_VERSION", "1.1").containsEntry("IS_OPEN", 0);
    }
}
