/*
 * Saves standard exam names linked to knowledge entries, then checks the page filter by knowledge
 * name, the update that replaces the links, the info lookup, the lists, the project page's
 * knowledge lookup by standard code and batch delete. The exam type and two knowledge rows are
 * inserted with plain SQL so the names the endpoints join in are known. clean() removes the link
 * rows first, then the test names, the 't5-' knowledge rows and the test exam type, before and
 * after each test.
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

/** Standard exam names with their linked knowledge (informed consent) ids, and the project page's knowledge lookup. */
class StandardNameJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        // Links are deleted before names because they refer to standard codes.
        jdbc.update("delete from DICT_STANDARD_KNOW where STANDARD_CODE like 't5-%'");
        jdbc.update("delete from DICT_STANDARD_NAME where STANDARD_CODE like 't5-%'");
        jdbc.update("delete from SYS_KNOWLEDGE where ID like 't5-%'");
        jdbc.update("delete from DICT_EXAM_TYPE where ID = 't5-type'");
    }

    /**
     * Builds a save or update body; every standard shares exam type t5-type and modality T5MOD,
     * and knowIds sets its knowledge links.
     */
    private Map<String, Object> standard(String code, String name, List<String> knowIds) {
        Map<String, Object> dto = new HashMap<>();
        dto.put("standardCode", code);
        dto.put("standardName", name);
        dto.put("examTypeCode", "t5-type");
        dto.put("examModality", "T5MOD");
        dto.put("sortIndex", 1);
        dto.put("knowIds", knowIds);
        return dto;
    }

    @Test
    void standardNamesKeepTheirKnowledgeLinks() throws Exception {
        jdbc.update("insert into DICT_EXAM_TYPE (ID, EXAM_TYPE_CODE, EXAM_TYPE_NAME) values ('t5-type', 't5-type', '眼底检查')");
        jdbc.update("insert into SYS_KNOWLEDGE (ID, PID, KNOW_NAME, KNOW_CODE, SORT_INDEX, KNOW_TYPE) values "
                + "('t5-k1', '0', '散瞳知情同意书', 't5-k1', 1, 1), ('t5-k2', '0', '造影知情同意书', 't5-k2', 2, 1)");
        assertThat(call("/standard/save", standard("t5-s1", "眼底照相", List.of("t5-k1", "t5-k2"))).getIntValue("code")).isZero();
        assertThat(call("/standard/save", standard("t5-s2", "眼底造影", List.of("t5-k2"))).getIntValue("code")).isZero();

        // Only t5-s1 links 散瞳知情同意书, so the knowledge-name filter finds one standard.
        JSONObject page = call("/standard/page", Map.of("knowName", "散瞳", "page", "1", "limit", "10")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertThat(row.getString("standardCode")).isEqualTo("t5-s1");
        // The row lists all of its linked names, not just the one that matched, in the order k1
        // then k2.
        assertThat(row.getJSONArray("knowNameList")).containsExactly("散瞳知情同意书", "造影知情同意书");
        // Both names contain 眼底 and share the exam type, giving 2.
        assertThat(call("/standard/page", Map.of("standardName", "眼底", "examTypeCode", "t5-type", "page", "1", "limit", "10"))
                .getJSONObject("data").getIntValue("total")).isEqualTo(2);

        // The update replaces t5-s1's links with k2 alone, as the info below shows.
        assertThat(call("/standard/update", standard("t5-s1", "眼底照相", List.of("t5-k2"))).getIntValue("code")).isZero();
        // The info lookup takes the standard code as its id.
        JSONObject info = call("/standard/getInfo", Map.of("id", "t5-s1")).getJSONObject("data");
        assertThat(info.getString("examTypeName")).isEqualTo("眼底检查");
        assertThat(info.getJSONArray("knowIds")).containsExactly("t5-k2");
        assertThat(call("/standard/getList", Map.of()).getJSONArray("data")).extracting(o -> ((JSONObject) o).getString("standardCode"))
                .contains("t5-s1", "t5-s2");
        // Both standards use T5MOD yet it is listed once, so the modality list holds distinct
        // values.
        assertThat(call("/standard/getExamModalityList", Map.of()).getJSONArray("data")).containsOnlyOnce("T5MOD");

        JSONArray knows = call("/sc/project/getKnowByStandardCode", Map.of("standardCode", "t5-s2")).getJSONArray("data");
        // t5-s2 links only k2, so the project page gets that single knowledge entry.
        assertThat(knows).extracting(o -> ((JSONObject) o).getString("knowName")).containsExactly("造影知情同意书");

        // the standard code is the key: a second save of it is refused
        assertThat(call("/standard/save", standard("t5-s1", "重复", List.of())).getIntValue("code")).isNotZero();
        // A name of one space is refused just like an empty one.
        assertThat(call("/standard/save", standard("t5-s3", " ", List.of())).getString("msg")).isEqualTo("名称不能为空");

        assertThat(call("/standard/batchDel", Map.of("ids", List.of("t5-s1", "t5-s2"))).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from DICT_STANDARD_NAME where STANDARD_CODE like 't5-%'", Integer.class)).isZero();
        // Batch delete also removes the link rows of the deleted standards.
        assertThat(jdbc.queryForObject("select count(*) from DICT_STANDARD_KNOW where STANDARD_CODE like 't5-%'", Integer.class)).isZero();
    }
}
