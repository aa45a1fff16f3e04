/*
 * Checks listing and deleting of power-of-attorney uploads for one patient ID number. The uploads
 * themselves go through the outside upload endpoint using the inherited `plain` helper. `clean`
 * deletes the `SQWTS_FILE` rows for `PATIENT`, and also the files their path columns name, under
 * the directory configured as `CONF_CODE` 100007, before and after the test.
 */
package io.briletec.modules.sqwts;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.modules.outside.HostsJobTest;

import java.io.File;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;

/** Power-of-attorney files uploaded from the WeChat page (checked in OutsideJobTest): their list and deletion (/sqwts). */
class SqwtsJobTest extends HostsJobTest {
    /**
     * Every row this test makes carries this ID number, which lets `clean` find them all.
     */
    private static final String PATIENT = "t12-ID-SQWTS";

    private String root() {
        return jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100007'", String.class);
    }

    @BeforeEach
    @AfterEach
    void clean() {
        // Each column whose name ends in `FILE_PATH` holds a path relative to the configured root.
        // A null column is an image not sent in that upload and is skipped.
        for (Map<String, Object> row : jdbc.queryForList("select * from SQWTS_FILE where PATIENT_ID_NUMBER = ?", PATIENT)) {
            row.forEach((column, path) -> {
                if (column.endsWith("FILE_PATH") && path != null) {
                    new File(root(), (String) path).delete();
                }
            });
        }
        // The rows go only after their files, because the file paths are read from the rows.
        jdbc.update("delete from SQWTS_FILE where PATIENT_ID_NUMBER = ?", PATIENT);
    }

    @Test
    void uploadsAreListedNewestFirstAndDeleted() throws Exception {
        // The content is four arbitrary bytes wrapped as a JPEG data URL; nothing here checks the
        // image itself.
        String image = "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(new byte[] {1, 2, 3, 4});
        assertThat(plain("/out/side/uploadSqwtsFile", Map.of("patientIdNumber", PATIENT, "sqwtsFileBase", image,
                "wtrSfzFrontBase", image)).getIntValue("code")).isZero();
        // The second upload carries only a different image field, which lets the two rows be told
        // apart in the list.
        assertThat(plain("/out/side/uploadSqwtsFile", Map.of("patientIdNumber", PATIENT, "bwtrSfzBackBase", image))
                .getIntValue("code")).isZero();

        JSONArray list = call("/sqwts/getList", Map.of("patientIdNumber", PATIENT)).getJSONArray("data");
        // Each upload makes exactly one row, whatever number of images it carries.
        assertThat(list).hasSize(2);
        // Index 0 is the second upload, as the checks below show, so the list is newest first.
        JSONObject newest = list.getJSONObject(0);
        JSONObject first = list.getJSONObject(1);
        assertThat(newest.getString("bwtrSfzBackFilePath")).isNotNull();
        assertThat(newest.getString("sqwtsFilePath")).isNull();
        // A call without the ID number is refused.
        assertThat(call("/sqwts/getList", Map.of()).getString("msg")).isEqualTo("身份证不能为空");

        assertThat(call(mvc, delete("/sqwts/delete"), Map.of("id", newest.getString("id"))).getIntValue("code")).isZero();
        // An empty id fails and, as the next check shows, deletes nothing.
        assertThat(call(mvc, delete("/sqwts/delete"), Map.of("id", "")).getIntValue("code")).isNotZero();
        // Only the first upload is left after deleting the newest.
        assertThat(call("/sqwts/getList", Map.of("patientIdNumber", PATIENT)).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("id")).containsExactly(first.getString("id"));
    }
}
