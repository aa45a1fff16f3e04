/*
 * Tests follow-up plans for one test organisation. Under /visit it covers saving, paging, updating
 * and deleting plans. Under /visit/patient it covers binding one plan and one set of indicators to
 * a patient, the worklist in its three views, and its counts. The reminder list is read straight
 * from VisitPatientService. Every row is written under the ORG code, so clean wipes each touched
 * table by that code, including the patient register in the OIS schema and the organisation row.
 * Dates are built relative to today, so the expectations hold on any run date.
 */
package io.briletec.modules.visit;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.modules.visit.service.VisitPatientService;
import io.briletec.modules.visit.vo.VisitSendSmsVO;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/** Follow-up plans (/visit), a patient's plan and indicators, the worklist and its counts (/visit/patient), the reminder data. */
class VisitJobTest extends JobTest {
    /**
     * Organisation code stamped on every row the tests create, and the key clean deletes by.
     */
    private static final String ORG = "t12-org";

    @Autowired
    private VisitPatientService visitPatientService;

    @BeforeEach
    @AfterEach
    void clean() {
        // Clean runs before and after each test; arrangeWorklist inserts fixed ids and relies on
        // these tables being empty for the organisation.
        for (String table : new String[] {"SF_VISIT", "SF_VISIT_PATIENT", "SF_VISIT_TARGET", "SF_VISIT_RECORD"}) {
            jdbc.update("delete from " + table + " where ORG_CODE = ?", ORG);
        }
        jdbc.update("delete from OIS.REGISTER_PATIENT where HOSPITAL_ORG_CODE = ?", ORG);
        jdbc.update("delete from SYS_ORGAN where ORG_CODE = ?", ORG);
    }

    private static Map<String, Object> plan(String name, String unit) {
        // Builds a save request for a plan with a period of 3 in the given unit, copied into a
        // HashMap so that a test can add an id later.
        Map<String, Object> plan = new HashMap<>(Map.of("name", name, "visitType", "电话随访", "smsMessage", "请按时复查",
                "smsPeriod", 2, "afterDay", 3, "afterDayUnit", unit, "orgCode", ORG));
        return plan;
    }

    private static String day(int offset) {
        // ISO date string offset from today, as LocalDate prints it; day(-5) is five days ago and
        // day(30) thirty days ahead.
        return LocalDate.now().plusDays(offset).toString();
    }

    @Test
    void plansAreSavedPagedUpdatedAndDeleted() throws Exception {
        assertThat(call("/visit/saveVisit", plan("白内障术后随访", "M")).getIntValue("code")).isZero();
        assertThat(call("/visit/saveVisit", plan("青光眼随访", "W")).getIntValue("code")).isZero();
        // Units are case sensitive: W was accepted above, but lowercase w is refused.
        assertThat(call("/visit/saveVisit", plan("错误单位", "w")).getString("msg")).isEqualTo("周期单位不在可选范围");
        assertThat(call("/visit/saveVisit", plan("", "D")).getString("msg")).isEqualTo("名称必填");

        // With limit 1, page 1 holds a single plan while total still counts both. The plan saved
        // second is the one listed first.
        JSONObject page = call("/visit/page", Map.of("orgCode", ORG, "page", "1", "limit", "1")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("name")).isEqualTo("青光眼随访");
        // The name filter matches part of a name, so the shorter text finds the first plan.
        JSONArray found = call("/visit/page", Map.of("orgCode", ORG, "name", "白内障", "page", "1", "limit", "10"))
                .getJSONObject("data").getJSONArray("list");
        assertThat(found).hasSize(1);
        String id = found.getJSONObject(0).getString("id");

        Map<String, Object> changed = plan("白内障术后三月随访", "M");
        // Without an id the update is refused.
        assertThat(call("/visit/updateVisit", changed).getString("msg")).isEqualTo("方案ID必填");
        changed.put("id", id);
        assertThat(call("/visit/updateVisit", changed).getIntValue("code")).isZero();
        assertThat(call("/visit/getInfo", Map.of("id", id)).getJSONObject("data").getString("name")).isEqualTo("白内障术后三月随访");
        // After the rename, getList returns the renamed plan first and the other plan second.
        assertThat(call("/visit/getList", Map.of("orgCode", ORG)).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("name")).containsExactly("白内障术后三月随访", "青光眼随访");

        // An empty id gives a non-zero code. The real id succeeds and leaves one plan.
        assertThat(call("/visit/delete", Map.of("id", "")).getIntValue("code")).isNotZero();
        assertThat(call("/visit/delete", Map.of("id", id)).getIntValue("code")).isZero();
        assertThat(call("/visit/getList", Map.of("orgCode", ORG)).getJSONArray("data")).hasSize(1);
    }

