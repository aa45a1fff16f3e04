/*
 * Drives the /sc/project endpoints through the inherited call and send helpers, then checks both
 * the JSON replies and the table rows read through jdbc. Every seeded key starts with t8-, so
 * clean, which runs before and after each test, can clear each table the endpoints touch by
 * prefix. The project, item and dictionaries helpers build request bodies or seed the rows that
 * the list, tree, page and lookup tests read back. templatesOf reads the template links that save,
 * update and delete maintain. The Excel tests write sheets with EasyExcel under the same
 * three-cell head that the export endpoint returns.
 */
package io.briletec.modules.register;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


import io.briletec.JobTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Exam projects (/sc/project): maintenance, lists and tree, relation lookups, Excel, status dictionary. */
class ScProjectJobTest extends JobTest {
    /**
     * Organisation code used by the seeded rows and the request bodies of this class.
     */
    private static final String ORG = "t8-ORG";

    /**
     * Cleaning on both sides stops rows left by a failed test from breaking the next one. Each
     * delete matches only t8- keys, so rows with other keys in these tables stay.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ID_KEY like 't8-%'");
        jdbc.update("delete from OIS.DICT_EXAMINE_PACKAGE where EXAMINE_CODE like 't8-%'");
        jdbc.update("delete from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO like 't8-%'");
        jdbc.update("delete from DICT_EXAM_ITEM_BD where EXAM_CODE like 't8-%'");
        jdbc.update("delete from DICT_ITEM_REAL_ADDRESS where EXAM_CODE like 't8-%'");
        jdbc.update("delete from DICT_DEVICE_EXAM_ITEM where ID like 't8-%'");
        jdbc.update("delete from DICT_STANDARD_KNOW where ID like 't8-%'");
        jdbc.update("delete from SYS_KNOWLEDGE where ID like 't8-%'");
        jdbc.update("delete from BD_TEMPLATE where ID like 't8-%'");
        jdbc.update("delete from DICT_EXAM_TYPE where ID like 't8-%'");
        jdbc.update("delete from SYS_ORGAN where ID like 't8-%'");
    }

    /**
     * Body for saveProject or updateProject, with push flag 1, the class org and exam type t8-T1.
     * A null name or template list is passed on as is, so tests can probe the validations with it.
     */
    private static Map<String, Object> project(String code, String name, List<String> templates) {
        Map<String, Object> p = new HashMap<>();
        p.put("examineCode", code);
        p.put("examineItem", name);
        p.put("pushFlag", 1);
        p.put("orgCode", ORG);
        p.put("examTypeCode", "t8-T1");
        p.put("bdTemplateCodeList", templates);
        return p;
    }

