/*
 * Drives the favourite-folder endpoints. Folders are added under a parent id, with 0 as the root,
 * read back as a tree, filled with a patient, and then removed together with their subfolders and
 * the patients collected in them. node looks up a folder id by name within ORG, so each folder
 * name used here must be unique in that org. clean runs before and after each test and clears the
 * collections, the folders and the one patient row.
 */
package io.briletec.modules.patientcollect;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Favourite folders of the user (a tree per org) and the patients collected into them. */
class PatientCollectJobTest extends JobTest {
    private static final String ORG = "t14-corg";

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from PAT_PATIENT_COLLECT where ORG_CODE = ?", ORG);
        jdbc.update("delete from PAT_PATIENT_COLLECT_TREE where ORG_CODE = ?", ORG);
        jdbc.update("delete from OIS.REGISTER_PATIENT where PATIENT_ID = 't14-cp1'");
    }

    private String node(String name) {
        // queryForObject throws when no row or more than one row matches the name.
        return jdbc.queryForObject("select ID from PAT_PATIENT_COLLECT_TREE where ORG_CODE = ? and NAME = ?", String.class, ORG, name);
    }

    @Test
    void foldersHoldPatientsAndGoWithTheirSubfolders() throws Exception {
        call("/patient/collect/addTree", Map.of("pid", "0", "name", "青光眼", "orgCode", ORG));
        // Each parent id is read from the row just written, so these adds must run in this order.
        call("/patient/collect/addTree", Map.of("pid", node("青光眼"), "name", "术后", "orgCode", ORG));
        call("/patient/collect/addTree", Map.of("pid", node("术后"), "name", "一年", "orgCode", ORG));
        assertThat(call("/patient/collect/addTree", Map.of("pid", "0", "orgCode", ORG)).getString("msg")).isEqualTo("节点名称不能为空");
        // PIDS of the third-level folder lists its ancestors from the top down, comma-separated,
        // without its own id.
        assertThat(jdbc.queryForObject("select PIDS from PAT_PATIENT_COLLECT_TREE where ID = ?", String.class, node("一年")))
                .isEqualTo(node("青光眼") + "," + node("术后"));
        // A top-level folder in the same org but made by another CREATE_CODE. getTree leaves it
        // out, and deleting the other tree leaves it in place.
        jdbc.update("insert into PAT_PATIENT_COLLECT_TREE (ID, PID, NAME, ORG_CODE, CREATE_CODE) values ('t14-other', '0', '别人的', ?, 't14-someone')", ORG);

        JSONArray tree = call("/patient/collect/getTree", Map.of("orgCode", ORG)).getJSONArray("data");
        // Only the user's own root is returned, even though ORG holds two top-level folders.
        assertThat(tree).hasSize(1);
        JSONObject sub = tree.getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertThat(sub.getString("name")).isEqualTo("术后");
        assertThat(sub.getJSONArray("children").getJSONObject(0).getString("name")).isEqualTo("一年");

        jdbc.update("insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, PATIENT_SEX, HOSPITAL_ORG_CODE) values ('t14-cp1', '戊五', '女', ?)", ORG);
        Map<String, Object> collect = Map.of("patientId", "t14-cp1", "treeId", node("一年"), "orgCode", ORG, "remark", "复查");
        call("/patient/collect/collectPatient", collect);
        // The same collect is sent twice, yet the list below has one patient, so a repeat does not
        // add a second entry.
        call("/patient/collect/collectPatient", collect);
        // treeId is required.
        assertThat(call("/patient/collect/collectPatient", Map.of("patientId", "t14-cp1", "orgCode", ORG)).getString("msg")).isEqualTo("节点id不能为空");
        JSONArray patients = call("/patient/collect/getPatientList", Map.of("id", node("一年"))).getJSONArray("data");
        assertThat(patients).hasSize(1);
        assertThat(patients.getJSONObject(0).getString("patientName")).isEqualTo("戊五");
        // queryForObject needs exactly one row here, so this also proves the repeated collect left
        // a single row, and that CREATE_DATE is set (the expression gives 1).
        assertThat(jdbc.queryForObject("select CREATE_DATE is not null from PAT_PATIENT_COLLECT where ORG_CODE = ?", Integer.class, ORG)).isEqualTo(1);

        // removing the top folder removes its subfolders and the patients in them
        call("/patient/collect/deleteTree", Map.of("id", node("青光眼")));
        // The other user's folder survives, so the delete follows the PIDS chain from the removed
        // folder and not the whole org.
        assertThat(jdbc.queryForList("select ID from PAT_PATIENT_COLLECT_TREE where ORG_CODE = ?", String.class, ORG)).containsExactly("t14-other");
        assertThat(jdbc.queryForObject("select count(*) from PAT_PATIENT_COLLECT where ORG_CODE = ?", Integer.class, ORG)).isZero();
    }
}
