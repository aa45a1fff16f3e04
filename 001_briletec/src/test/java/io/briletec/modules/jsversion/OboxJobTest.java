/*
 * Checks the OBOX version endpoints: versions are pushed with an open flag, changing one to open
 * makes it the one getOpenObox returns, and closing it through update leaves none open. clean runs
 * before and after each test and removes the DICT_OBOX rows named t6-; id looks a row up by
 * version within those rows.
 */
package io.briletec.modules.jsversion;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** OBOX versions: one open, handed to the OBOX devices. */
class OboxJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_OBOX where FILE_NAME like 't6-%'");
    }

    private String id(String version) {
        return jdbc.queryForObject("select ID from DICT_OBOX where FILE_NAME like 't6-%' and JS_VERSION = ?", String.class, version);
    }

    @Test
    void theOpenVersionIsHandedOut() throws Exception {
        call("/obox/version/pushVersion", Map.of("fileName", "t6-1.bin", "filePath", "obox/1.bin", "jsVersion", "1", "isOpen", 1));
        call("/obox/version/pushVersion", Map.of("fileName", "t6-2.bin", "filePath", "obox/2.bin", "jsVersion", "2", "isOpen", 0));
        // A push without jsVersion is refused with a message, so only two rows exist afterwards.
        assertThat(call("/obox/version/pushVersion", Map.of("fileName", "t6-3.bin", "filePath", "obox/3.bin", "isOpen", 0))
                .getString("msg")).isEqualTo("版本号不能为空");
        // Only version 1 was pushed open, so it is the one handed out.
        assertThat(call("/obox/version/getOpenObox", null).getJSONObject("data").getString("filePath")).isEqualTo("obox/1.bin");

        // Opening version 2 makes it the one handed out in place of version 1.
        call("/obox/version/changeStatus", Map.of("id", id("2"), "isOpen", 1));
        JSONObject open = call("/obox/version/getOpenObox", null).getJSONObject("data");
        assertThat(open.getString("jsVersion")).isEqualTo("2");
        // Closing version 2 through update leaves no open version, so data is null.
        call("/obox/version/updateVersion", Map.of("id", id("2"), "jsVersion", "2", "message", "停用", "isOpen", 0));
        assertThat(call("/obox/version/getOpenObox", null).get("data")).isNull();

        // Paging by the t6- prefix counts both stored versions, the open one and the closed one.
        assertThat(call("/obox/version/page", Map.of("fileName", "t6-", "page", "1", "limit", "10")).getJSONObject("data").getIntValue("total")).isEqualTo(2);
        assertThat(call("/obox/version/getInfo", Map.of("id", id("2"))).getJSONObject("data").getString("message")).isEqualTo("停用");
        // Deleting version 1 leaves only version 2.
        call("/obox/version/delete", Map.of("ids", new String[] {id("1")}));
        assertThat(jdbc.queryForObject("select count(*) from DICT_OBOX where FILE_NAME like 't6-%'", Integer.class)).isEqualTo(1);
    }
}
