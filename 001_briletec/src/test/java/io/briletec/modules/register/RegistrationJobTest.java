/*
 * Gives registration tests a shared way to register a patient through /register/exam/addExam and
 * to build page parameters for the test org. addExam fills fixed patient details, turns each
 * "code:name" argument into one exam item, checks the call succeeded and then reads the new RIS
 * number from the database, because the call answers with the patient id. page starts from org,
 * page 1 and limit 10 and overlays key/value pairs given in order.
 */
package io.briletec.modules.register;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.HashMap;
import java.util.Map;

import static io.briletec.modules.register.RegisterExamJobTest.ORG;
import static org.assertj.core.api.Assertions.assertThat;

/** Registration job tests: registering patients through addExam, and page parameters of the test org. */
abstract class RegistrationJobTest extends JobTest {

    /** Registers the patient for the projects (code:name) through addExam and returns the new RIS number. */
    String addExam(String patientId, String name, String... projects) throws Exception {
        Map<String, Object> dto = new HashMap<>();
        dto.put("patientId", patientId);
        dto.put("patientName", name);
        dto.put("patientSource", "门诊");
        dto.put("patientIdNumber", "ID-" + patientId);
        dto.put("reqDeptCode", "t7-d1");
        dto.put("reqDept", "眼科门诊");
        dto.put("patientType", "1");
        dto.put("hospitalOrgCode", ORG);
        dto.put("patientBirthday", "1990-05-01");
        JSONArray items = new JSONArray();
        // Each argument is split at ":" into code and name, e.g. "t7-oct:OCT" gives code t7-oct
        // and name OCT; an argument without a colon throws ArrayIndexOutOfBoundsException.
        for (String project : projects) {
            items.add(Map.of("examineCode", project.split(":")[0], "examineItem", project.split(":")[1]));
        }
        dto.put("prjList", items);
        JSONObject result = call("/register/exam/addExam", dto);
        assertThat(result.getIntValue("code")).as(result.toJSONString()).isZero();
        // The call answers with the patient id rather than the RIS number, so the number is read
        // back from the table.
        assertThat(result.getString("data")).isEqualTo(patientId);
        // Takes the greatest RIS number of the patient in the org as the new one, which holds only
        // while later numbers compare greater as strings.
        return jdbc.queryForObject("select max(RIS_NO) from OIS.REGISTER_EXAMINE where PATIENT_ID = ? and HOSPITAL_ORG_CODE = ?",
                String.class, patientId, ORG);
    }

    /**
     * Arguments alternate key, value, e.g. page("deviceId", DEVICE, "examStatus", 5); an odd count
     * throws ArrayIndexOutOfBoundsException, and a later pair replaces a default such as "page".
     */
    static Map<String, Object> page(Object... keyValues) {
        Map<String, Object> map = new HashMap<>(Map.of("orgCode", ORG, "page", "1", "limit", "10"));
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
