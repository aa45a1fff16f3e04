/*
 * Exercises the /ris/subclass/bz endpoints, which keep remark entries per exam type: save, page,
 * list by type, info, update and delete. Results are checked through the replies and a final row
 * count. Entries under t15- type codes and exam type row t15-et are removed before and after each
 * test.
 */
package io.briletec.modules.rissubclassbz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Exam-part remarks per exam type. */
class RisSubclassBzJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from RIS_SUBCLASS_BZ where EXAM_TYPE_CODE like 't15-%'");
        jdbc.update("delete from DICT_EXAM_TYPE where ID = 't15-et'");
    }

    @Test
    void remarksAreSavedPagedListedReadUpdatedAndDeleted() throws Exception {
        jdbc.update("insert into DICT_EXAM_TYPE (ID, EXAM_TYPE_CODE, EXAM_TYPE_NAME) values ('t15-et', 't15-US', '超声')");
        // An empty remark is refused.
        assertThat(call("/ris/subclass/bz/save", Map.of("examTypeCode", "t15-US", "subclassBz", "")).getString("msg")).isEqualTo("内容不能为空");
        call("/ris/subclass/bz/save", Map.of("examTypeCode", "t15-US", "subclassBz", "眼球后段", "sortIndex", 2));
        call("/ris/subclass/bz/save", Map.of("examTypeCode", "t15-US", "subclassBz", "眼前节", "sortIndex", 1));
        // A CT entry under another type checks that page and list filter by examTypeCode.
        call("/ris/subclass/bz/save", Map.of("examTypeCode", "t15-CT", "subclassBz", "眼眶", "sortIndex", 1));
        JSONObject page = call("/ris/subclass/bz/page", Map.of("page", "1", "limit", "1", "examTypeCode", "t15-US")).getJSONObject("data");
        // Two US entries with limit 1: total counts both, the page holds one, and examTypeName is
        // joined from DICT_EXAM_TYPE.
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("examTypeName")).isEqualTo("超声");
        JSONArray list = call("/ris/subclass/bz/getListByExamTypeCode", Map.of("examTypeCode", "t15-US")).getJSONArray("data");
        // The list is sorted by sortIndex, so 眼前节 (1) comes before 眼球后段 (2) although it was saved
        // second.
        assertThat(list.toJavaList(JSONObject.class)).extracting(b -> b.getString("subclassBz")).containsExactly("眼前节", "眼球后段");
        String id = list.getJSONObject(0).getString("id");
        assertThat(list.getJSONObject(0).getString("createDate")).isNotNull();
        call("/ris/subclass/bz/update", Map.of("id", id, "examTypeCode", "t15-US", "subclassBz", "眼前节UBM", "sortIndex", 1));
        assertThat(call("/ris/subclass/bz/getInfo", Map.of("id", id)).getJSONObject("data").getString("subclassBz")).isEqualTo("眼前节UBM");
        // An update without id is refused.
        assertThat(call("/ris/subclass/bz/update", Map.of("subclassBz", "x")).getString("msg")).isEqualTo("id不能为空");
        // delete takes a list of ids, and removing both US entries leaves the count at zero.
        call("/ris/subclass/bz/delete", Map.of("id", List.of(id, list.getJSONObject(1).getString("id"))));
        assertThat(jdbc.queryForObject("select count(*) from RIS_SUBCLASS_BZ where EXAM_TYPE_CODE = 't15-US'", Integer.class)).isZero();
    }
}
