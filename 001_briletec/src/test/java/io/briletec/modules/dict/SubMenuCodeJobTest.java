/*
 * Checks the sub-menu code dictionary: save and update refuse a code held by another row, info and
 * list return saved rows, the page searches by name, and delete removes a row. Creation times are
 * rewritten with SQL so the page order must come from the update, not from creation.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Sub-menu code dictionary: unique code, name search, newest edit first. */
class SubMenuCodeJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_SYS_MENU_CHILD where CODE like 't5-%'");
    }

    private String id(String code) {
        // Reads the generated id by code, which the save checks keep unique.
        return jdbc.queryForObject("select ID from DICT_SYS_MENU_CHILD where CODE = ?", String.class, code);
    }

    @Test
    void codesStayUnique() throws Exception {
        assertThat(call("/sys/menu/child/save", Map.of("code", "t5-print", "name", "t5-打印报告")).getIntValue("code")).isZero();
        assertThat(call("/sys/menu/child/save", Map.of("code", "t5-export", "name", "t5-导出数据")).getIntValue("code")).isZero();
        assertThat(call("/sys/menu/child/save", Map.of("code", "t5-print", "name", "t5-重复")).getString("msg")).isEqualTo("code已存在");

        String export = id("t5-export");
        // t5-print is made the newer of the two by creation time, one hour ago against two.
        jdbc.update("update DICT_SYS_MENU_CHILD set CREATE_DATE = now() - interval 1 hour where CODE = 't5-print'");
        jdbc.update("update DICT_SYS_MENU_CHILD set CREATE_DATE = now() - interval 2 hour where CODE = 't5-export'");
        // Moving t5-export onto t5-print's code is refused because another row holds it.
        assertThat(call("/sys/menu/child/update", Map.of("id", export, "code", "t5-print", "name", "t5-导出数据")).getString("msg")).isEqualTo("code已存在");
        // Keeping its own code is accepted, so the uniqueness check leaves out the row being
        // updated.
        assertThat(call("/sys/menu/child/update", Map.of("id", export, "code", "t5-export", "name", "t5-导出全部")).getIntValue("code")).isZero();
        assertThat(call("/sys/menu/child/getInfo", Map.of("id", export)).getJSONObject("data").getString("name")).isEqualTo("t5-导出全部");

        JSONObject page = call("/sys/menu/child/page", Map.of("name", "t5-", "page", "1", "limit", "10")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        // t5-export was created earlier but edited last, so it leads the page.
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("code")).isEqualTo("t5-export");
        assertThat(call("/sys/menu/child/getList", Map.of()).getJSONArray("data")).extracting(o -> ((JSONObject) o).getString("code"))
                .contains("t5-print", "t5-export");

        call("/sys/menu/child/delete", Map.of("id", export));
        // Two saved minus the one deleted leaves 1.
        assertThat(jdbc.queryForObject("select count(*) from DICT_SYS_MENU_CHILD where CODE like 't5-%'", Integer.class)).isEqualTo(1);
        // An empty name is refused with the name-required message.
        assertThat(call("/sys/menu/child/save", Map.of("code", "t5-x", "name", "")).getString("msg")).isEqualTo("名称不能为空");
    }
}
