/*
 * Checks the data-extract save and read endpoints against a device linked to a parent extract
 * configuration that names schema OIS and table t6_extract. Setup inserts that configuration and
 * two devices: one linked to it and one with no configuration. The first test saves values for
 * each eye, reads them back by device and file path, then saves the same file again and shows that
 * the newer right-eye value replaces the old one while the left-eye value stays. The second test
 * covers the unconfigured device and the required-field messages.
 */
package io.briletec.modules.dataextract;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Data check: each eye's values saved through the procedure into the device model's table, then read back. */
class DataExtractJobTest extends JobTest {

    @BeforeEach
    void device() {
        // Running the cleanup first removes rows and the table left by an earlier run that stopped
        // before its AfterEach, so the inserts below start from a known state.
        clean();
        jdbc.update("insert into DICT_DATA_EXTRACT_CONF (ID, PID, BRAND, MODEL, DB_USER, TABLE_NAME) values ('t6-p', '0', 't6', 'M', 'OIS', 't6_extract')");
        // t6-dev points at the parent t6-p; t6-none has a null configuration id and serves the
        // no-configuration path.
        jdbc.update("insert into OIS.DICT_DEVICE (ID_KEY, DATA_EXTRACT_CONF_ID) values ('t6-dev', 't6-p'), ('t6-none', null)");
    }

    @AfterEach
    void clean() {
        jdbc.update("drop table if exists OIS.t6_extract");
        jdbc.update("delete from DICT_DATA_EXTRACT_CONF where ID = 't6-p'");
        jdbc.update("delete from OIS.DICT_DEVICE where ID_KEY like 't6-%'");
    }

    /**
     * The body is wrapped in a HashMap because Map.of is immutable and the tests add or remove
     * keys. The file path is sent with Windows backslashes.
     */
    private Map<String, Object> data(String deviceId) {
        Map<String, Object> dto = new HashMap<>(Map.of("deviceId", deviceId, "examTime", "2024-05-06 07:08:09", "examNo", "t6-e1",
                "patientId", "t6-p1", "orgCode", "T01", "isCsvPdf", 2, "fileSourcePath", "C:\\iol\\a.csv"));
        // Eye values are sent with upper-case keys such as AL and come back under lower-case keys
        // such as al.
        dto.putAll(Map.of("odDataMap", Map.of("AL", "23.51", "K1", "43.25"), "osDataMap", Map.of("AL", "23.60")));
        return dto;
    }

    @Test
    void eachEyeIsSavedAndReadBack() throws Exception {
        // A code of zero is the success result.
        assertThat(call("/data/extract/saveExtractData", data("t6-dev")).getIntValue("code")).isZero();
        JSONObject vo = call("/data/extract/getExtractData", Map.of("deviceId", "t6-dev", "fileSourcePath", "C:\\iol\\a.csv")).getJSONObject("data");
        JSONObject od = vo.getJSONObject("odDataMap");
        assertThat(od.getString("al")).isEqualTo("23.51");
        assertThat(od.getString("k1")).isEqualTo("43.25");
        // The stored path has its backslashes turned into forward slashes, so C:\iol\a.csv reads
        // back as C:/iol/a.csv. The later read passes the forward-slash form and still finds the
        // row.
        assertThat(od.getString("file_source_path")).isEqualTo("C:/iol/a.csv");
        // The row carries confirm_user_id admin even though the body sent no user.
        assertThat(od.getString("confirm_user_id")).isEqualTo("admin");
        assertThat(vo.getJSONObject("osDataMap").getString("al")).isEqualTo("23.60");
        // The left eye sent only AL, so k1 is null for it.
        assertThat(vo.getJSONObject("osDataMap").getString("k1")).isNull();

        // a second check of the same file is the one read
        Map<String, Object> again = data("t6-dev");
        // Only the right eye is resent, with AL changed from 23.51 to 23.55.
        again.put("odDataMap", Map.of("AL", "23.55"));
        again.remove("osDataMap");
        call("/data/extract/saveExtractData", again);
        vo = call("/data/extract/getExtractData", Map.of("deviceId", "t6-dev", "fileSourcePath", "C:/iol/a.csv")).getJSONObject("data");
        assertThat(vo.getJSONObject("odDataMap").getString("al")).isEqualTo("23.55");
        // The left eye still reads 23.60 from the first save, because this save had no osDataMap.
        assertThat(vo.getJSONObject("osDataMap").getString("al")).isEqualTo("23.60");
    }

    @Test
    void aDeviceWithoutConfigGetsNothingAndRequiredFieldsAreChecked() throws Exception {
        // A device without a configuration still gets the success code.
        assertThat(call("/data/extract/saveExtractData", data("t6-none")).getIntValue("code")).isZero();
        // No t6_extract table exists in information_schema afterward.
        assertThat(jdbc.queryForObject("select count(*) from information_schema.TABLES where TABLE_NAME = 't6_extract'", Integer.class)).isZero();
        assertThat(call("/data/extract/getExtractData", Map.of("deviceId", "t6-none", "fileSourcePath", "a")).get("data")).isNull();
        Map<String, Object> noExamNo = data("t6-dev");
        noExamNo.remove("examNo");
        // Removing examNo gets the exam-number-required message.
        assertThat(call("/data/extract/saveExtractData", noExamNo).getString("msg")).isEqualTo("检查号不能为空");
        // A read without fileSourcePath gets the path-required message.
        assertThat(call("/data/extract/getExtractData", Map.of("deviceId", "t6-dev")).getString("msg")).isEqualTo("文件来源路径不能为空");
    }
}
