/*
 * Drives the transfer-package endpoints for the single device t6-dev. It publishes versions under
 * two flags, pages and lists them, switches which version is open, and reads a package's bytes as
 * Base64. The helpers publish through the API but read ID and IS_OPEN straight from
 * DICT_TRANSMIT_JAR, so the assertions check stored state and not only responses. Within the
 * device, rows are told apart by jarVersion together with flag.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Transfer packages: versions grouped by device (pid) and kind (flag), one open per group; content from the file root. */
class TransmitJarJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_TRANSMIT_JAR where PID = 't6-dev'");
    }

    /**
     * Builds the pushVersion body from fixed file fields plus the given version, flag and isOpen,
     * and requires code 0. The copy into a HashMap is what makes the second putAll possible, since
     * Map.of maps cannot be changed.
     */
    private void push(String version, int flag, int isOpen) throws Exception {
        Map<String, Object> jar = new HashMap<>(Map.of("pid", "t6-dev", "fileName", "t6.jar", "filePath", "t6/t6.jar"));
        jar.putAll(Map.of("jarVersion", version, "flag", flag, "isOpen", isOpen));
        assertThat(call("/transmit/jar/pushVersion", jar).getIntValue("code")).isZero();
    }

    /**
     * queryForObject needs exactly one match, so a test must not push the same version and flag
     * twice.
     */
    private String id(String version, int flag) {
        return jdbc.queryForObject("select ID from DICT_TRANSMIT_JAR where PID = 't6-dev' and JAR_VERSION = ? and FLAG = ?", String.class, version, flag);
    }

    private int open(String version, int flag) {
        return jdbc.queryForObject("select IS_OPEN from DICT_TRANSMIT_JAR where PID = 't6-dev' and JAR_VERSION = ? and FLAG = ?", Integer.class, version, flag);
    }

    @Test
    void versionsArePublishedAndListedPerDevice() throws Exception {
        push("1.0", 1, 1);
        push("1.1", 1, 1);
        push("2.0", 2, 1);
        // With no jarVersion, the push is refused with the version-required message.
        assertThat(call("/transmit/jar/pushVersion", Map.of("pid", "t6-dev", "fileName", "a", "filePath", "a", "flag", 1, "isOpen", 0))
                .getString("msg")).isEqualTo("版本号不能为空");
        // Pushing 1.1 as open closed 1.0 under flag 1, while 2.0 under flag 2 stays open: only one
        // version is open per device and flag.
        assertThat(open("1.0", 1)).isZero();
        assertThat(open("1.1", 1)).isEqualTo(1);
        assertThat(open("2.0", 2)).isEqualTo(1);

        // Three rows were pushed but the expected total is 2, with 1.1 listed first.
        JSONObject page = call("/transmit/jar/page", Map.of("pid", "t6-dev", "page", "1", "limit", "10")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("jarVersion")).isEqualTo("1.1");

        // With no flag in the request, only one open row comes back, 1.1, even though 2.0 is open
        // as well.
        JSONArray opened = call("/transmit/jar/getJarList", Map.of("deviceId", "t6-dev", "isOpen", 1)).getJSONArray("data");
        assertThat(opened).hasSize(1);
        assertThat(opened.getJSONObject(0).getString("jarVersion")).isEqualTo("1.1");
        assertThat(call("/transmit/jar/getJarList", Map.of("deviceId", "t6-dev", "flag", 2)).getJSONArray("data")).hasSize(1);

        assertThat(call("/transmit/jar/getInfo", Map.of("id", id("2.0", 2))).getJSONObject("data").getString("fileName")).isEqualTo("t6.jar");
        // After deleting 2.0, the flag 2 list is empty.
        call("/transmit/jar/delete", Map.of("id", id("2.0", 2)));
        assertThat(call("/transmit/jar/getJarList", Map.of("deviceId", "t6-dev", "flag", 2)).getJSONArray("data")).isEmpty();
    }

    @Test
    void openingCloseTheRestOfTheStoredGroupWithoutAFlagInTheRequest() throws Exception {
        // 1.1 is pushed closed and then opened through changeStatus, whose body carries only id
        // and isOpen. The group to close is therefore taken from the stored row.
        push("1.0", 1, 1);
        push("1.1", 1, 0);
        push("2.0", 2, 1);
        call("/transmit/jar/changeStatus", Map.of("id", id("1.1", 1), "isOpen", 1));
        assertThat(open("1.0", 1)).isZero();
        assertThat(open("1.1", 1)).isEqualTo(1);
        assertThat(open("2.0", 2)).isEqualTo(1);

        // updateVersion sends no flag either. Opening 1.0 closes 1.1, leaves 2.0 alone and keeps
        // FLAG at 1.
        call("/transmit/jar/updateVersion", Map.of("id", id("1.0", 1), "jarVersion", "1.0", "message", "修复", "isOpen", 1));
        assertThat(open("1.1", 1)).isZero();
        assertThat(open("1.0", 1)).isEqualTo(1);
        assertThat(open("2.0", 2)).isEqualTo(1);
        assertThat(jdbc.queryForObject("select FLAG from DICT_TRANSMIT_JAR where ID = ?", Integer.class, id("1.0", 1))).isEqualTo(1);
    }

    @Test
    void contentComesFromTheFileRootAndNothingOutsideIt() throws Exception {
        // The file is written under /tmp/oeis/ftp, so the filePath t6/t6.jar set by push resolves
        // to it.
        Path file = Path.of("/tmp/oeis/ftp/t6/t6.jar");
        Files.createDirectories(file.getParent());
        Files.write(file, "jar bytes".getBytes(StandardCharsets.UTF_8));
        push("1.0", 1, 1);
        String content = call("/transmit/jar/getJarContent", Map.of("id", id("1.0", 1))).getString("data");
        assertThat(new String(Base64.getDecoder().decode(content), StandardCharsets.UTF_8)).isEqualTo("jar bytes");

        // '../ftp/t6/t6.jar' still resolves inside /tmp/oeis/ftp, so content comes back.
        // '../../etc/hostname' resolves outside it: the call still answers with code 0, but its
        // data is null.
        jdbc.update("update DICT_TRANSMIT_JAR set FILE_PATH = '../ftp/t6/t6.jar' where PID = 't6-dev'");
        assertThat(call("/transmit/jar/getJarContent", Map.of("id", id("1.0", 1))).getString("data")).isNotNull();
        jdbc.update("update DICT_TRANSMIT_JAR set FILE_PATH = '../../etc/hostname' where PID = 't6-dev'");
        JSONObject outside = call("/transmit/jar/getJarContent", Map.of("id", id("1.0", 1)));
        assertThat(outside.getIntValue("code")).isZero();
        assertThat(outside.getString("data")).isNull();
        Files.delete(file);
    }
}
