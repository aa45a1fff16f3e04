/*
 * Tests role maintenance and role delegation for the T3R organisation through the role endpoints.
 * Results are checked in `SYS_ROLE`, `SYS_ROLE_MENU`, `SYS_ROLE_USER` and
 * `SYS_ROLE_USER_AUTHORITY`. `clean` runs before and after each test and removes linking rows
 * before the roles, depts and users they refer to, keyed by `ORG` or the t3r- prefix. The
 * delegation test switches the acting user with `loginAs` and ends back on `ADMIN_ID`.
 */
package io.briletec.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Role maintenance (menus, dept and sub-dept filter, default role) and role delegation. */
class SysRoleJobTest extends JobTest {
    private static final String ORG = "T3R";

    @BeforeEach
    @AfterEach
    void clean() {
        // Menu links are found through their roles, so they must be deleted while those roles
        // still exist.
        jdbc.update("delete from SYS_ROLE_MENU where ROLE_ID in (select ID from SYS_ROLE where ORG_CODE = ?)", ORG);
        jdbc.update("delete from SYS_ROLE_USER where USER_ID like 't3r-%'");
        jdbc.update("delete from SYS_ROLE_USER_AUTHORITY where ORG_CODE = ?", ORG);
        jdbc.update("delete from SYS_ROLE where ORG_CODE = ?", ORG);
        jdbc.update("delete from SYS_DEPT where ORG_CODE = ?", ORG);
        jdbc.update("delete from SYS_USER where ID like 't3r-%'");
    }

    private Map<String, Object> role(String name, String deptCode, List<String> menus) {
        Map<String, Object> role = new HashMap<>();
        role.put("name", name);
        role.put("orgCode", ORG);
        role.put("deptCode", deptCode);
        role.put("menuIdList", menus);
        return role;
    }

    private String roleId(String name) {
        return jdbc.queryForObject("select ID from SYS_ROLE where ORG_CODE = ? and NAME = ?", String.class, ORG, name);
    }