    /**
     * Seeds a project row straight into the table without going through saveProject. ID_KEY equals
     * the code, the exam type is t8-T1, the template is t8-BD1 and the finish status is 400.
     * enabled is 1 for projects that should be listed and 2 for the one getList must skip.
     */
    private void item(String code, String name, int serialNo, int enabled) {
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, EXAM_TYPE_CODE, SERIAL_NO,"
                + " IS_ENABLED, FINISH_STATUS, BD_TEMPLATE_CODE) values (?, ?, ?, ?, 't8-T1', ?, ?, 400, 't8-BD1')",
                code, code, name, ORG, serialNo, enabled);
    }

    /**
     * Seeds the org, exam type t8-T1 and two templates whose names the lists, tree and relation
     * lookups join in. t8-BD2 gets sort index 1, below t8-BD1's 2, which fixes the template order
     * checked later.
     */
    private void dictionaries() {
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME) values ('t8-O', ?, '测试院区')", ORG);
        jdbc.update("insert into DICT_EXAM_TYPE (ID, EXAM_TYPE_CODE, EXAM_TYPE_NAME, EXAM_TYPE_FLAG, SORT_INDEX) values ('t8-T1', 't8-T1', '眼底', 2, 1)");
        jdbc.update("insert into BD_TEMPLATE (ID, TEMPLATE_CODE, NAME, SORT_INDEX) values ('t8-BD1', 't8-BD1', '眼底报告', 2), ('t8-BD2', 't8-BD2', '视力报告', 1)");
    }

    /**
     * When code is not zero, the server's msg becomes the assertion description; otherwise the
     * data array is returned.
     */
    private static JSONArray list(JSONObject result) {
        assertThat(result.getIntValue("code")).as(result.getString("msg")).isZero();
        return result.getJSONArray("data");
    }

    /**
     * Sorted by code so that assertions can use containsExactly.
     */
    private List<String> templatesOf(String code) {
        return jdbc.queryForList("select BD_TEMPLATE_CODE from DICT_EXAM_ITEM_BD where EXAM_CODE = ? order by 1", String.class, code);
    }

    @Test
    void saveUpdateSwitchAndEnableProjects() throws Exception {
        // P1 is saved with two templates and P2 with a null list, which must also be accepted.
        assertThat(call("/sc/project/saveProject", project("t8-P1", "视力检查", List.of("t8-BD1", "t8-BD2"))).getIntValue("code")).isZero();
        assertThat(call("/sc/project/saveProject", project("t8-P2", "眼压检查", null)).getIntValue("code")).isZero();
        Map<String, Object> row = jdbc.queryForMap("select * from OIS.DICT_EXAMINE_ITEM where ID_KEY = 't8-P1'");
        // IS_ENABLED and ZS_FLAG are not in the body, so 1 and 0 are the defaults that save sets.
        assertThat(row).containsEntry("EXAMINE_CODE", "t8-P1").containsEntry("IS_ENABLED", 1).containsEntry("ZS_FLAG", 0);
        assertThat(row.get("CREATE_TIME")).isNotNull();
        assertThat(templatesOf("t8-P1")).containsExactly("t8-BD1", "t8-BD2");

        // a duplicate code and a project without a name are refused, nothing more is stored
        assertThat(call("/sc/project/saveProject", project("t8-P1", "重复", null)).getIntValue("code")).isNotZero();
        assertThat(call("/sc/project/saveProject", project("t8-P3", null, null)).getString("msg")).isEqualTo("名称不能为空");
        // Only P1 and P2 exist, so neither refused request wrote a row.
        assertThat(jdbc.queryForObject("select count(*) from OIS.DICT_EXAMINE_ITEM where ID_KEY like 't8-%'", Integer.class)).isEqualTo(2);

        // The update replaces the link set rather than adding to it: BD1 and BD2 become BD2 alone.
        Map<String, Object> update = project("t8-P1", "视力复查", List.of("t8-BD2"));
        update.put("idKey", "t8-P1");
        assertThat(call("/sc/project/updateProject", update).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select EXAMINE_ITEM from OIS.DICT_EXAMINE_ITEM where ID_KEY = 't8-P1'", String.class)).isEqualTo("视力复查");
        assertThat(templatesOf("t8-P1")).containsExactly("t8-BD2");
        // The same body without idKey is refused.
        update.remove("idKey");
        assertThat(call("/sc/project/updateProject", update).getString("msg")).isEqualTo("idKey不能为空");

        assertThat(call("/sc/project/switchZsFlag", Map.of("idKey", "t8-P1", "zsFlag", 1)).getIntValue("code")).isZero();
        assertThat(call("/sc/project/changeProjectEnabled", Map.of("idKey", "t8-P2", "isEnabled", 2)).getIntValue("code")).isZero();
        // Each row reads ID_KEY:ZS_FLAG:IS_ENABLED. P1 shows the switched flag 1, P2 shows enabled
        // 2, and the other field of each keeps its saved value.
        assertThat(jdbc.queryForList("select concat(ID_KEY, ':', ZS_FLAG, ':', IS_ENABLED) from OIS.DICT_EXAMINE_ITEM where ID_KEY like 't8-%' order by 1", String.class))
                .containsExactly("t8-P1:1:1", "t8-P2:0:2");
    }

    @Test
    void listsTreeAndRelationLookups() throws Exception {
        dictionaries();
        // Serial numbers 2, 1, 3 differ from the insert order, so the lists must sort by
        // SERIAL_NO. P3 is disabled with IS_ENABLED 2.
        item("t8-P1", "眼底照相", 2, 1);
        item("t8-P2", "眼底造影", 1, 1);
        item("t8-P3", "眼底停用", 3, 2);
        jdbc.update("insert into DICT_EXAM_ITEM_BD (ID, EXAM_CODE, BD_TEMPLATE_CODE, ORG_CODE) values ('t8-L1', 't8-P1', 't8-BD1', ?), ('t8-L2', 't8-P1', 't8-BD2', ?)", ORG, ORG);
        // Only the disabled P3 is tied to device t8-DEV, so the device filter has to return it
        // even though getList hides it.
        jdbc.update("insert into DICT_DEVICE_EXAM_ITEM (ID, DEVICE_ID, EXAMINE_CODE) values ('t8-D1', 't8-DEV', 't8-P3')");
        jdbc.update("insert into OIS.REGISTER_EXAMINE_ITEM (EXAM_NO, EXAMINE_ITEM_CODE, RIS_SUBCLASS) values ('t8-E1', 't8-P1', 'OD')");

        // getList: enabled projects only, in serial order, with the names of their codes; examineItem matches a part
        JSONArray all = list(call("/sc/project/getList", Map.of("orgCode", ORG)));
        // P3 is absent because it is disabled, and P2 (serial 1) comes before P1 (serial 2).
        assertThat(all).extracting(o -> ((JSONObject) o).getString("idKey")).containsExactly("t8-P2", "t8-P1");
        JSONObject p1 = all.getJSONObject(1);
        assertThat(p1.getString("orgName")).isEqualTo("测试院区");
        assertThat(p1.getString("examTypeName")).isEqualTo("眼底");
        assertThat(p1.getIntValue("examTypeFlag")).isEqualTo(2);
        assertThat(p1.getString("bdTemplateName")).isEqualTo("眼底报告");
        // This message comes from the FINISH_STATUS 400 that item stores, and it matches what the
        // status dictionary gives for 400.
        assertThat(p1.getString("finishStatusMsg")).isEqualTo("检查完成");
        // 照相 is only part of 眼底照相, so examineItem matches by substring and returns one row.
        assertThat(list(call("/sc/project/getList", Map.of("orgCode", ORG, "examineItem", "照相")))).hasSize(1);

        // Without a device the check list has the two enabled projects.
        assertThat(list(call("/sc/project/getCheckProjectList", Map.of("orgCode", ORG)))).hasSize(2);
        assertThat(list(call("/sc/project/getCheckProjectList", Map.of("orgCode", ORG, "deviceId", "t8-DEV"))))
                .extracting(o -> ((JSONObject) o).getString("examineCode")).containsExactly("t8-P3");

        JSONArray tree = list(call("/sc/project/getTreeList", Map.of("orgCode", ORG)));
        // All seeded projects share exam type t8-T1, so there is one node named after it. Like
        // getList, its children skip P3 and follow serial order.
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getString("name")).isEqualTo("眼底");
        assertThat(tree.getJSONObject(0).getJSONArray("children")).extracting(o -> ((JSONObject) o).getString("id")).containsExactly("t8-P2", "t8-P1");

        // Names come back in template sort order, 视力报告 (sort 1) before 眼底报告 (sort 2), not in link
        // order.
        assertThat(list(call("/sc/project/getRelationBdTemplateList", Map.of("orgCode", ORG, "examineCode", "t8-P1"))))
                .extracting(o -> ((JSONObject) o).getString("name")).containsExactly("视力报告", "眼底报告");
        assertThat(call("/sc/project/getRelationBdTemplateList", Map.of("orgCode", ORG)).getString("msg")).isEqualTo("检查项目code不能为空");

        // Finds the project through registration row t8-E1, whose item code is P1, and also
        // returns that row's RIS_SUBCLASS.
        JSONObject byExamNo = call("/sc/project/getInfoByExamNo", Map.of("examNo", "t8-E1", "orgCode", ORG)).getJSONObject("data");
        assertThat(byExamNo.getString("examineItem")).isEqualTo("眼底照相");
        assertThat(byExamNo.getString("risSubclass")).isEqualTo("OD");
    }

    @Test
    void deleteIsRefusedWhileTheProjectIsInAPackageOfItsOrg() throws Exception {
        assertThat(call("/sc/project/saveProject", project("t8-P1", "视力检查", List.of("t8-BD1"))).getIntValue("code")).isZero();
        // P1 sits in K1, a package of its own org, and in K2, a package of t8-OTHER.
        jdbc.update("insert into OIS.DICT_EXAMINE_PACKAGE (ID_KEY, ORG_CODE, EXAMINE_CODE) values ('t8-K1', ?, 't8-P1'), ('t8-K2', 't8-OTHER', 't8-P1')", ORG);
        // The refusal text is read from conf 100017, so a marked value proves that this message is
        // the one returned. finally restores the usual text for other tests.
        setConf("100017", "t8 项目在套餐中");
        try {
            assertThat(call("/sc/project/deleteProject", Map.of("idKey", "t8-P1")).getString("msg")).isEqualTo("t8 项目在套餐中");
        } finally {
            setConf("100017", "该项目存在套餐中，请先解绑");
        }
        // The refused delete left the project in place.
        assertThat(jdbc.queryForObject("select count(*) from OIS.DICT_EXAMINE_ITEM where ID_KEY = 't8-P1'", Integer.class)).isEqualTo(1);

        // a package of another org does not hold it back; the template links go with the project
        jdbc.update("delete from OIS.DICT_EXAMINE_PACKAGE where ID_KEY = 't8-K1'");
        // With K1 gone, only the t8-OTHER package still holds P1, and that does not block the
        // delete.
        assertThat(call("/sc/project/deleteProject", Map.of("idKey", "t8-P1")).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from OIS.DICT_EXAMINE_ITEM where ID_KEY = 't8-P1'", Integer.class)).isZero();
        assertThat(templatesOf("t8-P1")).isEmpty();
    }

    /**
     * Writes the rows under a head that matches the export template, then wraps the bytes as the
     * multipart part named file.
     */
    private static MockMultipartFile sheet(List<List<String>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out).head(List.of(List.of("检查项目编号(必填)"), List.of("检查项目名称(必填)"), List.of("机构编码"))).sheet("项目列表").doWrite(rows);
        return new MockMultipartFile("file", "projects.xlsx", "application/octet-stream", out.toByteArray());
    }

    @Test
    void excelTemplateImportAndPreview() throws Exception {
        byte[] template = mvc.perform(post("/sc/project/export")).andReturn().getResponse().getContentAsByteArray();
        // headRowNumber(0) makes the head come back as a data row, so a single row means the
        // template holds the head and nothing else.
        List<Map<Integer, String>> head = EasyExcel.read(new ByteArrayInputStream(template)).sheet().headRowNumber(0).doReadSync();
        assertThat(head).hasSize(1);
        assertThat(head.get(0).values()).containsExactly("检查项目编号(必填)", "检查项目名称(必填)", "机构编码");

        // An existing P1 with serial 5 lets the upload show what happens to a stored row.
        item("t8-P1", "旧名称", 5, 1);
        MockMultipartFile file = sheet(List.of(List.of("t8-P1", "新名称", ORG), List.of("t8-P2", "角膜地形图", ORG)));

        // preview: nothing saved, the count tells an existing project of the row's org
        JSONArray preview = list(send(multipart("/sc/project/getProjectListByExcel").file(file)));
        // In the preview, each idKey is the code and the row's org joined by a dash. count is 1
        // for P1, already stored in ORG, and 0 for the new P2.
        assertThat(preview).extracting(o -> ((JSONObject) o).getString("idKey") + "=" + ((JSONObject) o).getIntValue("count"))
                .containsExactly("t8-P1-" + ORG + "=1", "t8-P2-" + ORG + "=0");
        assertThat(jdbc.queryForObject("select count(*) from OIS.DICT_EXAMINE_ITEM where ID_KEY like 't8-%'", Integer.class)).isEqualTo(1);

        // The org code travels as a second multipart part named orgCode.
        MockMultipartFile org = new MockMultipartFile("orgCode", "", "text/plain", ORG.getBytes(StandardCharsets.UTF_8));
        assertThat(send(multipart("/sc/project/uploadExamItemExcel").file(file).file(org)).getIntValue("code")).isZero();
        // Both rows are stored with category HIS, serial 0 and enabled 1. P1's name becomes 新名称
        // and its serial drops from 5 to 0, so the upload overwrites the existing row.
        assertThat(jdbc.queryForList("select concat(ID_KEY, ':', EXAMINE_ITEM, ':', CATEGORY, ':', ORG_CODE, ':', SERIAL_NO, ':', IS_ENABLED)"
                + " from OIS.DICT_EXAMINE_ITEM where ID_KEY like 't8-%' order by 1", String.class))
                .containsExactly("t8-P1:新名称:HIS:" + ORG + ":0:1", "t8-P2:角膜地形图:HIS:" + ORG + ":0:1");

        // Sending only the org part, with no file, is refused.
        assertThat(send(multipart("/sc/project/uploadExamItemExcel").file(org)).getString("msg")).isEqualTo("文件不能为空");
    }

    @Test
    void examStatusDictionary() throws Exception {
        JSONArray statuses = list(call("/sc/project/getExamItemStatusList", Map.of()));
        // Fourteen codes come back in ascending order. Index 7 is 400, the FINISH_STATUS that item
        // stores.
        assertThat(statuses).extracting(o -> ((JSONObject) o).getInteger("examStatus"))
                .containsExactly(0, 5, 10, 100, 200, 300, 350, 400, 430, 450, 500, 550, 600, 700);
        assertThat(statuses.getJSONObject(7).getString("examStatusMsg")).isEqualTo("检查完成");
    }

    @Test
    void pagesDetailAndKnowledgeLookups() throws Exception {
        dictionaries();
        item("t8-P1", "眼底照相", 2, 1);
        item("t8-P2", "眼底造影", 1, 1);
        // STANDARD_CODE t8-S1 ties P1 to knowledge t8-K1 through DICT_STANDARD_KNOW.
        jdbc.update("update OIS.DICT_EXAMINE_ITEM set STANDARD_CODE = 't8-S1' where ID_KEY = 't8-P1'");
        jdbc.update("insert into DICT_EXAM_ITEM_BD (ID, EXAM_CODE, BD_TEMPLATE_CODE, ORG_CODE) values ('t8-L1', 't8-P1', 't8-BD1', ?)", ORG);
        jdbc.update("insert into SYS_KNOWLEDGE (ID, KNOW_NAME, KNOW_CODE) values ('t8-K1', '散瞳须知', 't8-K1')");
        jdbc.update("insert into DICT_STANDARD_KNOW (ID, STANDARD_CODE, KNOW_ID) values ('t8-SK1', 't8-S1', 't8-K1')");

        // Page 2 of size 1 over the two projects sorted by serial holds only P1 (serial 2), while
        // total counts both.
        JSONObject page = call("/sc/project/getPage", Map.of("orgCode", ORG, "page", "2", "limit", "1")).getJSONObject("data");
        assertThat(page.getLongValue("total")).isEqualTo(2);
        JSONObject p1 = page.getJSONArray("list").getJSONObject(0);
        assertThat(p1.getString("idKey")).isEqualTo("t8-P1");
        assertThat(p1.getJSONArray("knowNames")).containsExactly("散瞳须知");
        assertThat(p1.getJSONArray("bdTemplateList")).extracting(o -> ((JSONObject) o).getString("templateCode")).containsExactly("t8-BD1");

        // Both projects share package id t8-K1, one row each. t8-K1 is also the knowledge id, and
        // clean removes both by prefix.
        jdbc.update("insert into OIS.DICT_EXAMINE_PACKAGE (ID_KEY, ORG_CODE, EXAMINE_CODE) values ('t8-K1', ?, 't8-P1'), ('t8-K1', ?, 't8-P2')", ORG, ORG);
        // Page 1 of size 1 holds P2, the lower serial, and total still counts both rows.
        JSONObject packagePage = call("/sc/project/getPageByPagId", Map.of("packageId", "t8-K1", "page", "1", "limit", "1")).getJSONObject("data");
        assertThat(packagePage.getLongValue("total")).isEqualTo(2);
        assertThat(packagePage.getJSONArray("list")).extracting(o -> ((JSONObject) o).getString("idKey")).containsExactly("t8-P2");

        // getInfo adds the linked template codes and the joined org name.
        JSONObject info = call("/sc/project/getInfo", Map.of("idKey", "t8-P1")).getJSONObject("data");
        assertThat(info.getJSONArray("bdTemplateCodeList")).containsExactly("t8-BD1");
        assertThat(info.getString("orgName")).isEqualTo("测试院区");

        assertThat(list(call("/sc/project/getKnowByStandardCode", Map.of("standardCode", "t8-S1"))))
                .extracting(o -> ((JSONObject) o).getString("knowName")).containsExactly("散瞳须知");
    }
}