    @Test
    void aPatientHasOnePlanAndOneSetOfIndicators() throws Exception {
        Map<String, Object> bind = new HashMap<>(Map.of("visitId", "v1", "visitName", "白内障术后随访", "patientId", "t12-P1",
                "nextVisitDate", day(30), "visitType", "门诊随访", "smsPeriod", 2, "orgCode", ORG));
        assertThat(call("/visit/patient/bindPat", bind).getIntValue("code")).isZero();
        // A second bind for the same patient updates the first. queryForMap needs exactly one row,
        // and that row must hold the 60-day date.
        bind.put("nextVisitDate", day(60));
        assertThat(call("/visit/patient/bindPat", bind).getIntValue("code")).isZero();
        bind.put("patientId", "");
        assertThat(call("/visit/patient/bindPat", bind).getString("msg")).isEqualTo("患者id不能为空");
        // The employee id and name are not in the request, yet the row holds admin and its name,
        // so bindPat fills them in itself.
        assertThat(jdbc.queryForMap("select NEXT_VISIT_DATE, EMPLOYEE_ID, EMPLOYEE_NAME from SF_VISIT_PATIENT where ORG_CODE = ?", ORG))
                .containsEntry("NEXT_VISIT_DATE", day(60)).containsEntry("EMPLOYEE_ID", "admin").containsEntry("EMPLOYEE_NAME", "管理员");
        Map<String, String> key = Map.of("patientId", "t12-P1", "orgCode", ORG);
        assertThat(call("/visit/patient/getPatientVisitInfo", key).getJSONObject("data").getString("visitName")).isEqualTo("白内障术后随访");

        Map<String, Object> target = new HashMap<>(Map.of("patientId", "t12-P1", "zd", "白内障", "va", "0.8", "iop", "15", "orgCode", ORG));
        assertThat(call("/visit/patient/bindVisitTarget", target).getIntValue("code")).isZero();
        target.put("va", "1.0");
        // Binding indicators again for the same patient and organisation overwrites them: va now
        // reads back as 1.0.
        assertThat(call("/visit/patient/bindVisitTarget", target).getIntValue("code")).isZero();
        assertThat(call("/visit/patient/getTarget", key).getJSONObject("data").getString("va")).isEqualTo("1.0");
        target.put("orgCode", "");
        assertThat(call("/visit/patient/bindVisitTarget", target).getString("msg")).isEqualTo("机构code不能为空");

        // cancelling the plan leaves the indicators, and the other way round
        assertThat(call("/visit/patient/cancelBind", key).getIntValue("code")).isZero();
        // After cancelBind the plan lookup has no data, while the indicators are still returned.
        assertThat(call("/visit/patient/getPatientVisitInfo", key).get("data")).isNull();
        assertThat(call("/visit/patient/getTarget", key).getJSONObject("data").getString("zd")).isEqualTo("白内障");
        assertThat(call("/visit/patient/cancelTarget", key).getIntValue("code")).isZero();
        assertThat(call("/visit/patient/getTarget", key).get("data")).isNull();
    }

