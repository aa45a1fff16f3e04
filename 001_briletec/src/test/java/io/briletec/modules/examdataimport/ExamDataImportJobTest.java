/*
 * Covers one-key import. Configs in BD_EXAM_DATA_IMPORT name the views to read, and notes in
 * BD_IMPORT_DATA_CONF are keyed by column name. A patient's vision and refraction rows are read
 * through the two paths. getExamData returns each view row as a list of key, value and note
 * entries, split into data without an eye type and right-eye data. getImportData flattens the
 * newest row of each view into one key map. Configs are saved through the API, and configId reads
 * the generated ID back by name.
 */
package io.briletec.modules.examdataimport;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** One-key import configs, field notes and views, a patient's exam data from a config, one-key import. */
class ExamDataImportJobTest extends JobTest {
    private static final String PID = "t15-imp-p1";

    /**
     * Removes the real column key LY_OD as well as the T15_ keys, because one test inserts a note
     * for LY_OD.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from BD_EXAM_DATA_IMPORT where NAME like 't15-%'");
        jdbc.update("delete from BD_IMPORT_DATA_CONF where KEY_NAME like 'T15_%' or KEY_NAME = 'LY_OD'");
        jdbc.update("delete from XJC_SHILI where PATIENT_ID = ?", PID);
        jdbc.update("delete from XJC_YANGUANG where PATIENT_ID = ?", PID);
    }

    /**
     * Points a config at V_IMPORT_SHILI for data without an eye type and at V_IMPORT_YANGUANG_OD
     * for right-eye data. It returns a HashMap so callers can add an id.
     */
    private static Map<String, Object> config(String name, int sort) {
        Map<String, Object> dto = new HashMap<>();
        dto.put("name", name);
        dto.put("sortIndex", sort);
        dto.put("selectViewName", "V_IMPORT_SHILI");
        dto.put("selectViewNameOd", "V_IMPORT_YANGUANG_OD");
        return dto;
    }

    /**
     * queryForObject needs exactly one row, so config names must be unique within a test.
     */
    private String configId(String name) {
        return jdbc.queryForObject("select ID from BD_EXAM_DATA_IMPORT where NAME = ?", String.class, name);
    }

    @Test
    void configsAreSavedListedByOrderUpdatedAndDeleted() throws Exception {
        assertThat(call("/exam/data/import/save", config("t15-b", 2)).getIntValue("code")).isZero();
        assertThat(call("/exam/data/import/save", config("t15-a", 1)).getIntValue("code")).isZero();
        // An empty name is refused with the name-required message.
        assertThat(call("/exam/data/import/save", config("", 3)).getString("msg")).isEqualTo("名称不能为空");
        JSONArray list = call("/exam/data/import/getList", Map.of()).getJSONArray("data");
        // Only t15- names are kept. a comes before b, following sortIndex 1 and 2 rather than save
        // order.
        assertThat(list.toJavaList(JSONObject.class).stream().map(o -> o.getString("name")).filter(n -> n.startsWith("t15-")))
                .containsExactly("t15-a", "t15-b");
        String id = configId("t15-a");
        Map<String, Object> update = config("t15-a2", 1);
        update.put("id", id);
        // The same body without id is refused with the id-required message; only update carries
        // the id.
        assertThat(call("/exam/data/import/update", config("t15-a2", 1)).getString("msg")).isEqualTo("id不能为空");
        call("/exam/data/import/update", update);
        assertThat(call("/exam/data/import/getInfo", Map.of("id", id)).getJSONObject("data").getString("name")).isEqualTo("t15-a2");
        call("/exam/data/import/delete", Map.of("id", id));
        assertThat(jdbc.queryForObject("select count(*) from BD_EXAM_DATA_IMPORT where ID = ?", Integer.class, id)).isZero();
    }

