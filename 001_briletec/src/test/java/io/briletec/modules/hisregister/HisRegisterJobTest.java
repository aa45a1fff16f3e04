/*
 * Tests the refractive-clinic HIS registration endpoints for the one hospital code ORG. It covers
 * the paged lists that split outpatients by refractive flag, removal and reception, and one
 * patient's save, read, update, receive, remove and delete. register writes DAT0_HIS_REGISTER rows
 * directly. ids runs a list endpoint and returns patient ids in response order, which the
 * assertions match exactly. The last test blanks system config 100045 and restores it.
 */
package io.briletec.modules.hisregister;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** HIS registration lists and records of the refractive clinic. */
class HisRegisterJobTest extends JobTest {
    private static final String ORG = "t15-org";

    @BeforeEach
    @AfterEach
    void clean() {
        // Removes rows by ORG. Visit rows are removed by the t15-hr- patient prefix, since that
        // table carries no org here.
        jdbc.update("delete from DAT0_HIS_REGISTER where HOSPITAL_CODE = ?", ORG);
        jdbc.update("delete from DAT0_HIS_REGISTER_RECORD where HOSPITAL_CODE = ?", ORG);
        jdbc.update("delete from QG_PATIENT_REMOVE where ORG_CODE = ?", ORG);
        jdbc.update("delete from SF_VISIT_PATIENT where PATIENT_ID like 't15-hr-%'");
    }

    /**
     * qg, removed and jz fill IS_QG, IS_REMOVE and IS_JZ, and hisTime fills both HIS_TIME and
     * JZ_TIME. The initials column is WY for 吴一 and ZE otherwise, which the szm filter reads.
     */
    private void register(String id, String name, int qg, int removed, int jz, String hisTime) {
        jdbc.update("insert into DAT0_HIS_REGISTER (PATIENT_ID, PATIENT_NAME, PATIENT_NAME_PY_FL, HOSPITAL_CODE, IS_QG, IS_REMOVE, IS_JZ, HIS_TIME, JZ_TIME, GH_DOCTOR_NAME) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, '钱医生')", id, name, name.equals("吴一") ? "WY" : "ZE", ORG, qg, removed, jz, hisTime, hisTime);
    }

    /**
     * Defaults to page 1 and limit 10 unless given, and always sets orgCode to ORG.
     */
    private List<String> ids(String url, Map<String, Object> param) throws Exception {
        Map<String, Object> p = new HashMap<>(param);
        p.putIfAbsent("page", "1");
        p.putIfAbsent("limit", "10");
        p.put("orgCode", ORG);
        return call(url, p).getJSONObject("data").getJSONArray("list").toJavaList(JSONObject.class).stream()
                .map(o -> o.getString("patientId")).collect(Collectors.toList());
    }

