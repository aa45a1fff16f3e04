/*
 * Tests the device-to-exam-item endpoints. Each save sends a device id and a list of exam codes,
 * and a read returns the matching item names from OIS.DICT_EXAMINE_ITEM. A resave replaces the
 * list, paging filters on the device id, delete empties a device, and a missing device id is
 * refused.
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

/** The exam items of each device: replaced whole on save, paged per device. */
class DeviceItemJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_DEVICE_EXAM_ITEM where DEVICE_ID like 't5-%'");
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ORG_CODE = 't5-org'");
    }

    private List<String> items(JSONObject vo) {
        // Collects the examineItem names of a device view's projectEntityList, in the order
        // returned.
        return vo.getJSONArray("projectEntityList").stream().map(o -> ((JSONObject) o).getString("examineItem")).toList();
    }

    @Test
    void devicesKeepTheirExamItems() throws Exception {
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE) values "
                + "('t5-E1', 't5-E1', '眼底照相', 't5-org'), ('t5-E2', 't5-E2', 'OCT', 't5-org')");
        assertThat(call("/deviceItem/saveOrUpdate", Map.of("deviceId", "t5-dev1", "examineCodeList", List.of("t5-E2", "t5-E1"))).getIntValue("code")).isZero();
        call("/deviceItem/saveOrUpdate", Map.of("deviceId", "t5-dev2", "examineCodeList", List.of("t5-E2")));

        // The codes are sent as E2, E1, but the names come back as E1's, then E2's, so the order
        // is not the order sent.
        assertThat(items(call("/deviceItem/getInfo", Map.of("deviceId", "t5-dev1")).getJSONObject("data"))).containsExactly("眼底照相", "OCT");
        // The filter "t5-dev" matches both t5-dev1 and t5-dev2, giving a total of 2. Page 2 with
        // limit 1 yields the second device, t5-dev2, so pages count from 1.
        JSONObject page = call("/deviceItem/page", Map.of("deviceId", "t5-dev", "page", "2", "limit", "1")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        JSONArray list = page.getJSONArray("list");
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getString("deviceId")).isEqualTo("t5-dev2");
        assertThat(items(list.getJSONObject(0))).containsExactly("OCT");

        // The resave with only E2 replaces the earlier pair rather than adding to it.
        call("/deviceItem/saveOrUpdate", Map.of("deviceId", "t5-dev1", "examineCodeList", List.of("t5-E2")));
        assertThat(items(call("/deviceItem/getInfo", Map.of("deviceId", "t5-dev1")).getJSONObject("data"))).containsExactly("OCT");
        call("/deviceItem/delete", Map.of("deviceId", "t5-dev1"));
        assertThat(call("/deviceItem/getInfo", Map.of("deviceId", "t5-dev1")).get("data")).isNull();
        // The body has no deviceId key at all.
        assertThat(call("/deviceItem/saveOrUpdate", Map.of("examineCodeList", List.of("t5-E1"))).getString("msg")).isEqualTo("设备id不能为空");
    }
}
