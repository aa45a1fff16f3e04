/*
 * Drives the registration endpoints under /register/exam end to end over HTTP and then checks the
 * database rows they leave. Each test registers patients through the inherited addExam, so every
 * row lives under the test org ORG. The shared clean runs before and after every test and clears
 * the status log, items, registrations, HIS rows, item dictionary and data scopes of that org. The
 * tests cover the RIS number format and per-item exam numbers, listing and filtering, editing,
 * cancelling, xlsx export, patient lookup from HIS rows, and relaying manual registration to the
 * HIS addresses kept in system conf.
 */
package io.briletec.modules.register;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;

import io.briletec.stubs.OutsideHosts;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Registrations: add (HIS record, RIS number, items, status log), list, show, edit, cancel, export, HIS lookups. */
class RegisterExamJobTest extends RegistrationJobTest {
    /**
     * Org code that every row made by these tests carries; RegisterItemJobTest and
     * RegistrationJobTest import it, and the cleanup deletes by it.
     */
    static final String ORG = "t7-org";

    /**
     * Running the cleanup both before and after each test means rows left behind by an aborted
     * earlier run cannot change the counts and list sizes asserted here.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        clean(jdbc);
    }

    /**
     * Static so that RegisterItemJobTest can reuse the same cleanup with its own JdbcTemplate.
     */
    static void clean(org.springframework.jdbc.core.JdbcTemplate jdbc) {
        // The status log is found through a subquery on REGISTER_EXAMINE_ITEM, so it must be
        // deleted first; once the items are gone the subquery matches nothing and the log rows
        // would stay.
        jdbc.update("delete from OIS.EXAM_ITEM_STATUS_LOG where EXAM_NO in "
                + "(select EXAM_NO from OIS.REGISTER_EXAMINE_ITEM where HOSPITAL_ORG_CODE = ?)", ORG);
        jdbc.update("delete from OIS.REGISTER_EXAMINE_ITEM where HOSPITAL_ORG_CODE = ?", ORG);
        jdbc.update("delete from OIS.REGISTER_EXAMINE where HOSPITAL_ORG_CODE = ?", ORG);
        jdbc.update("delete from DAT0_HIS_REGISTER where HOSPITAL_CODE = ?", ORG);
        jdbc.update("delete from DAT0_HIS_REGISTER_RECORD where HOSPITAL_CODE = ?", ORG);
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ORG_CODE = ?", ORG);
        jdbc.update("delete from SYS_USER_DEPT_DATA_SCOPE where ORG_CODE = ?", ORG);
    }

