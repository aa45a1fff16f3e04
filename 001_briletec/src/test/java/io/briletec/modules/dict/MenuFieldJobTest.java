/*
 * Exercises the menu column-definition endpoints (save, page, update, info, batch delete) and the
 * per-device column order endpoints for a single test menu. field() saves a definition through the
 * API and reads its generated id back from the database, and the update, delete and order calls
 * refer to those ids. The second test stores device orders with setDynamicTitle and checks that a
 * device with no order of its own gets every column in the default sortIndex order. clean() wipes
 * both the definition table and the per-device order table for the test menu before and after each
 * test.
 */
package io.briletec.modules.dict;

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

/** List-column definitions of a menu, and the per-device column order that falls back to the default order. */
class MenuFieldJobTest extends JobTest {
    /**
     * Every definition and device order the tests write uses this menu url, and clean() deletes by
     * it.
     */
    private static final String MENU = "t5-menu";

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_MENU_FIELD where MENU_URL = ?", MENU);
        // Per-device orders go too, because setDynamicTitle stores rows there that refer to the
        // definition ids.
        jdbc.update("delete from DICT_MENU_FIELD_DEVICE where MENU_URL = ?", MENU);
    }

    private String field(String name, String message, int sort) throws Exception {
        // The map is copied into a HashMap because Map.of returns an immutable map that would
        // reject the put below.
        Map<String, Object> dto = new HashMap<>(Map.of("menuUrl", MENU, "fieldName", name, "message", message, "sortIndex", sort));
        dto.put("fieldWidth", "120");
        assertThat(call("/menu/field/save", dto).getIntValue("code")).isZero();
        // The id is generated on save, so it is read back by url and field name; this relies on
        // each field name being used once per test.
        return jdbc.queryForObject("select ID from DICT_MENU_FIELD where MENU_URL = ? and FIELD_NAME = ?", String.class, MENU, name);
    }

    private List<String> names(JSONArray list) {
        // Keeps the fieldName values in list order so assertions can check the ordering.
        return list.stream().map(o -> ((JSONObject) o).getString("fieldName")).toList();
    }

    @Test
    void columnDefinitionsOfAMenu() throws Exception {
        String name = field("patientName", "姓名", 1);
        field("examTime", "检查时间", 2);
        field("examItem", "检查项目", 3);

        // Three fields sorted by sortIndex 1, 2, 3 with limit 2 leave only examItem on page 2,
        // while total still counts all three.
        JSONObject page = call("/menu/field/getPage", Map.of("menuUrl", MENU, "page", "2", "limit", "2")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(3);
        assertThat(names(page.getJSONArray("list"))).containsExactly("examItem");
        // The fieldName filter "exam" matches examTime and examItem but not patientName, giving 2.
        assertThat(call("/menu/field/getPage", Map.of("menuUrl", MENU, "fieldName", "exam", "page", "1", "limit", "10"))
                .getJSONObject("data").getIntValue("total")).isEqualTo(2);

        Map<String, Object> update = new HashMap<>(Map.of("id", name, "menuUrl", MENU, "fieldName", "patientName", "message", "患者姓名", "sortIndex", 1));
        assertThat(call("/menu/field/update", update).getIntValue("code")).isZero();
        assertThat(call("/menu/field/getInfo", Map.of("id", name)).getJSONObject("data").getString("message")).isEqualTo("患者姓名");
        // No message is sent, so the save is refused with the description-required message.
        assertThat(call("/menu/field/save", Map.of("menuUrl", MENU, "fieldName", "x", "sortIndex", 4)).getString("msg")).isEqualTo("描述不能为空");

        call("/menu/field/batchDel", Map.of("ids", List.of(name)));
        // Three saved minus the one batch-deleted leaves 2.
        assertThat(jdbc.queryForObject("select count(*) from DICT_MENU_FIELD where MENU_URL = ?", Integer.class, MENU)).isEqualTo(2);
    }

    @Test
    void deviceOrderFallsBackToDefault() throws Exception {
        String a = field("patientName", "姓名", 1);
        String b = field("examTime", "检查时间", 2);
        String c = field("examItem", "检查项目", 3);
        Map<String, Object> search = Map.of("deviceId", "t5-dev", "menuUrl", MENU);
        // No device order is stored yet, so the device gets the default order by sortIndex.
        assertThat(names(call("/menu/field/getDeviceDynamicTitleList", search).getJSONArray("data")))
                .containsExactly("patientName", "examTime", "examItem");

        // Only c and a get device sort indexes; b is left out of this device's order.
        call("/menu/field/setDynamicTitle", Map.of("deviceId", "t5-dev", "menuUrl", MENU,
                "titleList", List.of(Map.of("id", c, "sortIndex", 1), Map.of("id", a, "sortIndex", 2))));
        JSONArray own = call("/menu/field/getDeviceDynamicTitleList", search).getJSONArray("data");
        // The device's own order replaces the default: c first, a second, and b is not listed at
        // all.
        assertThat(names(own)).containsExactly("examItem", "patientName");
        assertThat(own.getJSONObject(0).getIntValue("sortIndex")).isEqualTo(1);
        // getDynamicTitleList ignores the device order and still returns the default order.
        assertThat(names(call("/menu/field/getDynamicTitleList", search).getJSONArray("data"))).containsExactly("patientName", "examTime", "examItem");

        // a blank device keeps the order of no device in particular; another device still gets the default
        call("/menu/field/setDynamicTitle", Map.of("deviceId", "", "menuUrl", MENU, "titleList", List.of(Map.of("id", b, "sortIndex", 1))));
        // The blank deviceId is stored as a null DEVICE_ID.
        assertThat(jdbc.queryForObject("select count(*) from DICT_MENU_FIELD_DEVICE where MENU_URL = ? and DEVICE_ID is null", Integer.class, MENU)).isEqualTo(1);
        // A request without deviceId reads the null-device order, so only examTime comes back.
        assertThat(names(call("/menu/field/getDeviceDynamicTitleList", Map.of("menuUrl", MENU)).getJSONArray("data"))).containsExactly("examTime");
        assertThat(names(call("/menu/field/getDeviceDynamicTitleList", Map.of("deviceId", "t5-other", "menuUrl", MENU)).getJSONArray("data")))
                .containsExactly("patientName", "examTime", "examItem");

        call("/menu/field/setDynamicTitle", Map.of("deviceId", "t5-dev", "menuUrl", MENU));
        // Sending no titleList for t5-dev leaves that device with the full three-column list
        // again.
        assertThat(names(call("/menu/field/getDeviceDynamicTitleList", search).getJSONArray("data"))).hasSize(3);
        // menuUrl is required; without it the header-id-required message comes back.
        assertThat(call("/menu/field/getDynamicTitleList", Map.of("deviceId", "t5-dev")).getString("msg")).isEqualTo("表头唯一标识不能为空");
    }
}
