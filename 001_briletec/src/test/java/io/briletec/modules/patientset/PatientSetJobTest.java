/*
 * Runs the surgery-setting endpoints in one sequence. A save without patientId is refused, two
 * settings are saved, one is paged, read and updated, and both are deleted in one request. Rows
 * are matched by the t15-ps- prefix, which clean removes before and after the test.
 */
package io.briletec.modules.patientset;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Patient surgery settings: saved with the user's stamp, paged by patient, read, updated, deleted. */
class PatientSetJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from QG_OPERA_PATIENT_SET where PATIENT_ID like 't15-ps-%'");
    }

    @Test
    void settingsAreSavedPagedReadUpdatedAndDeleted() throws Exception {
        assertThat(call("/patient/set/save", Map.of("patientName", "冯七")).getString("msg")).isEqualTo("病历号不能为空");
        call("/patient/set/save", Map.of("patientId", "t15-ps-1", "patientName", "冯七", "draftOpera", "全飞秒"));
        call("/patient/set/save", Map.of("patientId", "t15-ps-2", "patientName", "陈八"));
        JSONObject page = call("/patient/set/page", Map.of("page", "1", "limit", "10", "patientId", "t15-ps-1")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        // The page fills createUserName from SYS_USER, and it is expected to be the REAL_NAME of
        // the ADMIN_ID user.
        assertThat(row.getString("createUserName")).isEqualTo(jdbc.queryForObject("select REAL_NAME from SYS_USER where ID = ?", String.class, ADMIN_ID));
        String id = row.getString("id");
        // An update without id is refused even when patientId is given, so updates find their row
        // by id.
        assertThat(call("/patient/set/update", Map.of("patientId", "t15-ps-1", "draftOpera", "半飞秒")).getString("msg")).isEqualTo("id不能为空");
        call("/patient/set/update", Map.of("id", id, "patientId", "t15-ps-1", "draftOpera", "半飞秒"));
        assertThat(call("/patient/set/getInfo", Map.of("id", id)).getJSONObject("data").getString("draftOpera")).isEqualTo("半飞秒");
        // The page was filtered to ps-1, so the second row's id is read from the table.
        String other = jdbc.queryForObject("select ID from QG_OPERA_PATIENT_SET where PATIENT_ID = 't15-ps-2'", String.class);
        // id is sent as a list, so both rows go in a single delete request.
        call("/patient/set/delete", Map.of("id", List.of(id, other)));
        assertThat(jdbc.queryForObject("select count(*) from QG_OPERA_PATIENT_SET where PATIENT_ID like 't15-ps-%'", Integer.class)).isZero();
    }
}
