/*
 * Uploads a device's DICOM zip and checks where its entries and the zip itself are written, the
 * websocket message and the item's exam time. It then inserts study, series and image rows
 * directly to drive the release, listing and re-binding endpoints, and the DICOM conversion XML
 * endpoints. Exams, devices and storage folders come from ExamStoreJobTest and the ORG/DEVICE
 * constants of ExamFilesJobTest. Some XML fields are checked only in the captured console output,
 * because the response carries other data.
 */
package io.briletec.modules.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.websocket.Session;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import static io.briletec.modules.register.ExamFilesJobTest.DEVICE;
import static io.briletec.modules.register.ExamFilesJobTest.ORG;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/**
 * Device DICOM zip upload, DICOM study binding, the data-check DICOM list and the DICOM conversion XML. The study,
 * series and image rows stand for what the DICOM receiver writes.
 */
@ExtendWith(OutputCaptureExtension.class)
public class DcmStudyJobTest extends ExamStoreJobTest {

    /**
     * Builds a zip in memory with one entry per name. Each entry holds "DICM " plus its own name,
     * so a stored file shows which entry it came from; for example, zip("A/IM1.dcm") gives one
     * entry whose content is "DICM A/IM1.dcm".
     */
    public static byte[] zip(String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try-with-resources block closes the ZipOutputStream before toByteArray is read.
        // Closing writes the zip's central directory; reading the bytes earlier would give an
        // incomplete archive.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("DICM " + name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The multipart upload of a device's DICOM zip; fields with a null value are left out. */
    public static MockMultipartHttpServletRequestBuilder dcmUpload(byte[] zip, String examNo, String patientId, String... more) {
        MockMultipartHttpServletRequestBuilder upload = multipart("/exam/file/uploadDcmExamFiles");
        if (zip != null) {
            upload.file(new MockMultipartFile("zipFile", "study.zip", "application/zip", zip));
        }
        // A HashMap copy is used because Map.of is immutable and rejects nulls. A pair in more can
        // then overwrite a default with null, and the loop below drops that field: "deptCode",
        // null removes t9-d1 from the request.
        Map<String, String> fields = new HashMap<>(Map.of("deviceId", DEVICE, "orgCode", ORG, "deptCode", "t9-d1",
                "fileCreateTime", "2024-03-01 10:00:00", "patientId", patientId));
        if (examNo != null) {
            fields.put("examNo", examNo);
        }
        // more is read as name/value pairs. An odd length reaches past the array at more[i + 1]
        // and throws.
        for (int i = 0; i < more.length; i += 2) {
            fields.put(more[i], more[i + 1]);
        }
        fields.forEach((name, value) -> {
            if (value != null) {
                upload.param(name, value);
            }
        });
        return upload;
    }

    @Test
    void dicomZipIsStoredUnpackedAndFinishesTheItem() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // The device socket is connected before the upload so that the push message lands in
        // received. poll waits up to five seconds for it.
        try (Session device = connectDevice(DEVICE, received)) {
            assertThat(send(dcmUpload(zip("A/IM1.dcm", "IM2.dcm"), "t9-e1", "t9-p1")).getIntValue("code")).isZero();
            JSONObject message = JSON.parseObject(received.poll(5, TimeUnit.SECONDS));
            // DICOM uploads are announced with customizeType 2, while the PDF upload in
            // ExamFilesJobTest uses 1. The item is sent with examStatus 400.
            assertThat(message.getIntValue("customizeType")).isEqualTo(2);
            assertThat(message.getJSONObject("data")).containsEntry("examNo", "t9-e1").containsEntry("examStatus", 400);
        }
        LocalDate today = LocalDate.now();
        // The images go under setting 100038, then OPT (the EXAM_MODALITY of the project's
        // standard name), the device, the year, the year-month, the yyyyMMdd date and the patient
        // id. Entries are flattened, so "A/IM1.dcm" is stored as IM1.dcm and no A folder is made.
        Path images = store.resolve("100038").resolve("OPT").resolve(DEVICE).resolve(today.format(DateTimeFormatter.ofPattern("yyyy")))
                .resolve(today.format(DateTimeFormatter.ofPattern("yyyyMM"))).resolve(today.format(DateTimeFormatter.BASIC_ISO_DATE))
                .resolve("t9-p1");
        assertThat(images.resolve("IM1.dcm")).hasContent("DICM A/IM1.dcm");
        assertThat(images.resolve("IM2.dcm")).hasContent("DICM IM2.dcm");
        assertThat(images.resolve("A")).doesNotExist();
        // The uploaded zip itself is kept under setting 100007, in a dated dcm_zip/device folder.
        // Its name starts with "study@" and ends with ".zip", taken from the sent file name
        // study.zip.
        Path zips = store.resolve("100007").resolve(today.format(DateTimeFormatter.ofPattern("yyyy")))
                .resolve(today.format(DateTimeFormatter.ofPattern("yyyyMM"))).resolve(today.format(DateTimeFormatter.BASIC_ISO_DATE))
                .resolve("dcm_zip").resolve(DEVICE);
        assertThat(zips.toFile().list()).singleElement().asString().startsWith("study@").endsWith(".zip");
        // EXAM_TIME is compared with fileCreateTime exactly as sent, without the stored() zone
        // shift that the PDF upload test applies.
        assertThat(jdbc.queryForObject("select date_format(EXAM_TIME, '%Y-%m-%d %H:%i:%s') from OIS.REGISTER_EXAMINE_ITEM"
                + " where EXAM_NO = 't9-e1'", String.class)).isEqualTo("2024-03-01 10:00:00");
        // the setting hospitalCode is not NJYK: nothing goes to Zeiss
        assertThat(jdbc.queryForObject("select count(*) from SYS_TO_ZEISS_DCM where PATIENT_ID like 't9-%'", Integer.class)).isZero();

        // The three error cases follow: no zip part at all, deptCode removed through the null
        // pair, and an exam number that no item has.
        assertThat(send(dcmUpload(null, "t9-e1", "t9-p1")).getString("msg")).isEqualTo("文件不能为空");
        assertThat(send(dcmUpload(zip("IM3.dcm"), "t9-e1", "t9-p1", "deptCode", null)).getString("msg")).isEqualTo("部门code不能为空");
        assertThat(send(dcmUpload(zip("IM3.dcm"), "t9-none", "t9-p1")).getString("msg")).isEqualTo("记录不存在，请刷新页面或联系管理员");
    }

