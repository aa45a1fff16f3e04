/*
 * Drives the patient and archive endpoints through call and checks both the replies and the rows
 * left in OIS.REGISTER_PATIENT, PAT_PATIENT_ARCHIVE and the tables they read from. The first test
 * builds on its own steps in order: saves and refusals, then two HIS visits, then paging and
 * reading, then update and delete. The second sends the save as an SM4-encoded body while
 * configuration 100025 is 1. The third covers archive dates, list order and deletion blocked by a
 * form. All rows carry t14 ids, so clean, run before and after each test, can remove them.
 */
package io.briletec.modules.patient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.HutoolSm4Utils;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Patient master (OIS.REGISTER_PATIENT with the latest HIS visit) and patient archives. */
class PatientJobTest extends JobTest {
    private static final String ORG = "t14-porg";

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from OIS.REGISTER_PATIENT where PATIENT_ID like 't14-pa%'");
        jdbc.update("delete from DAT0_HIS_REGISTER where PATIENT_ID like 't14-pa%'");
        jdbc.update("delete from BD_FORM where ID = 't14-form'");
        jdbc.update("delete from PAT_PATIENT_ARCHIVE where PATIENT_ID like 't14-pa%' or PATIENT_ID_NUMBER = 't14-idn'");
    }

    @Test
    void patientsAreSavedPagedReadUpdatedAndDeleted() throws Exception {
        // pa1 is saved with a birthday so that getInfo can derive an age from it later.
        assertThat(call("/patient/savePatient", Map.of("patientId", "t14-pa1", "patientName", "丙三", "orgCode", ORG, "patientBirthday", "1990-05-06"))
                .getIntValue("code")).isZero();
        call("/patient/savePatient", Map.of("patientId", "t14-pa2", "patientName", "丁四", "orgCode", ORG));
        // Saving an existing patientId again for the same org is refused with the duplicate
        // message, and no second row is written.
        assertThat(call("/patient/savePatient", Map.of("patientId", "t14-pa1", "patientName", "丙三", "orgCode", ORG)).getString("msg")).isEqualTo("病历号已存在");
        // A save without patientName is refused, so pa3 never exists.
        assertThat(call("/patient/savePatient", Map.of("patientId", "t14-pa3", "orgCode", ORG)).getString("msg")).isEqualTo("患者姓名不能为空");
        // pa1 gets two visits in ORG. getInfo is expected to take JZ-2 and its doctor, the later
        // HIS_TIME (2024-03-01 over 2024-01-01).
        jdbc.update("insert into DAT0_HIS_REGISTER (PATIENT_ID, HOSPITAL_CODE, JZ_NUMBER, HIS_TIME, GH_DOCTOR_CODE, GH_DOCTOR_NAME) values "
                + "('t14-pa1', ?, 'JZ-1', '2024-01-01 08:00:00', 'D1', '赵医生'), ('t14-pa1', ?, 'JZ-2', '2024-03-01 08:00:00', 'D2', '钱医生')", ORG, ORG);

        // The filter value t14-pa matches both pa1 and pa2, so patientId is matched as a prefix or
        // substring, and total is 2.
        JSONObject page = call("/patient/page", Map.of("page", "1", "limit", "10", "patientId", "t14-pa", "orgCode", ORG)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        JSONObject info = call("/patient/getInfo", Map.of("patientId", "t14-pa1", "orgCode", ORG)).getJSONObject("data");
        assertThat(info.getString("jzNumber")).isEqualTo("JZ-2");
        assertThat(info.getString("drName")).isEqualTo("钱医生");
        // A patient born on 1990-05-06 is at least 34 from 2024-05-06 on. The check is a lower
        // bound because the age grows with the current date.
        assertThat(info.getIntValue("patientAge")).isGreaterThanOrEqualTo(34);

        call("/patient/updatePatient", Map.of("patientId", "t14-pa1", "patientName", "丙三改", "orgCode", ORG));
        assertThat(jdbc.queryForObject("select PATIENT_NAME from OIS.REGISTER_PATIENT where PATIENT_ID = 't14-pa1'", String.class)).isEqualTo("丙三改");
        // Updating a patientId that has no row returns the not-found message rather than creating
        // one.
        assertThat(call("/patient/updatePatient", Map.of("patientId", "t14-pa9", "patientName", "无", "orgCode", ORG)).getString("msg"))
                .isEqualTo("病历号不存在");
        assertThat(call("/patient/deletePatient", Map.of("patientId", "t14-pa2", "orgCode", ORG)).getIntValue("code")).isZero();
        // Only pa1 remains after pa2 is deleted, since pa3 and pa9 were refused.
        assertThat(jdbc.queryForObject("select count(*) from OIS.REGISTER_PATIENT where PATIENT_ID like 't14-pa%'", Integer.class)).isEqualTo(1);
    }

    @Test
    void anEncryptedSaveIsDecryptedAsTheOtherPatientCallsAre() throws Exception {
        // With 100025 set to 1, the save takes its fields from encryptedData. The finally block
        // puts it back to 0 even when the assertion fails, so later plain calls are not read as
        // encrypted.
        setConf("100025", "1");
        // The body is a JSON object whose one field holds the HutoolSm4Utils encoding of the plain
        // JSON fields. It is sent as an application/json POST through send.
        String body = JSON.toJSONString(Map.of("encryptedData",
                HutoolSm4Utils.encode(JSON.toJSONString(Map.of("patientId", "t14-pa5", "patientName", "戊五", "orgCode", ORG)))));
        try {
            assertThat(send(post("/patient/savePatient").contentType(MediaType.APPLICATION_JSON).content(body)).getIntValue("code")).isZero();
        } finally {
            setConf("100025", "0");
        }
        assertThat(jdbc.queryForObject("select PATIENT_NAME from OIS.REGISTER_PATIENT where PATIENT_ID = 't14-pa5'", String.class)).isEqualTo("戊五");
    }

    @Test
    void archivesAreOnePerDateBoundByIdNumberAndKeptWhileFormsUseThem() throws Exception {
        call("/archive/addArchive", Map.of("patientId", "t14-pa1", "archiveDate", "2024-05-06"));
        // A second archive for the same patient and date is refused, and the message starts with
        // that date.
        assertThat(call("/archive/addArchive", Map.of("patientId", "t14-pa1", "archiveDate", "2024-05-06")).getString("msg"))
                .isEqualTo("2024-05-06，档案已存在");
        // archiveDate is required.
        assertThat(call("/archive/addArchive", Map.of("patientId", "t14-pa1")).getString("msg")).isEqualTo("档案日期不能为空");
        // This archive is bound only by PATIENT_ID_NUMBER, with no PATIENT_ID, dated 2024-06-01.
        jdbc.update("insert into PAT_PATIENT_ARCHIVE (ID, PATIENT_ID_NUMBER, ARCHIVE_DATE) values ('t14-arc', 't14-idn', '2024-06-01')");

        // Passing both patientId and patientIdNumber lists the archive added by patientId and the
        // one bound by ID number, newest date first.
        JSONArray list = call("/archive/getList", Map.of("patientId", "t14-pa1", "patientIdNumber", "t14-idn")).getJSONArray("data");
        assertThat(list.stream().map(o -> ((JSONObject) o).getString("archiveDate"))).containsExactly("2024-06-01", "2024-05-06");

        jdbc.update("insert into BD_FORM (ID, ARCHIVE_ID, IS_DELETE) values ('t14-form', 't14-arc', 0)");
        // A BD_FORM row with IS_DELETE 0 that points at the archive blocks its deletion.
        assertThat(call("/archive/deleteArchive", Map.of("id", "t14-arc")).getString("msg")).isEqualTo("该档案下存在病历，无法删除");
        // Index 1 is the 2024-05-06 archive, which no form refers to, so it can be deleted.
        assertThat(call("/archive/deleteArchive", Map.of("id", list.getJSONObject(1).getString("id"))).getIntValue("code")).isZero();
        assertThat(call("/archive/getList", Map.of("patientId", "t14-pa1")).getJSONArray("data")).hasSize(1);
    }
}