    @Test
    void fieldNotesRefuseDuplicatesAndPageWithFilterAndViewsAreListed() throws Exception {
        // Saving T15_A a second time is refused with the already-configured message, so T15_A
        // keeps its first note.
        call("/exam/data/import/saveDataConf", Map.of("keyName", "T15_A", "keyNote", "甲"));
        call("/exam/data/import/saveDataConf", Map.of("keyName", "T15_B", "keyNote", "乙"));
        assertThat(call("/exam/data/import/saveDataConf", Map.of("keyName", "T15_A", "keyNote", "丙")).getString("msg"))
                .isEqualTo("该字段已添加注释配置");
        // updateDataConf finds the note by keyName.
        call("/exam/data/import/updateDataConf", Map.of("keyName", "T15_B", "keyNote", "乙2"));
        // keyName T15_ matches both notes, so total is 2 while limit 1 returns one row. The
        // keyNote filter matches the updated text.
        JSONObject page = call("/exam/data/import/page", Map.of("page", "1", "limit", "1", "keyName", "T15_")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list")).hasSize(1);
        assertThat(call("/exam/data/import/page", Map.of("page", "1", "limit", "10", "keyNote", "乙2"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("keyName")).isEqualTo("T15_B");
        // deleteDataConf takes the keyName as its id.
        call("/exam/data/import/deleteDataConf", Map.of("id", "T15_A"));
        assertThat(jdbc.queryForObject("select count(*) from BD_IMPORT_DATA_CONF where KEY_NAME = 'T15_A'", Integer.class)).isZero();
        // View names come back in lower case.
        assertThat(call("/exam/data/import/getAllView", Map.of()).getJSONArray("data")).contains("v_import_shili");
    }

    @Test
    void examDataOfAConfigComesPerViewRowWithNotes() throws Exception {
        // Two vision rows two days apart and one right-eye refraction row. A note exists only for
        // LY_OD.
        jdbc.update("insert into XJC_SHILI (ID, PATIENT_ID, LY_OD, LY_OS, CREATE_TIME, ORG_CODE) values ('t15-s1', ?, '0.5', '0.6', now() - interval 2 day, 'T1')", PID);
        jdbc.update("insert into XJC_SHILI (ID, PATIENT_ID, LY_OD, LY_OS, CREATE_TIME, ORG_CODE) values ('t15-s2', ?, '0.8', '0.9', now(), 'T1')", PID);
        jdbc.update("insert into XJC_YANGUANG (ID, PATIENT_ID, EYE_TYPE, YG_TYPE, SPH, CREATE_TIME) values ('t15-y1', ?, 'OD', '1', '-2.25', now())", PID);
        jdbc.update("insert into BD_IMPORT_DATA_CONF (KEY_NAME, KEY_NOTE) values ('LY_OD', '裸眼右眼')");
        call("/exam/data/import/save", config("t15-c", 1));
        JSONObject data = call("/exam/data/import/getExamData", Map.of("id", configId("t15-c"), "patientId", PID)).getJSONObject("data");
        JSONArray rows = data.getJSONArray("noEyeTypeData");
        // Each entry of noEyeTypeData is one V_IMPORT_SHILI row. Row 0 holds 0.8, so the newest
        // row comes first, and each row's entries start with EXAM_TIME.
        assertThat(rows).hasSize(2);
        JSONObject first = rows.getJSONArray(0).getJSONObject(0);
        assertThat(first.getString("key")).isEqualTo("EXAM_TIME");
        JSONObject lyOd = rows.getJSONArray(0).getJSONObject(1);
        assertThat(lyOd.getString("value")).isEqualTo("0.8");
        assertThat(lyOd.getString("note")).isEqualTo("裸眼右眼");
        // LY_OS has no note, so its note falls back to the column name.
        assertThat(rows.getJSONArray(0).getJSONObject(2).getString("note")).isEqualTo("LY_OS");
        // odData from the right-eye view holds the -2.25 SPH, and PATIENT_ID is not among its
        // entries.
        assertThat(data.getJSONArray("odData").getJSONArray(0).toString()).contains("-2.25").doesNotContain("PATIENT_ID");
        // An unknown config id gets the config-not-found message.
        assertThat(call("/exam/data/import/getExamData", Map.of("id", "t15-none", "patientId", PID)).getString("msg"))
                .isEqualTo("配置项不存在，请联系管理员");
    }

    @Test
    void importTakesTheLatestRowOfEveryViewTodayOrEver() throws Exception {
        // LY_OD exists only in a two-day-old row. OD refraction has a three-day-old row and one
        // from now.
        jdbc.update("insert into XJC_SHILI (ID, PATIENT_ID, LY_OD, CREATE_TIME) values ('t15-s1', ?, '0.5', now() - interval 2 day)", PID);
        jdbc.update("insert into XJC_YANGUANG (ID, PATIENT_ID, EYE_TYPE, SPH, CREATE_TIME) values ('t15-y1', ?, 'OD', '-1.00', now() - interval 3 day)", PID);
        jdbc.update("insert into XJC_YANGUANG (ID, PATIENT_ID, EYE_TYPE, SPH, CREATE_TIME) values ('t15-y2', ?, 'OD', '-2.00', now())", PID);
        call("/exam/data/import/save", config("t15-c", 1));
        // A mutable copy, so flag and id can be changed for the second call.
        Map<String, Object> param = new HashMap<>(Map.of("patientId", PID, "flag", 0, "id", configId("t15-c")));
        // With flag 0, the newest row of each view is taken whatever its date: LY_OD is 0.5 and
        // OD_SPH is -2.00 from the newer row. Refraction keys carry an OD_ prefix, and patient,
        // date, time and org columns are dropped.
        JSONObject ever = call("/exam/data/import/getImportData", param).getJSONObject("data");
        assertThat(ever.getString("LY_OD")).isEqualTo("0.5");
        assertThat(ever.getString("OD_SPH")).isEqualTo("-2.00");
        assertThat(ever).doesNotContainKeys("PATIENT_ID", "EXAM_DATE", "EXAM_TIME", "ORG_CODE");
        // flag 1 without an id keeps only today's rows, so the two-day-old LY_OD disappears while
        // today's OD_SPH stays.
        param.put("flag", 1);
        param.remove("id");
        JSONObject today = call("/exam/data/import/getImportData", param).getJSONObject("data");
        assertThat(today).doesNotContainKey("LY_OD");
        assertThat(today.getString("OD_SPH")).isEqualTo("-2.00");
        // Without a flag, the request is refused with a message that names the flag.
        assertThat(call("/exam/data/import/getImportData", Map.of("patientId", PID)).getString("msg")).contains("标志位");
    }
}