    /**
     * Inserts one study of patient t9-p1, one series whose id is the study id plus "-s", and one
     * image per name. FILE_SORT counts down, so study(x, e, "b.dcm", "a.dcm") gives b.dcm sort 2
     * and a.dcm sort 1. All ids start with t9-, which is what ExamFilesJobTest.clean deletes.
     */
    private void study(String id, String examNo, String... images) {
        jdbc.update("insert into OIS.DCM_STUDY (ID, EXAM_NO, PATIENT_ID, STUDY_DATE, UPLOAD_DEVICE, HOSPITAL_ORG_CODE)"
                + " values (?, ?, 't9-p1', '2024-03-01 10:00:00', ?, ?)", id, examNo, DEVICE, ORG);
        jdbc.update("insert into OIS.DCM_SERIES (ID, STUDY_INSTANCE_UID, SERIES_NUMBER) values (?, ?, 1)", id + "-s", id);
        for (int i = 0; i < images.length; i++) {
            jdbc.update("insert into OIS.DCM_IMAGE (ID, SERIES_INSTANCE_UID, STUDY_INSTANCE_UID, FILE_NAME, FILE_PATH, FILE_DATE,"
                    + " FILE_TIME, FILE_SORT) values (?, ?, ?, ?, 'OPT/t9-dev', '2024-03-01', '2024-03-01 10:00:00', ?)",
                    id + "-i" + i, id + "-s", id, images[i], images.length - i);
        }
    }

