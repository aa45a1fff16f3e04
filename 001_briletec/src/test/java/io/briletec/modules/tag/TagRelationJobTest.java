/*
 * Checks the tag relation endpoints for patients, exam items and exam files. Saving adds the given
 * tag ids to those already stored for the same owner, and a tag already present is not stored
 * again. Listing returns each relation with its own id and tag name, and deleting removes one
 * relation by that id. Three tags are inserted before each test. Every relation is keyed by a t6-
 * patient id, RIS number or record id, so clean can find it.
 */
package io.briletec.modules.tag;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Tagging patients, exam items and exam files: saving adds to the stored tags, a relation is removed by its id. */
class TagRelationJobTest extends JobTest {

    @BeforeEach
    void tags() {
        // clean runs first so that rows left by an aborted run do not clash with the fixed tag ids
        // inserted next.
        clean();
        jdbc.update("insert into DICT_TAG (ID, PID, TAG_NAME, CREATE_DATE) values ('t6-a', '0', 't6-a', now()), ('t6-b', '0', 't6-b', now()),"
                + " ('t6-c', '0', 't6-c', now())");
    }

    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_TAG where ID like 't6-%'");
        // Relation rows are matched by their owner key because the test never chooses the ids of
        // relations it creates through the endpoints.
        jdbc.update("delete from TB_TAG_RELATION_PATIENT where PATIENT_ID = 't6-p'");
        jdbc.update("delete from TB_TAG_RELATION_EXAM_ITEM where RIS_NO = 't6-r'");
        jdbc.update("delete from TB_TAG_RELATION_EXAM_FILES where REC_ID = 't6-f'");
    }

    private List<Object> names(JSONObject res) {
        // Maps the data array of a list response to its tag names, kept in response order.
        return res.getJSONArray("data").stream().map(o -> ((JSONObject) o).getString("tagName")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void patientTagsAddUpAndAreRemovedOneByOne() throws Exception {
        call("/tag/relation/savePatientTag", Map.of("patientId", "t6-p", "tagIds", List.of("t6-a", "t6-b")));
        // This save overlaps the first one on t6-b. The three names expected below show that saves
        // add up and the shared tag appears once.
        call("/tag/relation/savePatientTag", Map.of("patientId", "t6-p", "tagIds", List.of("t6-b", "t6-c")));
        assertThat(call("/tag/relation/savePatientTag", Map.of("tagIds", List.of("t6-a"))).getString("msg")).isEqualTo("患者id必填");
        JSONObject list = call("/tag/relation/getPatientTagList", Map.of("patientId", "t6-p"));
        assertThat(names(list)).containsExactlyInAnyOrder("t6-a", "t6-b", "t6-c");
        // Deletes whichever relation is listed first; the remaining count of 2 holds whatever the
        // order.
        String relation = list.getJSONArray("data").getJSONObject(0).getString("id");
        call("/tag/relation/deletePatientTag", Map.of("id", relation));
        assertThat(call("/tag/relation/getPatientTagList", Map.of("patientId", "t6-p")).getJSONArray("data")).hasSize(2);
    }

    @Test
    void examItemsAndFilesAreTagged() throws Exception {
        call("/tag/relation/saveExamItemTag", Map.of("risNo", "t6-r", "examNo", "e1", "tagIds", List.of("t6-a")));
        call("/tag/relation/saveExamItemTag", Map.of("risNo", "t6-r", "examNo", "e1", "tagIds", List.of("t6-b")));
        // e2 is another exam under the same RIS number, so its tag must not appear in the e1 list.
        call("/tag/relation/saveExamItemTag", Map.of("risNo", "t6-r", "examNo", "e2", "tagIds", List.of("t6-c")));
        assertThat(call("/tag/relation/saveExamItemTag", Map.of("risNo", "t6-r")).getString("msg")).isEqualTo("检查项目必填");
        JSONObject items = call("/tag/relation/getExamItemTagList", Map.of("risNo", "t6-r", "examNo", "e1"));
        assertThat(names(items)).containsExactlyInAnyOrder("t6-a", "t6-b");
        call("/tag/relation/deleteExamItemTag", Map.of("id", items.getJSONArray("data").getJSONObject(0).getString("id")));
        assertThat(call("/tag/relation/getExamItemTagList", Map.of("risNo", "t6-r", "examNo", "e1")).getJSONArray("data")).hasSize(1);

        call("/tag/relation/saveExamFilesTag", Map.of("recId", "t6-f", "tagIds", List.of("t6-a", "t6-c")));
        // Saving t6-c again for the same file still leaves two relations, not three.
        call("/tag/relation/saveExamFilesTag", Map.of("recId", "t6-f", "tagIds", List.of("t6-c")));
        JSONArray files = call("/tag/relation/getExamFilesTagList", Map.of("recId", "t6-f")).getJSONArray("data");
        assertThat(files).hasSize(2);
        // Removes the second listed relation and then expects only t6-a, so this step relies on
        // t6-a being listed first.
        call("/tag/relation/deleteExamFilesTag", Map.of("id", files.getJSONObject(1).getString("id")));
        assertThat(names(call("/tag/relation/getExamFilesTagList", Map.of("recId", "t6-f")))).containsExactly("t6-a");
        // Without recId the list call returns an error message instead of data.
        assertThat(call("/tag/relation/getExamFilesTagList", Map.of()).getString("msg")).isEqualTo("文件id不能为空");
    }
}
