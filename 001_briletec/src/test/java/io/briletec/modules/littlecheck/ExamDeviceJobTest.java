/*
 * Covers four admin areas in turn: exam device configuration with linked examine items, raw device
 * data saved as files, the device parameter tree, and exam key settings. clean runs before and
 * after each test and removes every t14- fixture, child rows before their parents. Each test
 * inserts its own organisation, types or devices through JDBC, drives the endpoints, then checks
 * the stored rows or the returned JSON.
 */
package io.briletec.modules.littlecheck;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Exam devices (OIS.DICT_DEVICE with their projects), device raw-data files, the device parameter tree, key settings. */
class ExamDeviceJobTest extends JobTest {
    /**
     * Shared organisation code for every device the tests create.
     */
    private static final String ORG = "t14-dorg";

    @BeforeEach
    @AfterEach
    void clean() {
        // Exam item links are removed before the devices they refer to.
        jdbc.update("delete from DICT_DEVICE_EXAM_ITEM where DEVICE_ID like 't14-%'");
        jdbc.update("delete from OIS.DICT_DEVICE where ID_KEY like 't14-%'");
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ID_KEY = 't14-dv'");
        jdbc.update("delete from DICT_EXAM_TYPE where ID = 't14-et'");
        jdbc.update("delete from SYS_ORGAN where ORG_CODE = ?", ORG);
        jdbc.update("delete from DEVICE_DATA_FILE where DEVICE_ID like 't14-%'");
        jdbc.update("delete from DICT_DEVICE_PARAM where CATEGORY = 't14-cat'");
        jdbc.update("delete from SYS_EXAM_KEY_CONF where CONF_KEY like 't14-%'");
    }

    /**
     * Builds a device body with required fields, then adds more as alternating key and value; an
     * odd count of extras throws at more[i + 1].
     */
    private Map<String, Object> device(String idKey, Object... more) {
        Map<String, Object> dto = new HashMap<>(Map.of("idKey", idKey, "orgCode", ORG, "brand", "TB", "model", "TM", "ip", "诊室1"));
        for (int i = 0; i < more.length; i += 2) {
            dto.put((String) more[i], more[i + 1]);
        }
        return dto;
    }