    @Test
    void addListShowAndEditRegistrations() throws Exception {
        String risNo = addExam("t7-p1", "张三", "t7-oct:OCT", "t7-vf:视野");
        String second = addExam("t7-p2", "李四", "t7-oct:OCT");

        // yyMMdd puts six date digits into the expected RIS number, which is "OEIS", then the
        // date, then at least four more digits.
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        assertThat(risNo).matches("OEIS" + today + "\\d{4,}");
        assertThat(second).isNotEqualTo(risNo);
        // Each item's exam number is the RIS number plus "_" and a 1-based position, its item
        // number is that position, and a new item starts with status 5.
        assertThat(jdbc.queryForList("select concat(EXAM_NO, ':', EXAM_ITEM_NO, ':', EXAM_STATUS) from OIS.REGISTER_EXAMINE_ITEM"
                + " where RIS_NO = ? order by EXAM_NO", String.class, risNo)).containsExactly(risNo + "_1:1:5", risNo + "_2:2:5");
        // Each registered item writes one status-5 log row for the user the calls run as and for
        // the requesting dept t7-d1 that addExam sends.
        assertThat(jdbc.queryForObject("select count(*) from OIS.EXAM_ITEM_STATUS_LOG where EXAM_NO like ? and EXAM_STATUS = 5"
                + " and CREATE_USER_ID = 'admin' and DEPT_CODE = 't7-d1'", Integer.class, risNo + "_%")).isEqualTo(2);
        // Registration also creates a HIS register row with a visit number (JZ_NUMBER), with the
        // registering user as doctor and the request dept as dept.
        Map<String, Object> his = jdbc.queryForMap("select JZ_NUMBER, GH_DOCTOR_CODE, GH_KS_CODE from DAT0_HIS_REGISTER"
                + " where PATIENT_ID = 't7-p1' and HOSPITAL_CODE = ?", ORG);
        assertThat(his.get("JZ_NUMBER")).isNotNull();
        assertThat(his).containsEntry("GH_DOCTOR_CODE", "admin").containsEntry("GH_KS_CODE", "t7-d1");

        // a second registration of the patient keeps the HIS row and its visit number
        addExam("t7-p1", "张三", "t7-oct:OCT");
        assertThat(jdbc.queryForList("select JZ_NUMBER from DAT0_HIS_REGISTER where PATIENT_ID = 't7-p1' and HOSPITAL_CODE = ?",
                String.class, ORG)).containsExactly((String) his.get("JZ_NUMBER"));
        assertThat(jdbc.queryForObject("select count(*) from DAT0_HIS_REGISTER_RECORD where PATIENT_ID = 't7-p1'"
                + " and HOSPITAL_CODE = ?", Integer.class, ORG)).isEqualTo(1);

        // "三" matches 张三's two registrations, so total is 2; index 1 holds the first one, with two
        // items joined as "OCT,视野" in item order, so the newer registration comes first here.
        JSONObject page = call("/register/exam/page", page("patientName", "三")).getJSONObject("data");
        assertThat(page.getLongValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").getJSONObject(1).getString("examItemStr")).isEqualTo("OCT,视野");
        // Filtering by item code t7-vf leaves only the first registration, the only one that has
        // that item.
        assertThat(call("/register/exam/getList", Map.of("orgCode", ORG, "examItemCode", "t7-vf"))
                .getJSONArray("data")).hasSize(1);
        // getList answers with a message rather than data when orgCode is missing.
        assertThat(call("/register/exam/getList", Map.of("patientId", "t7-p1")).getString("msg")).isEqualTo("机构code不能为空");

        JSONObject info = call("/register/exam/getExamInfo", Map.of("risNo", risNo)).getJSONObject("data");
        assertThat(info.getString("patientName")).isEqualTo("张三");
        assertThat(info.getJSONArray("itemList")).extracting(o -> ((JSONObject) o).getString("examStatusMsg"))
                .containsExactly("已登记", "已登记");

        // The edit sends risNo to pick the registration; after a successful update,
        // REGISTER_EXAMINE has the new patient name.
        Map<String, Object> edit = new HashMap<>(Map.of("risNo", risNo, "patientId", "t7-p1", "patientName", "张三丰",
                "patientSource", "门诊", "patientIdNumber", "ID-t7-p1", "registerType", 1, "patientType", "1",
                "reqDeptCode", "t7-d1", "hospitalOrgCode", ORG));
        assertThat(call("/register/exam/updateExam", edit).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select PATIENT_NAME from OIS.REGISTER_EXAMINE where RIS_NO = ?", String.class, risNo))
                .isEqualTo("张三丰");
        // Without risNo the same edit is refused with a message.
        edit.remove("risNo");
        assertThat(call("/register/exam/updateExam", edit).getString("msg")).isEqualTo("开单号不能为空");
    }

    @Test
    void cancellingRegistrationIsRefusedOnceAnItemIsExamined() throws Exception {
        String done = addExam("t7-p1", "张三", "t7-oct:OCT", "t7-vf:视野");
        String open = addExam("t7-p2", "李四", "t7-oct:OCT", "t7-vf:视野");
        // Marking only item _2 as 400 is enough to make the whole registration refuse
        // cancellation.
        jdbc.update("update OIS.REGISTER_EXAMINE_ITEM set EXAM_STATUS = 400 where EXAM_NO = ?", done + "_2");

        Map<String, Object> del = new HashMap<>(Map.of("risNo", done, "patientId", "t7-p1", "deptCode", "t7-d1",
                "orgCode", ORG, "abortInfo", "患者离院"));
        // The refusal text is read from SYS_SYSTEM_CONF code 100020 instead of being hard-coded,
        // so the assertion follows that conf row.
        assertThat(call("/register/exam/deleteExam", del).getString("msg"))
                .isEqualTo(jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100020'", String.class));
        del.put("risNo", open);
        assertThat(call("/register/exam/deleteExam", del).getIntValue("code")).isZero();
        // Cancelling a registration sets every one of its items to 350 and stores the abort reason
        // and the cancelling user on each.
        assertThat(jdbc.queryForList("select concat(EXAM_STATUS, ':', ABORT_INFO, ':', ABORT_USER_ID) from OIS.REGISTER_EXAMINE_ITEM"
                + " where RIS_NO = ?", String.class, open)).containsOnly("350:患者离院:admin");
        // Only the registration that was not cancelled is still listed.
        assertThat(call("/register/exam/getList", Map.of("orgCode", ORG)).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("risNo")).containsExactly(done);
    }

    @Test
    void exportWritesTheRegistrationsAsXlsx() throws Exception {
        addExam("t7-p1", "张三", "t7-oct:OCT");
        addExam("t7-p2", "李四", "t7-vf:视野");
        // Export filters like the list; "李" matches only 李四's registration.
        MockHttpServletResponse response = mvc.perform(get("/register/exam/export").param("orgCode", ORG)
                .param("patientName", "李")).andReturn().getResponse();
        // headRowNumber(0) makes EasyExcel return the header row as data, so two rows means one
        // header plus one registration.
        List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(response.getContentAsByteArray()))
                .sheet().headRowNumber(0).doReadSync();
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0)).containsValue("开单号");
        assertThat(rows.get(1)).containsValues("李四", "视野");
    }