    @Test
    void roleMaintenanceWithMenusDeptFilterAndDefaultRole() throws Exception {
        // D1 has the sub-dept D11; D2 stands apart
        jdbc.update("insert into SYS_DEPT (ID, PID, PIDS, NAME, DEPT_CODE, ORG_CODE) values "
                + "('T3R-D1', '0', '0', '眼科', 'D1', ?), ('T3R-D11', 'T3R-D1', 'T3R-D1', '眼底病科', 'D11', ?), ('T3R-D2', '0', '0', '药房', 'D2', ?)", ORG, ORG, ORG);
        // Saves three roles: one in D1 with two menus, one in the sub-dept D11 with an empty menu
        // list, and one in D2 with a null list. Both the empty and the null list are accepted.
        assertThat(call("/sys/role/saveRole", role("眼科医生", "D1", List.of("m1", "m2"))).getIntValue("code")).isZero();
        assertThat(call("/sys/role/saveRole", role("眼底医生", "D11", List.of())).getIntValue("code")).isZero();
        assertThat(call("/sys/role/saveRole", role("药师", "D2", null)).getIntValue("code")).isZero();
        // A blank role name is refused with its own message.
        assertThat(call("/sys/role/saveRole", role("", "D2", null)).getString("msg")).isEqualTo("角色名称不能为空");
        String id = roleId("眼科医生");

        JSONObject info = call("/sys/role/getInfo", Map.of("id", id)).getJSONObject("data");
        // `getInfo` resolves `deptCode` to the dept's name and returns the stored menu IDs.
        assertThat(info.getString("deptName")).isEqualTo("眼科");
        assertThat(info.getJSONArray("menuIdList").toJavaList(String.class)).containsExactlyInAnyOrder("m1", "m2");

        Map<String, Object> update = role("眼科主任", "D1", List.of("m3"));
        update.put("id", id);
        // The update replaces the whole menu set: m1 and m2 are gone and only m3 remains.
        assertThat(call("/sys/role/updateRole", update).getIntValue("code")).isZero();
        assertThat(jdbc.queryForList("select MENU_ID from SYS_ROLE_MENU where ROLE_ID = ?", String.class, id)).containsExactly("m3");

        // the dept filter takes in the sub-dept; a page of one still counts both
        JSONObject page = call("/sys/role/page", Map.of("page", "1", "limit", "1", "orgCode", ORG, "deptCode", "D1")).getJSONObject("data");
        // The total is 2, the D1 role and the D11 role, because D11 sits under D1. The D2 role is
        // left out.
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list")).hasSize(1);
        // Page 2 returns the other role, so with limit 1 the two pages split the pair whatever the
        // sort order.
        JSONObject page2 = call("/sys/role/page", Map.of("page", "2", "limit", "1", "orgCode", ORG, "deptCode", "D1")).getJSONObject("data");
        assertThat(page2.getIntValue("total")).isEqualTo(2);
        assertThat(List.of(page.getJSONArray("list").getJSONObject(0).getString("name"), page2.getJSONArray("list").getJSONObject(0).getString("name")))
                .containsExactlyInAnyOrder("眼科主任", "眼底医生");
        // D2 has no sub-dept, so `getList` returns only its own role.
        JSONArray list = call("/sys/role/getList", Map.of("orgCode", ORG, "deptCode", "D2")).getJSONArray("data");
        assertThat(list.toJavaList(JSONObject.class)).extracting(o -> o.getString("name")).containsExactly("药师");

        // default role: only a role the user holds
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, STATUS) values ('t3r-u', 't3r-u', '用户', 1)");
        // t3r-u holds two roles, with the D1 role as default.
        jdbc.update("insert into SYS_ROLE_USER (ID, USER_ID, ROLE_ID, IS_DEFAULT) values ('t3r-1', 't3r-u', ?, 1), ('t3r-2', 't3r-u', ?, 0)", id, roleId("药师"));
        // Making 药师 the default clears the flag on the other role, leaving exactly one default.
        assertThat(call("/sys/role/setDefaultRole", Map.of("userId", "t3r-u", "roleId", roleId("药师"))).getIntValue("code")).isZero();
        assertThat(jdbc.queryForList("select ROLE_ID from SYS_ROLE_USER where USER_ID = 't3r-u' and IS_DEFAULT = 1", String.class)).containsExactly(roleId("药师"));
        // A role the user does not hold is refused as a default.
        assertThat(call("/sys/role/setDefaultRole", Map.of("userId", "t3r-u", "roleId", roleId("眼底医生"))).getString("msg"))
                .isEqualTo("该用户未拥有此角色，不能设为默认角色");

        // Deleting a role also removes its menu links and its user links.
        assertThat(call("/sys/role/delete", Map.of("ids", List.of(id))).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from SYS_ROLE where ID = ?", Integer.class, id)).isZero();
        assertThat(jdbc.queryForObject("select count(*) from SYS_ROLE_MENU where ROLE_ID = ?", Integer.class, id)).isZero();
        assertThat(jdbc.queryForObject("select count(*) from SYS_ROLE_USER where ROLE_ID = ?", Integer.class, id)).isZero();
        // An empty id list is refused.
        assertThat(call("/sys/role/delete", Map.of("ids", List.of())).getString("msg")).isEqualTo("id不能为空");
    }

    /**
     * Builds the grant body for one user and one role in `ORG`.
     */
    private Map<String, Object> grant(String userId, String roleId) {
        return Map.of("userId", userId, "roleId", roleId, "orgCode", ORG);
    }

    /**
     * Returns the first page of grants made to the user, as listed for whoever is logged in at the
     * time.
     */
    private JSONObject grants(String userId) throws Exception {
        return call("/sys/role/authorityInfoPage", Map.of("page", 1, "limit", 10, "userId", userId)).getJSONObject("data");
    }

