package io.briletec.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the YT eye-data platform (confs 100028-100037): token (100035, account 100036, password 100037),
 * patient uuid (100034), pushes of vision (100028), eye pressure (100029), refraction (100030) and report PDF (100031),
 * and deletion of exam data (100032) and report PDFs (100033). Paths: {@code /yt/token}, {@code /yt/patient},
 * {@code /yt/shili}, {@code /yt/yanya}, {@code /yt/yanguang}, {@code /yt/pdf}, {@code /yt/deleteExamData},
 * {@code /yt/deletePdf}. It knows one account ({@link #ACCOUNT} / {@link #PASSWORD}); the sign is
 * md5(password + timestamp). It keeps the patients and the pushed records it was sent, so a delete of a record it
 * never got is refused.
 */
public final class YtHost {
    public static final String ACCOUNT = "yt-stub-account";
    public static final String PASSWORD = "yt-stub-password";

    /** ID number → uuid of the patients the platform has handed out. */
    private final Map<String, String> patients = new ConcurrentHashMap<>();
    /** record id → pushed record. */
    private final Map<String, JSONObject> records = new ConcurrentHashMap<>();

    private YtHost() {
    }

    static void register(OutsideHosts hosts) {
        YtHost host = new YtHost();
        hosts.route("/yt/token", YtHost::token);
        hosts.route("/yt/patient", host::patient);
        hosts.route("/yt/shili", host::push);
        hosts.route("/yt/yanya", host::push);
        hosts.route("/yt/pdf", host::pushPdf);
        hosts.route("/yt/yanguang", host::pushBothEyes);
        hosts.route("/yt/deleteExamData", host::delete);
        hosts.route("/yt/deletePdf", host::delete);
    }

    private static String answer(int code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("msg", message);
        return answer.toJSONString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token(OutsideHosts.Request request) {
        JSONObject body = JSON.parseObject(request.body);
        String timestamp = body == null ? null : body.getString("timestamp");
        if (timestamp == null || !ACCOUNT.equals(body.getString("account"))
                || !md5(PASSWORD + timestamp).equals(body.getString("sign_key"))) {
            return answer(1001, "账号或签名错误");
        }
        JSONObject data = new JSONObject();
        data.put("token", "yt-" + UUID.randomUUID());
        data.put("token_expires", 3600);
        JSONObject answer = JSON.parseObject(answer(0, "ok"));
        answer.put("data", data);
        return answer.toJSONString();
    }

    private String patient(OutsideHosts.Request request) {
        JSONObject body = JSON.parseObject(request.body);
        String idNumber = body == null ? null : body.getString("patientIdNumber");
        if (idNumber == null || idNumber.isBlank()) {
            return answer(1002, "身份证号不能为空");
        }
        JSONObject data = new JSONObject();
        data.put("uuid", patients.computeIfAbsent(idNumber, k -> UUID.nameUUIDFromBytes(k.getBytes()).toString()));
        data.put("patientIdNumber", idNumber);
        data.put("patientName", body.getString("patientName"));
        JSONObject answer = JSON.parseObject(answer(0, "ok"));
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** One record: it needs its id, a uuid handed out here and a hospital code. */
    private String keep(JSONObject record) {
        if (record == null || record.getString("id") == null) {
            return answer(1003, "数据id不能为空");
        }
        if (record.getString("uuid") == null || !patients.containsValue(record.getString("uuid"))) {
            return answer(1002, "患者不存在");
        }
        if (record.getString("hospitalCode") == null) {
            return answer(1005, "医院编码不能为空");
        }
        records.put(record.getString("id"), record);
        return null;
    }

    private String push(OutsideHosts.Request request) {
        String refused = keep(JSON.parseObject(request.body));
        return refused != null ? refused : answer(0, "ok");
    }

    /** A report carries the patient's ID number instead of the uuid. */
    private String pushPdf(OutsideHosts.Request request) {
        JSONObject body = JSON.parseObject(request.body);
        if (body != null && patients.containsKey(String.valueOf(body.getString("patientIdNumber")))) {
            body.put("uuid", patients.get(body.getString("patientIdNumber")));
        }
        String refused = keep(body);
        return refused != null ? refused : answer(0, "ok");
    }

    private String pushBothEyes(OutsideHosts.Request request) {
        JSONObject body = JSON.parseObject(request.body);
        if (body == null) {
            return answer(1003, "数据不能为空");
        }
        String refused = keep(body.getJSONObject("odData"));
        if (refused == null) {
            refused = keep(body.getJSONObject("osData"));
        }
        return refused != null ? refused : answer(0, "ok");
    }

    private String delete(OutsideHosts.Request request) {
        JSONObject body = JSON.parseObject(request.body);
        String id = body == null ? null : body.getString("id");
        if (id == null || records.remove(id) == null) {
            return answer(1004, "数据不存在");
        }
        return answer(0, "ok");
    }
}