    @Test
    void studiesAreReleasedListedAndBoundAgain() throws Exception {
        study("t9-st1", "t9-e1", "b.dcm", "a.dcm");
        // A second study with no images, used to check that an empty imageList is still returned.
        study("t9-st2", "t9-e1");
        // The status is raised to 500 so that relieve can be seen bringing it back to 400.
        jdbc.update("update OIS.REGISTER_EXAMINE_ITEM set EXAM_STATUS = 500 where EXAM_NO = 't9-e1'");
        JSONArray studies = call("/exam/file/getDeviceDcmExamFileByExamNo", Map.of("examNo", "t9-e1")).getJSONArray("data");
        assertThat(studies).extracting(o -> ((JSONObject) o).getString("studyInstanceUid")).containsExactly("t9-st1", "t9-st2");
        JSONArray images = studies.getJSONObject(0).getJSONArray("seriesList").getJSONObject(0).getJSONArray("imageList");
        // Images come back ordered by FILE_SORT ascending, so a.dcm (1) precedes b.dcm (2), the
        // reverse of insertion order.
        assertThat(images).extracting(o -> ((JSONObject) o).getString("fileName")).containsExactly("a.dcm", "b.dcm");
        assertThat(studies.getJSONObject(1).getJSONArray("seriesList").getJSONObject(0).getJSONArray("imageList")).isEmpty();

        // Only t9-st1 is released. The item still drops to 400 and gets HAND_CANCEL_REPORT 1,
        // although t9-st2 stays bound to it.
        assertThat(call("/exam/file/relieveDcm", Map.of("examNo", "t9-e1", "recIds", List.of("t9-st1"))).getIntValue("code")).isZero();
        assertThat(jdbc.queryForMap("select EXAM_STATUS, HAND_CANCEL_REPORT from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = 't9-e1'"))
                .containsEntry("EXAM_STATUS", 400).containsEntry("HAND_CANCEL_REPORT", 1);
        // Released studies are found by org and patient, and keep their series and both images.
        JSONArray released = call("/exam/file/getRelieveDcmExamFileByExamNo", Map.of("orgCode", ORG, "patientId", "t9-p1"))
                .getJSONArray("data");
        assertThat(released).hasSize(1);
        assertThat(released.getJSONObject(0)).containsEntry("studyInstanceUid", "t9-st1").containsEntry("relieveUserName", "管理员");
        assertThat(released.getJSONObject(0).getJSONArray("seriesList").getJSONObject(0).getJSONArray("imageList")).hasSize(2);

        // The released study is bound to t9-e3, which belongs to patient t9-p2. The binding
        // records admin as uploader and moves t9-e3 to status 400.
        Map<String, Object> relate = Map.of("examNo", "t9-e3", "recId", "t9-st1", "deptCode", "t9-d1", "orgCode", ORG);
        assertThat(call("/exam/file/relateDcmFiles", relate).getIntValue("code")).isZero();
        // Once bound, the study no longer counts as released for the org.
        assertThat(call("/exam/file/getRelieveDcmExamFileByExamNo", Map.of("orgCode", ORG)).getJSONArray("data")).isEmpty();
        assertThat(call("/exam/file/getDeviceDcmExamFileByExamNo", Map.of("examNo", "t9-e3")).getJSONArray("data").getJSONObject(0))
                .containsEntry("uploadUserId", "admin");
        assertThat(jdbc.queryForObject("select EXAM_STATUS from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = 't9-e3'", Integer.class))
                .isEqualTo(400);

        // data check: one list per study, images in their order
        JSONArray groups = call("/exam/file/getDataExtractDcmFile", Map.of("examNo", "t9-e3")).getJSONArray("data");
        assertThat(groups).hasSize(1);
        assertThat(groups.getJSONArray(0)).extracting(o -> ((JSONObject) o).getString("fileName")).containsExactly("a.dcm", "b.dcm");
        assertThat(groups.getJSONArray(0).getJSONObject(0)).containsEntry("id", "t9-st1").containsEntry("examineItem", "OCT")
                .containsEntry("patientId", "t9-p2");

        assertThat(call("/exam/file/relieveDcm", Map.of("examNo", "t9-e1")).getString("msg")).isEqualTo("文件id集合不能为空");
        assertThat(call("/exam/file/relateDcmFiles", Map.of("examNo", "t9-e3", "deptCode", "t9-d1", "orgCode", ORG)).getString("msg"))
                .isEqualTo("文件id不能为空");
    }

