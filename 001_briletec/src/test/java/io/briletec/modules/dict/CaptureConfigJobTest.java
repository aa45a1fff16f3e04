/*
 * Exercises the per-device image-report capture config endpoints: save-or-update, get and delete.
 * t5-dev is saved twice and t5-dev2 once. The second save for t5-dev replaces the first whole, so
 * fields sent only the first time read back null. The saving user's code, the user's name and a
 * create time are stamped. Deleting one device leaves the other, and a blank device id is refused.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Image-report capture config of a device: replaced whole on save, stamped with the saving user. */
class CaptureConfigJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        // The t5- prefix limits the delete to rows this class makes. The method runs both before
        // and after each test.
        jdbc.update("delete from dict_yxbgbj where DEVICE_ID like 't5-%'");
    }

    @Test
    void configIsReplacedPerDevice() throws Exception {
        assertThat(call("/yxbgbj/saveOrUpdate", Map.of("deviceId", "t5-dev", "isOpen", 1, "cjfs", "1", "isJqgdqy", 1,
                "gdqyX", "10", "gdqyY", "20", "gdqyW", "800", "gdqyH", "600")).getIntValue("code")).isZero();
        call("/yxbgbj/saveOrUpdate", Map.of("deviceId", "t5-dev2", "isOpen", 0));
        // This save sends no gdqy fields. The null gdqyX below shows the earlier values were
        // replaced, not merged.
        call("/yxbgbj/saveOrUpdate", Map.of("deviceId", "t5-dev", "isOpen", 1, "cjfs", "2", "fblW", "1920", "fblH", "1080"));

        JSONObject info = call("/yxbgbj/getInfo", Map.of("deviceId", "t5-dev")).getJSONObject("data");
        assertThat(info.getString("cjfs")).isEqualTo("2");
        assertThat(info.getString("fblW")).isEqualTo("1920");
        assertThat(info.getString("gdqyX")).isNull();
        assertThat(info.getString("saveUserCode")).isEqualTo("admin");
        assertThat(info.getString("saveUserName")).isEqualTo("管理员");
        assertThat(info.getString("createTime")).isNotBlank();

        call("/yxbgbj/delete", Map.of("deviceId", "t5-dev"));
        assertThat(call("/yxbgbj/getInfo", Map.of("deviceId", "t5-dev")).get("data")).isNull();
        assertThat(call("/yxbgbj/getInfo", Map.of("deviceId", "t5-dev2")).getJSONObject("data").getIntValue("isOpen")).isZero();
        // A single space counts as an empty device id.
        assertThat(call("/yxbgbj/saveOrUpdate", Map.of("deviceId", " ")).getString("msg")).isEqualTo("设备id不能为空");
    }
}
