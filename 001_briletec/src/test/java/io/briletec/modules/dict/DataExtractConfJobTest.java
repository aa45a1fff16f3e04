/*
 * Drives the extract configuration endpoints. A parent row (pid "0") names a brand, model, schema
 * and table, and child rows under it name columns by dbKey, name and sort order. The test builds
 * one parent and two children, checks the table-name rule and that dbKey is unique within a parent
 * on both save and update, reads the lists and the per-device view, then deletes a child and the
 * parent. Each delete takes the device's chosen-column rows that point at it with it. The parent
 * and child helpers look ids up with queryForObject, so exactly one row must match.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Data-check configuration: parents (one table per brand and model), children (columns), and a device's chosen set. */
class DataExtractConfJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        // Children carry no brand, so they are matched by PID. The extra derived-table layer lets
        // the delete read from the table it deletes from, which MySQL rejects for a plain
        // subquery.
        jdbc.update("delete from DICT_DATA_EXTRACT_CONF where BRAND = 't6-brand' or PID in (select ID from "
                + "(select ID from DICT_DATA_EXTRACT_CONF where BRAND = 't6-brand') p)");
        jdbc.update("delete from DICT_DATA_EXTRACT_SHOW_CONF where DEVICE_ID = 't6-dev'");
        jdbc.update("delete from OIS.DICT_DEVICE where ID_KEY = 't6-dev'");
    }

    /**
     * queryForObject throws unless exactly one row matches, so clean must have removed any earlier
     * t6-brand parent.
     */
    private String parent() {
        return jdbc.queryForObject("select ID from DICT_DATA_EXTRACT_CONF where BRAND = 't6-brand'", String.class);
    }

    private String child(String dbKey) {
        return jdbc.queryForObject("select ID from DICT_DATA_EXTRACT_CONF where PID = ? and DB_KEY = ?", String.class, parent(), dbKey);
    }

    private JSONArray children() throws Exception {
        return call("/data/extract/conf/getChildrenList", Map.of("id", parent())).getJSONArray("data");
    }

    @Test
    void parentsAndChildrenAreKeptAndADeviceGetsItsChosenColumns() throws Exception {
        // A parent without dbUser and tableName is refused with the table-name message.
        assertThat(call("/data/extract/conf/save", Map.of("pid", "0", "brand", "t6-brand", "model", "M1"))
                .getString("msg")).isEqualTo("表名不能为空");
        call("/data/extract/conf/save", Map.of("pid", "0", "brand", "t6-brand", "model", "M1", "dbUser", "OIS", "tableName", "t6_data"));
        String pid = parent();
        // k2 is saved before k1 but with sortIndex 2, so the list order below comes from sortIndex
        // and not from save order.
        call("/data/extract/conf/save", Map.of("pid", pid, "dbKey", "k2", "name", "眼轴", "sortIndex", 2));
        call("/data/extract/conf/save", Map.of("pid", pid, "dbKey", "k1", "name", "角膜", "sortIndex", 1));
        // A second k1 under the same parent is refused as a duplicate dbKey.
        assertThat(call("/data/extract/conf/save", Map.of("pid", pid, "dbKey", "k1")).getString("msg")).isEqualTo("相同的dbKey已存在");
        // Updating k1 while keeping its own dbKey succeeds, so the uniqueness check leaves the row
        // itself out.
        assertThat(call("/data/extract/conf/update", Map.of("id", child("k1"), "pid", pid, "dbKey", "k1", "name", "角膜曲率", "sortIndex", 1))
                .getIntValue("code")).isZero();
        // Changing k1's dbKey to k2 collides with the other child.
        assertThat(call("/data/extract/conf/update", Map.of("id", child("k1"), "pid", pid, "dbKey", "k2")).getString("msg"))
                .isEqualTo("相同的dbKey已存在");

        JSONArray parents = call("/data/extract/conf/getParentList", Map.of("brand", "t6-brand", "model", "M1")).getJSONArray("data");
        assertThat(parents).hasSize(1);
        // The names come in sortIndex order, 1 then 2, and the first shows the rename from the
        // update.
        assertThat(children().stream().map(o -> ((JSONObject) o).getString("name"))).containsExactly("角膜曲率", "眼轴");
        assertThat(call("/data/extract/conf/getInfo", Map.of("id", pid)).getJSONObject("data").getString("tableName")).isEqualTo("t6_data");

        jdbc.update("insert into OIS.DICT_DEVICE (ID_KEY, DATA_EXTRACT_CONF_ID) values ('t6-dev', ?)", pid);
        // Show-conf rows are inserted k2 first, yet the device view below returns k1, k2, so its
        // order is not insertion order.
        jdbc.update("insert into DICT_DATA_EXTRACT_SHOW_CONF (ID, DEVICE_ID, DATA_EXTRACT_CONF_ID) values ('t6-s1', 't6-dev', ?), ('t6-s2', 't6-dev', ?)",
                child("k2"), child("k1"));
        // The device view joins the parent's dbUser and tableName with the device's chosen
        // children.
        JSONObject device = call("/data/extract/conf/getConfInfoByDeviceId", Map.of("id", "t6-dev")).getJSONObject("data");
        assertThat(device.getString("dbUser")).isEqualTo("OIS");
        assertThat(device.getString("tableName")).isEqualTo("t6_data");
        assertThat(device.getJSONArray("childrenList").stream().map(o -> ((JSONObject) o).getString("dbKey"))).containsExactly("k1", "k2");

        // Deleting child k1 takes its show-conf row too: the device's rows drop from 2 to 1.
        call("/data/extract/conf/deleteChildren", Map.of("id", List.of(child("k1"))));
        assertThat(children()).hasSize(1);
        assertThat(jdbc.queryForObject("select count(*) from DICT_DATA_EXTRACT_SHOW_CONF where DEVICE_ID = 't6-dev'", Integer.class)).isEqualTo(1);
        // Deleting the parent removes its remaining children and their show-conf rows. The device
        // still points at the deleted parent and now gets null data.
        call("/data/extract/conf/deleteParent", Map.of("id", pid));
        assertThat(jdbc.queryForObject("select count(*) from DICT_DATA_EXTRACT_CONF where ID = ? or PID = ?", Integer.class, pid, pid)).isZero();
        assertThat(jdbc.queryForObject("select count(*) from DICT_DATA_EXTRACT_SHOW_CONF where DEVICE_ID = 't6-dev'", Integer.class)).isZero();
        assertThat(call("/data/extract/conf/getConfInfoByDeviceId", Map.of("id", "t6-dev")).get("data")).isNull();
    }
}
