/*
 * Covers the refractive surgery sort dictionary, the parameter dictionary and an outside endpoint.
 * The sort test saves and updates entries marked default and checks that the last one marked keeps
 * the flag while the other loses it, then checks ordering, paging and delete. The parameter test
 * stores entries by type, lists and pages them by type, reads the type 1 names from the outside
 * endpoint through filtered without a token, and checks an update, a delete and the module name in
 * its success log. All test rows carry the 't5-' name prefix that clean() deletes.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Refractive surgery sort dictionary (one default) and parameter dictionary, with the outside surgery-name list. */
class SurgeryDictJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_OPERA_SORT where NAME like 't5-%'");
        jdbc.update("delete from DICT_OPERA_PARAM where NAME like 't5-%'");
    }

    private String id(String table, String name) {
        // Reads the generated id by name from either dictionary table; the tests use each 't5-'
        // name once per table.
        return jdbc.queryForObject("select ID from " + table + " where NAME = ?", String.class, name);
    }

    private int isDefault(String name) {
        // The Integer is unboxed to int, so a missing row or a null flag makes the test fail here.
        return jdbc.queryForObject("select IS_DEFAULT from DICT_OPERA_SORT where NAME = ?", Integer.class, name);
    }

    @Test
    void sortDictionaryKeepsOneDefault() throws Exception {
        call("/opera/sort/save", Map.of("name", "t5-按时间", "isDefault", 1, "sortIndex", 2));
        call("/opera/sort/save", Map.of("name", "t5-按医生", "isDefault", 1, "sortIndex", 1));
        // Saving the second default clears the flag on the first.
        assertThat(isDefault("t5-按时间")).isZero();
        assertThat(isDefault("t5-按医生")).isEqualTo(1);

        String first = id("DICT_OPERA_SORT", "t5-按时间");
        // Marking the first as default again moves the flag back.
        call("/opera/sort/update", Map.of("id", first, "name", "t5-按时间", "isDefault", 1, "sortIndex", 3));
        assertThat(isDefault("t5-按时间")).isEqualTo(1);
        assertThat(isDefault("t5-按医生")).isZero();
        assertThat(call("/opera/sort/getInfo", Map.of("id", first)).getJSONObject("data").getIntValue("sortIndex")).isEqualTo(3);

        JSONArray list = call("/opera/sort/getList", Map.of()).getJSONArray("data");
        // getList sorts by sortIndex: 按医生 at 1 comes before 按时间, now at 3.
        assertThat(list.stream().map(o -> ((JSONObject) o).getString("name")).filter(n -> n.startsWith("t5-")))
                .containsExactly("t5-按医生", "t5-按时间");
        JSONObject page = call("/opera/sort/page", Map.of("page", "1", "limit", "500")).getJSONObject("data");
        // With limit 500 the page is expected to hold every row, so total equals the list size.
        assertThat(page.getIntValue("total")).isEqualTo(page.getJSONArray("list").size()).isGreaterThanOrEqualTo(2);

        call("/opera/sort/delete", Map.of("id", first));
        assertThat(jdbc.queryForObject("select count(*) from DICT_OPERA_SORT where NAME like 't5-%'", Integer.class)).isEqualTo(1);
        // Without isDefault the save is refused with the default-required message.
        assertThat(call("/opera/sort/save", Map.of("name", "t5-无默认", "sortIndex", 1)).getString("msg")).isEqualTo("是否默认不能为空");
    }

    @Test
    void parameterDictionaryByTypeAndOutsideSurgeryList() throws Exception {
        call("/opera/param/save", Map.of("type", 1, "name", "t5-SMILE", "sortIndex", 902));
        // t5-LASIK is saved second but has sortIndex 901, so it lists before t5-SMILE at 902.
        call("/opera/param/save", Map.of("type", 1, "name", "t5-LASIK", "sortIndex", 901));
        call("/opera/param/save", Map.of("type", 2, "name", "t5-角膜厚度", "sortIndex", 901));

        JSONArray type1 = call("/opera/param/getList", Map.of("type", 1)).getJSONArray("data");
        assertThat(type1.stream().map(o -> ((JSONObject) o).getString("name")).filter(n -> n.startsWith("t5-")))
                .containsExactly("t5-LASIK", "t5-SMILE");
        JSONObject page = call("/opera/param/page", Map.of("type", 2, "page", "1", "limit", "500")).getJSONObject("data");
        // The type 2 page holds the type 2 entry and none of type 1.
        assertThat(page.getJSONArray("list")).extracting(o -> ((JSONObject) o).getString("name")).contains("t5-角膜厚度").doesNotContain("t5-LASIK");

        // outside callers, no token: the surgery names (type 1) only
        String body = filtered.perform(get("/out/side/getOperaList")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JSONArray outside = JSON.parseArray(body);
        assertThat(outside.stream().map(o -> ((JSONObject) o).getString("name")).filter(n -> n.startsWith("t5-")))
                .containsExactly("t5-LASIK", "t5-SMILE");
        // Each outside entry carries its id along with the name.
        assertThat(outside.getJSONObject(0).getString("id")).isNotBlank();

        String lasik = id("DICT_OPERA_PARAM", "t5-LASIK");
        // The update renames t5-LASIK to t5-LASIK2 and moves it to sortIndex 903.
        call("/opera/param/update", Map.of("id", lasik, "type", 1, "name", "t5-LASIK2", "sortIndex", 903));
        assertThat(call("/opera/param/getInfo", Map.of("id", lasik)).getJSONObject("data").getString("name")).isEqualTo("t5-LASIK2");
        call("/opera/param/delete", Map.of("id", lasik));
        assertThat(jdbc.queryForObject("select count(*) from DICT_OPERA_PARAM where NAME like 't5-%'", Integer.class)).isEqualTo(2);
        // The latest success-log entry whose request params contain the deleted id must carry this
        // module name.
        assertThat(jdbc.queryForObject("select MODULE from OEIS_LOG.SYS_LOG_SUCCESS where REQUEST_PARAMS like ? order by CREATE_DATE desc limit 1",
                String.class, "%" + lasik + "%")).isEqualTo("屈光手术参数管理");
        // A save without a name is refused with the parameter-name-required message.
        assertThat(call("/opera/param/save", Map.of("type", 1, "sortIndex", 1)).getString("msg")).isEqualTo("参数名称不能为空");
    }
}