    @Test
    void conversionXmlCarriesTheExamPatientAndDevice(CapturedOutput output) throws Exception {
        // The device's CHECK_TYPE matches the exam type's ID. That link is how its English name
        // "Fundus" becomes StudyDescription.
        jdbc.update("insert into OIS.DICT_DEVICE (ID_KEY, BRAND, MODEL, CHECK_TYPE) values ('t9-xdev', 't9-brand', 't9-model', 't9-type')");
        jdbc.update("insert into DICT_EXAM_TYPE (ID, EXAM_TYPE_CODE, EXAM_TYPE_NAME, EXAM_TYPE_NAME_EN) values ('t9-type', 't9-type', '眼底', 'Fundus')");
        Map<String, Object> param = new HashMap<>(Map.of("deviceId", "t9-xdev", "orgCode", ORG, "patientId", "t9-p1", "examNo", "t9-e1",
                "examTime", "2024-03-01 10:00:00", "laterality", "OD", "fileNameIn", "C:\\r\\a.PDF"));
        // The response carries convertType and two non-blank values p1 and p2. The XML attributes
        // themselves are checked in the captured output.
        JSONObject xml = plain(mvc, "/exam/file/getCreateDcmXml", param).getJSONObject("data");
        assertThat(xml.getIntValue("convertType")).isEqualTo(2000);
        assertThat(xml.getString("p1")).isNotBlank();
        assertThat(xml.getString("p2")).isNotBlank();
        // Traced from the arranged data: birthday 1990-05-06 becomes 19900506, sex 男 becomes M,
        // laterality OD becomes R, and the backslashes of fileNameIn become forward slashes.
        assertThat(output.getOut()).contains("PatientName=\"张九\"", "PatientSex=\"M\"", "PatientDOB=\"19900506\"",
                "StudyDescription=\"Fundus\"", "Manufacturer=\"t9-brand\"", "Modality=\"OPT\"", "ModelName=\"t9-model\"",
                "SeriesDescription=\"OCT\"", "Laterality=\"R\"", "ReportFile=\"C:/r/a.PDF\"");

        param.put("fileNameIn", "C:/r/eye.jpg");
        // The same request with a jpg input gives convertType 1000, where the .PDF path gave 2000.
        assertThat(plain(mvc, "/exam/file/getCreateDcmXml", param).getJSONObject("data").getIntValue("convertType")).isEqualTo(1000);
        param.remove("fileNameIn");
        // With neither convertType nor fileNameIn, the request is refused.
        assertThat(plain(mvc, "/exam/file/getCreateDcmXml", param).getString("msg")).isEqualTo("转换类型和输入文件路径至少传一个");

        // The Pc variant takes convertType as given. iopRPva 15 appears in the XML as the IOPR
        // Pressure element.
        param.put("convertType", 3020);
        param.put("iopRPva", "15");
        assertThat(call("/exam/file/getCreateDcmXmlPc", param).getJSONObject("data").getIntValue("convertType")).isEqualTo(3020);
        assertThat(output.getOut()).contains("<IOPR Pressure=\"15\"/>");
        param.remove("convertType");
        // Unlike getCreateDcmXml, the Pc variant refuses a request without convertType even though
        // other fields are present.
        assertThat(call("/exam/file/getCreateDcmXmlPc", param).getString("msg")).isEqualTo("转换类型不能为空");
    }
}