    private void arrangeWorklist() {
        // Three patients, two of whom share the surname character used by the name filter later.
        String patient = "insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, PATIENT_PHONE, PATIENT_ID_NUMBER, HOSPITAL_ORG_CODE) values (?, ?, ?, ?, ?)";
        jdbc.update(patient, "t12-P1", "张一", "13800000001", "t12-ID-1", ORG);
        jdbc.update(patient, "t12-P2", "李二", "13800000002", "t12-ID-2", ORG);
        jdbc.update(patient, "t12-P3", "张三", "13800000003", "t12-ID-3", ORG);
        String plan = "insert into SF_VISIT_PATIENT (ID, PATIENT_ID, VISIT_NAME, NEXT_VISIT_DATE, VISIT_TYPE, EMPLOYEE_ID, EMPLOYEE_NAME, SMS_PERIOD, SMS_MESSAGE, ORG_CODE)"
                + " values (?, ?, '术后随访', ?, ?, 'admin', '管理员', ?, '请按时复查', ?)";
        // P1 has a phone follow-up due today with a reminder 0 days before. P2 has a clinic
        // follow-up due in 10 days with a reminder 10 days before. P3 has a clinic follow-up due 5
        // days ago with a reminder 3 days before.
        jdbc.update(plan, "t12-V1", "t12-P1", day(0), "电话随访", 0, ORG);
        jdbc.update(plan, "t12-V2", "t12-P2", day(10), "门诊随访", 10, ORG);
        jdbc.update(plan, "t12-V3", "t12-P3", day(-5), "门诊随访", 3, ORG);
        String record = "insert into SF_VISIT_RECORD (ID, PATIENT_ID, ORG_CODE, FORM_ID, MENU_ID, VISIT_TYPE, VISIT_DATE, EMPLOYEE_ID, EMPLOYEE_NAME)"
                + " values (?, ?, ?, ?, 'SF-MENU', '门诊随访', ?, 'admin', '管理员')";
        // Visit records: P1 visited 30 days ago and P3 two days ago; P2 has none.
        jdbc.update(record, "t12-R1", "t12-P1", ORG, "f1", day(-30) + " 09:00:00");
        jdbc.update(record, "t12-R3", "t12-P3", ORG, "f3", day(-2) + " 10:00:00");
    }

    private JSONObject sfList(Map<String, Object> filter) throws Exception {
        // Copies the filter so that an immutable Map.of can be extended, adds the organisation,
        // and returns the response's data object.
        Map<String, Object> params = new HashMap<>(filter);
        params.put("orgCode", ORG);
        return call("/visit/patient/sfList", params).getJSONObject("data");
    }

    private static List<String> field(JSONObject page, String name) {
        // Values of one field across the current page, in response order.
        return page.getJSONArray("list").stream().map(o -> ((JSONObject) o).getString(name)).toList();
    }

