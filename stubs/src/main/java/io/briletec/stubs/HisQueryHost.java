package io.briletec.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Stand-in for the HIS patient services that {@code QueryPatientService} calls:
 * {@code POST /hisq/patient} (conf 100039: the HIS takes a patient into this system's registration for the given user,
 * answering code 0 or an error message) and {@code GET /hisq/qgPatient?sourcePatientId=&hospitalCode=} (conf 100045:
 * the HIS data of a refractive-surgery patient). It knows the patients in {@link #PATIENTS} of hospital
 * {@link #HOSPITAL}.
 */
public final class HisQueryHost {
    public static final String HOSPITAL = "HIS-STUB";
    /** HIS patient id → HIS record. */
    public static final Map<String, Map<String, Object>> PATIENTS = Map.of(
            "HQ0001", Map.ofEntries(Map.entry("patientId", "HQ0001"), Map.entry("idCard", "110101199202020033"),
                    Map.entry("name", "赵一"), Map.entry("sex", "男"), Map.entry("birthday", "1992-02-02 00:00:00"),
                    Map.entry("jzNumber", "JZ0001"), Map.entry("mzNumber", "MZ0001"), Map.entry("ghDeptCode", "KS01"),
                    Map.entry("ghDeptName", "屈光科"), Map.entry("ghDoctorCode", "YS01"), Map.entry("ghDoctorName", "钱医生"),
                    Map.entry("hisTime", "2024-03-01 08:30:00"), Map.entry("source", "1"), Map.entry("hisFlag", 1),
                    Map.entry("phone", "13800000001")),
            "HQ0002", Map.ofEntries(Map.entry("patientId", "HQ0002"), Map.entry("idCard", "110101199303030044"),
                    Map.entry("name", "孙二"), Map.entry("sex", "女"), Map.entry("birthday", ""),
                    Map.entry("jzNumber", "JZ0002"), Map.entry("mzNumber", "MZ0002"), Map.entry("ghDeptCode", "KS02"),
                    Map.entry("ghDeptName", "眼底科"), Map.entry("ghDoctorCode", "YS02"), Map.entry("ghDoctorName", "李医生"),
                    Map.entry("hisTime", "2024-03-02 09:00:00"), Map.entry("source", "2"), Map.entry("hisFlag", 0),
                    Map.entry("phone", "13800000002")));

    private HisQueryHost() {
    }

    static void register(OutsideHosts hosts) {
        hosts.route("/hisq/patient", HisQueryHost::takePatient);
        hosts.route("/hisq/qgPatient", HisQueryHost::qgPatient);
    }

    /** The patient of this hospital, or an error answer naming what is wrong. */
    private static Object find(String patientId, String hospital) {
        if (!HOSPITAL.equals(hospital)) {
            return OutsideHosts.reply(2, "医院编码错误", null);
        }
        Map<String, Object> patient = patientId == null ? null : PATIENTS.get(patientId);
        return patient != null ? patient : OutsideHosts.reply(1, "未找到患者：" + patientId, null);
    }

    private static String takePatient(OutsideHosts.Request request) {
        JSONObject body = JSON.parseObject(request.body);
        if (body == null || body.getString("registerUserId") == null || body.getString("registerUserId").isBlank()) {
            return OutsideHosts.reply(3, "登记人不能为空", null);
        }
        Object found = find(body.getString("sourcePatientId"), body.getString("hospitalCode"));
        return found instanceof String ? (String) found : OutsideHosts.reply(0, "ok", null);
    }

    private static String qgPatient(OutsideHosts.Request request) {
        Object found = find(request.query.get("sourcePatientId"), request.query.get("hospitalCode"));
        return found instanceof String ? (String) found : OutsideHosts.reply(0, "ok", found);
    }
}
