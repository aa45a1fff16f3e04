package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Per-device transfer config: one row per device, settings copied onto the device, data-check show list, lookups. */
class TransmitConfigJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_TRANSMIT where DEVICE_ID like 't6-%' or LOCAL_IP = '10.6.6.6'");
        jdbc.update("delete from DICT_TRANSMIT_JAR where ID like 't6-%'");
        jdbc.update("delete from DICT_DATA_EXTRACT_CONF where ID like 't6-%'");
        jdbc.update("delete from DICT_DATA_EXTRACT_SHOW_CONF where DEVICE_ID like 't6-%'");
        jdbc.update("delete from OIS.DICT_DEVICE where ID_KEY like 't6-%'");
    }

    private Map<String, Object> config() {
        // jarId and dcmHandleJarId point at the two jar rows the test inserts, and
        // dataExtractShowConfIds at its two data-check rows.
        Map<String, Object> dto = new HashMap<>(Map.of("deviceId", "t6-dev", "localIp", "10.6.6.6", "jarId", "t6-j1",
                "dcmHandleJarId", "t6-j2", "fieldIds", List.of("f1", "f2"), "dataExtractShowConfIds", List.of("t6-c1", "t6-c2")));
        dto.putAll(Map.of("isAutoMate", 1, "autoMateDays", 3, "dataExtractConfId", "t6-p", "dataExtractType", 2));
        return dto;
    }

    @Test
    void configIsSavedCopiedToTheDeviceAndFoundByDeviceOrIp() throws Exception {
        // The device row exists before the save and has a websocket port that the config does not
        // send.
        jdbc.update("insert into OIS.DICT_DEVICE (ID_KEY, BRAND, MODEL, WEBSOCKET_PORT) values ('t6-dev', '蔡司', 'IOL', '9000')");
        jdbc.update("insert into DICT_TRANSMIT_JAR (ID, FILE_NAME, FILE_PATH) values ('t6-j1', 'one.jar', 'jar/one.jar'), ('t6-j2', 'dcm.jar', 'jar/dcm.jar')");
        jdbc.update("insert into DICT_DATA_EXTRACT_CONF (ID, PID, DB_KEY, SORT_INDEX) values ('t6-c1', 't6-p', 'al', 1), ('t6-c2', 't6-p', 'k1', 2)");
        assertThat(call("/transmit/config/saveOrUpdate", config()).getIntValue("code")).isZero();
        // The second save of the same device updates its row instead of adding another.
        assertThat(call("/transmit/config/saveOrUpdate", config()).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from DICT_TRANSMIT where DEVICE_ID = 't6-dev'", Integer.class)).isEqualTo(1);
        Map<String, Object> device = jdbc.queryForMap("select * from OIS.DICT_DEVICE where ID_KEY = 't6-dev'");
        // LOCAL_IP, AUTO_MATE_DAYS and DATA_EXTRACT_CONF_ID come from the config, while
        // WEBSOCKET_PORT keeps its inserted value.
        assertThat(device).containsEntry("LOCAL_IP", "10.6.6.6").containsEntry("AUTO_MATE_DAYS", 3)
                .containsEntry("DATA_EXTRACT_CONF_ID", "t6-p").containsEntry("WEBSOCKET_PORT", "9000");

        JSONObject info = call("/transmit/config/getInfo", Map.of("deviceId", "t6-dev")).getJSONObject("data");
        // fileName comes from jar t6-j1 and dcmFilePath from the dcm jar t6-j2.
        assertThat(info.getString("fileName")).isEqualTo("one.jar");
        assertThat(info.getString("dcmFilePath")).isEqualTo("jar/dcm.jar");
        assertThat(info.getString("brand")).isEqualTo("蔡司");
        assertThat(info.getJSONArray("fieldIds")).containsExactly("f1", "f2");
        assertThat(info.getJSONArray("dataExtractShowConfIds")).containsExactly("t6-c1", "t6-c2");
        // a config whose data-check entry is gone is no longer listed
        jdbc.update("delete from DICT_DATA_EXTRACT_CONF where ID = 't6-c2'");
        // The same config is found by local IP alone.
        JSONObject byIp = call("/transmit/config/getInfo", Map.of("localIp", "10.6.6.6")).getJSONObject("data");
        assertThat(byIp.getString("deviceId")).isEqualTo("t6-dev");
        // With t6-c2 gone from the data-check table, only t6-c1 is listed.
        assertThat(byIp.getJSONArray("dataExtractShowConfIds")).containsExactly("t6-c1");

        // Deletes by the config row's id from the earlier info.
        call("/transmit/config/delete", Map.of("id", info.getString("id")));
        // After the delete the lookup still returns data, but with no id.
        assertThat(call("/transmit/config/getInfo", Map.of("deviceId", "t6-dev")).getJSONObject("data").getString("id")).isNull();
    }

    @Test
    void aLookupNeedsAKey() throws Exception {
        // With neither deviceId nor localIp the lookup is refused.
        assertThat(call("/transmit/config/getInfo", Map.of()).getString("msg")).isEqualTo("缺少设备id或本地ip条件");
    }
}
