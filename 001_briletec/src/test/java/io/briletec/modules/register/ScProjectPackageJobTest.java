/*
 * Checks the package endpoints under /sc/project/package and the package views of /sc/project by
 * reading DICT_EXAMINE_PACKAGE back. A package is stored as one row per project, and the rows
 * share one ID_KEY; rows() lists them as ID:code:creator. clean clears the org's packages and the
 * t8-K items before and after each test. Saved rows carry creator admin. A seeded package by
 * t8-other checks that lists, info and delete keep to the current user's rows.
 */
package io.briletec.modules.register;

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

/** Project packages (/sc/project/package) and the package views of /sc/project. */
class ScProjectPackageJobTest extends JobTest {
    private static final String ORG = "t8-PKORG";

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from OIS.DICT_EXAMINE_PACKAGE where ORG_CODE = ?", ORG);
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ID_KEY like 't8-K%'");
    }

    /**
     * Body for save or update, with group code t8-G and package type 1 for the class org. A null
     * name or list is passed on as is to probe the validations.
     */
    private static Map<String, Object> pack(String name, List<String> codes) {
        Map<String, Object> p = new HashMap<>();
        p.put("groupName", name);
        p.put("groupCode", "t8-G");
        p.put("orgCode", ORG);
        p.put("packageType", 1);
        p.put("prjCodeList", codes);
        return p;
    }

    private List<String> rows() {
        return jdbc.queryForList("select concat(ID_KEY, ':', EXAMINE_CODE, ':', CREATE_ID) from OIS.DICT_EXAMINE_PACKAGE where ORG_CODE = ? order by 1", String.class, ORG);
    }

    private static JSONArray list(JSONObject result) {
        assertThat(result.getIntValue("code")).as(result.getString("msg")).isZero();
        return result.getJSONArray("data");
    }

    @Test
    void packageMaintenanceAndViews() throws Exception {
        // KP2 has the lower serial, so project lists sorted by serial put 眼压 first.
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, SERIAL_NO) values"
                + " ('t8-KP1', 't8-KP1', '视力', ?, 2), ('t8-KP2', 't8-KP2', '眼压', ?, 1)", ORG, ORG);
        // another user's package of the same org and type
        jdbc.update("insert into OIS.DICT_EXAMINE_PACKAGE (ID_KEY, GROUP_NAME, ORG_CODE, PACKAGE_TYPE, EXAMINE_CODE, CREATE_ID) values ('t8-KX', '别人的', ?, 1, 't8-KP1', 't8-other')", ORG);

        assertThat(call("/sc/project/package/savePackage", pack("常规套餐", List.of("t8-KP1", "t8-KP2"))).getIntValue("code")).isZero();
        // Both saved rows share one ID_KEY, so distinct yields a single value.
        String idKey = jdbc.queryForObject("select distinct ID_KEY from OIS.DICT_EXAMINE_PACKAGE where ORG_CODE = ? and CREATE_ID = 'admin'", String.class, ORG);
        // The new package's two rows plus the other user's row make three.
        assertThat(rows()).contains(idKey + ":t8-KP1:admin", idKey + ":t8-KP2:admin").hasSize(3);

        // the lists hold the current user's packages only
        JSONArray packages = list(call("/sc/project/package/getList", Map.of("orgCode", ORG, "packageType", 1)));
        assertThat(packages).extracting(o -> ((JSONObject) o).getString("idKey") + ":" + ((JSONObject) o).getString("groupName"))
                .containsExactly(idKey + ":常规套餐");
        // One package node, whose projectList is sorted by serial: KP2 (1) before KP1 (2).
        JSONArray tree = list(call("/sc/project/package/getListContainProject", Map.of("orgCode", ORG, "packageType", 1)));
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getJSONArray("projectList")).extracting(o -> ((JSONObject) o).getString("examineItem"))
                .containsExactly("眼压", "视力");
        JSONObject info = call("/sc/project/package/getInfo", Map.of("idKey", idKey)).getJSONObject("data");
        assertThat(info.getString("groupName")).isEqualTo("常规套餐");
        assertThat(info.getJSONArray("prjCodeList")).containsExactly("t8-KP1", "t8-KP2");

        assertThat(list(call("/sc/project/getListByPagId", Map.of("packageId", idKey)))).hasSize(2);
        // Without packageId the paged view is refused.
        assertThat(call("/sc/project/getPageByPagId", Map.of("page", "1", "limit", "1")).getString("msg")).isEqualTo("套餐id不能为空");

        Map<String, Object> update = pack("眼压套餐", List.of("t8-KP2"));
        update.put("idKey", idKey);
        // The update replaces the package's projects, so KP1 and KP2 become KP2 alone.
        assertThat(call("/sc/project/package/updatePackage", update).getIntValue("code")).isZero();
        assertThat(call("/sc/project/package/getInfo", Map.of("idKey", idKey)).getJSONObject("data").getJSONArray("prjCodeList")).containsExactly("t8-KP2");

        assertThat(call("/sc/project/package/deletePackage", Map.of("idKey", idKey)).getIntValue("code")).isZero();
        // Delete removes this package's rows only, and the other user's row stays.
        assertThat(rows()).containsExactly("t8-KX:t8-KP1:t8-other");
    }

    @Test
    void emptyOrUnnamedPackageIsRefused() throws Exception {
        // The message for an empty project list comes from conf 100016. The marked value shows
        // that save (empty list) and update (null list) both use it, and finally restores the
        // usual text.
        setConf("100016", "t8 请选择套餐内容");
        try {
            assertThat(call("/sc/project/package/savePackage", pack("空套餐", List.of())).getString("msg")).isEqualTo("t8 请选择套餐内容");
            Map<String, Object> update = pack("空套餐", null);
            update.put("idKey", "t8-KY");
            assertThat(call("/sc/project/package/updatePackage", update).getString("msg")).isEqualTo("t8 请选择套餐内容");
        } finally {
            setConf("100016", "请选择套餐内容");
        }
        // A package without a name is refused with a fixed message.
        assertThat(call("/sc/project/package/savePackage", pack(null, List.of("t8-KP1"))).getString("msg")).isEqualTo("套餐名称不能为空");
        // None of the refused requests stored a row.
        assertThat(rows()).isEmpty();
    }
}
