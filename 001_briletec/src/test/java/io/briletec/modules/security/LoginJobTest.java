/*
 * Drives the login and session endpoints, mostly through filtered, which answers 401 when a
 * request has no token, or through call(path, body), whose current user is admin. It reads the
 * user, token and log tables with jdbc. Each test starts with doctor t-doc, who holds one default
 * role in org T01 and whose password is encoded with HutoolSm4Utils. restore removes the doctor
 * and resets confs 100009, 100004 and 100025, which tests change. The login helper fetches a
 * captcha for its uuid before it reads the answer from LocalCacheUtil, so every login body is
 * built after that round trip.
 */
package io.briletec.modules.security;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.common.utils.LocalCacheUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Captcha, pre-login check, login, logout, switch user, URL login, token check, current user, switches, decryption. */
class LoginJobTest extends JobTest {
    private static final String DOCTOR_ID = "t-doctor";
    private static final String DOCTOR = "t-doc";
    private static final String ROLE_ID = "t-role";

    @BeforeEach
    void doctorWithRole() {
        // Removing first clears rows left by a failed earlier run, which the fixed-ID inserts
        // would otherwise duplicate.
        removeDoctor();
        // Status 1 and an error count of 0 let the lock tests count from zero. The password is
        // stored in the same encoded form that a successful login with pw123 is checked against.
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, PASSWORD, STATUS, SUPER_ADMIN, PWD_ERROR_NUM) values (?, ?, '测试医生', ?, 1, 0, 0)",
                DOCTOR_ID, DOCTOR, HutoolSm4Utils.encode("pw123"));
        jdbc.update("insert into SYS_ROLE (ID, NAME, ORG_CODE) values (?, '医生', 'T01')", ROLE_ID);
        jdbc.update("insert into SYS_ROLE_USER (ID, USER_ID, ROLE_ID, IS_DEFAULT) values ('t-ru', ?, ?, 1)", DOCTOR_ID, ROLE_ID);
    }

    @AfterEach
    void restore() {
        removeDoctor();
        // Tests change these confs. Resetting them to 0, 5 and 0 gives the next test the settings
        // the other tests rely on.
        setConf("100009", "0");
        setConf("100004", "5");
        setConf("100025", "0");
    }

    private void removeDoctor() {
        jdbc.update("delete from SYS_USER where ID = ?", DOCTOR_ID);
        jdbc.update("delete from SYS_ROLE where ID = ?", ROLE_ID);
        jdbc.update("delete from SYS_ROLE_USER where USER_ID = ?", DOCTOR_ID);
        // Removing the doctor's token row means each test starts without a token for him.
        jdbc.update("delete from SYS_USER_TOKEN where USER_ID = ?", DOCTOR_ID);
    }

    /**
     * Requests a captcha image for a fresh uuid, then takes the expected answer from
     * LocalCacheUtil under that uuid. A null roleId is kept, so the missing-role case can use it.
     */
    private Map<String, Object> login(String password, String roleId) throws Exception {
        String uuid = UUID.randomUUID().toString();
        JSONObject image = call(filtered, post("/captcha"), Map.of("id", uuid));
        assertThat(image.getString("data")).startsWith("data:image/png;base64,");
        Map<String, Object> login = new HashMap<>();
        login.put("uuid", uuid);
        login.put("captcha", LocalCacheUtil.get(uuid));
        login.put("employeeId", DOCTOR);
        login.put("password", password);
        login.put("roleId", roleId);
        return login;
    }

    private int pwdErrorNum() {
        return jdbc.queryForObject("select PWD_ERROR_NUM from SYS_USER where ID = ?", Integer.class, DOCTOR_ID);
    }

    @Test
    void loginReturnsTokenAndCurrentUserAndWritesLog() throws Exception {
        // Comparing the count before and after lets the check hold even when older log rows exist.
        int logs = jdbc.queryForObject("select count(*) from SYS_LOG_LOGIN_SUCCESS where CREATOR = ?", Integer.class, DOCTOR);
        JSONObject res = call(filtered, post("/login"), login("pw123", ROLE_ID));
        assertThat(res.getIntValue("code")).isZero();
        JSONObject data = res.getJSONObject("data");
        // The reply's token is the one stored for the doctor in SYS_USER_TOKEN.
        assertThat(data.getString("token")).isEqualTo(
                jdbc.queryForObject("select TOKEN from SYS_USER_TOKEN where USER_ID = ?", String.class, DOCTOR_ID));
        assertThat(data.getJSONObject("currentUser").getString("currentRoleName")).isEqualTo("医生");
        assertThat(data.getJSONObject("currentUser")).doesNotContainKey("password");
        assertThat(data.getString("orgCode")).isEqualTo("T01");
        assertThat(jdbc.queryForObject("select count(*) from SYS_LOG_LOGIN_SUCCESS where CREATOR = ?", Integer.class, DOCTOR)).isEqualTo(logs + 1);
    }

    @Test
    void loginWrongPasswordCountsTowardLock() throws Exception {
        // With conf 100004 at 2, the first wrong password leaves one chance and sets the count to
        // 1. The second sets STATUS to 0 and locks the account, after which the right password is
        // refused too.
        setConf("100004", "2");
        JSONObject first = call(filtered, post("/login"), login("bad", ROLE_ID));
        assertThat(first.getString("msg")).contains("还有1次机会");
        assertThat(pwdErrorNum()).isEqualTo(1);
        assertThat(jdbc.queryForObject("select count(*) from SYS_LOG_LOGIN_ERROR where CREATOR = ? and ERROR_MSG = '密码错误'", Integer.class, DOCTOR)).isPositive();
        JSONObject second = call(filtered, post("/login"), login("bad", ROLE_ID));
        assertThat(second.getString("msg")).isEqualTo("账号被锁,请联系管理员");
        assertThat(jdbc.queryForObject("select STATUS from SYS_USER where ID = ?", Integer.class, DOCTOR_ID)).isZero();
        assertThat(call(filtered, post("/login"), login("pw123", ROLE_ID)).getString("msg")).isEqualTo("账号被锁,请联系管理员");
    }

    @Test
    void loginRefusesWrongCaptchaAndRoleNotOwned() throws Exception {
        Map<String, Object> wrongCaptcha = login("pw123", ROLE_ID);
        // A captcha that cannot match the cached answer is refused.
        wrongCaptcha.put("captcha", "-----");
        assertThat(call(filtered, post("/login"), wrongCaptcha).getString("msg")).isEqualTo("验证码错误");
        assertThat(call(filtered, post("/login"), login("pw123", null)).getString("msg")).isEqualTo("请选择登录的角色");
        // A role id the doctor does not hold is refused, as is a missing one.
        assertThat(call(filtered, post("/login"), login("pw123", "other")).getString("msg")).isEqualTo("角色选择有误");
    }

    @Test
    void judgeLoginGivesUserNameAndRoles() throws Exception {
        JSONObject res = call(filtered, post("/judgeLogin"), Map.of("employeeId", DOCTOR));
        assertThat(res.getJSONObject("data").getString("userName")).isEqualTo("测试医生");
        assertThat(res.getJSONObject("data").getJSONArray("roleList").getJSONObject(0).getString("roleId")).isEqualTo(ROLE_ID);
    }

    @Test
    void judgeLoginRefusesUnknownAndLockedUsers() throws Exception {
        assertThat(call(filtered, post("/judgeLogin"), Map.of("employeeId", "nobody")).getString("msg")).isEqualTo("用户不存在");
        jdbc.update("update SYS_USER set STATUS = 0 where ID = ?", DOCTOR_ID);
        assertThat(call(filtered, post("/judgeLogin"), Map.of("employeeId", DOCTOR)).getString("msg")).isEqualTo("账号被锁,请联系管理员");
    }

    @Test
    void judgeLoginChecksPasswordOnlyWhenConfigured() throws Exception {
        // With conf 100009 at 0, a wrong password still passes the pre-login check. At 1 it is
        // checked and counted once, and a correct one resets the count to 0.
        assertThat(call(filtered, post("/judgeLogin"), Map.of("employeeId", DOCTOR, "password", "bad")).getIntValue("code")).isZero();
        setConf("100009", "1");
        assertThat(call(filtered, post("/judgeLogin"), Map.of("employeeId", DOCTOR, "password", "bad")).getString("msg")).startsWith("密码错误");
        assertThat(pwdErrorNum()).isEqualTo(1);
        assertThat(call(filtered, post("/judgeLogin"), Map.of("employeeId", DOCTOR, "password", "pw123")).getIntValue("code")).isZero();
        assertThat(pwdErrorNum()).isZero();
    }

    @Test
    void logoutRotatesTheToken() throws Exception {
        // Gets an admin token through getToken and logs out through mvc; afterwards the token
        // stored for admin must differ.
        String token = call(filtered, post("/getToken"), Map.of("employeeId", "admin")).getJSONObject("data").getString("token");
        assertThat(call(mvc, post("/logout"), null).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select TOKEN from SYS_USER_TOKEN where USER_ID = ?", String.class, ADMIN_ID)).isNotEqualTo(token);
    }

    @Test
    void switchUserGivesTheOtherUsersToken() throws Exception {
        // The reply carries the doctor's stored token and his role, while the caller is admin.
        JSONObject res = call("/switchUser", Map.of("employeeId", DOCTOR, "roleId", ROLE_ID, "flag", 0));
        assertThat(res.getJSONObject("data").getString("token")).isEqualTo(
                jdbc.queryForObject("select TOKEN from SYS_USER_TOKEN where USER_ID = ?", String.class, DOCTOR_ID));
        assertThat(res.getJSONObject("data").getString("roleId")).isEqualTo(ROLE_ID);
    }

    @Test
    void urlLoginUsesFirstRoleAndGetTokenGivesSameToken() throws Exception {
        // URL login picks the doctor's only role, and getToken returns the same token as URL
        // login.
        JSONObject url = call(filtered, post("/urlLogin"), Map.of("employeeId", DOCTOR)).getJSONObject("data");
        assertThat(url.getString("roleId")).isEqualTo(ROLE_ID);
        JSONObject token = call(filtered, post("/getToken"), Map.of("employeeId", DOCTOR)).getJSONObject("data");
        assertThat(token.getString("token")).isEqualTo(url.getString("token"));
        assertThat(token.getString("userName")).isEqualTo("测试医生");
    }

    @Test
    void protectedUrlNeedsTokenAndValidTokenIsRefusedWithoutLicence() throws Exception {
        // Without a token the answer is 401. With the doctor's valid token it is still 401, now
        // with the licence message.
        JSONObject none = call(filtered, post("/sys/user/info"), Map.of());
        assertThat(none.getIntValue("code")).isEqualTo(401);
        String token = call(filtered, post("/getToken"), Map.of("employeeId", DOCTOR)).getJSONObject("data").getString("token");
        JSONObject refused = call(filtered, post("/sys/user/info").header("token", token), Map.of());
        assertThat(refused.getIntValue("code")).isEqualTo(401);
        assertThat(refused.getString("msg")).isEqualTo("授权码不存在，请联系厂商提供正确的授权码");
    }

    @Test
    void currentUserIsTheBoundUser() throws Exception {
        assertThat(call("/sys/user/info", Map.of()).getJSONObject("data").getString("employeeId")).isEqualTo("admin");
    }

    @Test
    void encryptionAndCaSwitchesAreReadWithoutToken() throws Exception {
        // With conf 100015 at 1, getCaFlag gives 1 while getEncryption gives 0, and both answer
        // through filtered without a token. finally resets 100015.
        setConf("100015", "1");
        try {
            assertThat(call(filtered, get("/sys/conf/getEncryption"), null).getString("data")).isEqualTo("0");
            assertThat(call(filtered, post("/sys/conf/getCaFlag"), Map.of()).getString("data")).isEqualTo("1");
        } finally {
            setConf("100015", "0");
        }
    }

    @Test
    void encryptedRequestIsDecryptedIntoData() throws Exception {
        // With conf 100025 at 1, the request's encryptedData, JSON encoded with HutoolSm4Utils, is
        // decoded into the parameters, as the doctor's name in the reply shows. The raw body is
        // sent with filtered.perform so that it goes out exactly as built.
        setConf("100025", "1");
        String body = "{\"encode\":false,\"encryptedData\":\"" + HutoolSm4Utils.encode("{\"employeeId\":\"" + DOCTOR + "\"}") + "\"}";
        String res = filtered.perform(post("/judgeLogin").contentType("application/json").content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(res).contains("测试医生");
    }
}
