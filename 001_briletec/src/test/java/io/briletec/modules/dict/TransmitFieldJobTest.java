/*
 * Exercises the transfer-field endpoints end to end. It saves three fields and checks that a field
 * with no name is refused, then lists them, updates one and reads it back. It resolves a device's
 * selection from a DICT_TRANSMIT row and finally deletes one field. Every row it creates carries
 * the t6- prefix or the t6-dev device, so clean can remove exactly those rows.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** One-click transfer fields: dictionary CRUD and the fields a device selected. */
class TransmitFieldJobTest extends JobTest {

    /**
     * Runs both before and after each test, so rows left by an aborted run cannot change the
     * filtered list or the final count.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_TRANSMIT_FIELD where SYS_FIELD like 't6-%'");
        jdbc.update("delete from DICT_TRANSMIT where DEVICE_ID = 't6-dev'");
    }

    /**
     * Reads back the generated ID by sysField. queryForObject fails unless exactly one row
     * matches, so each sysField must occur only once among the t6- rows.
     */
    private String fieldId(String sysField) {
        return jdbc.queryForObject("select ID from DICT_TRANSMIT_FIELD where SYS_FIELD = ?", String.class, sysField);
    }

    @Test
    void fieldsAreKeptAndTheDeviceSelectionIsRead() throws Exception {
        assertThat(call("/transmit/field/save", Map.of("sysField", "t6-name", "fieldName", "姓名")).getIntValue("code")).isZero();
        call("/transmit/field/save", Map.of("sysField", "t6-sex", "fieldName", "性别"));
        call("/transmit/field/save", Map.of("sysField", "t6-age", "fieldName", "年龄"));
        // A save without fieldName is refused with the field-name-required message and stores
        // nothing, which the final count of 2 depends on.
        assertThat(call("/transmit/field/save", Map.of("sysField", "t6-x")).getString("msg")).isEqualTo("字段名称不能为空");
        String name = fieldId("t6-name"), sex = fieldId("t6-sex");

        // The list is filtered to t6- rows because other fields may exist. The expected order is
        // ascending by sysField, not the save order of name, sex and age.
        JSONArray list = call("/transmit/field/getList", Map.of()).getJSONArray("data");
        assertThat(list.stream().map(o -> ((JSONObject) o).getString("sysField")).filter(f -> f.startsWith("t6-")))
                .containsExactly("t6-age", "t6-name", "t6-sex");

        call("/transmit/field/update", Map.of("id", name, "sysField", "t6-name", "fieldName", "患者姓名"));
        JSONObject info = call("/transmit/field/getInfo", Map.of("id", name)).getJSONObject("data");
        assertThat(info.getString("fieldName")).isEqualTo("患者姓名");
        assertThat(info.getDate("updateTime")).isNotNull();

        // the device's selection is the '#'-joined ids of its transfer config
        assertThat(call("/transmit/field/getInfoList", Map.of("deviceId", "t6-dev")).getJSONArray("data")).isEmpty();
        // Stores the selection as name#sex, so getInfoList must split on '#' and return both
        // fields. Before this insert the device has no row, and the list comes back empty.
        jdbc.update("insert into DICT_TRANSMIT (ID, DEVICE_ID, SELECT_FIELD) values ('t6-tr', 't6-dev', ?)", name + "#" + sex);
        JSONArray selected = call("/transmit/field/getInfoList", Map.of("deviceId", "t6-dev")).getJSONArray("data");
        assertThat(selected.stream().map(o -> ((JSONObject) o).getString("sysField"))).containsExactlyInAnyOrder("t6-name", "t6-sex");

        call("/transmit/field/delete", Map.of("id", sex));
        // Three fields were saved and sex was deleted, which leaves 2.
        assertThat(jdbc.queryForObject("select count(*) from DICT_TRANSMIT_FIELD where SYS_FIELD like 't6-%'", Integer.class)).isEqualTo(2);
    }
}