    @Test
    void patientLookupAnswersTheLatestHisRegistration() throws Exception {
        addExam("t7-p1", "张三", "t7-oct:OCT");
        // MZ_NUMBER is set by hand because registration does not fill it, so the lookup can be
        // seen to read it from the HIS row.
        jdbc.update("update DAT0_HIS_REGISTER set MZ_NUMBER = 'MZ-7' where HOSPITAL_CODE = ?", ORG);

        JSONObject byId = call("/register/exam/getPatientInfo", Map.of("orgCode", ORG, "patientId", "t7-p1")).getJSONObject("data");
        assertThat(byId.getString("patientName")).isEqualTo("张三");
        assertThat(byId.getString("mzNumber")).isEqualTo("MZ-7");
        assertThat(byId.getString("jzNumber")).isNotBlank();
        // The age comes from the birthday 1990-05-01 that addExam sends, so it is above 30 on any
        // run date after that birthday's thirtieth year.
        assertThat(byId.getIntValue("patientAge")).isGreaterThan(30);
        // The patient can also be found by ID number alone; addExam sets it to "ID-" plus the
        // patient id.
        assertThat(call("/register/exam/getPatientInfo", Map.of("orgCode", ORG, "patientIdNumber", "ID-t7-p1"))
                .getJSONObject("data").getString("patientId")).isEqualTo("t7-p1");
        // An unknown patient gives null data rather than an error message.
        assertThat(call("/register/exam/getPatientInfo", Map.of("orgCode", ORG, "patientId", "t7-none")).get("data")).isNull();
        // With neither patient id nor ID number, the call answers with a message.
        assertThat(call("/register/exam/getPatientInfo", Map.of("orgCode", ORG)).getString("msg")).isEqualTo("病历号和身份证不能都为空");
    }

    @Test
    void manualRegistrationIsRelayedToHis() throws Exception {
        // The manual registration endpoints forward to the addresses kept in conf codes 100050
        // (query) and 100051 (register), so both are pointed at OutsideHosts for this test.
        OutsideHosts his = OutsideHosts.start(0);
        try {
            setConf("100050", his.url("/his/manualRegister/query"));
            setConf("100051", his.url("/his/manualRegister"));
            Map<String, Object> query = Map.of("sourcePatientId", "P1001", "beginTime", "2024-03-01", "endTime", "2024-03-31");
            // For patient P1001 in that date range, the host's query answers two apply entries.
            assertThat(call("/register/exam/queryManualRegister", query).getJSONArray("data")).hasSize(2);

            JSONObject ok = call("/register/exam/manualRegister", Map.of("hospitalCode", ORG, "registerUserId", "someone",
                    "applyInfoList", List.of(Map.of("applyNo", "A1001"))));
            assertThat(ok.getIntValue("code")).isZero();
            // After A1001 is registered, the next query reports the first entry as registered.
            assertThat(call("/register/exam/queryManualRegister", query).getJSONArray("data").getJSONObject(0)
                    .getBooleanValue("registered")).isTrue();
            assertThat(call("/register/exam/manualRegister", Map.of("hospitalCode", ORG,
                    "applyInfoList", List.of(Map.of("applyNo", "X9")))).getString("msg")).isEqualTo("申请单不存在：X9");

            // A blank register address is answered with a message, and a blank query address gives
            // null data.
            setConf("100051", "");
            assertThat(call("/register/exam/manualRegister", Map.of("hospitalCode", ORG)).getString("msg"))
                    .isEqualTo("人工登记接口为空，请联系管理员");
            setConf("100050", "");
            assertThat(call("/register/exam/queryManualRegister", query).get("data")).isNull();
        } finally {
            setConf("100050", "");
            setConf("100051", "");
            his.stop();
        }
    }
}