    @Test
    void listsSplitOutpatientsByRefractiveRemovedAndReceived() throws Exception {
        // a is refractive, not received and newest. b is refractive and received, c is refractive
        // and removed, and d is not refractive and oldest.
        register("t15-hr-a", "吴一", 1, 0, 0, "2030-03-02 08:00:00");
        register("t15-hr-b", "郑二", 1, 0, 1, "2030-03-01 08:00:00");
        register("t15-hr-c", "郑二", 1, 1, 0, "2030-03-01 09:00:00");
        register("t15-hr-d", "郑二", 0, 0, 0, "2030-02-01 09:00:00");
        // b also gets an older register record and a next-visit date of 2030-04-01.
        jdbc.update("insert into DAT0_HIS_REGISTER_RECORD (PATIENT_ID, HOSPITAL_CODE, JZ_NUMBER, HIS_TIME) values ('t15-hr-b', ?, 'old', '2029-01-01')", ORG);
        jdbc.update("insert into SF_VISIT_PATIENT (ID, PATIENT_ID, NEXT_VISIT_DATE) values ('t15-hr-v', 't15-hr-b', '2030-04-01')");
        // mzPage lists all four by HIS time, descending. c at 09:00 comes before b at 08:00 on the
        // same day.
        assertThat(ids("/his/register/mzPage", Map.of())).containsExactly("t15-hr-a", "t15-hr-c", "t15-hr-b", "t15-hr-d");
        // The refractive lists leave out the removed c and the non-refractive d. qgYjPage keeps
        // only a, which is not yet received, and qgCzPage only b.
        assertThat(ids("/his/register/qgMzPage", Map.of())).containsExactly("t15-hr-a", "t15-hr-b");
        assertThat(ids("/his/register/qgYjPage", Map.of())).containsExactly("t15-hr-a");
        assertThat(ids("/his/register/qgCzPage", Map.of())).containsExactly("t15-hr-b");
        // With isCz 1 the list is a alone; with isCz 0 it is b alone.
        assertThat(ids("/his/register/qgMzPage", Map.of("isCz", 1))).containsExactly("t15-hr-a");
        assertThat(ids("/his/register/qgMzPage", Map.of("isCz", 0))).containsExactly("t15-hr-b");
        // The name contains 郑 and the range is the single day 2030-03-01, which leaves c and b; d
        // is from February.
        assertThat(ids("/his/register/mzPage", Map.of("patientName", "郑", "beginDate", "2030-03-01", "endDate", "2030-03-01")))
                .containsExactly("t15-hr-c", "t15-hr-b");
        assertThat(ids("/his/register/mzPage", Map.of("szm", "W"))).containsExactly("t15-hr-a");
        // The next-visit range from 2030-03-15 to 2030-04-30 covers b's 2030-04-01.
        assertThat(ids("/his/register/qgCzPage", Map.of("fcBeginDate", "2030-03-15", "fcEndDate", "2030-04-30"))).containsExactly("t15-hr-b");
        // Called directly, so orgCode is passed by hand. Page 2 with limit 3 over four rows gives
        // total 4 and one row.
        JSONObject page = call("/his/register/mzPage", Map.of("orgCode", ORG, "page", "2", "limit", "3")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(4);
        assertThat(page.getJSONArray("list")).hasSize(1);
    }

    @Test
    void patientIsSavedReadUpdatedReceivedRemovedAndDeleted() throws Exception {
        // A mutable copy, so the name can be blanked and then restored.
        Map<String, Object> save = new HashMap<>(Map.of("patientId", "t15-hr-p", "patientIdNumber", "t15-idn", "patientName", "王五",
                "hospitalCode", ORG, "jzNumber", "JZ-9", "hisFlag", 0));
        save.put("patientName", "");
        // An empty name is refused with the name-required message.
        assertThat(call("/his/register/savePatient", save).getString("msg")).isEqualTo("姓名不能为空");
        save.put("patientName", "王五");
        assertThat(call("/his/register/savePatient", save).getIntValue("code")).isZero();
        JSONObject info = call("/his/register/getPatientInfo", Map.of("patientId", "t15-hr-p", "orgCode", ORG)).getJSONObject("data");
        // The registering doctor code is expected to be admin. The save also marks the patient as
        // refractive and writes a register record with JZ-9.
        assertThat(info.getString("ghDoctorCode")).isEqualTo("admin");
        assertThat(jdbc.queryForObject("select IS_QG from DAT0_HIS_REGISTER where PATIENT_ID = 't15-hr-p'", Integer.class)).isEqualTo(1);
        assertThat(jdbc.queryForObject("select count(*) from DAT0_HIS_REGISTER_RECORD where PATIENT_ID = 't15-hr-p' and JZ_NUMBER = 'JZ-9'", Integer.class)).isEqualTo(1);

        // The update sends only the phone, and the name stays as saved.
        call("/his/register/updatePatient", Map.of("patientId", "t15-hr-p", "hospitalCode", ORG, "patientPhone", "139"));
        // jz marks the patient received and sets the receiving doctor to admin.
        call("/his/register/jz", Map.of("patientId", "t15-hr-p", "orgCode", ORG));
        Map<String, Object> row = jdbc.queryForMap("select PATIENT_PHONE, PATIENT_NAME, IS_JZ, JZ_DOCTOR_CODE from DAT0_HIS_REGISTER where PATIENT_ID = 't15-hr-p'");
        assertThat(row).containsEntry("PATIENT_PHONE", "139").containsEntry("PATIENT_NAME", "王五").containsEntry("IS_JZ", 1).containsEntry("JZ_DOCTOR_CODE", "admin");

        // Without jzDate, removal is refused with the visit-time-required message. With it, only
        // the date part, 2030-03-05, is stored as REMOVE_DATE.
        assertThat(call("/his/register/removePatient", Map.of("patientId", "t15-hr-p", "orgCode", ORG)).getString("msg")).isEqualTo("就诊时间不能为空");
        call("/his/register/removePatient", Map.of("patientId", "t15-hr-p", "orgCode", ORG, "jzDate", "2030-03-05 12:00:00"));
        assertThat(jdbc.queryForObject("select IS_REMOVE from DAT0_HIS_REGISTER where PATIENT_ID = 't15-hr-p'", Integer.class)).isEqualTo(1);
        assertThat(jdbc.queryForObject("select REMOVE_DATE from QG_PATIENT_REMOVE where PATIENT_ID = 't15-hr-p'", String.class)).isEqualTo("2030-03-05");

        call("/his/register/deletePatient", Map.of("patientId", "t15-hr-p", "orgCode", ORG));
        assertThat(jdbc.queryForObject("select count(*) from DAT0_HIS_REGISTER where PATIENT_ID = 't15-hr-p'", Integer.class)).isZero();
    }

    @Test
    void savingAgainReleasesTodaysRemoval() throws Exception {
        // A removal row dated today exists for t15-hr-q. Saving the patient deletes it.
        jdbc.update("insert into QG_PATIENT_REMOVE (ID, PATIENT_ID, ORG_CODE, REMOVE_DATE) values ('t15-rm', 't15-hr-q', ?, date_format(now(), '%Y-%m-%d'))", ORG);
        call("/his/register/savePatient", Map.of("patientId", "t15-hr-q", "patientIdNumber", "t15-idn", "patientName", "王五",
                "hospitalCode", ORG, "jzNumber", "JZ-8", "hisFlag", 0));
        assertThat(jdbc.queryForObject("select count(*) from QG_PATIENT_REMOVE where PATIENT_ID = 't15-hr-q'", Integer.class)).isZero();
    }

    @Test
    void refractivePatientFromHisNeedsItsAddress() throws Exception {
        // Keeps the current value so finally can put it back for other tests. An empty value makes
        // the HIS lookup answer with the config-error message.
        String old = jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100045'", String.class);
        setConf("100045", "");
        try {
            assertThat(call("/his/register/getHisQgPatient", Map.of("patientId", "HQ0001", "hospitalCode", ORG)).getString("msg"))
                    .isEqualTo("配置信息错误，请联系管理员");
        } finally {
            setConf("100045", old);
        }
    }
}
