/*
 * Checks doctor authorisation across four seeded users and two operations. The main surgeon t14-u1
 * saves a grant to t14-u21, and the grants are then read from the grantor's and the grantee's
 * side. The main-surgeon signature lookup is tried for a grantee, a non-grantee and an operation
 * with no main surgeon. Each request runs as whichever user loginAs set last. At the end, saving
 * with no grantees ends the grant, while its history row stays.
 */
package io.briletec.modules.doctorempower;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.HutoolSm4Utils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Doctor authorisation: a surgeon, with his own password, grants colleagues his signature for a time; the grants
 * made and received are listed, and a grantee gets the main surgeon's signature for that surgeon's operation.
 * The reading endpoints are GET mappings that take a JSON body.
 */
class DoctorEmpowerJobTest extends JobTest {

    /**
     * Calls clean first, because clean runs only after each test and an aborted run could leave
     * t14 rows that these inserts would repeat. The password is stored as HutoolSm4Utils.encode
     * returns it, and the grant request sends the plain t14-pw.
     */
    @BeforeEach
    void users() {
        clean();
        String password = HutoolSm4Utils.encode("t14-pw");
        // STATUS 0 marks t14-u3 as disabled, and only t14-u1 has a SIGN_URL.
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, PASSWORD, STATUS, SUPER_ADMIN, SIGN_URL, CREATE_DATE) values "
                + "('t14-u1', 't14-u1', '主刀甲', ?, 1, 0, 'sign/t14-u1.png', now()), ('t14-u2', 't14-u2', '助手乙', ?, 1, 0, null, now()), "
                + "('t14-u21', 't14-u21', '助手丙', ?, 1, 0, null, now()), ('t14-u3', 't14-u3', '停用丁', ?, 0, 0, null, now())",
                password, password, password, password);
        // t14-op names t14-u1 as main surgeon. t14-op2 has a null MAIN_DOCTOR_CODE and serves the
        // no-main-surgeon case.
        jdbc.update("insert into QG_SS_OPERA (ID, PATIENT_ID, MAIN_DOCTOR_CODE) values ('t14-op', 't14-p', 't14-u1'), ('t14-op2', 't14-p', null)");
    }

    @AfterEach
    void clean() {
        jdbc.update("delete from SYS_DOCTOR_EMPOWER where EMPLOYEE_ID like 't14-%'");
        jdbc.update("delete from SYS_DOCTOR_EMPOWER_RECORD where EMPLOYEE_ID like 't14-%'");
        jdbc.update("delete from QG_SS_OPERA where ID like 't14-%'");
        jdbc.update("delete from SYS_USER where ID like 't14-%'");
    }

    /**
     * The reading endpoints are GET mappings that take a JSON body, so the request goes through
     * call with a GET builder.
     */
    private JSONObject read(String url, Object data) throws Exception {
        return call(mvc, get(url), data);
    }

    /**
     * Logs in as userId first, which changes the acting user for every later call. It returns
     * signUrl on code 0 and the error message otherwise, so one assertion covers both outcomes.
     */
    private String mainDoctorSign(String userId, String operaId) throws Exception {
        loginAs(userId);
        JSONObject answer = read("/sys/doctor/empower/getMainDoctorSign", Map.of("operaPatientId", operaId));
        return answer.getIntValue("code") == 0 ? answer.getJSONObject("data").getString("signUrl") : answer.getString("msg");
    }

    @Test
    void grantsAreMadeListedAndGiveTheMainSurgeonsSignature() throws Exception {
        loginAs("t14-u1");
        // The grant window runs from yesterday to tomorrow, so the current time falls inside it.
        String from = DateUtils.format(DateUtils.addDateDays(new Date(), -1), "yyyy-MM-dd HH:mm:ss");
        String to = DateUtils.format(DateUtils.addDateDays(new Date(), 1), "yyyy-MM-dd HH:mm:ss");
        Map<String, Object> grant = Map.of("employeeId", "t14-u1", "password", "t14-pw", "toUsers", List.of("t14-u21"),
                "startTime", from, "endTime", to);
        assertThat(call("/sys/doctor/empower/saveOrUpdate", grant).getIntValue("code")).isZero();
        // A wrong password gets the account-or-password message. The disabled t14-u3 gets the
        // account-disabled message even with the right password.
        assertThat(call("/sys/doctor/empower/saveOrUpdate", Map.of("employeeId", "t14-u1", "password", "wrong")).getString("msg"))
                .isEqualTo("账号或密码错误");
        assertThat(call("/sys/doctor/empower/saveOrUpdate", Map.of("employeeId", "t14-u3", "password", "t14-pw")).getString("msg"))
                .isEqualTo("账号已被停用");
        JSONObject info = read("/sys/doctor/empower/getEmpowerInfo", Collections.emptyMap()).getJSONObject("data");
        assertThat(info.getJSONArray("toUsers")).containsExactly("t14-u21");
        assertThat(info.getString("toUserName")).isEqualTo("助手丙");
        // getSqList pages the grants made by the logged-in t14-u1: one.
        assertThat(read("/sys/doctor/empower/getSqList", Map.of("page", "1", "limit", "10")).getJSONObject("data").getIntValue("total")).isEqualTo(1);

        // the grant to t14-u21 is not one to t14-u2
        loginAs("t14-u2");
        assertThat(read("/sys/doctor/empower/getBsqList", Map.of("page", "1", "limit", "10")).getJSONObject("data").getIntValue("total")).isZero();
        loginAs("t14-u21");
        assertThat(read("/sys/doctor/empower/getBsqList", Map.of("page", "1", "limit", "10")).getJSONObject("data").getIntValue("total")).isEqualTo(1);

        assertThat(mainDoctorSign("t14-u21", "t14-op")).isEqualTo("sign/t14-u1.png");
        // t14-u2 holds no grant, so the message names the main surgeon's employee id, t14-u1.
        assertThat(mainDoctorSign("t14-u2", "t14-op")).isEqualTo("不存在有效的授权时间段，请联系主刀,主刀工号:t14-u1");
        // t14-op2 has no main surgeon, so even the grantee gets the no-main-surgeon message.
        assertThat(mainDoctorSign("t14-u21", "t14-op2")).isEqualTo("该手术无法查询主刀信息");

        // a new grant without grantees ends the old one; the history keeps it
        loginAs("t14-u1");
        call("/sys/doctor/empower/saveOrUpdate", Map.of("employeeId", "t14-u1", "password", "t14-pw"));
        assertThat(mainDoctorSign("t14-u21", "t14-op")).startsWith("不存在有效的授权时间段");
        // The ended grant is kept as one record row for t14-u1.
        assertThat(jdbc.queryForObject("select count(*) from SYS_DOCTOR_EMPOWER_RECORD where EMPLOYEE_ID = 't14-u1'", Integer.class)).isEqualTo(1);
    }
}
