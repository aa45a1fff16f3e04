/*
 * Seeds one person under two patient ids that share ID_NUMBER: t15-br-p1, created a day earlier,
 * and t15-br-p2, created now. Each id gets vision, pressure, HIS register, exam-item and exam-file
 * rows, and the browse endpoints are queried by ID number or by a single id. A lookup by ID number
 * is expected to span both ids and take the newest registration as the patient. A lookup by
 * patientId stays on that id. The WeChat lookup goes through the filtered MockMvc with a raw JSON
 * POST.
 */
package io.briletec.modules.examdatabrowse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Exam-data browse: a patient's data over all ids of an ID number, the exam-item trees, the exam files; WeChat patient. */
class ExamDataBrowseJobTest extends JobTest {
    /**
     * Shared by both patient ids; it is the only thing linking them.
     */
    private static final String ID_NUMBER = "t15-id-0001";

    @BeforeEach
    @AfterEach
    void clean() {
        // Each listed table is cleared by the t15-br- PATIENT_ID prefix. Exam files have no
        // patient column in this insert, so they are cleared by EXAM_NO.
        for (String t : new String[]{"OIS.REGISTER_PATIENT", "OIS.REGISTER_EXAMINE_ITEM", "XJC_SHILI", "XJC_YANYA", "DAT0_HIS_REGISTER"}) {
            jdbc.update("delete from " + t + " where PATIENT_ID like 't15-br-%'");
        }
        jdbc.update("delete from OIS.EXAM_FILES where EXAM_NO like 't15-br-%'");
    }

    @BeforeEach
    void twoIdsOfOnePerson() {
        // p1 is created a day before p2, which makes p2 the newest registration for the ID number.
        jdbc.update("insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, PATIENT_ID_NUMBER, PATIENT_BIRTHDAY, PATIENT_SEX, CREATE_TIME) values ('t15-br-p1', '周一', ?, '2000-05-01', '男', now() - interval 1 day)", ID_NUMBER);
        jdbc.update("insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, PATIENT_ID_NUMBER, PATIENT_BIRTHDAY, PATIENT_SEX, CREATE_TIME) values ('t15-br-p2', '周一', ?, '2000-05-01', '男', now())", ID_NUMBER);
        // Only p1 has a HIS register row; it supplies the mzNumber read in the by-id lookup.
        jdbc.update("insert into DAT0_HIS_REGISTER (PATIENT_ID, HOSPITAL_CODE, MZ_NUMBER, JZ_NUMBER, HIS_TIME) values ('t15-br-p1', 'T1', 'MZ-1', 'JZ-1', now())");
        jdbc.update("insert into XJC_SHILI (ID, PATIENT_ID, LY_OD, CREATE_TIME) values ('t15-br-s1', 't15-br-p1', '0.5', now() - interval 1 day), ('t15-br-s2', 't15-br-p2', '0.8', now())");
        jdbc.update("insert into XJC_YANYA (ID, PATIENT_ID, YY_OD, CREATE_TIME) values ('t15-br-y1', 't15-br-p2', '15', now())");
        // Four items: e1 on p1, e2 and e3 on p2, each with status 400 or 600 and an exam time. e4
        // on p2 has status 10 and no exam time.
        jdbc.update("insert into OIS.REGISTER_EXAMINE_ITEM (EXAM_NO, RIS_NO, PATIENT_ID, EXAMINE_ITEM_CODE, EXAMINE_ITEM, EXAM_STATUS, EXAM_TIME, CREATE_TIME) values "
                + "('t15-br-e1', 'R1', 't15-br-p1', 'OCT', 'OCT', 400, '2030-01-02 09:00:00', '2030-01-02 08:00:00'), "
                + "('t15-br-e2', 'R2', 't15-br-p2', 'OCT', 'OCT', 600, '2030-02-03 09:00:00', '2030-02-03 08:00:00'), "
                + "('t15-br-e3', 'R2', 't15-br-p2', 'FFA', '造影', 400, '2030-02-03 10:00:00', '2030-02-03 08:00:00'), "
                + "('t15-br-e4', 'R2', 't15-br-p2', 'UBM', 'UBM', 10, null, '2030-02-03 08:00:00')");
        // All files belong to e2: two JPGs for different eyes and one PDF. They are inserted with
        // REC_ID 3, 1, 2, so an ordering by REC_ID shows.
        jdbc.update("insert into OIS.EXAM_FILES (EXAM_NO, REC_ID, FILE_NAME, FILE_TYPE, EYE_TYPE, UPLOAD_DEVICE) values "
                + "('t15-br-e2', 3, 'b.jpg', 'JPG', 'OD', 'dev1'), ('t15-br-e2', 1, 'a.jpg', 'JPG', 'OS', 'dev1'), ('t15-br-e2', 2, 'r.pdf', 'PDF', 'OD', 'dev1')");
    }

