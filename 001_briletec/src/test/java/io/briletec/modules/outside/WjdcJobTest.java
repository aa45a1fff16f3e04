/*
 * Drives the questionnaire and form endpoints of the WeChat page on template WJDC001. It checks
 * the rows written to BD_FORM, the WJDC001 data and record tables and the patient archive, plus
 * the files under the file root. Test rows are marked by t11- ids, ID numbers and the t11-org
 * organisation, and clean() removes them before and after each test. field() and answers() build
 * the save bodies, one key/value map for each answered template column.
 */
package io.briletec.modules.outside;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Questionnaires and forms the patient fills on the WeChat page (/out/side/**, no token), on template WJDC001. */
class WjdcJobTest extends HostsJobTest {
    /**
     * Saved paths are relative to this directory, so every file check resolves them against it.
     */
    private static final Path FILES = Path.of("/tmp/oeis/ftp");
    private static final String ORG = "t11-org";
    private static final String REGISTERED = "t11-110101199001016666";
    private static final String UNKNOWN = "t11-110101199001015555";

    /**
     * Runs before and after each test, so a failed run leaves no rows that would upset the isOne
     * counts.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        // Data rows are deleted before their forms. This subquery reads BD_FORM, so deleting the
        // forms first would leave the data rows behind.
        String forms = "select ID from BD_FORM where PATIENT_ID_NUMBER like 't11-%' or ID like 't11-%'";
        jdbc.update("delete from BD_DATA_WJDC001 where FORM_ID in (" + forms + ")");
        jdbc.update("delete from BD_DATA_WJDC001_RECORD where FORM_ID in (" + forms + ")");
        jdbc.update("delete from BD_FORM where PATIENT_ID_NUMBER like 't11-%' or ID like 't11-%'");
        jdbc.update("delete from PAT_PATIENT_ARCHIVE where PATIENT_ID like 't11-%' or PATIENT_ID_NUMBER like 't11-%'");
        jdbc.update("delete from DAT0_HIS_REGISTER where HOSPITAL_CODE = ?", ORG);
        jdbc.update("delete from OIS.REGISTER_PATIENT where PATIENT_ID like 't11-%'");
    }

    /**
     * The key names the template column and the value is the answer. An empty value is saved as
     * null.
     */
    private static Map<String, Object> field(String key, String value) {
        Map<String, Object> field = new HashMap<>();
        field.put("key", key);
        field.put("value", value);
        return field;
    }

    /**
     * Copies into a HashMap so tests can overwrite templateCode or patientName. The fields become
     * dataList in the order given.
     */
    private Map<String, Object> answers(String idNumber, Object... fields) {
        Map<String, Object> save = new HashMap<>(Map.of("templateCode", "WJDC001", "content", "<p>t11 答卷</p>", "path", "t11",
                "patientIdNumber", idNumber, "patientName", "t11 李四", "orgCode", ORG));
        save.put("dataList", List.of(fields));
        return save;
    }

    @Test
    void questionnaireIsServedSavedWithItsFilesAndRead() throws Exception {
        // The template is read from template/<code>.html under the file root and served unchanged.
        Files.createDirectories(FILES.resolve("template"));
        Files.writeString(FILES.resolve("template/WJDC001.html"), "<input id=\"GMS\"/>");
        assertThat(plain("/out/side/queryTemplateContent", Map.of("templateCode", "WJDC001")).getString("data")).isEqualTo("<input id=\"GMS\"/>");
        assertThat(plain("/out/side/queryTemplateContent", Map.of("templateCode", "t11-none")).getString("msg")).isEqualTo("模板信息不存在");

        // a patient the HIS registered: the form takes the registration's patient id and visit number and a new archive
        jdbc.update("insert into DAT0_HIS_REGISTER (PATIENT_ID, PATIENT_ID_NUMBER, HOSPITAL_CODE, JZ_NUMBER, HIS_TIME) values "
                + "('t11-wp0', ?, ?, 'JZ-0', '2024-01-01'), ('t11-wp1', ?, ?, 'JZ-1', '2024-03-01')", REGISTERED, ORG, REGISTERED, ORG);
        // The apostrophe and backslash in REMARK must come back unchanged, the empty PDYJ must
        // become null, and the signature is a data URL.
        assertThat(plain("/out/side/saveWjdcInfo", answers(REGISTERED, field("GMS", "青霉素"), field("REMARK", "it's \\ ok"),
                field("SIGN_PATIENT", "data:image/png;base64,AAAA"), field("PDYJ", ""))).getIntValue("code")).isZero();
        Map<String, Object> form = jdbc.queryForMap("select * from BD_FORM where PATIENT_ID_NUMBER = ?", REGISTERED);
        // Of the two registrations the later HIS_TIME wins: 2024-03-01 gives t11-wp1 and JZ-1, not
        // JZ-0. A save from the page sets IS_SAVE 5 and FORM_STATUS 10, with the ID number as the
        // saving user.
        assertThat(form).containsEntry("PATIENT_ID", "t11-wp1").containsEntry("JZ_NUMBER", "JZ-1").containsEntry("IS_SAVE", 5)
                .containsEntry("FORM_STATUS", 10).containsEntry("SAVE_USER_CODE", REGISTERED);
        assertThat(jdbc.queryForObject("select PATIENT_ID from PAT_PATIENT_ARCHIVE where ID = ?", String.class, form.get("ARCHIVE_ID"))).isEqualTo("t11-wp1");
        assertThat(Files.readString(FILES.resolve((String) form.get("JSON_DATA_FILE_PATH")))).contains("青霉素");
        Map<String, Object> data = jdbc.queryForMap("select * from BD_DATA_WJDC001 where FORM_ID = ?", form.get("ID"));
        // The data row's ID is the FORM_DATA_RECORD_ID of the form, so the form points at its data
        // row.
        assertThat(data).containsEntry("ID", form.get("FORM_DATA_RECORD_ID")).containsEntry("GMS", "青霉素")
                .containsEntry("REMARK", "it's \\ ok").containsEntry("PDYJ", null).containsEntry("SAVE_USER_NAME", "t11 李四");
        assertThat(jdbc.queryForObject("select GMS from BD_DATA_WJDC001_RECORD where FORM_ID = ?", String.class, form.get("ID"))).isEqualTo("青霉素");
        // the filled HTML is what the page reads back
        assertThat(plain("/out/side/queryFormContent", Map.of("fromId", form.get("ID"))).getString("data")).isEqualTo("<p>t11 答卷</p>");
        assertThat(plain("/out/side/queryFormContent", Map.of("fromId", "t11-none")).getString("msg")).isEqualTo("内容不存在,请联系管理员");

        // an ID number the HIS does not know: no patient id, the archive is kept by ID number
        assertThat(plain("/out/side/saveWjdcInfo", answers(UNKNOWN, field("JWS", "无"))).getIntValue("code")).isZero();
        Map<String, Object> unknown = jdbc.queryForMap("select * from BD_FORM where PATIENT_ID_NUMBER = ?", UNKNOWN);
        assertThat(unknown.get("PATIENT_ID")).isNull();
        assertThat(jdbc.queryForObject("select PATIENT_ID_NUMBER from PAT_PATIENT_ARCHIVE where ID = ?", String.class, unknown.get("ARCHIVE_ID"))).isEqualTo(UNKNOWN);

        // a field the template has no column for, or no column name at all, saves nothing
        assertThat(plain("/out/side/saveWjdcInfo", answers(UNKNOWN, field("T11_NO_SUCH", "x"))).getIntValue("code")).isNotZero();
        // A key that is not a plain column name is refused before any SQL is built.
        assertThat(plain("/out/side/saveWjdcInfo", answers(UNKNOWN, field("GMS) values ('x'); --", "x"))).getString("msg")).isEqualTo("字段名称不合法");
        Map<String, Object> noTemplate = answers(UNKNOWN);
        noTemplate.put("templateCode", "t11-none");
        assertThat(plain("/out/side/saveWjdcInfo", noTemplate).getString("msg")).isEqualTo("表单信息不存在，请联系管理员");
        Map<String, Object> noName = answers(UNKNOWN);
        noName.put("patientName", "");
        assertThat(plain("/out/side/saveWjdcInfo", noName).getString("msg")).isEqualTo("患者姓名不能为空");
        // Only the first save for UNKNOWN made a form, so each of the four refused saves wrote
        // nothing.
        assertThat(jdbc.queryForObject("select count(*) from BD_FORM where PATIENT_ID_NUMBER = ?", Integer.class, UNKNOWN)).isOne();
    }

    @Test
    void formFilledOnWeChatReplacesItsDataRow() throws Exception {
        // A live form with SAVE_NUM 1. t11-wf2 is deleted, and its DEL_USER_NAME is quoted in the
        // refusal.
        jdbc.update("insert into BD_FORM (ID, PATIENT_ID, PATIENT_ID_NUMBER, TEMPLATE_CODE, ORG_CODE, DEPT_CODE, IS_SAVE, SAVE_NUM, IS_DELETE) "
                + "values ('t11-wf1', 't11-wp2', 't11-x', 'WJDC001', ?, 't11-dept', 0, 1, 0)", ORG);
        jdbc.update("insert into BD_FORM (ID, TEMPLATE_CODE, IS_DELETE, DEL_USER_NAME) values ('t11-wf2', 'WJDC001', 1, '王医生')");
        Map<String, Object> fill = new HashMap<>(Map.of("formId", "t11-wf2", "htmlPath", "t11/a.txt", "pdfPath", "t11/a.pdf"));
        assertThat(plain("/out/side/saveWxFormInfo", fill).getString("msg")).isEqualTo("表单已被[王医生]删除");
        fill.put("formId", "t11-none");
        assertThat(plain("/out/side/saveWxFormInfo", fill).getString("msg")).isEqualTo("未查询到表单");
        // formId is still t11-none, yet the answer is the empty-pdf message, so the pdf path is
        // checked before the form is looked up.
        fill.put("pdfPath", "");
        assertThat(plain("/out/side/saveWxFormInfo", fill).getString("msg")).isEqualTo("pdf地址不能为空");

        // The registered patient supplies the name that the record row takes.
        jdbc.update("insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, HOSPITAL_ORG_CODE) values ('t11-wp2', 't11 王五', ?)", ORG);
        jdbc.update("insert into BD_DATA_WJDC001 (ID, FORM_ID, GMS) values ('t11-old', 't11-wf1', '旧')");
        String html = plain("/out/side/writeToFile", Map.of("content", "<p>t11 填好</p>", "path", "t11")).getJSONObject("data").getString("filePath");
        JSONObject saved = plain("/out/side/saveWxFormInfo", Map.of("formId", "t11-wf1", "htmlPath", html,
                "pdfPath", "t11/a.pdf", "dataList", List.of(field("GMS", "无"))));
        assertThat(saved.getIntValue("code")).as(saved.getString("msg")).isZero();
        // The old row with 旧 is gone, so a WeChat save replaces the form's data row instead of
        // adding one.
        assertThat(jdbc.queryForList("select GMS from BD_DATA_WJDC001 where FORM_ID = 't11-wf1'", String.class)).containsExactly("无");
        assertThat(jdbc.queryForMap("select SAVE_USER_NAME, DEPT_CODE, HTML_PATH from BD_DATA_WJDC001_RECORD where FORM_ID = 't11-wf1'"))
                .containsEntry("SAVE_USER_NAME", "t11 王五").containsEntry("DEPT_CODE", "t11-dept");
        // SAVE_NUM goes from 1 to 2, and the saving user is the form's patient id, not an ID
        // number.
        assertThat(jdbc.queryForMap("select IS_SAVE, SAVE_NUM, FORM_STATUS, SAVE_USER_CODE from BD_FORM where ID = 't11-wf1'"))
                .containsEntry("IS_SAVE", 5).containsEntry("SAVE_NUM", 2).containsEntry("FORM_STATUS", 10).containsEntry("SAVE_USER_CODE", "t11-wp2");
        assertThat(plain("/out/side/queryFormContent", Map.of("fromId", "t11-wf1")).getString("data")).isEqualTo("<p>t11 填好</p>");
    }

    @Test
    void weChatPatientFallsBackToTheHisRegistration() throws Exception {
        // No archive exists for UNKNOWN, so the patient info can only come from this registration
        // row.
        jdbc.update("insert into DAT0_HIS_REGISTER (PATIENT_ID, PATIENT_ID_NUMBER, PATIENT_NAME, PATIENT_BIRTHDAY, HOSPITAL_CODE, HIS_TIME) "
                + "values ('t11-wp3', ?, 't11 赵六', '1990-01-01', ?, now())", UNKNOWN, ORG);
        JSONObject patient = plain("/out/side/getWxPatientInfo", Map.of("patientIdNumber", UNKNOWN)).getJSONObject("data");
        assertThat(patient.getString("patientId")).isEqualTo("t11-wp3");
        assertThat(patient.getString("patientBirthday")).isEqualTo("1990-01-01");
        // The age is derived from the 1990-01-01 birthday, so it grows with the current date and
        // is only checked as a lower bound.
        assertThat(patient.getIntValue("patientAge")).isGreaterThan(30);
        assertThat(plain("/out/side/getWxPatientInfo", Map.of("patientIdNumber", "")).getString("msg")).isEqualTo("身份证不能为空");
    }
}