    @Test
    void worklistShowsTodayThePlansAndTheHistoryAndCountsThem() throws Exception {
        arrangeWorklist();
        // Type 1 is today's list, and only P1's next visit falls on today.
        JSONObject today = sfList(Map.of("type", 1));
        assertThat(field(today, "patientName")).containsExactly("张一");
        // visitNum is 1, matching P1's single record, and menuId can only have come from that
        // record.
        assertThat(today.getJSONArray("list").getJSONObject(0)).containsEntry("sfType", "待随访").containsEntry("visitNum", 1)
                .containsEntry("realName", "管理员").containsEntry("menuId", "SF-MENU");

        // Type 2 lists plans whose next visit is in the range. All three fall within ten days
        // either side, so total is 3. They come in date order (P3, P1, P2), two per page.
        JSONObject planned = sfList(Map.of("type", 2, "beginDate", day(-10), "endDate", day(10), "page", "1", "limit", "2"));
        assertThat(planned.getIntValue("total")).isEqualTo(3);
        assertThat(field(planned, "patientId")).containsExactly("t12-P3", "t12-P1");
        // P3 shows as visited and P1 as still due, although both have a record; P1's is 30 days
        // old.
        assertThat(field(planned, "sfType")).containsExactly("已随访", "待随访");
        assertThat(field(sfList(Map.of("type", 2, "beginDate", day(-10), "endDate", day(10), "page", "2", "limit", "2")), "sfType"))
                .containsExactly("待随访");
        // With only endDate set, there is no lower bound: day(9) drops P2, which is due in 10
        // days.
        assertThat(field(sfList(Map.of("type", 2, "endDate", day(9))), "patientId")).containsExactly("t12-P3", "t12-P1");
        // The name filter matches P1 and P3, and the clinic type then leaves P3 alone.
        assertThat(field(sfList(Map.of("type", 2, "patientName", "张", "visitType", "门诊随访")), "patientId")).containsExactly("t12-P3");

        // Type 3 is history: one row per visit record, the most recent visit first, with
        // realVisitDate taken from the record.
        JSONObject history = sfList(Map.of("type", 3));
        assertThat(field(history, "patientId")).containsExactly("t12-P3", "t12-P1");
        assertThat(field(history, "realVisitDate")).containsExactly(day(-2) + " 10:00:00", day(-30) + " 09:00:00");
        // A single-day range finds P3's record at 10:00 on that day, so endDate covers the whole
        // day.
        assertThat(field(sfList(Map.of("type", 3, "beginDate", day(-2), "endDate", day(-2))), "patientId")).containsExactly("t12-P3");
        assertThat(sfList(Map.of("type", 3, "employeeName", "无此人")).getIntValue("total")).isZero();

        JSONObject count = call("/visit/patient/sfCount", Map.of("orgCode", ORG)).getJSONObject("data");
        // Three plans, one phone and two clinic; 66.67% is 2 out of 3 rounded to two decimals.
        assertThat(count).containsEntry("total", 3).containsEntry("dhsfCount", 1).containsEntry("mzsfCount", 2)
                .containsEntry("sfPercent", "66.67%");
        // An organisation with no plans gives a total of 0 and 0.00%, not an error from dividing
        // by zero.
        assertThat(call("/visit/patient/sfCount", Map.of("orgCode", "t12-none")).getJSONObject("data"))
                .containsEntry("total", 0).containsEntry("sfPercent", "0.00%");
        assertThat(call("/visit/patient/sfCount", Map.of("orgCode", "")).getString("msg")).isEqualTo("机构code不能为空");
    }

    @Test
    void remindersAreDueTheirDaysBeforeTheNextVisitAndSentOnce() throws Exception {
        arrangeWorklist();
        // The organisation row whose name each reminder must carry.
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME) values (?, ?, 't12 眼科医院')", ORG, ORG);
        // P1 is due today with no days before, P2 in 10 days with 10 days before; P3 was due 3 days before its past date
        List<VisitSendSmsVO> due = visitPatientService.getVisitSendList(null);
        due.removeIf(vo -> !vo.getId().startsWith("t12-"));
        // P1 and P2 are due now. P3 is not, although its visit date has passed.
        assertThat(due).extracting(VisitSendSmsVO::getPatientIdNumber).containsExactlyInAnyOrder("t12-ID-1", "t12-ID-2");
        // The order is not fixed, but both due rows share the organisation and the message, so
        // either can be first.
        assertThat(due.get(0).getOrgName()).isEqualTo("t12 眼科医院");
        assertThat(due.get(0).getSmsMessage()).isEqualTo("请按时复查");

        visitPatientService.updateSendInfo("t12-V1", 1);
        // Once V1 is marked as sent it drops out, and its SEND_DATE is set, leaving only V2 for
        // this organisation.
        due = visitPatientService.getVisitSendList(ORG);
        assertThat(due).extracting(VisitSendSmsVO::getId).containsExactly("t12-V2");
        assertThat(jdbc.queryForObject("select SEND_DATE is not null from SF_VISIT_PATIENT where ID = 't12-V1'", Boolean.class)).isTrue();
    }
}
