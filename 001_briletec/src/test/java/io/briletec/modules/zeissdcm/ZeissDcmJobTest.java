/*
 * Checks the Zeiss paths of exam file handling. The first test switches the hospitalCode field on
 * the unwrapped ExamFilesService to NJYK by reflection and restores it in finally. It then uploads
 * DICOM zips through send and reads the log row that sent waits for, since the forward is logged
 * after the request returns. The second test seeds a device of the report's model and dates the
 * exams, posts a report to /out/side/asyncZeissFile, and checks which exam receives the file.
 */
package io.briletec.modules.zeissdcm;

import com.alibaba.fastjson.JSON;

import io.briletec.modules.register.DcmStudyJobTest;
import io.briletec.modules.register.ExamFilesJobTest;
import io.briletec.modules.register.ExamStoreJobTest;
import io.briletec.modules.register.service.ExamFilesService;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Zeiss: with the setting hospitalCode NJYK a device's DICOM zip is also forwarded to the Zeiss service (the stand-in
 * ZeissHost at conf 100046) and each attempt logged in SYS_TO_ZEISS_DCM; a Zeiss report sent in through
 * /out/side/asyncZeissFile is filed under the patient's exam of that device model.
 */
class ZeissDcmJobTest extends ExamStoreJobTest {
    /**
     * Injected as a Spring bean, possibly a proxy, so the field write below goes to the unwrapped
     * target.
     */
    @Autowired
    private ExamFilesService examFilesService;

    /**
     * Polls until a log row for the patient exists, then reads it with queryForMap, which fails if
     * there is more than one row.
     */
    private Map<String, Object> sent(String patientId) throws InterruptedException {
        await(() -> jdbc.queryForObject("select count(*) from SYS_TO_ZEISS_DCM where PATIENT_ID = ?", Integer.class, patientId) > 0);
        return jdbc.queryForMap("select * from SYS_TO_ZEISS_DCM where PATIENT_ID = ?", patientId);
    }