    @Test
    void patientInfoGathersTheDataOfEveryIdOfTheIdNumber() throws Exception {
        JSONObject data = call("/exam/data/browse/getBrowsePatientInfo", Map.of("patientIdNumber", ID_NUMBER)).getJSONObject("data");
        // The patient is p2, the newest registration. Vision rows of both ids come back newest
        // first (0.8, then 0.5), and pressure only from p2.
        assertThat(data.getJSONObject("patientInfo").getString("patientId")).isEqualTo("t15-br-p2");
        assertThat(data.getJSONArray("shiLiList")).hasSize(2);
        assertThat(data.getJSONArray("shiLiList").getJSONObject(0).getString("lyOd")).isEqualTo("0.8");
        assertThat(data.getJSONArray("yanYaList")).hasSize(1);
        // registerRecord holds all four items of both ids, while registerDataSource is expected to
        // hold three.
        assertThat(data.getJSONArray("registerRecord")).hasSize(4);
        assertThat(data.getJSONArray("registerDataSource")).hasSize(3);
        // Looked up by p1 alone: mzNumber comes from its HIS row, the age is computed from the
        // 2000 birthday, and only p1's vision row is returned.
        JSONObject byId = call("/exam/data/browse/getBrowsePatientInfo", Map.of("patientId", "t15-br-p1")).getJSONObject("data");
        assertThat(byId.getJSONObject("patientInfo").getString("mzNumber")).isEqualTo("MZ-1");
        assertThat(byId.getJSONObject("patientInfo").getIntValue("patientAge")).isPositive();
        assertThat(byId.getJSONArray("shiLiList")).hasSize(1);
        // Only orgCode is given, so the request is refused with the message asking for a record
        // number or an ID number.
        assertThat(call("/exam/data/browse/getBrowsePatientInfo", Map.of("orgCode", "T1")).getString("msg")).isEqualTo("病历号和身份证至少传一个");
    }

    @Test
    void examItemTreeGroupsFinishedItemsByDayOrByItem() throws Exception {
        // type 1 gives one node per day, newest first. 2030-02-03 holds e2 and e3 and 2030-01-02
        // holds e1, so e4 is in neither.
        JSONArray byDay = call("/exam/data/browse/getExamItem", Map.of("patientIdNumber", ID_NUMBER, "type", 1)).getJSONArray("data");
        assertThat(byDay).hasSize(2);
        assertThat(byDay.getJSONObject(0).getString("name")).isEqualTo("2030-02-03");
        assertThat(byDay.getJSONObject(0).getJSONArray("examItemVOS")).hasSize(2);
        // type 2 gives one node per item code, with its id and item count. FFA has e3 and OCT has
        // e1 and e2; UBM, present only on e4, gets no node.
        JSONArray byItem = call("/exam/data/browse/getExamItem", Map.of("patientIdNumber", ID_NUMBER, "type", 2)).getJSONArray("data");
        assertThat(byItem.toJavaList(JSONObject.class)).extracting(n -> n.getString("id") + n.getJSONArray("examItemVOS").size())
                .containsExactly("FFA1", "OCT2");
        // Without type, the request is refused with the type-required message.
        assertThat(call("/exam/data/browse/getExamItem", Map.of("patientId", "t15-br-p1")).getString("msg")).isEqualTo("类型不能为空");
    }

    @Test
    void examFilesComeInReportAndImageGroupsFilteredByTypeAndEye() throws Exception {
        // With no filters, p2's files come in two groups, reports and images.
        JSONArray all = call("/exam/data/browse/getExamFiles", Map.of("patientId", "t15-br-p2")).getJSONArray("data");
        assertThat(all).hasSize(2);
        // fileType 2 keeps only the image group. Its files come as a.jpg (REC_ID 1), then b.jpg
        // (REC_ID 3), not in insert order.
        JSONArray images = call("/exam/data/browse/getExamFiles", Map.of("patientIdNumber", ID_NUMBER, "fileType", 2)).getJSONArray("data");
        assertThat(images).hasSize(1);
        assertThat(images.getJSONArray(0).toJavaList(JSONObject.class)).extracting(f -> f.getString("fileName")).containsExactly("a.jpg", "b.jpg");
        // eyeType OD narrows the images to b.jpg.
        JSONArray od = call("/exam/data/browse/getExamFiles", Map.of("patientId", "t15-br-p2", "eyeType", "OD", "fileType", 2)).getJSONArray("data");
        assertThat(od.getJSONArray(0)).hasSize(1);
        // examDate 2030-01-01 is not e2's exam date of 2030-02-03, so nothing is returned.
        assertThat(call("/exam/data/browse/getExamFiles", Map.of("patientId", "t15-br-p2", "examDate", "2030-01-01")).getJSONArray("data")).isEmpty();
    }

    @Test
    void weChatPatientIsTheNewestRegistrationOfTheIdNumber() throws Exception {
        // Uses filtered rather than call: it posts the body as raw text and parses the response
        // itself.
        String res = filtered.perform(post("/out/side/getWxPatientInfo").contentType("application/json")
                .content("{\"patientIdNumber\":\"" + ID_NUMBER + "\"}")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JSONObject data = JSON.parseObject(res).getJSONObject("data");
        assertThat(data.getString("patientId")).isEqualTo("t15-br-p2");
        // The birthday comes back formatted as yyyy-MM-dd.
        assertThat(data.getString("patientBirthday")).isEqualTo("2000-05-01");
    }
}
