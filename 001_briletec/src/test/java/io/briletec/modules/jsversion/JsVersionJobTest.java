/*
 * Checks the parse-script versions: each push or status change that leaves a version open copies
 * that version's file from under /tmp/oeis/ftp into the conf 100027 folder as parseData.js, and
 * getOpenJs serves the open version's path. files writes two source scripts and points the conf at
 * a scratch folder; clean, called from files and after each test, restores the conf and deletes
 * the t6- rows and the three files. A second test checks that a path leading out of the file root
 * is refused with no row stored.
 */
package io.briletec.modules.jsversion;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** JS parse script versions: one open, copied from the file root to the conf 100027 folder as parseData.js. */
class JsVersionJobTest extends JobTest {
    private static final Path FTP = Path.of("/tmp/oeis/ftp/t6js");
    private static final Path JS = Path.of("/tmp/oeis/t6-js");

    @BeforeEach
    void files() throws Exception {
        clean();
        Files.createDirectories(FTP);
        Files.createDirectories(JS);
        Files.writeString(FTP.resolve("a.js"), "var a;");
        Files.writeString(FTP.resolve("b.js"), "var b;");
        setConf("100027", JS.toString());
    }

    @AfterEach
    void clean() throws Exception {
        jdbc.update("delete from DICT_JS_VERSION where FILE_NAME like 't6-%'");
        setConf("100027", "/tmp/oeis/js");
        // deleteIfExists tolerates a test that never produced parseData.js.
        for (Path p : new Path[] {FTP.resolve("a.js"), FTP.resolve("b.js"), JS.resolve("parseData.js")}) {
            Files.deleteIfExists(p);
        }
    }

    /**
     * Looks a version up by its number among the t6- rows, so version numbers must be unique
     * within a test.
     */
    private String id(String version) {
        return jdbc.queryForObject("select ID from DICT_JS_VERSION where FILE_NAME like 't6-%' and JS_VERSION = ?", String.class, version);
    }

    private String parseData() throws Exception {
        return Files.readString(JS.resolve("parseData.js"), StandardCharsets.UTF_8);
    }

    @Test
    void theOpenScriptIsCopiedAndServed() throws Exception {
        call("/js/version/pushVersion", Map.of("fileName", "t6-a.js", "filePath", "t6js/a.js", "jsVersion", "1", "isOpen", 1));
        assertThat(parseData()).isEqualTo("var a;");
        // Opening a second version replaces parseData.js, which shows only one version stays open.
        call("/js/version/pushVersion", Map.of("fileName", "t6-b.js", "filePath", "t6js/b.js", "jsVersion", "2", "isOpen", 1));
        assertThat(parseData()).isEqualTo("var b;");
        assertThat(call("/js/version/getOpenJs", Map.of()).getString("data")).isEqualTo("t6js/b.js");

        // Reopening version 1 copies its file back, replacing b's.
        call("/js/version/changeStatus", Map.of("id", id("1"), "isOpen", 1));
        assertThat(parseData()).isEqualTo("var a;");
        call("/js/version/updateVersion", Map.of("id", id("2"), "jsVersion", "2.1", "message", "新", "isOpen", 1));
        assertThat(parseData()).isEqualTo("var b;");
        // The sum of IS_OPEN over the t6- rows being 1 shows the update closed the other version
        // again.
        assertThat(jdbc.queryForObject("select sum(IS_OPEN) from DICT_JS_VERSION where FILE_NAME like 't6-%'", Integer.class)).isEqualTo(1);

        JSONObject page = call("/js/version/page", Map.of("fileName", "t6-", "page", "1", "limit", "10")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(call("/js/version/getInfo", Map.of("id", id("2.1"))).getJSONObject("data").getString("message")).isEqualTo("新");
        // An empty ID array is refused with a message.
        assertThat(call("/js/version/delete", Map.of("ids", new String[0])).getString("msg")).isEqualTo("id不能为空");
        call("/js/version/delete", Map.of("ids", new String[] {id("1"), id("2.1")}));
        // With both versions deleted no open version is left, so data is null.
        assertThat(call("/js/version/getOpenJs", Map.of()).get("data")).isNull();
    }

    @Test
    void aScriptOutsideTheFileRootIsRefusedAndNotKept() throws Exception {
        // The path climbs out of the FTP root to the output file; the push is refused and no row
        // is stored.
        JSONObject res = call("/js/version/pushVersion", Map.of("fileName", "t6-x.js", "filePath", "../t6-js/parseData.js", "jsVersion", "9", "isOpen", 1));
        assertThat(res.getString("msg")).startsWith("文件路径超出FTP目录");
        assertThat(jdbc.queryForObject("select count(*) from DICT_JS_VERSION where FILE_NAME like 't6-%'", Integer.class)).isZero();
    }
}