    @Test
    void delegationGrantsListsAndCancelsWithCreatorRules() throws Exception {
        // t3r-chief holds roles a and b, t3r-doc holds a, and t3r-none holds none.
        jdbc.update("insert into SYS_ROLE (ID, NAME, ORG_CODE) values ('t3r-a', '医生', ?), ('t3r-b', '护士', ?), ('t3r-c', '技师', ?)", ORG, ORG, ORG);
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, STATUS, SUPER_ADMIN) values "
                + "('t3r-chief', 't3r-chief', '主任', 1, 0), ('t3r-doc', 't3r-doc', '医生甲', 1, 0), ('t3r-none', 't3r-none', '进修医生', 1, 0)");
        jdbc.update("insert into SYS_ROLE_USER (ID, USER_ID, ROLE_ID) values ('t3r-1', 't3r-chief', 't3r-a'), ('t3r-2', 't3r-chief', 't3r-b'), ('t3r-3', 't3r-doc', 't3r-a')");

        // the admin may grant every role of the organisation the user lacks
        JSONArray roles = call("/sys/role/authorityRoleList", Map.of("userId", "t3r-doc", "orgCode", ORG)).getJSONArray("data");
        // For the admin, the grantable roles are every role of the organisation minus those the
        // target already holds, so a is left out.
        assertThat(roles.toJavaList(JSONObject.class)).extracting(o -> o.getString("id")).containsExactlyInAnyOrder("t3r-b", "t3r-c");
        assertThat(call("/sys/role/authorityUser", grant("t3r-doc", "t3r-c")).getIntValue("code")).isZero();
        JSONObject page = grants("t3r-doc");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        // A grant row names the user, the role and the creator, here the admin's real name.
        assertThat(List.of(row.getString("userName"), row.getString("roleName"), row.getString("creatorName"))).containsExactly("医生甲", "技师", "管理员");
        String adminGrant = row.getString("id");
        // flag 1 marks the grant as in force; cancelling sets it to 0, as the last check shows.
        assertThat(call("/sys/role/getAuthorityInfoById", Map.of("id", adminGrant)).getJSONObject("data").getIntValue("flag")).isEqualTo(1);
        // A grant without `roleId` is refused.
        assertThat(call("/sys/role/authorityUser", Map.of("userId", "t3r-doc", "orgCode", ORG)).getString("msg")).isEqualTo("角色ID不能为空");

        // a user who is no admin grants only roles of his own and sees and cancels only his grants
        loginAs("t3r-chief");
        roles = call("/sys/role/authorityRoleList", Map.of("userId", "t3r-doc", "orgCode", ORG)).getJSONArray("data");
        // The chief may grant only roles he holds himself, minus those doc already has: b, not a,
        // and not c, which he lacks.
        assertThat(roles.toJavaList(JSONObject.class)).extracting(o -> o.getString("id")).containsExactly("t3r-b");
        assertThat(call("/sys/role/authorityUser", grant("t3r-doc", "t3r-b")).getIntValue("code")).isZero();
        page = grants("t3r-doc");
        // The chief's list shows only his own grant, not the admin's grant of c.
        assertThat(page.getJSONArray("list").toJavaList(JSONObject.class)).extracting(o -> o.getString("roleId")).containsExactly("t3r-b");
        // Someone who neither created the grant nor is admin cannot cancel it.
        assertThat(call("/sys/role/cancelAuthor", Map.of("id", adminGrant)).getString("msg")).isEqualTo("只有授权人或管理员可取消授权");
        String ownGrant = page.getJSONArray("list").getJSONObject(0).getString("id");
        assertThat(call("/sys/role/cancelAuthor", Map.of("id", ownGrant)).getIntValue("code")).isZero();
        assertThat(grants("t3r-doc").getIntValue("total")).isZero();
        // An unknown ID gets the same refusal as a grant made by someone else.
        assertThat(call("/sys/role/cancelAuthor", Map.of("id", "t3r-gone")).getString("msg")).isEqualTo("只有授权人或管理员可取消授权");
        // one with no roles has none to grant
        loginAs("t3r-none");
        // A user holding no roles has nothing to grant.
        assertThat(call("/sys/role/authorityRoleList", Map.of("userId", "t3r-doc", "orgCode", ORG)).getJSONArray("data")).isEmpty();

        loginAs(ADMIN_ID);
        assertThat(call("/sys/role/cancelAuthor", Map.of("id", adminGrant)).getIntValue("code")).isZero();
        // Cancelling keeps the rows and sets `FLAG` to 0. The list cannot be empty here, or
        // `containsOnly` would fail.
        assertThat(jdbc.queryForList("select FLAG from SYS_ROLE_USER_AUTHORITY where USER_ID = 't3r-doc'", Integer.class)).containsOnly(0);
    }
}
