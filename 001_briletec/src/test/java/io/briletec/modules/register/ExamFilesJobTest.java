/*
 * Checks the exam-file endpoints and ExamFilesService against rows that the static helpers insert:
 * device PDF upload, device lookups, releasing and re-binding files, the grouped file browser,
 * staged captures, data-check lists, second reports and the WeChat list. arrange/clean,
 * useStore/restore and the constants are public and static so that the DICOM and other exam-file
 * tests build on the same exams and storage folders. Each test inserts extra EXAM_FILES rows with
 * file(), calls an endpoint, then reads back REGISTER_EXAMINE_ITEM and EXAM_FILES through jdbc.
 * Every row carries ORG or a t9- prefix, which is what clean deletes by.
 */
package io.briletec.modules.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.modules.register.service.ExamFilesService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.Session;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockPart;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Device report upload, device lookups, PDF file binding, the second-edit file browser, captured images and video,
 * the data-check PDF list, the second-report lifecycle and the WeChat exam list. The static helpers arrange the
 * exams the other exam-file job tests (DICOM, Zeiss, batch download) use too.
 */
public class ExamFilesJobTest extends ExamStoreJobTest {
    /**
     * ORG and DEVICE are the keys that arrange writes and clean deletes by; the DICOM tests import
     * them.
     */
    public static final String ORG = "t9-org";
    public static final String DEVICE = "t9-dev";
    /**
     * Patient t9-p1's id number, checked again as patientIdNumber in the data-check PDF list.
     */
    public static final String ID_NUMBER = "110101199005060019";

    @Autowired
    private ExamFilesService examFilesService;