    @Test
    void examDevicesAreConfiguredListedTurnedFormalAndDeleted() throws Exception {
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME) values (?, ?, 't14 眼科')", ORG, ORG);
        jdbc.update("insert into DICT_EXAM_TYPE (ID, EXAM_TYPE_CODE, EXAM_TYPE_NAME, EXAM_TYPE_FLAG) values ('t14-et', 't14-ET', 't14 特检', 2)");
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, EXAM_TYPE_CODE) values ('t14-dv', 't14-DV', 'OCT', ?, 't14-ET')", ORG);
        // An attribute of 2 with effectiveDays 3 sets a deadline 3 days ahead, which the datediff
        // check reads back.
        assertThat(call("/exam/device/conf/save", device("t14-d1", "deviceAttribute", 2, "effectiveDays", 3, "examineCodeList", List.of("t14-DV")))
                .getIntValue("code")).isZero();
        call("/exam/device/conf/save", device("t14-d2", "deviceAttribute", 1));
        // A second save with an existing idKey is refused.
        assertThat(call("/exam/device/conf/save", device("t14-d1")).getString("msg")).isEqualTo("此设备ID已存在，无法添加");
        assertThat(call("/exam/device/conf/save", Map.of("idKey", "t14-d3")).getString("msg")).isEqualTo("机构code不能为空");
        assertThat(jdbc.queryForObject("select datediff(EFFECTIVE_DEADLINE, now()) from OIS.DICT_DEVICE where ID_KEY = 't14-d1'", Integer.class)).isEqualTo(3);

        JSONObject page = call("/exam/device/conf/page", Map.of("page", "1", "limit", "10", "orgCode", ORG)).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        // Filtering by examTypeFlag 2 returns only t14-d1, whose examine item belongs to the
        // flag-2 exam type inserted above.
        JSONArray special = call("/exam/device/conf/page", Map.of("page", "1", "limit", "10", "orgCode", ORG, "examTypeFlag", 2))
                .getJSONObject("data").getJSONArray("list");
        assertThat(special).hasSize(1);
        JSONObject d1 = special.getJSONObject(0);
        assertThat(d1.getString("idKey")).isEqualTo("t14-d1");
        assertThat(d1.getString("orgName")).isEqualTo("t14 眼科");
        assertThat(d1.getString("examTypeName")).isEqualTo("t14 特检");
        assertThat(d1.getJSONArray("examineCodeList")).containsExactly("t14-DV");
        assertThat(call("/exam/device/conf/getList", Map.of("orgCode", ORG, "examTypeFlag", 2)).getJSONArray("data")).hasSize(1);
        assertThat(call("/exam/device/conf/getList", Map.of("examTypeFlag", 2)).getString("msg")).isEqualTo("机构不能为空");

        // Saving an empty examineCodeList drops the links, and the info then shows the list as
        // null.
        call("/exam/device/conf/update", device("t14-d1", "model", "TM2", "deviceAttribute", 2, "examineCodeList", List.of()));
        JSONObject info = call("/exam/device/conf/getConfInfo", Map.of("idKey", "t14-d1")).getJSONObject("data");
        assertThat(info.getString("model")).isEqualTo("TM2");
        assertThat(info.getJSONArray("examineCodeList")).isNull();
        // changeAttribute turns the device to attribute 1 and clears its deadline.
        call("/exam/device/conf/changeAttribute", Map.of("id", "t14-d1"));
        assertThat(jdbc.queryForMap("select DEVICE_ATTRIBUTE, EFFECTIVE_DEADLINE from OIS.DICT_DEVICE where ID_KEY = 't14-d1'"))
                .containsEntry("DEVICE_ATTRIBUTE", 1).containsEntry("EFFECTIVE_DEADLINE", null);
        call("/exam/device/conf/delete", Map.of("id", "t14-d1"));
        assertThat(call("/exam/device/conf/getConfInfo", Map.of("idKey", "t14-d1")).get("data")).isNull();
    }

    @Test
    void deviceDataIsWrittenAsAFileAndPaged() throws Exception {
        // The device's brand, model and out type end up in the stored file path.
        jdbc.update("insert into OIS.DICT_DEVICE (ID_KEY, BRAND, MODEL, DEVICE_OUT_TYPE, ORG_CODE) values ('t14-f1', 'TB', 'TM', 'RAW', ?)", ORG);
        Map<String, Object> data = Map.of("patientId", "t14-fp1", "deviceId", "t14-f1", "deviceData", "SPH -1.25", "orgCode", ORG);
        assertThat(call("/device/file/save", data).getIntValue("code")).isZero();
        call("/device/file/save", Map.of("patientId", "t14-fp2", "deviceId", "t14-f1", "deviceData", "SPH -2.00", "orgCode", ORG));
        // A patient ID containing .. is refused, since it becomes a folder of the path.
        assertThat(call("/device/file/save", Map.of("patientId", "../t14", "deviceId", "t14-f1", "deviceData", "x", "orgCode", ORG))
                .getString("msg")).isEqualTo("患者ID不合法");
        // Saving for a device with no configuration is refused.
        assertThat(call("/device/file/save", Map.of("patientId", "t14-fp1", "deviceId", "t14-none", "deviceData", "x", "orgCode", ORG))
                .getString("msg")).isEqualTo("设备配置不存在，请联系管理员");

        JSONObject page = call("/device/file/page", Map.of("page", "1", "limit", "10", "brand", "T", "patientId", "t14-fp1")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        String path = page.getJSONArray("list").getJSONObject(0).getString("filePath");
        // Files go under device_data/brand/model/patientId/ and are named brand-model-outtype-
        // plus a suffix.
        assertThat(path).contains("device_data/TB/TM/t14-fp1/TB-TM-RAW-");
        // The stored path is relative to the folder held in conf 100007.
        String root = jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100007'", String.class);
        assertThat(Files.readString(Paths.get(root, path), StandardCharsets.UTF_8)).isEqualTo("SPH -1.25");
        // At least 2 because this filter is not limited to t14- rows, so other TM rows can also
        // match.
        assertThat(call("/device/file/page", Map.of("page", "1", "limit", "10", "model", "TM")).getJSONObject("data").getIntValue("total"))
                .isGreaterThanOrEqualTo(2);
    }

    /**
     * Finds a parameter by content inside the test category; contents must be unique there.
     */
    private String param(String content) {
        return jdbc.queryForObject("select ID from DICT_DEVICE_PARAM where CATEGORY = 't14-cat' and CONTENT = ?", String.class, content);
    }

    @Test
    void deviceParametersFormATree() throws Exception {
        // A pid of "0" makes the entry a top-level node.
        call("/device/param/save", Map.of("pid", "0", "paramType", 1, "content", "品牌", "category", "t14-cat", "isOpen", 1, "sortIndex", 1));
        String root = param("品牌");
        call("/device/param/save", Map.of("pid", root, "paramType", 2, "content", "型号", "content1", "", "category", "t14-cat", "isOpen", 1));
        call("/device/param/save", Map.of("pid", param("型号"), "paramType", 3, "content", "波特率", "content1", "9600", "category", "t14-cat", "isOpen", 1));
        // The same content under the same parent is refused.
        assertThat(call("/device/param/save", Map.of("pid", root, "paramType", 2, "content", "型号", "content1", "", "category", "t14-cat")).getString("msg"))
                .isEqualTo("内容已存在");
        assertThat(call("/device/param/save", Map.of("pid", "0", "paramType", 1, "category", "t14-cat")).getString("msg")).isEqualTo("参数内容不能为空");
        // PIDS holds the ancestor IDs comma-joined, root first: here root plus the model node.
        assertThat(jdbc.queryForObject("select PIDS from DICT_DEVICE_PARAM where ID = ?", String.class, param("波特率")))
                .isEqualTo(root + "," + param("型号"));

        JSONArray tree = call("/device/param/getChildrenList", Map.of("category", "t14-cat")).getJSONArray("data");
        assertThat(tree).hasSize(1);
        JSONObject model = tree.getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertThat(model.getJSONArray("children").getJSONObject(0).getString("content1")).isEqualTo("9600");

        call("/device/param/updateOpen", Map.of("id", param("型号"), "isOpen", 0));
        // Closing the model node leaves no open children under the root.
        assertThat(call("/device/param/getListByPid", Map.of("pid", root, "isOpen", 1)).getJSONArray("data")).isEmpty();
        // Updating with the root as pid resets pids to just the root ID.
        call("/device/param/update", Map.of("id", param("型号"), "pid", root, "paramType", 2, "content", "型号2", "category", "t14-cat"));
        assertThat(call("/device/param/getInfo", Map.of("id", param("型号2"))).getJSONObject("data").getString("pids")).isEqualTo(root);
        // Deleting the root also removes its descendants, so the category ends empty.
        call("/device/param/delete", Map.of("ids", List.of(root)));
        assertThat(jdbc.queryForObject("select count(*) from DICT_DEVICE_PARAM where CATEGORY = 't14-cat'", Integer.class)).isZero();
    }

    @Test
    void keySettingsArePagedListedUpdatedAndDeleted() throws Exception {
        // Saved with sortIndex 2 before 1; getList returns them ordered by sortIndex.
        call("/exam/key/conf/save", Map.of("confKey", "t14-k2", "confValue", "0.2", "confType", 1, "keyType", 9, "sortIndex", 2));
        call("/exam/key/conf/save", Map.of("confKey", "t14-k1", "confValue", "0.1", "confType", 1, "keyType", 9, "sortIndex", 1));
        // A save without confKey is refused.
        assertThat(call("/exam/key/conf/save", Map.of("confValue", "0.3", "confType", 1)).getString("msg")).isEqualTo("配置项不能为空");
        JSONArray list = call("/exam/key/conf/getList", Map.of("confType", 1, "keyType", 9)).getJSONArray("data");
        assertThat(list.stream().map(o -> ((JSONObject) o).getString("confKey"))).containsExactly("t14-k1", "t14-k2");
        JSONObject page = call("/exam/key/conf/page", Map.of("page", "1", "limit", "10", "confType", "1", "confKey", "t14-k2")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        String id = page.getJSONArray("list").getJSONObject(0).getString("id");
        // Updates by ID; the new value is checked in the table.
        call("/exam/key/conf/update", Map.of("id", id, "confKey", "t14-k2", "confValue", "0.25", "confType", 1));
        assertThat(jdbc.queryForObject("select CONF_VALUE from SYS_EXAM_KEY_CONF where ID = ?", String.class, id)).isEqualTo("0.25");
        call("/exam/key/conf/delete", Map.of("id", id));
        // After deleting t14-k2 only t14-k1 remains in that type.
        assertThat(call("/exam/key/conf/getList", Map.of("confType", 1, "keyType", 9)).getJSONArray("data")).hasSize(1);
    }
}
