/*
 * Drives the small-check endpoints end to end against a seeded organisation, exam dictionary, two
 * patients and their registered exam items, checking both the database rows and the JSON replies.
 * Each test starts from arrange, which first runs clean, so rows left by an earlier failed run
 * cannot change the counts; clean runs again after each test. The save test runs inside withConf
 * with YT endpoint settings, then polls SYS_LOG_YT_ASYNC through logged, since a push log row may
 * appear only after the save call has returned. Every seeded key starts with t14-, which is how
 * clean finds the rows to remove.
 */
package io.briletec.modules.littlecheck;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.common.utils.DateUtils;
import io.briletec.modules.outside.HostsJobTest;
import io.briletec.stubs.YtHost;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Small checks: the worklist of the day's vision / refraction items, records saved through the save procedures into
 * XJC_SHILI / XJC_YANYA / XJC_YANGUANG (with their test rows), read back, deleted, and pushed to the YT stand-in.
 */
class LittleCheckJobTest extends HostsJobTest {
    private static final String ORG = "t14-org";
    private static final String ID_NUMBER = "t14-110101199001014444";

    @BeforeEach
    void arrange() {
        clean();
        // ORG serves as both ID and ORG_CODE, so clean can delete the organisation by its code.
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME, YT_CODE) values (?, ?, 't14 机构', 'YT-T14')", ORG, ORG);
        // Two enabled dictionary items: a vision item of XJC_TYPE 1, and a refraction item of
        // XJC_TYPE 3 with YG_TYPE 2. The worklist test asks for dataType 1, and for dataType 3
        // with ygType 2, and gets back only exam items that use the matching code.
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, IS_ENABLED, XJC_TYPE, YG_TYPE) values "
                + "('t14-sl', 't14-SL', '视力', ?, 1, '1', null), ('t14-yg', 't14-YG', '主觉验光', ?, 1, '3', '2')", ORG, ORG);
        // The second patient has no ID-card number, and clean removes YT_PATIENT rows only by the
        // first patient's number.
        jdbc.update("insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, PATIENT_ID_NUMBER, HOSPITAL_ORG_CODE) values "
                + "('t14-p1', '甲一', ?, ?), ('t14-p2', '乙二', null, ?)", ID_NUMBER, ORG, ORG);
        jdbc.update("insert into OIS.REGISTER_EXAMINE (RIS_NO, PATIENT_ID, PATIENT_NAME, PATIENT_BIRTHDAY, HOSPITAL_ORG_CODE, PATIENT_OUTPUT_ID) values "
                + "('t14-r1', 't14-p1', '甲一', '1990-01-01', ?, 'MZ-T14-1'), ('t14-r2', 't14-p2', '乙二', '2000-01-01', ?, 'MZ-T14-2')", ORG, ORG);
        // Five exam items, of which only three are on the day's worklists. t14-r1_2 has
        // EXAM_STATUS 350 and t14-r1_3 was created a day earlier, so the vision worklist holds
        // t14-r1_1 and t14-r2_1 only, and the refraction worklist holds t14-r2_2.
        jdbc.update("insert into OIS.REGISTER_EXAMINE_ITEM (RIS_NO, EXAMINE_ITEM_CODE, PATIENT_ID, EXAM_NO, EXAM_STATUS, HOSPITAL_ORG_CODE, CREATE_TIME) values "
                + "('t14-r1', 't14-SL', 't14-p1', 't14-r1_1', 5, ?, now()), ('t14-r2', 't14-SL', 't14-p2', 't14-r2_1', 5, ?, now()), "
                + "('t14-r2', 't14-YG', 't14-p2', 't14-r2_2', 5, ?, now()), ('t14-r1', 't14-SL', 't14-p1', 't14-r1_2', 350, ?, now()), "
                + "('t14-r1', 't14-SL', 't14-p1', 't14-r1_3', 5, ?, now() - interval 1 day)", ORG, ORG, ORG, ORG, ORG);
    }

    /**
     * Deletes in dependency order and by the t14- prefix, so it does nothing harmful when the rows
     * are already gone.
     */
    @AfterEach
    void clean() {
        for (String table : List.of("XJC_SHILI", "XJC_YANYA", "XJC_YANGUANG")) {
            // Push log rows have no patient column; they are found by the record ID appearing in
            // SEND_DATA, so they must go while the record rows still exist.
            jdbc.update("delete l from SYS_LOG_YT_ASYNC l join " + table + " x on l.SEND_DATA like concat('%', x.ID, '%') where x.PATIENT_ID like 't14-%'");
        }
        // Test rows are found through their main record's ID, so they are deleted before the main
        // records.
        jdbc.update("delete from XJC_YANYA_TEST where MAIN_ID in (select ID from XJC_YANYA where PATIENT_ID like 't14-%')");
        jdbc.update("delete from XJC_YANGUANG_TEST where MAIN_ID in (select ID from XJC_YANGUANG where PATIENT_ID like 't14-%')");
        for (String table : List.of("XJC_SHILI", "XJC_YANYA", "XJC_YANGUANG")) {
            jdbc.update("delete from " + table + " where PATIENT_ID like 't14-%'");
        }
        jdbc.update("delete from OIS.REGISTER_EXAMINE_ITEM where RIS_NO like 't14-%'");
        jdbc.update("delete from OIS.REGISTER_EXAMINE where RIS_NO like 't14-%'");
        jdbc.update("delete from OIS.REGISTER_PATIENT where PATIENT_ID like 't14-%'");
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ID_KEY like 't14-%'");
        jdbc.update("delete from SYS_ORGAN where ORG_CODE = ?", ORG);
        // Removes any YT_PATIENT row keyed by the test patient's ID-card number, the only key this
        // cleanup uses for that table.
        jdbc.update("delete from YT_PATIENT where PATIENT_ID_NUMBER = ?", ID_NUMBER);
    }

    /**
     * Returns the SEND_STATUS of every push log row of one data type whose SEND_DATA contains the
     * given record ID. It first waits through await until at least one such row exists, then
     * queries again. A caller asserting containsExactly(200) therefore checks both that the push
     * succeeded and that it was logged only once.
     */
    private List<Integer> logged(String dataType, String id) throws InterruptedException {
        String sql = "select SEND_STATUS from SYS_LOG_YT_ASYNC where DATA_TYPE = ? and SEND_DATA like ?";
        await(() -> !jdbc.queryForList(sql, Integer.class, dataType, "%" + id + "%").isEmpty());
        return jdbc.queryForList(sql, Integer.class, dataType, "%" + id + "%");
    }

    @Test
    void recordsAreSavedReadDeletedAndPushed() throws Exception {
        // The conf entries point each YT push, and the token and patient calls, at paths on HOSTS,
        // and supply the account and password YtHost expects; they apply only inside withConf.
        Map<String, String> yt = Map.of("100028", HOSTS.url("/yt/shili"), "100029", HOSTS.url("/yt/yanya"),
                "100030", HOSTS.url("/yt/yanguang"), "100032", HOSTS.url("/yt/deleteExamData"), "100034", HOSTS.url("/yt/patient"),
                "100035", HOSTS.url("/yt/token"), "100036", YtHost.ACCOUNT, "100037", YtHost.PASSWORD);
        withConf(yt, () -> {
            Map<String, Object> shiLi = Map.of("patientId", "t14-p1", "patientIdNumber", ID_NUMBER, "patientName", "甲一",
                    "orgCode", ORG, "examNo", "t14-r1_1", "lyOd", "0.8", "lyOs", "1.0");
            assertThat(call("/little/check/saveShiLiData", shiLi).getIntValue("code")).isZero();
            // Puts more than a second between the two vision saves, so the second record is newer.
            // The history, newest first, then returns it at index 0 with lyOd 0.6.
            Thread.sleep(1100);
            // This second vision save has no examNo or patient name, yet it still adds a record:
            // the history below has two entries.
            call("/little/check/saveShiLiData", Map.of("patientId", "t14-p1", "patientIdNumber", ID_NUMBER, "orgCode", ORG, "lyOd", "0.6"));
            // The ID-card number is sent beside the eye-pressure record rather than inside it, and
            // ends up in PATIENT_ID_NUMBER. testDataList becomes XJC_YANYA_TEST rows kept in sent
            // order by SORT_INDEX.
            call("/little/check/saveYanYaData", Map.of("patientId", "t14-p1", "patientIdNumber", ID_NUMBER,
                    "yanYaData", Map.of("patientId", "t14-p1", "patientName", "甲一", "orgCode", ORG, "yyOd", "15", "yyOs", "16"),
                    "testDataList", List.of(Map.of("yyOd", "14"), Map.of("yyOd", "16"))));
            // One refraction request carries both eyes: the Od fields become the OD row and the Os
            // fields the OS row, while pd is copied to both. The single test map likewise splits
            // into one test row per eye.
            call("/little/check/saveYanGuangData", Map.of("patientId", "t14-p1", "patientIdNumber", ID_NUMBER,
                    "yanGuangData", Map.of("patientId", "t14-p1", "patientName", "甲一", "orgCode", ORG, "ygType", "2",
                            "sphOd", "-1.25", "axOd", "180", "sphOs", "-2.00", "kDAvgOs", "43.5", "pd", "62"),
                    "testDataList", List.of(Map.of("sphOd", "-1.00", "sphOs", "-2.25"))));

            // the eye-pressure record has its ID-card number from the patient, and its two readings in order
            Map<String, Object> yanYa = jdbc.queryForMap("select ID, PATIENT_ID_NUMBER, YY_OS, CREATE_USER_ID from XJC_YANYA where PATIENT_ID = 't14-p1'");
            assertThat(yanYa).containsEntry("PATIENT_ID_NUMBER", ID_NUMBER).containsEntry("YY_OS", "16").containsEntry("CREATE_USER_ID", "admin");
            assertThat(jdbc.queryForList("select YY_OD from XJC_YANYA_TEST where MAIN_ID = ? order by SORT_INDEX", String.class, yanYa.get("ID")))
                    .containsExactly("14", "16");
            // one refraction row per eye, each with its own reading
            String odId = jdbc.queryForObject("select ID from XJC_YANGUANG where PATIENT_ID = 't14-p1' and EYE_TYPE = 'OD'", String.class);
            String osId = jdbc.queryForObject("select ID from XJC_YANGUANG where PATIENT_ID = 't14-p1' and EYE_TYPE = 'OS'", String.class);
            // Traced: OD has SPH -1.25, no K_D_AVG (shown as -) and PD 62; OS has SPH -2.00,
            // K_D_AVG 43.5 and the same PD 62.
            assertThat(jdbc.queryForList("select concat(SPH, '/', ifnull(K_D_AVG, '-'), '/', PD) from XJC_YANGUANG where ID in (?, ?) order by EYE_TYPE",
                    String.class, odId, osId)).containsExactly("-1.25/-/62", "-2.00/43.5/62");
            assertThat(jdbc.queryForObject("select SPH from XJC_YANGUANG_TEST where MAIN_ID = ?", String.class, osId)).isEqualTo("-2.25");

            // history and the day's lookups
            JSONArray history = call("/little/check/getExamDataList", Map.of("patientId", "t14-p1", "dataType", 1)).getJSONArray("data");
            assertThat(history).hasSize(2);
            assertThat(history.getJSONObject(0)).containsKeys("id", "examDate", "examTime", "doctorName");
            assertThat(history.getJSONObject(0).getString("lyOd")).isEqualTo("0.6");
            // the WeChat portal reads the same history without a token
            assertThat(plain("/out/side/getExamDataList", Map.of("patientId", "t14-p1", "dataType", 1)).getJSONArray("data")).hasSize(2);
            // Today's date, as formatted by DateUtils.format, is the key for the three by-date
            // lookups. The vision lookup returns the later record, with lyOd 0.6.
            String today = DateUtils.format(new Date());
            assertThat(call("/little/check/getShiLiByDate", Map.of("patientId", "t14-p1", "examDate", today)).getJSONObject("data").getString("lyOd"))
                    .isEqualTo("0.6");
            assertThat(call("/little/check/getYanYaByDate", Map.of("patientId", "t14-p1", "examDate", today)).getJSONObject("data").getString("yyOd"))
                    .isEqualTo("15");
            // The refraction lookup returns the two eye rows under od and os, with the sphere
            // reading under yxzjyg1.
            JSONObject eyes = call("/little/check/getYanGuangByDate", Map.of("patientId", "t14-p1", "examDate", today)).getJSONObject("data");
            assertThat(eyes.getJSONObject("od").getString("yxzjyg1")).isEqualTo("-1.25");
            assertThat(eyes.getJSONObject("os").getString("yxzjyg1")).isEqualTo("-2.00");

            // a delete marks one eye's record (once the platform has it); a second delete of it is refused
            assertThat(logged("推送验光检查数据", odId)).containsExactly(200);
            assertThat(call("/little/check/delExamData", Map.of("id", odId, "dataType", 3, "orgCode", ORG)).getIntValue("code")).isZero();
            // The delete is soft: the row stays with DEL_FLAG 1 and the deleting user, and the
            // refraction history then lists only the OS row.
            assertThat(jdbc.queryForObject("select concat(DEL_FLAG, DEL_USER_ID) from XJC_YANGUANG where ID = ?", String.class, odId)).isEqualTo("1admin");
            assertThat(call("/little/check/delExamData", Map.of("id", odId, "dataType", 3)).getIntValue("code")).isNotZero();
            JSONArray refraction = call("/little/check/getExamDataList", Map.of("patientId", "t14-p1", "dataType", 3)).getJSONArray("data");
            assertThat(refraction).hasSize(1);
            assertThat(refraction.getJSONObject(0).getString("eyeType")).isEqualTo("OS");

            // every record reached the platform, and so did the delete
            String shiLiId = jdbc.queryForObject("select ID from XJC_SHILI where EXAM_NO = 't14-r1_1'", String.class);
            // Each record's push, and the delete's push, appears exactly once with status 200.
            assertThat(logged("推送视力检查数据", shiLiId)).containsExactly(200);
            assertThat(logged("推送眼压检查数据", (String) yanYa.get("ID"))).containsExactly(200);
            assertThat(logged("推送验光检查数据", osId)).containsExactly(200);
            assertThat(logged("推送删除验光检查数据", odId)).containsExactly(200);
        });
    }

    @Test
    void worklistShowsTheDaysItemsOfTheKindAndSavesNeedAPatient() throws Exception {
        JSONArray vision = call("/little/check/getXjcPatientList", Map.of("orgCode", ORG, "dataType", 1)).getJSONArray("data");
        // Items come back in the order shown. mzNumber comes from PATIENT_OUTPUT_ID of the item's
        // REGISTER_EXAMINE row.
        assertThat(vision.stream().map(o -> ((JSONObject) o).getString("examNo"))).containsExactly("t14-r1_1", "t14-r2_1");
        assertThat(vision.getJSONObject(0).getString("mzNumber")).isEqualTo("MZ-T14-1");
        // searchData filters by patient name, leaving only the second patient's vision item.
        assertThat(call("/little/check/getXjcPatientList", Map.of("orgCode", ORG, "dataType", 1, "searchData", "乙二"))
                .getJSONArray("data")).hasSize(1);
        JSONArray refraction = call("/little/check/getXjcPatientList", Map.of("orgCode", ORG, "dataType", 3, "ygType", "2")).getJSONArray("data");
        assertThat(refraction.stream().map(o -> ((JSONObject) o).getString("examNo"))).containsExactly("t14-r2_2");
        // For dataType 3 the ygType is required; without it the reply carries a message instead of
        // data.
        assertThat(call("/little/check/getXjcPatientList", Map.of("orgCode", ORG, "dataType", 3)).getString("msg")).isEqualTo("验光类型不能为空");

        // the record itself must name the patient: nothing is written
        JSONObject noPatient = call("/little/check/saveYanGuangData", Map.of("patientId", "t14-p2",
                "yanGuangData", Map.of("orgCode", ORG, "sphOd", "-1.00"), "testDataList", List.of(Map.of("sphOd", "-1.00"))));
        // A top-level patientId is not enough: the record map itself lacks patientId, so the save
        // is refused.
        assertThat(noPatient.getString("msg")).isEqualTo("保存失败，病历号不能为空");
        assertThat(call("/little/check/saveShiLiData", Map.of("orgCode", ORG)).getString("msg")).isEqualTo("病历号不能为空");
        // Neither refused save left a refraction row for the organisation.
        assertThat(jdbc.queryForObject("select count(*) from XJC_YANGUANG where ORG_CODE = ?", Integer.class, ORG)).isZero();
        // Deleting an ID that has no record is refused with a non-zero code.
        assertThat(call("/little/check/delExamData", Map.of("id", "t14-none", "dataType", 1)).getIntValue("code")).isNotZero();
    }
}
