/*
 * Drives the tag dictionary endpoints end to end through the JSON responses that call returns: it
 * saves a root and two children, renames one child, reads the tree back, and deletes a leaf that
 * has rows in three relation tables. Every row the test creates carries the t6- prefix, in its tag
 * name or its own ID. That prefix is how clean removes exactly those rows, and how root finds the
 * test's root in a tree that may hold other tags.
 */
package io.briletec.modules.tag;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Tag dictionary tree; a tag with children is kept, a deleted tag takes its relations with it. */
class TagJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        // Runs before and after each test, so an aborted run leaves nothing behind. Relation rows
        // are matched by their own ID prefix rather than by tag, because the tag ids are not known
        // in advance.
        jdbc.update("delete from DICT_TAG where TAG_NAME like 't6-%'");
        for (String t : new String[] {"TB_TAG_RELATION_PATIENT", "TB_TAG_RELATION_EXAM_ITEM", "TB_TAG_RELATION_EXAM_FILES"}) {
            jdbc.update("delete from " + t + " where ID like 't6-%'");
        }
    }

    private String tag(String name) {
        // queryForObject expects exactly one row, so each t6- tag name must be unique while the
        // test runs.
        return jdbc.queryForObject("select ID from DICT_TAG where TAG_NAME = ?", String.class, name);
    }

    private JSONObject root() throws Exception {
        JSONArray tree = call("/tag/tree", Map.of()).getJSONArray("data");
        // Takes the first top-level node whose name starts with t6-; the test makes only one such
        // root. Returns null when there is none.
        return tree.stream().map(o -> (JSONObject) o).filter(o -> o.getString("tagName").startsWith("t6-")).findFirst().orElse(null);
    }

    @Test
    void tagsFormATreeAndDeletingCleansRelations() throws Exception {
        call("/tag/saveTag", Map.of("pid", "0", "tagName", "t6-眼底"));
        assertThat(call("/tag/saveTag", Map.of("pid", "0")).getString("msg")).isEqualTo("标签名称不能为空");
        String rootId = tag("t6-眼底");
        call("/tag/saveTag", Map.of("pid", rootId, "tagName", "t6-出血"));
        call("/tag/saveTag", Map.of("pid", rootId, "tagName", "t6-渗出"));
        // updateTag is given the id, the same pid and the new name, so the renamed child stays
        // under the same root.
        call("/tag/updateTag", Map.of("id", tag("t6-渗出"), "pid", rootId, "tagName", "t6-硬性渗出"));
        assertThat(root().getJSONArray("children").stream().map(o -> ((JSONObject) o).getString("tagName")))
                .containsExactlyInAnyOrder("t6-出血", "t6-硬性渗出");

        // The root still has two children at this point, so the delete is refused.
        assertThat(call("/tag/deleteTag", Map.of("id", rootId)).getString("msg")).isEqualTo("包含子标签，删除失败");
        String bleed = tag("t6-出血");
        jdbc.update("insert into TB_TAG_RELATION_PATIENT (ID, PATIENT_ID, TAG_ID) values ('t6-r1', 'p', ?)", bleed);
        jdbc.update("insert into TB_TAG_RELATION_EXAM_ITEM (ID, RIS_NO, EXAM_NO, TAG_ID) values ('t6-r2', 'r', 'e', ?)", bleed);
        jdbc.update("insert into TB_TAG_RELATION_EXAM_FILES (ID, REC_ID, TAG_ID) values ('t6-r3', '1', ?)", bleed);
        // One relation row in each of the three tables points at this leaf, so the summed count
        // reaching zero shows that its rows went from all three tables.
        call("/tag/deleteTag", Map.of("id", bleed));
        assertThat(root().getJSONArray("children")).hasSize(1);
        assertThat(jdbc.queryForObject("select (select count(*) from TB_TAG_RELATION_PATIENT where ID like 't6-%')"
                + " + (select count(*) from TB_TAG_RELATION_EXAM_ITEM where ID like 't6-%')"
                + " + (select count(*) from TB_TAG_RELATION_EXAM_FILES where ID like 't6-%')", Integer.class)).isZero();
    }
}
