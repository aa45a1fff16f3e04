/*
 * Tests user maintenance, Excel import and export, the doctor list and the time probe. It also
 * tests two lookups on `SysOrganService` and one on the data-scope service. Fixtures belong to the
 * T3U organisation with t3u- IDs, built by `orgWithDeptsAndRoles` or inserted directly. `clean`
 * removes role links and data scope before users, roles, depts and the organisation, before and
 * after each test. Passwords written through the endpoints are checked with
 * `HutoolSm4Utils.matches`.
 */
package io.briletec.modules.sys;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.modules.sys.excel.SysUserExcel;
import io.briletec.modules.sys.service.SysOrganService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** User maintenance, user Excel, doctor list, database probe, and the org and data-scope lookups other modules call. */
class SysUserJobTest extends JobTest {
    private static final String ORG = "T3U";

    @Autowired
    private SysOrganService sysOrganService;
    @Autowired
    private SysUserDeptDataScopeService dataScopeService;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from SYS_ROLE_USER where ROLE_ID like 't3u-%'");
        jdbc.update("delete from SYS_USER_DEPT_DATA_SCOPE where ORG_CODE = ?", ORG);
        jdbc.update("delete from SYS_USER where EMPLOYEE_ID like 't3u-%'");
        jdbc.update("delete from SYS_ROLE where ID like 't3u-%'");
        jdbc.update("delete from SYS_DEPT where ORG_CODE = ?", ORG);
        jdbc.update("delete from SYS_ORGAN where ORG_CODE = ?", ORG);
    }

    /**
     * `SORT` places D1 before D2, matching the order of the joined data-scope names asserted
     * later.
     */
    private void orgWithDeptsAndRoles() {
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME, YT_CODE) values ('t3u-o', ?, '测试院区', 'YT-T3U')", ORG);
        jdbc.update("insert into SYS_DEPT (ID, PID, PIDS, NAME, DEPT_CODE, ORG_CODE, SORT) values ('T3U-D1', '0', '0', '眼科门诊', 'D1', ?, 1)", ORG);
        jdbc.update("insert into SYS_DEPT (ID, PID, PIDS, NAME, DEPT_CODE, ORG_CODE, SORT) values ('T3U-D2', '0', '0', '视光中心', 'D2', ?, 2)", ORG);
        jdbc.update("insert into SYS_ROLE (ID, NAME, ORG_CODE, CREATE_DATE) values ('t3u-r1', '医生', ?, now())", ORG);
        jdbc.update("insert into SYS_ROLE (ID, NAME, ORG_CODE, CREATE_DATE) values ('t3u-r2', '护士', ?, now())", ORG);
    }

    private String userId(String employeeId) {
        return jdbc.queryForObject("select ID from SYS_USER where EMPLOYEE_ID = ?", String.class, employeeId);
    }

    /**
     * Minimal save body with status 1 and no password, roles or data scope.
     */
    private Map<String, Object> user(String employeeId, String realName) {
        Map<String, Object> user = new HashMap<>();
        user.put("employeeId", employeeId);
        user.put("realName", realName);
        user.put("status", 1);
        return user;
    }

    @Test
    void userMaintenanceStoresPasswordRolesAndDataScope() throws Exception {
        orgWithDeptsAndRoles();
        Map<String, Object> user = user("t3u-1", "张医生");
        user.put("password", "pw-1");
        user.put("roleIdList", List.of("t3u-r1", "t3u-r2"));
        user.put("defaultRoleId", "t3u-r2");
        user.put("dataScopeList", List.of("T3U-D1", "T3U-D2"));
        // The request asks for super admin, yet the row stores 0, as checked below.
        user.put("superAdmin", 1);
        user.put("doctorType", "1,2");
        assertThat(call("/sys/user/saveUser", user).getIntValue("code")).isZero();
        // Saving the same `employeeId` again is refused.
        assertThat(call("/sys/user/saveUser", user).getString("msg")).isEqualTo("账号已存在");
        user.remove("password");
        // With the password removed, the same body gets the password message, not the duplicate
        // one, so the password is checked first.
        assertThat(call("/sys/user/saveUser", user).getString("msg")).isEqualTo("密码不能为空");
        Map<String, Object> second = user("t3u-2", "李医生");
        second.put("password", "pw-2");
        assertThat(call("/sys/user/saveUser", second).getIntValue("code")).isZero();

        String id = userId("t3u-1");
        Map<String, Object> row = jdbc.queryForMap("select PASSWORD, SUPER_ADMIN, DOCTOR_TYPE from SYS_USER where ID = ?", id);
        // The stored value is checked through `matches` against pw-1.
        assertThat(HutoolSm4Utils.matches("pw-1", (String) row.get("PASSWORD"))).isTrue();
        assertThat(row).containsEntry("SUPER_ADMIN", 0).containsEntry("DOCTOR_TYPE", "1,2");
        // `defaultRoleId` becomes the role link flagged `IS_DEFAULT` 1.
        assertThat(jdbc.queryForObject("select ROLE_ID from SYS_ROLE_USER where USER_ID = ? and IS_DEFAULT = 1", String.class, id)).isEqualTo("t3u-r2");

        // The partial `employeeId` t3u- matches both users. Limit 1 returns one of them, with a
        // total of 2.
        JSONObject page = call("/sys/user/page", Map.of("page", "1", "limit", "1", "orgCode", ORG, "employeeId", "t3u-")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list")).hasSize(1);
        JSONArray list = call("/sys/user/getList", Map.of("orgCode", ORG, "employeeId", "t3u-1")).getJSONArray("data");
        assertThat(list).hasSize(1);
        // `defaultRole` is resolved to the role's name.
        assertThat(list.getJSONObject(0).getString("defaultRole")).isEqualTo("护士");
        // `dataScope` is the dept names joined with 、.
        assertThat(list.getJSONObject(0).getString("dataScope")).isEqualTo("眼科门诊、视光中心");

        JSONObject info = call("/sys/user/getInfo", Map.of("id", id, "orgCode", ORG)).getJSONObject("data");
        assertThat(info.getJSONArray("roleIdList").toJavaList(String.class)).containsExactlyInAnyOrder("t3u-r1", "t3u-r2");
        assertThat(info.getString("defaultRoleId")).isEqualTo("t3u-r2");
        assertThat(info.getJSONArray("dataScopeList").toJavaList(String.class)).containsExactlyInAnyOrder("T3U-D1", "T3U-D2");

        // update without a password keeps it; roles and data scope are replaced
        Map<String, Object> update = user("t3u-1", "张主任");
        update.put("id", id);
        update.put("roleIdList", List.of("t3u-r1"));
        update.put("defaultRoleId", "t3u-r1");
        update.put("dataScopeList", List.of("T3U-D2"));
        // The update sends no password, and the name, roles, default and scope all change.
        assertThat(call("/sys/user/updateUser", update).getIntValue("code")).isZero();
        update.put("employeeId", "t3u-2");
        // Changing `employeeId` to one another user holds is refused.
        assertThat(call("/sys/user/updateUser", update).getString("msg")).isEqualTo("工号已存在");
        row = jdbc.queryForMap("select REAL_NAME, PASSWORD from SYS_USER where ID = ?", id);
        assertThat(row.get("REAL_NAME")).isEqualTo("张主任");
        assertThat(HutoolSm4Utils.matches("pw-1", (String) row.get("PASSWORD"))).isTrue();
        // Role links are replaced: r2 is dropped and the new default is flagged.
        assertThat(jdbc.queryForList("select concat(ROLE_ID, ':', IS_DEFAULT) from SYS_ROLE_USER where USER_ID = ?", String.class, id))
                .containsExactly("t3u-r1:1");
        // The data-scope service maps the kept dept ID T3U-D2 to its code, D2.
        assertThat(dataScopeService.getDeptCodeDataScope(ORG, id)).containsExactly("D2");

        // Locks the user the way the unlock endpoint expects: status 0 with five failed attempts.
        jdbc.update("update SYS_USER set STATUS = 0, PWD_ERROR_NUM = 5 where ID = ?", id);
        assertThat(call("/sys/user/unLockUser", Map.of("id", id)).getIntValue("code")).isZero();
        // Unlocking restores status 1 and resets the error count to 0.
        assertThat(jdbc.queryForMap("select STATUS, PWD_ERROR_NUM from SYS_USER where ID = ?", id)).containsValues(1, 0);

        // The admin may set any user's password by `employeeId`.
        assertThat(call("/sys/user/password", Map.of("employeeId", "t3u-1", "newPassword", "pw-new")).getIntValue("code")).isZero();
        assertThat(HutoolSm4Utils.matches("pw-new", jdbc.queryForObject("select PASSWORD from SYS_USER where ID = ?", String.class, id))).isTrue();
        loginAs(userId("t3u-2"));
        // An ordinary user cannot change another account's password, and the stored value stays as
        // it was.
        assertThat(call("/sys/user/password", Map.of("employeeId", "t3u-1", "newPassword", "pw-other")).getString("msg")).isEqualTo("无权修改该账号密码");
        assertThat(HutoolSm4Utils.matches("pw-new", jdbc.queryForObject("select PASSWORD from SYS_USER where ID = ?", String.class, id))).isTrue();
        loginAs(ADMIN_ID);

        // Deleting removes the user row itself.
        assertThat(call("/sys/user/delete", Map.of("id", id)).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from SYS_USER where ID = ?", Integer.class, id)).isZero();
    }

    /**
     * Reads the first sheet, mapping columns through `SysUserExcel`.
     */
    private List<SysUserExcel> readExcel(byte[] bytes) {
        return EasyExcel.read(new ByteArrayInputStream(bytes)).head(SysUserExcel.class).sheet().doReadSync();
    }

    /**
     * Writes the rows to an in-memory xlsx and uploads it as the file part, then parses the
     * response envelope as UTF-8.
     */
    private JSONObject importExcel(List<SysUserExcel> rows) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out, SysUserExcel.class).sheet("用户管理").doWrite(rows);
        MockMultipartFile file = new MockMultipartFile("file", "users.xlsx", "application/octet-stream", out.toByteArray());
        return JSON.parseObject(mvc.perform(multipart("/sys/user/importUserByExcel").file(file))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private SysUserExcel row(String employeeId, String realName) {
        SysUserExcel row = new SysUserExcel();
        row.setEmployeeId(employeeId);
        row.setRealName(realName);
        row.setGender("女");
        row.setMobile("13900000000");
        return row;
    }

    @Test
    void excelImportUpdatesAndInsertsAndExportListsUsers() throws Exception {
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, PASSWORD, STATUS, SUPER_ADMIN, PWD_ERROR_NUM, CREATE_DATE) values ('t3u-x', 't3u-old', '旧名', 'keep', 1, 0, 0, now())");
        // Sends three rows: an existing `employeeId`, one with none, and a new one. The import as
        // a whole succeeds.
        assertThat(importExcel(List.of(row("t3u-old", "新名"), row(null, "无工号"), row("t3u-new", "王护士"))).getIntValue("code")).isZero();
        // The existing user gets the new name and gender, while its password stays keep.
        assertThat(jdbc.queryForMap("select REAL_NAME, GENDER, PASSWORD from SYS_USER where ID = 't3u-x'")).containsValues("新名", "女", "keep");
        Map<String, Object> added = jdbc.queryForMap("select PASSWORD, STATUS, SUPER_ADMIN, CREATOR from SYS_USER where EMPLOYEE_ID = 't3u-new'");
        // A new user's initial password is its own `employeeId`. It gets status 1, is not super
        // admin, and is created by the importing user.
        assertThat(HutoolSm4Utils.matches("t3u-new", (String) added.get("PASSWORD"))).isTrue();
        assertThat(added).containsEntry("STATUS", 1).containsEntry("SUPER_ADMIN", 0).containsEntry("CREATOR", ADMIN_ID);

        // A file that repeats an `employeeId` is refused as a whole, and none of its rows is
        // saved.
        assertThat(importExcel(List.of(row("t3u-dup", "甲"), row("t3u-dup", "乙"))).getString("msg")).isEqualTo("列表中包含相同工号的用户");
        assertThat(jdbc.queryForObject("select count(*) from SYS_USER where EMPLOYEE_ID = 't3u-dup'", Integer.class)).isZero();

        MockHttpServletResponse export = mvc.perform(post("/sys/user/export")).andReturn().getResponse();
        // Export answers with the xlsx content type.
        assertThat(export.getContentType()).startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // The export holds the imported names among all users.
        assertThat(readExcel(export.getContentAsByteArray()).stream().map(SysUserExcel::getRealName).collect(Collectors.toList()))
                .contains("新名", "王护士");
        List<SysUserExcel> template = readExcel(mvc.perform(post("/sys/user/exportTemp")).andReturn().getResponse().getContentAsByteArray());
        // The template export holds one sample row with `employeeId` 12345.
        assertThat(template).extracting(SysUserExcel::getEmployeeId).containsExactly("12345");
    }

    @Test
    void doctorListByTypeAndOrgAndProbe() throws Exception {
        orgWithDeptsAndRoles();
        // t3u-a and t3u-d have types 1 and 2, t3u-b only 2, and t3u-c none. t3u-d is disabled, and
        // t3u-e gets no role below.
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, STATUS, DOCTOR_TYPE) values ('t3u-a', 't3u-a', '手术医生', 1, '1,2'), "
                + "('t3u-b', 't3u-b', '检查医生', 1, '2'), ('t3u-c', 't3u-c', '护士', 1, null), ('t3u-d', 't3u-d', '停用医生', 0, '1,2'), "
                + "('t3u-e', 't3u-e', '外院医生', 1, '1,2')");
        jdbc.update("insert into SYS_ROLE_USER (ID, USER_ID, ROLE_ID) values ('t3u-1', 't3u-a', 't3u-r1'), ('t3u-2', 't3u-b', 't3u-r1'), "
                + "('t3u-3', 't3u-c', 't3u-r2'), ('t3u-4', 't3u-d', 't3u-r1')");
        // Type 1 yields only t3u-a: b lacks type 1, c has no type, d is disabled and e has no role
        // in T3U.
        JSONArray type1 = call("/sys/user/getDoctorList", Map.of("type", 1, "orgCode", ORG)).getJSONArray("data");
        assertThat(type1.toJavaList(JSONObject.class)).extracting(o -> o.getString("doctorCode") + ":" + o.getString("doctorName"))
                .containsExactly("t3u-a:手术医生");
        JSONArray type2 = call("/sys/user/getDoctorList", Map.of("type", 2, "orgCode", ORG)).getJSONArray("data");
        // Type 2 adds t3u-b; the same exclusions hold.
        assertThat(type2.toJavaList(JSONObject.class)).extracting(o -> o.getString("doctorCode")).containsExactly("t3u-a", "t3u-b");
        // `orgCode` is required.
        assertThat(call("/sys/user/getDoctorList", Map.of("type", 1)).getString("msg")).isEqualTo("机构code不能为空");

        // The probe returns a timestamp in `yyyy-MM-dd HH:mm:ss` form.
        assertThat(call("/sys/user/test", Map.of()).getString("data")).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
        // Both lookups find the organisation by `ORG_CODE`.
        assertThat(sysOrganService.getYtCodeByCode(ORG)).isEqualTo("YT-T3U");
        assertThat(sysOrganService.getOrganByCode(ORG).getOrgName()).isEqualTo("测试院区");
    }
}
