/*
 * Tests versions of a local service exe: push, status change, update, paging, delete and the path
 * lookup. Pushing or opening a version closes the one open before it. getExePath returns the open
 * version's path, or null when none is open. Pushing without isOpen is refused.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Local service exe versions: at most one open, whose path the local service asks for. */
class ExeVersionJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_SERVER_EXE_VERSION where FILE_NAME like 't6-%'");
    }

    /**
     * Finds a row by version among the t6- rows. queryForObject needs exactly one match.
     */
    private String id(String version) {
        return jdbc.queryForObject("select ID from DICT_SERVER_EXE_VERSION where FILE_NAME like 't6-%' and EXE_VERSION = ?", String.class, version);
    }

    private String exePath() throws Exception {
        return call("/exe/version/getExePath", Map.of()).getString("data");
    }

    @Test
    void oneVersionIsOpenAndItsPathServed() throws Exception {
        call("/exe/version/pushVersion", Map.of("fileName", "t6-a.exe", "filePath", "exe/a.exe", "exeVersion", "1.0", "isOpen", 1));
        // Pushing b as open leaves b as the path served, not a.
        call("/exe/version/pushVersion", Map.of("fileName", "t6-b.exe", "filePath", "exe/b.exe", "exeVersion", "1.1", "isOpen", 1));
        assertThat(call("/exe/version/pushVersion", Map.of("fileName", "t6-c.exe", "filePath", "c", "exeVersion", "2"))
                .getString("msg")).isEqualTo("是否开启不能为空");
        assertThat(exePath()).isEqualTo("exe/b.exe");

        // Reopening a makes its path the one served again.
        call("/exe/version/changeStatus", Map.of("id", id("1.0"), "isOpen", 1));
        assertThat(exePath()).isEqualTo("exe/a.exe");
        // Setting isOpen 0 on a leaves no version open, since b was closed when a was reopened, so
        // the path is null.
        call("/exe/version/updateVersion", Map.of("id", id("1.0"), "exeVersion", "1.0.1", "message", "修复", "isOpen", 0));
        assertThat(exePath()).isNull();

        // "t6-" matches both remaining rows, and 1.1 is listed first.
        JSONObject page = call("/exe/version/page", Map.of("fileName", "t6-", "page", "1", "limit", "10")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("exeVersion")).isEqualTo("1.1");
        assertThat(call("/exe/version/getInfo", Map.of("id", id("1.0.1"))).getJSONObject("data").getString("message")).isEqualTo("修复");

        call("/exe/version/delete", Map.of("id", id("1.1")));
        // Deleting 1.1 leaves only the renamed 1.0.1 row.
        assertThat(jdbc.queryForObject("select count(*) from DICT_SERVER_EXE_VERSION where FILE_NAME like 't6-%'", Integer.class)).isEqualTo(1);
    }
}