    /**
     * Performs the multipart request, decodes the body as UTF-8 JSON and returns only its code.
     */
    private int send(MockMultipartHttpServletRequestBuilder upload) throws Exception {
        return JSON.parseObject(mvc.perform(upload).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getIntValue("code");
    }

    @Test
    void njykForwardsTheDicomZipAndLogsEachAttempt() throws Exception {
        Object service = AopTestUtils.getTargetObject(examFilesService);
        // The old value is kept so that finally can put it back, because other tests use the same
        // bean.
        Object hospitalCode = ReflectionTestUtils.getField(service, "hospitalCode");
        ReflectionTestUtils.setField(service, "hospitalCode", "NJYK");
        try {
            withConf(Map.of("100046", HOSTS.url("/zeiss/dcm")), () -> {
                assertThat(send(DcmStudyJobTest.dcmUpload(DcmStudyJobTest.zip("IM1.dcm"), "t9-e1", "t9-p1"))).isZero();
                Map<String, Object> row = sent("t9-p1");
                // SEND_FLAG is 1 here, while the refused non-zip below logs 2.
                assertThat(row).containsEntry("SEND_FLAG", 1).containsEntry("EXAM_NO", "t9-e1");
                assertThat((String) row.get("DCM_ZIP_PATH")).contains("/zeiss_dcm_zip/" + ExamFilesJobTest.DEVICE + "/study@");
                // DCM_ZIP_PATH is relative, and the zip exists under the store's 100007 directory.
                assertThat(store.resolve("100007").resolve((String) row.get("DCM_ZIP_PATH"))).exists();
                assertThat(jdbc.queryForObject("select EXAM_STATUS from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = 't9-e1'", Integer.class))
                        .isEqualTo(400);

                // a report-file conversion (upload flag 1) or an upload without exam number goes to Zeiss only;
                // the service refuses what is no zip
                byte[] notZip = "not a zip".getBytes(StandardCharsets.UTF_8);
                // The request still answers code 0 even though the forward is refused; the refusal
                // shows up only in the log row.
                assertThat(send(DcmStudyJobTest.dcmUpload(notZip, "t9-e2", "t9-zp1", "uploadFlag", "1"))).isZero();
                assertThat(sent("t9-zp1")).containsEntry("SEND_FLAG", 2).containsEntry("EXAM_NO", "t9-e2");
                assertThat(send(DcmStudyJobTest.dcmUpload(DcmStudyJobTest.zip("IM2.dcm"), null, "t9-zp2"))).isZero();
                // With no exam number the row is still logged, with EXAM_NO null.
                assertThat(sent("t9-zp2")).containsEntry("SEND_FLAG", 1).containsEntry("EXAM_NO", null);
                // t9-e2 ends at 5, not at 400 as t9-e1 did after its normal upload, because the
                // flag-1 upload went only to Zeiss.
                assertThat(jdbc.queryForObject("select EXAM_STATUS from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = 't9-e2'", Integer.class))
                        .isEqualTo(5);
            });
        } finally {
            // Restored even if an assertion fails, so the NJYK setting does not leak into later
            // tests.
            ReflectionTestUtils.setField(service, "hospitalCode", hospitalCode);
        }
    }

    @Test
    void zeissReportIsFiledUnderTheExamOfItsDeviceModel() throws Exception {
        // The device's MODEL matches the report's manufacturerModelName, OUT_LINK becomes the
        // file's uploader, and AUTO_MATE_DAYS 3 sets how far back exams are searched.
        jdbc.update("insert into OIS.DICT_DEVICE (ID_KEY, MODEL, OUT_LINK, AUTO_MATE_DAYS) values ('t9-zdev', 't9-model', 't9-link', 3)");
        jdbc.update("insert into DICT_DEVICE_EXAM_ITEM (ID, DEVICE_ID, EXAMINE_CODE) values ('t9-de2', 't9-zdev', 't9-oct')");
        // t9-e1 and t9-e2 are created one day before the report's study day, and t9-e4 eleven days
        // before it, which is outside the three-day window.
        jdbc.update("update OIS.REGISTER_EXAMINE_ITEM set CREATE_TIME = '2024-03-01 10:00:00' where EXAM_NO in ('t9-e1', 't9-e2')");
        jdbc.update("update OIS.REGISTER_EXAMINE_ITEM set CREATE_TIME = '2024-02-20 10:00:00' where EXAM_NO = 't9-e4'");
        Map<String, Object> report = Map.of("patientId", "t9-p1", "fileBase", ExamFilesJobTest.base64("%PDF-1.4 zeiss"), "fileType", "PDF",
                "studyDate", "20240302", "studyTime", "083000", "manufacturerModelName", "t9-model");
        assertThat(plain("/out/side/asyncZeissFile", report).getIntValue("code")).isZero();
        Map<String, Object> file = jdbc.queryForMap("select * from OIS.EXAM_FILES where UPLOAD_DEVICE = 't9-zdev'");
        // FILE_STATUS becomes 50, and the device's OUT_LINK "t9-link" is stored as UPLOAD_USER_ID.
        assertThat(file).containsEntry("EXAM_NO", "t9-e1").containsEntry("FILE_STATUS", 50).containsEntry("FILE_TYPE", "PDF")
                .containsEntry("UPLOAD_USER_ID", "t9-link").containsEntry("HOSPITAL_ORG_CODE", ExamFilesJobTest.ORG);
        // The base64 content is decoded and written to FILE_PATH/FILE_NAME under the store.
        assertThat(store.resolve("100007").resolve(file.get("FILE_PATH") + "/" + file.get("FILE_NAME"))).hasContent("%PDF-1.4 zeiss");
        // EXAM_TIME is set from studyDate and studyTime, and the exam status becomes 400.
        assertThat(jdbc.queryForMap("select EXAM_STATUS, date_format(EXAM_TIME, '%Y-%m-%d %H:%i:%s') T from OIS.REGISTER_EXAMINE_ITEM"
                + " where EXAM_NO = 't9-e1'")).containsEntry("EXAM_STATUS", 400).containsEntry("T", "2024-03-02 08:30:00");

        // no exam of the device's projects in the window (3 days back from the study day): nothing is filed
        Map<String, Object> late = new java.util.HashMap<>(report);
        // Eight days later the exams are nine days older than the study day, which is past the
        // three-day window, so the reply is still code 0 but the file count stays at 1.
        late.put("studyDate", "20240310");
        assertThat(plain("/out/side/asyncZeissFile", late).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from OIS.EXAM_FILES where UPLOAD_DEVICE = 't9-zdev'", Integer.class)).isEqualTo(1);
    }
}
