/*
 * Exercises the endpoints that save, list, read, update and delete the reasons a patient gave for
 * not booking, then checks the QG_PATIENT_WY_REASON table directly through jdbc. Each request goes
 * through the helpers inherited from JobTest, and every row is keyed by the single patient id PID
 * so that clean can remove them all.
 */
package io.briletec.modules.qgpatientwyreason;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import io.briletec.JobTest;
import io.briletec.common.utils.HutoolSm4Utils;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Reasons a refractive patient did not book: saved, listed newest first, read, updated and deleted. */
class QgPatientWyReasonJobTest extends JobTest {
    /**
     * The only patient id these tests write. Deleting by it in clean removes every row they
     * create.
     */
    private static final String PID = "t15-wy-p1";

    /**
     * Runs both before and after each test. A failed run leaves no reasons behind, and setting
     * 100025 is put back to "0" even when anEncryptedReasonIsSaved switched it to "1".
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from QG_PATIENT_WY_REASON where PATIENT_ID = ?", PID);
        setConf("100025", "0");
    }

    @Test
    void reasonsAreStampedListedUpdatedAndDeleted() throws Exception {
        // An empty reason is refused with a message and no row is written, so the two saves below
        // yield exactly two rows.
        assertThat(call("/qg/patient/wy/reason/saveReason", Map.of("patientId", PID, "reason", "")).getString("msg")).isEqualTo("原因不能为空");
        call("/qg/patient/wy/reason/saveReason", Map.of("patientId", PID, "reason", "费用"));
        // The first reason is back-dated by a day so that the newest-first order is certain; two
        // saves in the same second could otherwise tie.
        jdbc.update("update QG_PATIENT_WY_REASON set CREATE_TIME = now() - interval 1 day where PATIENT_ID = ?", PID);
        call("/qg/patient/wy/reason/saveReason", Map.of("patientId", PID, "reason", "时间"));
        JSONArray list = call("/qg/patient/wy/reason/getList", Map.of("patientId", PID)).getJSONArray("data");
        assertThat(list.getJSONObject(0).getString("reason")).isEqualTo("时间");
        assertThat(list.getJSONObject(0).getString("createUserCode")).isEqualTo("admin");
        // Index 1 is the back-dated "费用" row, because the list puts the newest row first.
        String older = list.getJSONObject(1).getString("id");
        call("/qg/patient/wy/reason/update", Map.of("id", older, "patientId", PID, "reason", "费用高"));
        assertThat(call("/qg/patient/wy/reason/getInfo", Map.of("id", older)).getJSONObject("data").getString("reason")).isEqualTo("费用高");
        // After the update the back-dated row is listed first, so the list is not ordered by
        // CREATE_TIME alone; the update changes the value it sorts on.
        assertThat(call("/qg/patient/wy/reason/getList", Map.of("patientId", PID)).getJSONArray("data").getJSONObject(0).getString("id")).isEqualTo(older);
        // delete takes a list of ids and removes both rows in one call, which the count check
        // below confirms.
        call("/qg/patient/wy/reason/delete", Map.of("id", List.of(older, list.getJSONObject(0).getString("id"))));
        assertThat(jdbc.queryForObject("select count(*) from QG_PATIENT_WY_REASON where PATIENT_ID = ?", Integer.class, PID)).isZero();
    }

    @Test
    void anEncryptedReasonIsSaved() throws Exception {
        // With setting 100025 at "1", saveReason reads its fields from encryptedData. The body
        // carries the same patientId/reason JSON, encoded with HutoolSm4Utils.
        setConf("100025", "1");
        String body = "{\"encode\":false,\"encryptedData\":\"" + HutoolSm4Utils.encode(JSON.toJSONString(Map.of("patientId", PID, "reason", "距离"))) + "\"}";
        mvc.perform(post("/qg/patient/wy/reason/saveReason").contentType("application/json").content(body));
        assertThat(jdbc.queryForObject("select REASON from QG_PATIENT_WY_REASON where PATIENT_ID = ?", String.class, PID)).isEqualTo("距离");
    }
}