    /**
     * Projects OCT (on the device, report push flag 3, modality OPT) and 视野 (push flag 1); patient t9-p1 张九 with
     * OCT t9-e1 and 视野 t9-e2 registered an hour ago and OCT t9-e4 yesterday (finished); patient t9-p2 李九 with OCT t9-e3.
     */
    public static void arrange(JdbcTemplate jdbc) {
        // Clearing first makes arrange repeatable after a run that stopped before its own cleanup.
        clean(jdbc);
        // Only t9-oct links to standard t9-std. Its EXAM_MODALITY OPT is what getExamNo reports
        // for t9-e4 and what names the DICOM image folder.
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, DEPT_CODE, PUSH_FLAG, STANDARD_CODE)"
                + " values ('t9-oct', 't9-oct', 'OCT', ?, 't9-d1', 3, 't9-std'), ('t9-vf', 't9-vf', '视野', ?, 't9-d1', 1, null)", ORG, ORG);
        jdbc.update("insert into DICT_STANDARD_NAME (STANDARD_CODE, STANDARD_NAME, STANDARD_JC_EN_NAME, EXAM_MODALITY)"
                + " values ('t9-std', '光学相干断层', 'OCT Fundus', 'OPT')");
        // Ties the OCT project alone to DEVICE, so device lookups can only find OCT items.
        jdbc.update("insert into DICT_DEVICE_EXAM_ITEM (ID, DEVICE_ID, EXAMINE_CODE) values ('t9-de1', ?, 't9-oct')", DEVICE);
        jdbc.update("insert into OIS.REGISTER_EXAMINE (RIS_NO, PATIENT_ID, PATIENT_NAME, PATIENT_BIRTHDAY, PATIENT_SEX, PATIENT_ID_NUMBER,"
                + " HOSPITAL_ORG_CODE, CREATE_TIME) values ('t9-r1', 't9-p1', '张九', '1990-05-06', '男', ?, ?, now()),"
                + " ('t9-r2', 't9-p2', '李九', '1985-01-02', '女', '110101198501020028', ?, now())", ID_NUMBER, ORG, ORG);
        // The CREATE_TIME offsets drive the date lookups: a query for today finds t9-e1 (one hour
        // ago) and a query for yesterday finds t9-e4. Status 5 marks unfinished items, and t9-e4
        // is already at 400.
        jdbc.update("insert into OIS.REGISTER_EXAMINE_ITEM (EXAM_NO, RIS_NO, PATIENT_ID, EXAMINE_ITEM_CODE, EXAMINE_ITEM, EXAM_ITEM_NO,"
                + " EXAM_STATUS, HOSPITAL_ORG_CODE, CREATE_TIME) values"
                + " ('t9-e1', 't9-r1', 't9-p1', 't9-oct', 'OCT', '1', 5, ?, now() - interval 1 hour),"
                + " ('t9-e2', 't9-r1', 't9-p1', 't9-vf', '视野', '2', 5, ?, now() - interval 1 hour),"
                + " ('t9-e3', 't9-r2', 't9-p2', 't9-oct', 'OCT', '1', 5, ?, now() - interval 2 hour),"
                + " ('t9-e4', 't9-r1', 't9-p1', 't9-oct', 'OCT', '3', 400, ?, now() - interval 1 day)", ORG, ORG, ORG, ORG);
    }

    /**
     * Deletes by ORG or by the t9- prefix, so rows of other orgs and tests are left alone.
     * Status-log and item rows go before the register rows they belong to.
     */
    public static void clean(JdbcTemplate jdbc) {
        jdbc.update("delete from OIS.EXAM_ITEM_STATUS_LOG where EXAM_NO like 't9-%'");
        jdbc.update("delete from OIS.REGISTER_EXAMINE_ITEM where HOSPITAL_ORG_CODE = ?", ORG);
        jdbc.update("delete from OIS.REGISTER_EXAMINE where HOSPITAL_ORG_CODE = ?", ORG);
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ORG_CODE = ?", ORG);
        jdbc.update("delete from DICT_STANDARD_NAME where STANDARD_CODE = 't9-std'");
        jdbc.update("delete from DICT_DEVICE_EXAM_ITEM where ID like 't9-%'");
        jdbc.update("delete from OIS.DICT_DEVICE where ID_KEY like 't9-%'");
        jdbc.update("delete from DICT_EXAM_TYPE where ID like 't9-%'");
        jdbc.update("delete from OIS.EXAM_FILES where EXAM_NO like 't9-%' or HOSPITAL_ORG_CODE = ?", ORG);
        jdbc.update("delete from BD_FORM_FILE where FORM_ID like 't9-%'");
        // The DICOM study, series and image rows are matched by id prefix, as
        // DcmStudyJobTest.study gives them t9- ids.
        for (String table : List.of("OIS.DCM_STUDY", "OIS.DCM_SERIES", "OIS.DCM_IMAGE")) {
            jdbc.update("delete from " + table + " where ID like 't9-%'");
        }
        jdbc.update("delete from SYS_TO_ZEISS_DCM where PATIENT_ID like 't9-%'");
    }

    /** Points the file root (100007), the DICOM folder (100038) and the batch-zip folder (100022) into dir. */
    public static Map<String, String> useStore(JdbcTemplate jdbc, Path dir) {
        Map<String, String> old = new HashMap<>();
        for (String code : List.of("100007", "100038", "100022")) {
            old.put(code, jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = ?", String.class, code));
            jdbc.update("update SYS_SYSTEM_CONF set CONF_MSG = ? where CONF_CODE = ?", dir.resolve(code).toString(), code);
        }
        return old;
    }

    public static void restore(JdbcTemplate jdbc, Map<String, String> old) {
        // Writes back every saved value, including a null one, to the same setting code.
        old.forEach((code, value) -> jdbc.update("update SYS_SYSTEM_CONF set CONF_MSG = ? where CONF_CODE = ?", value, code));
    }

    public static String content(Path file) {
        // Wraps IOException as unchecked, so the method can be used inside the AssertJ map lambda
        // of the captured-files test.
        try {
            return Files.readString(file);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static String base64(String text) {
        // Base64 of the UTF-8 bytes, the form in which the upload endpoints take file content.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private int statusOf(String examNo) {
        // queryForObject fails when the exam has no row or more than one.
        return jdbc.queryForObject("select EXAM_STATUS from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = ?", Integer.class, examNo);
    }

    String examTime(String examNo) {
        // Formatted in SQL, so the comparison is between plain strings whatever type the driver
        // returns.
        return jdbc.queryForObject("select date_format(EXAM_TIME, '%Y-%m-%d %H:%i:%s') from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = ?",
                String.class, examNo);
    }

    /** A JSON time (read in GMT+8, spring.jackson.time-zone) as the database keeps it (in the JVM's zone). */
    public static String stored(String json) {
        // Reads the text as GMT+8 and re-expresses it in the JVM's zone. With the JVM on UTC,
        // "2024-03-01 09:30:00" becomes "2024-03-01 01:30:00"; with the JVM on GMT+8, it is
        // unchanged.
        return java.time.LocalDateTime.parse(json.replace(' ', 'T')).atZone(java.time.ZoneId.of("GMT+8"))
                .withZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDateTime()
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private Map<String, Object> fileOf(String examNo) {
        // queryForMap needs exactly one file for the exam, so it is only used where a test has
        // written a single row.
        return jdbc.queryForMap("select * from OIS.EXAM_FILES where EXAM_NO = ?", examNo);
    }

    private int file(String examNo, String name, String type, String source, int status, String uploadTime, String fileNo) {
        jdbc.update("insert into OIS.EXAM_FILES (EXAM_NO, FILE_NAME, FILE_PATH, FILE_TYPE, FILE_SOURCE, FILE_STATUS, FILE_NO,"
                + " UPLOAD_TIME, UPLOAD_DEVICE, HOSPITAL_ORG_CODE) values (?, ?, 'dir', ?, ?, ?, ?, ?, ?, ?)",
                examNo, name, type, source, status, fileNo, uploadTime, DEVICE, ORG);
        // Returns the exam's largest REC_ID, which the tests take to be the row just inserted.
        return jdbc.queryForObject("select max(REC_ID) from OIS.EXAM_FILES where EXAM_NO = ?", Integer.class, examNo);
    }

    private Map<String, Object> pdf(String examNo, String fileBase) {
        // A mutable map so that fileBase can be added afterwards, either real Base64 content or
        // the empty string of the empty-file case.
        Map<String, Object> dto = new HashMap<>(Map.of("examNo", examNo, "deviceId", DEVICE, "orgCode", ORG, "deptCode", "t9-d1",
                "fileType", "pdf", "fileCreateTime", "2024-03-01 09:30:00", "fileSourcePath", "C:\\dev\\r1.pdf"));
        dto.put("fileBase", fileBase);
        return dto;
    }

    @Test
    void devicePdfReportIsStoredFinishesTheItemAndReachesTheDevice() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        try (Session device = connectDevice(DEVICE, received)) {
            // The Base64 content is decoded and written under setting 100007. The row stores type
            // "pdf" as PDF, source 1, status 40, and the source path with its backslashes turned
            // into slashes.
            assertThat(plain(mvc, "/exam/file/uploadPdfExamFiles", pdf("t9-e1", base64("%PDF-1.4 t9 report"))).getIntValue("code")).isZero();
            Map<String, Object> row = fileOf("t9-e1");
            assertThat(row).containsEntry("FILE_STATUS", 40).containsEntry("FILE_TYPE", "PDF").containsEntry("FILE_SOURCE", "1")
                    .containsEntry("FILE_SOURCE_PATH", "C:/dev/r1.pdf").containsEntry("UPLOAD_USER_ID", "admin");
            assertThat((String) row.get("FILE_PATH")).endsWith("/device_pdf/" + DEVICE);
            // FILE_PATH is relative to the 100007 root; adding FILE_NAME gives the written file.
            assertThat(store.resolve("100007").resolve(row.get("FILE_PATH") + "/" + row.get("FILE_NAME"))).hasContent("%PDF-1.4 t9 report");
            // fileCreateTime becomes EXAM_TIME after the zone shift computed by stored().
            assertThat(examTime("t9-e1")).isEqualTo(stored("2024-03-01 09:30:00"));
            // The upload moves t9-e1 from 5 to 400 on its own.
            assertThat(statusOf("t9-e1")).isEqualTo(400);
            JSONObject message = JSON.parseObject(received.poll(5, TimeUnit.SECONDS));
            // A PDF push has type 1 and customizeType 1; the DICOM upload uses customizeType 2.
            // filePath is the same relative path as in the row.
            assertThat(message.getIntValue("type")).isEqualTo(1);
            assertThat(message.getIntValue("customizeType")).isEqualTo(1);
            assertThat(message.getJSONObject("data")).containsEntry("examNo", "t9-e1").containsEntry("fileType", "PDF")
                    .containsEntry("filePath", row.get("FILE_PATH") + "/" + row.get("FILE_NAME"));
            // a project with push flag 1 keeps even a PDF out of the report list (50); the device is still
            // connected, so that the program does not push to a channel it has not yet seen closed
            plain(mvc, "/exam/file/uploadPdfExamFiles", pdf("t9-e2", base64("%PDF-1.4 field")));
            assertThat(fileOf("t9-e2")).containsEntry("FILE_STATUS", 50);
        }

        // An empty fileBase is refused before anything is stored.
        assertThat(plain(mvc, "/exam/file/uploadPdfExamFiles", pdf("t9-e3", "")).getString("msg")).isEqualTo("文件不能为空");
        // an exam number no item has: refused, and the stored row goes with it
        assertThat(plain(mvc, "/exam/file/uploadPdfExamFiles", pdf("t9-none", base64("%PDF"))).getString("msg"))
                .isEqualTo("记录不存在，请刷新页面或联系管理员");
        // The row written for t9-none is removed when the request is refused.
        assertThat(jdbc.queryForObject("select count(*) from OIS.EXAM_FILES where EXAM_NO = 't9-none'", Integer.class)).isZero();
    }

    @Test
    void deviceLookupsFindTheExamAndThePatient() throws Exception {
        // With RIS_MODALITY set, t9-e1 reports OCT. t9-e4 has none and falls back to OPT from its
        // standard name.
        jdbc.update("update OIS.REGISTER_EXAMINE_ITEM set RIS_MODALITY = 'OCT' where EXAM_NO = 't9-e1'");
        Map<String, Object> query = new HashMap<>(Map.of("patientId", "t9-p1", "deviceId", DEVICE, "orgCode", ORG,
                "examDate", java.time.LocalDate.now().toString()));
        JSONObject today = plain(mvc, "/exam/file/getExamNo", query).getJSONObject("data");
        assertThat(today).containsEntry("examNo", "t9-e1").containsEntry("examModality", "OCT");
        query.put("examDate", java.time.LocalDate.now().minusDays(1).toString());
        assertThat(plain(mvc, "/exam/file/getExamNo", query).getJSONObject("data"))
                .containsEntry("examNo", "t9-e4").containsEntry("examModality", "OPT");
        query.put("patientId", "t9-p2");
        // The date is still yesterday, and t9-p2's only item was registered two hours ago, so no
        // exam is found and data is null.
        assertThat(plain(mvc, "/exam/file/getExamNo", query).get("data")).isNull();
        query.remove("deviceId");
        assertThat(plain(mvc, "/exam/file/getExamNo", query).getString("msg")).isEqualTo("设备ID不能为空");

        // patientAge is only required to be present, since its value depends on the day the test
        // runs.
        assertThat(plain(mvc, "/exam/file/getDevicePatientInfo", Map.of("patientId", "t9-p1")).getJSONObject("data"))
                .containsEntry("patientName", "张九").containsEntry("patientBirthday", "1990-05-06").containsEntry("patientSex", "男")
                .containsKey("patientAge");
        assertThat(plain(mvc, "/exam/file/getDevicePatientInfo", Map.of()).getString("msg")).isEqualTo("病历号不能为空");
    }

    @Test
    void pdfFilesAreReleasedListedAndBoundAgain() throws Exception {
        // Two device PDFs and one captured JPG, all uploaded to t9-e1. The listing returns only
        // the PDFs, newest upload first: second (09:05) before first (09:00).
        int first = file("t9-e1", "a.pdf", "PDF", "1", 40, "2024-03-01 09:00:00", "1");
        int second = file("t9-e1", "b.pdf", "PDF", "1", 40, "2024-03-01 09:05:00", "1");
        file("t9-e1", "c.jpg", "JPG", "2", 40, "2024-03-01 09:06:00", "1");
        // Raised to 500 so that relieve can be seen returning it to 400.
        jdbc.update("update OIS.REGISTER_EXAMINE_ITEM set EXAM_STATUS = 500 where EXAM_NO = 't9-e1'");
        assertThat(call("/exam/file/getDeviceExamFileByExamNo", Map.of("examNo", "t9-e1")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getIntValue("recId")).containsExactly(second, first);

        assertThat(call("/exam/file/relieve", Map.of("examNo", "t9-e1", "recIds", List.of(first))).getIntValue("code")).isZero();
        assertThat(jdbc.queryForMap("select EXAM_STATUS, HAND_CANCEL_REPORT from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = 't9-e1'"))
                .containsEntry("EXAM_STATUS", 400).containsEntry("HAND_CANCEL_REPORT", 1);
        assertThat(call("/exam/file/getDeviceExamFileByExamNo", Map.of("examNo", "t9-e1")).getJSONArray("data")).hasSize(1);
        // The released file is found by org, device, patient and a begin date of today. The
        // release happened today, even though the file's upload time is in 2024.
        JSONArray released = call("/exam/file/getRelieveExamFiles", Map.of("orgCode", ORG, "deviceId", DEVICE, "patientId", "t9-p1",
                "beginDate", java.time.LocalDate.now().toString())).getJSONArray("data");
        assertThat(released).hasSize(1);
        assertThat(released.getJSONObject(0)).containsEntry("recId", first).containsEntry("relieveUserName", "管理员");

        // Re-binding moves the file to t9-e3, clears RELIEVE_FLAG, records admin as uploader, sets
        // t9-e3 to 400 and takes its exam time from fileDate through stored().
        Map<String, Object> relate = Map.of("examNo", "t9-e3", "recId", first, "deptCode", "t9-d1", "orgCode", ORG,
                "fileDate", "2024-03-02 10:00:00");
        assertThat(call("/exam/file/relateExamFiles", relate).getIntValue("code")).isZero();
        assertThat(jdbc.queryForMap("select EXAM_NO, RELIEVE_FLAG, UPLOAD_USER_ID from OIS.EXAM_FILES where REC_ID = ?", first))
                .containsEntry("EXAM_NO", "t9-e3").containsEntry("RELIEVE_FLAG", 0).containsEntry("UPLOAD_USER_ID", "admin");
        assertThat(statusOf("t9-e3")).isEqualTo(400);
        assertThat(examTime("t9-e3")).isEqualTo(stored("2024-03-02 10:00:00"));
        assertThat(call("/exam/file/getRelieveExamFiles", Map.of("orgCode", ORG)).getJSONArray("data")).isEmpty();

        // deleting a device file releases it and leaves the item as it is
        assertThat(call("/exam/file/deleteExamFiles", Map.of("recId", second, "patientId", "t9-p1")).getIntValue("code")).isZero();
        // The deleted file is the one now listed as released, and t9-e1 keeps the 400 it already
        // had.
        assertThat(call("/exam/file/getRelieveExamFiles", Map.of("orgCode", ORG)).getJSONArray("data")).hasSize(1);
        assertThat(statusOf("t9-e1")).isEqualTo(400);

        // An empty id list is refused, and so is a re-binding without deptCode.
        assertThat(call("/exam/file/relieve", Map.of("examNo", "t9-e1", "recIds", List.of())).getString("msg")).isEqualTo("至少传一个");
        assertThat(call("/exam/file/relateExamFiles", Map.of("examNo", "t9-e3", "recId", first, "orgCode", ORG)).getString("msg"))
                .isEqualTo("部门code不能为空");
    }

    @Test
    void secondEditBrowserGroupsTheFilesOfEachExamAndDataCheckListsThePdfs() throws Exception {
        // t9-e1 gets a report (file number 1, 09:00), image2 (number 2, 09:10) and image1 (number
        // 1, 09:20). t9-e4 and t9-e3 each get one file. The form link below marks image2 as used
        // by form t9-form.
        int report = file("t9-e1", "r.pdf", "PDF", "1", 40, "2024-03-01 09:00:00", "1");
        int image2 = file("t9-e1", "i2.jpg", "JPG", "2", 40, "2024-03-01 09:10:00", "2");
        int image1 = file("t9-e1", "i1.jpg", "JPG", "2", 40, "2024-03-01 09:20:00", "1");
        int older = file("t9-e4", "o.jpg", "JPG", "1", 40, "2024-02-01 09:00:00", "1");
        file("t9-e3", "other.pdf", "PDF", "1", 40, "2024-03-01 09:00:00", "1");
        jdbc.update("insert into BD_FORM_FILE (ID, FORM_ID, FILE_ID) values ('t9-ff', 't9-form', ?)", String.valueOf(image2));

        Map<String, Object> query = new HashMap<>(Map.of("examNo", "t9-e1", "page", "1", "limit", "10", "formId", "t9-form"));
        // Pages count exam groups, not files: total is 1 for t9-e1 although it has three files.
        JSONObject page = call("/exam/file/getExamFileByExamNo", query).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        // Traced: image1 and the report both have number 1, and image1 is newer, so it comes
        // first; image2 with number 2 comes last.
        JSONArray group = page.getJSONArray("list").getJSONArray(0);
        // file number first, then newest first
        assertThat(group).extracting(o -> ((JSONObject) o).getIntValue("recId")).containsExactly(image1, report, image2);
        // Only image2 is linked to the queried form, so only it gets isUseFlag 1.
        assertThat(group.getJSONObject(2).getIntValue("isUseFlag")).isEqualTo(1);
        assertThat(group.getJSONObject(0).getIntValue("isUseFlag")).isZero();

        // isAllFlag 1 widens the list to the patient's other exams. Here that makes 2 groups,
        // t9-e1 and t9-e4; t9-e3 belongs to t9-p2 and is not counted. With limit 1, page 2 holds
        // only t9-e4's group.
        query.putAll(Map.of("isAllFlag", 1, "fileType", 2, "limit", "1", "page", "2"));
        page = call("/exam/file/getExamFileByExamNo", query).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").getJSONArray(0)).extracting(o -> ((JSONObject) o).getIntValue("recId")).containsExactly(older);
        // fileSource "2" keeps only the captured images of t9-e1, so the source-1 report drops
        // out.
        query.putAll(Map.of("page", "1", "fileSource", "2"));
        assertThat(call("/exam/file/getExamFileByExamNo", query).getJSONObject("data").getJSONArray("list").getJSONArray(0))
                .extracting(o -> ((JSONObject) o).getIntValue("recId")).containsExactly(image1, image2);
        // A request without page is refused.
        assertThat(call("/exam/file/getExamFileByExamNo", Map.of("examNo", "t9-e1", "limit", "10")).getString("msg")).isEqualTo("页码不能为空");

        // A second PDF with file number 2. The data-check list returns the PDFs only, r.pdf then
        // r2.pdf, with the patient's id number joined in from the register row.
        file("t9-e1", "r2.pdf", "PDF", "1", 40, "2024-03-01 09:30:00", "2");
        JSONArray pdfs = call("/exam/file/getDataExtractPdfFile", Map.of("examNo", "t9-e1")).getJSONArray("data");
        assertThat(pdfs).extracting(o -> ((JSONObject) o).getString("fileName")).containsExactly("r.pdf", "r2.pdf");
        assertThat(pdfs.getJSONObject(1)).containsEntry("fileSort", 2).containsEntry("fileNumber", 2)
                .containsEntry("patientIdNumber", ID_NUMBER).containsEntry("examineItem", "OCT");
        assertThat(call("/exam/file/getDataExtractPdfFile", Map.of()).getString("msg")).isEqualTo("检查号不能为空");
    }

    @Test
    void capturedImagesAndVideoAreStagedThenUploadedOrDropped() throws Exception {
        // The image arrives as a data URL whose Base64 part is "jpg-1".
        Map<String, Object> image = Map.of("examNo", "t9-e1", "content", "data:image/jpeg;base64," + base64("jpg-1"),
                "deviceId", DEVICE, "orgCode", ORG);
        assertThat(call("/exam/file/pauseUploadCjFiles", image).getIntValue("code")).isZero();
        // The multipart image endpoint reads its fields from parts, while the video endpoint below
        // takes them as request parameters.
        assertThat(mvc.perform(multipart("/exam/file/pauseUploadCjMulti")
                .file(new MockMultipartFile("file", "eye.jpg", "image/jpeg", "jpg-2".getBytes(StandardCharsets.UTF_8)))
                .part(new MockPart("examNo", "t9-e1".getBytes()), new MockPart("deviceId", DEVICE.getBytes()),
                        new MockPart("orgCode", ORG.getBytes()))).andReturn().getResponse().getContentAsString()).contains("\"code\":0");
        assertThat(mvc.perform(multipart("/exam/file/pauseUploadVideoFiles")
                .file(new MockMultipartFile("file", "eye.mp4", "video/mp4", "mp4".getBytes(StandardCharsets.UTF_8)))
                .param("examNo", "t9-e1").param("deviceId", DEVICE).param("orgCode", ORG))
                .andReturn().getResponse().getContentAsString()).contains("\"code\":0");
        List<Map<String, Object>> staged = jdbc.queryForList("select REC_ID, FILE_TYPE, FILE_STATUS, FILE_SOURCE, FILE_PATH"
                + " from OIS.EXAM_FILES where EXAM_NO = 't9-e1' order by REC_ID");
        assertThat(staged).extracting(r -> r.get("FILE_TYPE")).containsExactly("JPG", "JPG", "MP4");
        // Every staged file, image or video, is written with status 30 and source 2 until it is
        // uploaded.
        assertThat(staged).allSatisfy(r -> assertThat(r).containsEntry("FILE_STATUS", 30).containsEntry("FILE_SOURCE", "2"));
        assertThat((String) staged.get(2).get("FILE_PATH")).endsWith("/gather_video/" + DEVICE);
        int a = (Integer) staged.get(0).get("REC_ID");
        int b = (Integer) staged.get(1).get("REC_ID");
        int video = (Integer) staged.get(2).get("REC_ID");

        // uploadCjFiles returns paths relative to the 100007 root. Their contents are the decoded
        // jpg-1 and jpg-2, and only the two chosen rows move to 40 while the video stays at 30.
        List<String> paths = call("/exam/file/uploadCjFiles", Map.of("fileIds", List.of(a, b))).getJSONArray("data").toJavaList(String.class);
        assertThat(paths).map(path -> content(store.resolve("100007").resolve(path))).containsExactlyInAnyOrder("jpg-1", "jpg-2");
        assertThat(jdbc.queryForList("select FILE_STATUS from OIS.EXAM_FILES where EXAM_NO = 't9-e1' order by REC_ID", Integer.class))
                .containsExactly(40, 40, 30);
        // Cancelling puts an uploaded capture back to status 30.
        call("/exam/file/cancelUploadCjFiles", Map.of("fileIds", List.of(a)));
        assertThat(jdbc.queryForObject("select FILE_STATUS from OIS.EXAM_FILES where REC_ID = ?", Integer.class, a)).isEqualTo(30);

        // deleting takes the captured files only
        int device = file("t9-e1", "r.pdf", "PDF", "1", 40, "2024-03-01 09:00:00", "1");
        // The call succeeds with a device PDF among the ids, and that PDF is the only row left.
        assertThat(call("/exam/file/deleteCjFiles", Map.of("fileIds", List.of(a, b, video, device))).getIntValue("code")).isZero();
        assertThat(jdbc.queryForList("select REC_ID from OIS.EXAM_FILES where EXAM_NO = 't9-e1'", Integer.class)).containsExactly(device);
        // An empty id list and a missing base64 image are each refused with their own message.
        assertThat(call("/exam/file/uploadCjFiles", Map.of("fileIds", List.of())).getString("msg")).isEqualTo("至少要选择一个");
        assertThat(call("/exam/file/pauseUploadCjFiles", Map.of("examNo", "t9-e1", "deviceId", DEVICE, "orgCode", ORG))
                .getString("msg")).isEqualTo("图片base64不能为空");
    }

    @Test
    void secondReportFollowsItsFormFromWritingToDeletion() throws Exception {
        // The last argument matches the project's push flag: 3 for OCT here, 1 for 视野 below. The
        // second report is written with status 50, source 3, its form id and admin as editor, and
        // moves t9-e4 from 400 to 500.
        examFilesService.uploadSecondFiles(ORG, "t9-d1", "form_pdf", "f1.pdf", "t9-e4", DEVICE, "t9-form", 3);
        assertThat(fileOf("t9-e4")).containsEntry("FILE_STATUS", 50).containsEntry("FILE_SOURCE", "3")
                .containsEntry("FORM_ID", "t9-form").containsEntry("EDIT_REPORT_USER_CODE", "admin");
        assertThat(statusOf("t9-e4")).isEqualTo(500);
        // written again: the same row takes the new file
        examFilesService.uploadSecondFiles(ORG, "t9-d1", "form_pdf", "f2.pdf", "t9-e4", DEVICE, "t9-form", 3);
        // Only f2.pdf remains under t9-form, so the second write replaced the first rather than
        // adding a row.
        assertThat(jdbc.queryForList("select FILE_NAME from OIS.EXAM_FILES where FORM_ID = 't9-form'", String.class)).containsExactly("f2.pdf");

        // Verifying moves the item to 550 and stores the message and admin as verifier. Cancelling
        // the verification brings it back to 500.
        examFilesService.verifyReport(1, 15, "t9-form", "签名缺失", "t9-d1", ORG);
        assertThat(statusOf("t9-e4")).isEqualTo(550);
        assertThat(fileOf("t9-e4")).containsEntry("VERIFY_MSG", "签名缺失").containsEntry("VERIFY_REPORT_USER_CODE", "admin");
        examFilesService.cancelVerifyForm("t9-form");
        assertThat(statusOf("t9-e4")).isEqualTo(500);
        // After deletion with 1, the item stays at 500. After deleting the second form with 0, it
        // returns to 400, and the count below shows that both deletions removed their rows.
        examFilesService.deleteByFormId("t9-form", "t9-e4", 1);
        assertThat(statusOf("t9-e4")).isEqualTo(500);
        examFilesService.uploadSecondFiles(ORG, "t9-d1", "form_pdf", "f3.pdf", "t9-e4", DEVICE, "t9-form2", 3);
        examFilesService.deleteByFormId("t9-form2", "t9-e4", 0);
        assertThat(statusOf("t9-e4")).isEqualTo(400);
        assertThat(jdbc.queryForObject("select count(*) from OIS.EXAM_FILES where EXAM_NO = 't9-e4'", Integer.class)).isZero();

        // a project whose reports need no review (push flag 2 or less) is reviewed at once
        examFilesService.uploadSecondFiles(ORG, "t9-d1", "form_pdf", "f4.pdf", "t9-e2", DEVICE, "t9-form3", 1);
        // With push flag 1, the report is verified on upload: the item goes straight to 600 and
        // VERIFY_MSG records the automatic review.
        assertThat(statusOf("t9-e2")).isEqualTo(600);
        assertThat(fileOf("t9-e2")).containsEntry("VERIFY_MSG", "自动审核");
    }

    @Test
    void weChatExamListShowsTheFinishedExamsWithTheirFiles() throws Exception {
        // t9-e4 is the only item at 400. It gets a stored PDF (status 40) and a staged JPG (status
        // 30), and only the PDF is listed; the status-5 items t9-e1 and t9-e2 do not appear.
        file("t9-e4", "o.pdf", "PDF", "1", 40, "2024-02-01 09:00:00", "1");
        file("t9-e4", "staged.jpg", "JPG", "2", 30, "2024-02-01 09:00:00", "1");
        // Sent as plain JSON through filtered and decoded as UTF-8, so the Chinese text in the
        // answer is read correctly.
        String answer = filtered.perform(post("/out/side/getWxExamItemList").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.toJSONString(Map.of("patientId", "t9-p1")))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JSONArray items = JSON.parseObject(answer).getJSONObject("data").getJSONArray("examItemList");
        assertThat(items).extracting(o -> ((JSONObject) o).getString("examNo")).containsExactly("t9-e4");
        assertThat(items.getJSONObject(0).getJSONArray("examFileList")).extracting(o -> ((JSONObject) o).getString("fileName"))
                .containsExactly("o.pdf");
    }
}
