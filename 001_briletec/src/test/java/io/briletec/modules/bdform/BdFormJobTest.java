/*
 * Drives the report-form handlers through MockMvc against the real database, seeding rows with
 * JdbcTemplate and reading them back to check each effect. Every test row carries a t10- prefix,
 * so clean(), run before and after each test, deletes only these rows, children first through the
 * BD_FORM id subquery. A template HTML file is written under the directory held in setting 100007,
 * and getFormData must return it unchanged. The lock, draft and review steps switch the bound user
 * with loginAs and then return to the administrator, because the handlers' answers depend on who
 * is bound.
 */
package io.briletec.modules.bdform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.MediaType;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Report forms: catalogue, create/list/delete, prefill, save with files and history, lock, review, pushes, flags. */
class BdFormJobTest extends JobTest {
    /**
     * Organisation code given to every seeded patient and exam row and passed in the calls, so
     * queries filtered by org see these rows.
     */
    private static final String ORG = "t10-org";
    /**
     * Template body with one input whose id, ZS, matches a column of BD_DATA_MZBL001 that the
     * saves fill.
     */
    private static final String HTML = "<html><body><input id=\"ZS\"/></body></html>";

    /**
     * The executor the WeChat pushes run on; its completed-task count is how the push test waits
     * for them.
     */
    @Autowired
    @Qualifier("asyncServiceExecutor")
    private ThreadPoolTaskExecutor async;
    /**
     * Storage root read from setting 100007 in arrange(); the template, html and JSON files are
     * written relative to it, and the saved file paths resolve against it.
     */
    private Path root;

    @BeforeEach
    void arrange() throws Exception {
        // Cleans first as well, so rows left by an aborted run cannot break the inserts below with
        // duplicate keys.
        clean();
        root = Paths.get(jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100007'", String.class));
        // Supplies the content getFormData returns for MZBL001 forms, and the file that the report
        // template t10-BGMB points at.
        write("template/MZBL001.html", HTML);
        // A second, non-admin user whose employee id t10-doc is used by the lock, draft and
        // unlock-authority steps.
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, STATUS, SUPER_ADMIN) values ('t10-u2', 't10-doc', '测试医生', 1, 0)");
        // The one patient every form belongs to; name and birthday come back in the prefilled data
        // and in the exam info.
        jdbc.update("insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, PATIENT_SEX, PATIENT_BIRTHDAY, HOSPITAL_ORG_CODE) values ('t10-P1', '张三', '男', '1980-05-01', ?)", ORG);
    }

    @AfterEach
    void clean() {
        // Subquery of every test form id, reused so that dependent rows are deleted before BD_FORM
        // itself. Forms created through the handlers get generated ids, so they are found by their
        // patient or archive prefix instead.
        String forms = "select ID from BD_FORM where ID like 't10-%' or PATIENT_ID like 't10-%' or ARCHIVE_ID like 't10-%'";
        jdbc.update("delete from BD_DATA_MZBL001 where ID like 't10-%' or FORM_ID in (" + forms + ")");
        jdbc.update("delete from BD_DATA_MZBL001_RECORD where FORM_ID in (" + forms + ")");
        jdbc.update("delete from BD_FORM_FILE where FORM_ID in (" + forms + ")");
        jdbc.update("delete from BD_REPORT_VERIFY_LOG where FORM_ID in (" + forms + ")");
        // Forms go last, because the deletes above select their children through this table.
        jdbc.update("delete from BD_FORM where ID like 't10-%' or PATIENT_ID like 't10-%' or ARCHIVE_ID like 't10-%'");
        jdbc.update("delete from BD_TEMPLATE where ID like 't10-%'");
        jdbc.update("delete from BD_TEMPLATE_MENU where MENU_ID like 't10-%'");
        jdbc.update("delete from BD_UNLOCK_AUTHORITY where EMPLOYEE_ID like 't10-%'");
        jdbc.update("delete from SYS_USER where ID like 't10-%'");
        jdbc.update("delete from OIS.REGISTER_PATIENT where PATIENT_ID like 't10-%'");
        jdbc.update("delete from OIS.REGISTER_EXAMINE where RIS_NO like 't10-%'");
        jdbc.update("delete from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO like 't10-%'");
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where EXAMINE_CODE like 't10-%'");
        jdbc.update("delete from XJ where ID like 't10-%'");
        jdbc.update("delete from WX_OPEN_ID where PATIENT_ID_NUMBER like 't10-%'");
    }

    /**
     * Creates any missing parent directories before writing, so nested paths such as
     * html/t10-1.html work on a fresh root.
     */
    private void write(String path, String text) throws Exception {
        Path file = root.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds a mutable map from alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2}.
     * An odd number of arguments fails on the missing value with ArrayIndexOutOfBoundsException.
     * Mutability matters because the print step removes a key.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Creates a form through the handler and fails with the handler's message if code is not zero.
     * It then finds the new id as the latest BD_FORM row of the archive; ID desc breaks ties
     * between rows created in the same instant.
     */
    private String addForm(String templateCode, String archiveId, String examNo) throws Exception {
        JSONObject res = call("/bd/form/addForm", map("patientId", "t10-P1", "templateCode", templateCode, "deptCode", "t10-dept",
                "orgCode", ORG, "archiveId", archiveId, "formDate", "2024-03-01", "createUserCode", "admin", "examNo", examNo));
        assertThat(res.getIntValue("code")).as(res.getString("msg")).isZero();
        return jdbc.queryForObject("select ID from BD_FORM where ARCHIVE_ID = ? order by CREATE_DATE desc, ID desc limit 1", String.class, archiveId);
    }

    /**
     * keyValues become the dataList pairs: save(id, 5, path, "ZS", "x") sends [{key: ZS, value:
     * x}]. deviceId t10-dev is the channel the review test listens on.
     */
    private JSONObject save(String formId, int isSave, String htmlPath, Object... keyValues) throws Exception {
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            dataList.add(map("key", keyValues[i], "value", keyValues[i + 1]));
        }
        return call("/bd/form/saveFormData", map("formId", formId, "htmlPath", htmlPath, "deptCode", "t10-dept", "orgCode", ORG,
                "isSave", isSave, "deviceId", "t10-dev", "dataList", dataList));
    }

    /**
     * Reads the raw BD_FORM row, so assertions use column names and the database's own values.
     */
    private Map<String, Object> form(String id) {
        return jdbc.queryForMap("select * from BD_FORM where ID = ?", id);
    }

    /**
     * Seeds one exam item for the patient with status 400, under register number t10-R1 and exam
     * number t10-E1; pushFlag is set on the dictionary entry, 1 in the prefill test and 3 in the
     * review test.
     */
    private void exam(int pushFlag) {
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, PUSH_FLAG, IS_ENABLED) values ('t10-X', 't10-X', '眼底照相', ?, ?, 1)", ORG, pushFlag);
        jdbc.update("insert into OIS.REGISTER_EXAMINE (RIS_NO, PATIENT_ID, PATIENT_NAME, PATIENT_SEX, HOSPITAL_ORG_CODE, JZ_NUMBER) values ('t10-R1', 't10-P1', '张三', '男', ?, 't10-JZ')", ORG);
        jdbc.update("insert into OIS.REGISTER_EXAMINE_ITEM (RIS_NO, EXAMINE_ITEM_CODE, EXAMINE_ITEM, PATIENT_ID, EXAM_NO, EXAM_STATUS, HOSPITAL_ORG_CODE, CREATE_TIME) values ('t10-R1', 't10-X', '眼底照相', 't10-P1', 't10-E1', 400, ?, now())", ORG);
    }

    @Test
    void templateCatalogueIsGroupedSortedAndSkipsDisabled() throws Exception {
        // SORT_INDEX is 2, 1 and 0 with C disabled, so the expected order is B then A and C never
        // appears.
        jdbc.update("insert into BD_TEMPLATE (ID, TEMPLATE_CODE, NAME, TYPE_CODE, SORT_INDEX, IS_DISABLE) values ('t10-A', 't10-A', 'A', 'MZ', 2, 0), ('t10-B', 't10-B', 'B', 'MZ', 1, 0), ('t10-C', 't10-C', 'C', 'MZ', 0, 1)");
        // A's menu row is limited to ORG while B's and C's have a null org; for org t10-other only
        // B remains, hence the size of 1.
        jdbc.update("insert into BD_TEMPLATE_MENU (ID, MENU_ID, TEMPLATE_CODE, ORG_CODE) values ('t10-1', 't10-menu', 't10-A', ?), ('t10-2', 't10-menu', 't10-B', null), ('t10-3', 't10-menu', 't10-C', null)", ORG);
        JSONObject grouped = call("/bd/form/getListByMenuId", map("menuId", "t10-menu", "orgCode", ORG)).getJSONObject("data");
        assertThat(grouped.keySet()).containsExactly("门诊表单");
        assertThat(grouped.getJSONArray("门诊表单").stream().map(t -> ((JSONObject) t).getString("templateCode"))).containsExactly("t10-B", "t10-A");
        assertThat(call("/bd/form/getListByMenuId", map("menuId", "t10-menu", "orgCode", "t10-other")).getJSONObject("data")
                .getJSONArray("门诊表单")).hasSize(1);
        // Menu EMR lists the MZBL001 template, recognised here by its bound table name.
        assertThat(call("/bd/form/getListByMenuId", map("menuId", "EMR")).getJSONObject("data").toString()).contains("BD_DATA_MZBL001");
        assertThat(call("/bd/form/getListByMenuId", map("menuId", "")).getIntValue("code")).isNotZero();

        // The untyped list holds the same enabled templates without grouping, so it contains
        // MZBL001 and A but not the disabled C.
        String flat = call("/bd/form/getNoTypeListByMenuId", map()).getString("data");
        assertThat(flat).contains("MZBL001", "t10-A").doesNotContain("t10-C");
        JSONArray table = call("/bd/form/getTableTemplate", map("templateCode", "MZBL001", "typeCode", "MZ")).getJSONArray("data");
        assertThat(table.getJSONObject(0).getString("bindTableName")).isEqualTo("BD_DATA_MZBL001");
        // Looking up a template needs both codes; without typeCode the call is refused.
        assertThat(call("/bd/form/getTableTemplate", map("templateCode", "MZBL001")).getIntValue("code")).isNotZero();
    }

    @Test
    void formsAreAddedListedAndDeleted() throws Exception {
        // Two forms in one archive, the first tied to exam t10-E9; a new form starts with status
        // 10, unlocked and with zero saves.
        String first = addForm("MZBL001", "t10-A1", "t10-E9");
        String second = addForm("MZBL001", "t10-A1", null);
        assertThat(form(first)).containsEntry("FORM_STATUS", 10).containsEntry("IS_LOCK", 0).containsEntry("SAVE_NUM", 0);
        JSONObject again = call("/bd/form/addForm", map("patientId", "t10-P1", "templateCode", "MZBL001", "deptCode", "d", "orgCode", ORG,
                "formDate", "2024-03-02", "createUserCode", "admin", "examNo", "t10-E9"));
        // A further form for the same exam is refused while the first one is unreviewed (未审核).
        assertThat(again.getString("msg")).contains("未审核");
        // An unknown template code is refused with 模板不存在 (template missing).
        assertThat(call("/bd/form/addForm", map("patientId", "t10-P1", "templateCode", "t10-none", "deptCode", "d", "orgCode", ORG,
                "formDate", "2024-03-02", "createUserCode", "admin")).getString("msg")).contains("模板不存在");
        // a form without patient (a questionnaire) is attached to the patient when the archive is listed
        jdbc.update("insert into BD_FORM (ID, TEMPLATE_CODE, ARCHIVE_ID, FORM_DATE, CREATE_DATE, IS_DELETE) values ('t10-orphan', 'MZBL001', 't10-A1', '2024-01-01', now(), 0)");
        // Listing the archive attaches the orphan form: PATIENT_ID and JZ_NUMBER are filled from
        // the call, and the orphan comes last in the list.
        JSONArray groups = call("/bd/form/getFormList", map("archiveId", "t10-A1", "patientId", "t10-P1", "jzNumber", "t10-JZ",
                "menuId", "EMR", "createUserCode", "admin")).getJSONArray("data");
        assertThat(groups).hasSize(1);
        assertThat(groups.getJSONObject(0).getString("typeName")).isEqualTo("门诊表单");
        assertThat(groups.getJSONObject(0).getJSONArray("list").stream().map(f -> ((JSONObject) f).getString("id")))
                .containsExactlyInAnyOrder(first, second, "t10-orphan").last().isEqualTo("t10-orphan");
        assertThat(form("t10-orphan")).containsEntry("PATIENT_ID", "t10-P1").containsEntry("JZ_NUMBER", "t10-JZ");

        // A form locked by another user cannot be deleted, and the refusal names the holder.
        jdbc.update("update BD_FORM set IS_LOCK = 1, LOCK_USER_CODE = 't10-doc', LOCK_USER_NAME = '测试医生' where ID = ?", first);
        assertThat(call("/bd/form/delForm", map("id", first)).getString("msg")).contains("测试医生");
        jdbc.update("update BD_FORM set IS_LOCK = 0 where ID = ?", first);
        // Deleting marks both the form and its bound data rows as deleted with the deleting user
        // code, while attachment links are removed outright.
        jdbc.update("insert into BD_DATA_MZBL001 (ID, FORM_ID, IS_DELETE) values ('t10-d1', ?, 0)", first);
        jdbc.update("insert into BD_FORM_FILE (ID, FORM_ID, FILE_ID) values ('t10-ff', ?, 'f1')", first);
        assertThat(call("/bd/form/delForm", map("id", first)).getIntValue("code")).isZero();
        assertThat(form(first)).containsEntry("IS_DELETE", 1).containsEntry("DEL_USER_CODE", "admin");
        assertThat(jdbc.queryForMap("select * from BD_DATA_MZBL001 where ID = 't10-d1'")).containsEntry("IS_DELETE", 1).containsEntry("DEL_USER_CODE", "admin");
        assertThat(jdbc.queryForObject("select count(*) from BD_FORM_FILE where FORM_ID = ?", Integer.class, first)).isZero();
        // a template whose bound table is missing: the procedure reports failure and nothing is deleted
        jdbc.update("insert into BD_TEMPLATE (ID, TEMPLATE_CODE, NAME, TYPE_CODE, BIND_TABLE_NAME) values ('t10-nt', 't10-nt', 'N', 'MZ', 'T10_NO_SUCH_TABLE')");
        // Creating a form still succeeds for that template; only the deletion touches the bound
        // table.
        String broken = addForm("t10-nt", "t10-A2", null);
        assertThat(call("/bd/form/delForm", map("id", broken)).getString("msg")).isEqualTo("删除失败");
        assertThat(form(broken)).containsEntry("IS_DELETE", 0);
    }

    @Test
    void formOpensWithPrefillOfViewsExamAndTheCallingDoctor() throws Exception {
        String formId = addForm("MZBL001", "t10-A1", null);
        // The content is the template file byte for byte, and dataMap merges patient fields with
        // the calling user's name.
        JSONObject data = call("/bd/form/getFormData", map("patientId", "t10-P1", "formId", formId, "orgCode", ORG)).getJSONObject("data");
        assertThat(data.getString("content")).isEqualTo(HTML);
        assertThat(data.getJSONObject("dataMap")).containsEntry("PATIENT_NAME", "张三").containsEntry("DOCTOR_NAME", "管理员");
        // the doctor views are read for the calling user, also on the pool threads an earlier request started
        loginAs("t10-u2");
        JSONObject other = call("/bd/form/getFormData", map("patientId", "t10-P1", "formId", formId, "orgCode", ORG)).getJSONObject("data");
        assertThat(other.getJSONObject("dataMap")).containsEntry("DOCTOR_NAME", "测试医生");
        // Back to the administrator, since later steps expect its name.
        loginAs(ADMIN_ID);

        exam(1);
        // A template that lists one patient view and one doctor view, used for exam t10-E1 so the
        // prefill can draw on the exam.
        jdbc.update("insert into BD_TEMPLATE (ID, TEMPLATE_CODE, NAME, TYPE_CODE, SELECT_VIEW_NAME, HTML_PATH) values ('t10-BGMB', 'BGMBt10', 'R', 'MZ', 'VIEW_PATIENT_INFO,VIEW_DOCTOR_INFO', 'template/MZBL001.html')");
        String report = addForm("BGMBt10", "t10-A3", "t10-E1");
        JSONObject reportMap = call("/bd/form/getFormData", map("patientId", "t10-P1", "formId", report, "orgCode", ORG))
                .getJSONObject("data").getJSONObject("dataMap");
        // report templates take the exam's data and only the doctor views
        assertThat(reportMap).containsEntry("EXAMINE_ITEM", "眼底照相").containsEntry("JZ_NUMBER", "t10-JZ").containsEntry("DOCTOR_NAME", "管理员");

        // Exam info returns fields from all three seeded tables: name, item and birthday formatted
        // as 1980-05-01; a blank examNo is refused.
        JSONObject info = call("/bd/form/getBdExamInfo", map("examNo", "t10-E1")).getJSONObject("data");
        assertThat(info).containsEntry("PATIENT_NAME", "张三").containsEntry("EXAMINE_ITEM", "眼底照相").containsEntry("PATIENT_BIRTHDAY", "1980-05-01");
        assertThat(call("/bd/form/getBdExamInfo", map("examNo", "")).getIntValue("code")).isNotZero();

        // A deleted form cannot be opened, and the message mentions deletion (删除).
        jdbc.update("update BD_FORM set IS_DELETE = 1, DEL_USER_NAME = '管理员' where ID = ?", formId);
        assertThat(call("/bd/form/getFormData", map("patientId", "t10-P1", "formId", formId, "orgCode", ORG)).getString("msg")).contains("删除");
    }

    @Test
    void saveWritesFilesBoundTableAndHistory() throws Exception {
        String formId = addForm("MZBL001", "t10-A1", null);
        // Two HTML snapshots whose contents show which save a history record points to.
        write("html/t10-1.html", "first");
        write("html/t10-2.html", "second");
        // A save with isSave 3 sets SAVE_NUM to 1 and stores the user's code; the JSON and XML
        // data files, with paths relative to root, both carry the sent values.
        assertThat(save(formId, 3, "html/t10-1.html", "ZS", "眼红", "VA_OD", "0.8", "SIGN_DOCTOR", "x", "ZD", "").getIntValue("code")).isZero();
        Map<String, Object> draft = form(formId);
        assertThat(draft).containsEntry("IS_SAVE", 3).containsEntry("SAVE_NUM", 1).containsEntry("FORM_STATUS", 10).containsEntry("SAVE_USER_CODE", "admin");
        assertThat(new String(Files.readAllBytes(root.resolve((String) draft.get("JSON_DATA_FILE_PATH"))), StandardCharsets.UTF_8)).contains("眼红");
        assertThat(new String(Files.readAllBytes(root.resolve((String) draft.get("XML_DATA_FILE_PATH"))), StandardCharsets.UTF_8)).contains("0.8");

        // The second save, with 5, moves HTML_PATH to the new snapshot and SAVE_NUM to 2. The
        // bound table holds one row with the latest value, while the _RECORD table keeps both
        // saves.
        assertThat(save(formId, 5, "html/t10-2.html", "ZS", "眼痛", "dept_code", "x").getIntValue("code")).isZero();
        assertThat(form(formId)).containsEntry("IS_SAVE", 5).containsEntry("SAVE_NUM", 2).containsEntry("HTML_PATH", "html/t10-2.html");
        assertThat(jdbc.queryForList("select ZS from BD_DATA_MZBL001 where FORM_ID = ?", String.class, formId)).containsExactly("眼痛");
        assertThat(jdbc.queryForList("select ZS from BD_DATA_MZBL001_RECORD where FORM_ID = ?", String.class, formId)).containsExactlyInAnyOrder("眼红", "眼痛");

        // History lists both records; a record's data is the HTML file saved with it, so the first
        // record returns "first", and a request without a record id is refused.
        JSONArray records = call("/bd/form/getFormSaveRecordList", map("formId", formId)).getJSONArray("data");
        assertThat(records).hasSize(2);
        String firstId = jdbc.queryForObject("select ID from BD_DATA_MZBL001_RECORD where FORM_ID = ? and ZS = '眼红'", String.class, formId);
        assertThat(call("/bd/form/getFormSaveRecordData", map("formId", formId, "id", firstId)).getString("data")).isEqualTo("first");
        assertThat(call("/bd/form/getFormSaveRecordData", map("formId", formId)).getIntValue("code")).isNotZero();

        // a key that is no column name is refused and the data row stays
        assertThat(save(formId, 5, "html/t10-2.html", "1BP", "x").getString("msg")).contains("格式错误");
        assertThat(jdbc.queryForList("select ZS from BD_DATA_MZBL001 where FORM_ID = ?", String.class, formId)).containsExactly("眼痛");
        // another user's draft cannot be saved over
        jdbc.update("update BD_FORM set IS_SAVE = 3, SAVE_USER_CODE = 't10-doc', SAVE_USER_NAME = '测试医生' where ID = ?", formId);
        assertThat(save(formId, 5, "html/t10-2.html", "ZS", "z").getString("msg")).contains("暂存");
        // A save without htmlPath and dataList is refused.
        assertThat(call("/bd/form/saveFormData", map("formId", formId, "deptCode", "d", "orgCode", ORG, "isSave", 5)).getIntValue("code")).isNotZero();
    }

    @Test
    void lockIsHeldUntilTheHolderOrAnAuthorisedUserUnlocks() throws Exception {
        String formId = addForm("MZBL001", "t10-A1", null);
        // Locking stores the locking user's code.
        assertThat(call("/bd/form/lockTable", map("id", formId)).getIntValue("code")).isZero();
        assertThat(form(formId)).containsEntry("IS_LOCK", 1).containsEntry("LOCK_USER_CODE", "admin");

        loginAs("t10-u2");
        // Another user can neither lock it (the refusal names the holder, 管理员) nor save while it
        // is locked.
        assertThat(call("/bd/form/lockTable", map("id", formId)).getString("msg")).contains("管理员");
        assertThat(save(formId, 5, "html/t10-1.html", "ZS", "x").getString("msg")).contains("锁定");
        // Breaking someone else's lock needs a BD_UNLOCK_AUTHORITY row for one's own employee id;
        // without it the answer is 没有权限 (no permission).
        assertThat(call("/bd/form/unlockTable", map("id", formId)).getString("msg")).isEqualTo("没有权限");
        jdbc.update("insert into BD_UNLOCK_AUTHORITY (ID, EMPLOYEE_ID, FLAG) values ('t10-ua', 't10-doc', 1)");
        assertThat(call("/bd/form/unlockTable", map("id", formId)).getIntValue("code")).isZero();
        assertThat(form(formId)).containsEntry("IS_LOCK", 0);

        // the user unlocked by force must open the form again (lock it) before saving
        loginAs(ADMIN_ID);
        assertThat(save(formId, 5, "html/t10-1.html", "ZS", "x").getString("msg")).contains("强制解锁");
        assertThat(call("/bd/form/lockTable", map("id", formId)).getIntValue("code")).isZero();
        // After relocking, the save succeeds and releases the lock, so IS_LOCK is 0 again.
        assertThat(save(formId, 5, "html/t10-1.html", "ZS", "x").getIntValue("code")).isZero();
        assertThat(form(formId)).containsEntry("IS_LOCK", 0);
        // An unknown form id cannot be locked.
        assertThat(call("/bd/form/lockTable", map("id", "t10-none")).getIntValue("code")).isNotZero();
    }

    @Test
    void reviewSetsStatusLogsItAndTellsTheDevice() throws Exception {
        exam(3);
        String formId = addForm("MZBL001", "t10-A1", "t10-E1");
        // A saved form stays at status 10 until it is reviewed.
        assertThat(save(formId, 5, "html/t10-1.html", "ZS", "眼红").getIntValue("code")).isZero();
        assertThat(form(formId)).containsEntry("FORM_STATUS", 10);
        // The review page filters by org, a name fragment and status; 张 matches the patient and 李
        // does not.
        JSONObject page = call("/bd/form/getVerifyFormPage", map("orgCode", ORG, "page", "1", "limit", "10", "patientName", "张", "formStatus", "10")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("id")).isEqualTo(formId);
        assertThat(call("/bd/form/getVerifyFormPage", map("orgCode", ORG, "page", "1", "limit", "10", "patientName", "李")).getJSONObject("data").getIntValue("total")).isZero();

        // Connects as device t10-dev before reviewing, so the notice lands in this queue; the test
        // waits up to ten seconds for it, and it must mention exam t10-E1.
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        Session device = connectDevice("t10-dev", messages);
        try {
            assertThat(call("/bd/form/verifyForm", map("formId", formId, "verifyFlag", 15, "verifyMsg", "签名缺失", "deptCode", "d", "orgCode", ORG, "deviceId", "t10-dev")).getIntValue("code")).isZero();
            assertThat(messages.poll(10, TimeUnit.SECONDS)).contains("t10-E1");
        } finally {
            // Closed in finally, so a failed assertion does not leave the session open.
            device.close();
        }
        // Flag 15 is stored as the status, together with the reviewer and the message.
        assertThat(form(formId)).containsEntry("FORM_STATUS", 15).containsEntry("VERIFY_REPORT_USER_CODE", "admin").containsEntry("VERIFY_MSG", "签名缺失");
        // saving a rejected form clears the review
        assertThat(save(formId, 5, "html/t10-1.html", "ZS", "眼红").getIntValue("code")).isZero();
        assertThat(form(formId)).containsEntry("FORM_STATUS", 10).containsEntry("VERIFY_MSG", null);

        // Flag 20 succeeds once; after it, a second review and any further save are refused with
        // 审核完毕.
        assertThat(call("/bd/form/verifyForm", map("formId", formId, "verifyFlag", 20, "deptCode", "d", "orgCode", ORG, "deviceId", "t10-dev")).getIntValue("code")).isZero();
        assertThat(call("/bd/form/verifyForm", map("formId", formId, "verifyFlag", 20, "deptCode", "d", "orgCode", ORG, "deviceId", "t10-dev")).getString("msg")).contains("审核完毕");
        assertThat(save(formId, 5, "html/t10-1.html", "ZS", "x").getString("msg")).contains("审核完毕");
        // Cancelling returns the form to 10 and clears the reviewer and the message.
        assertThat(call("/bd/form/cancelVerifyForm", map("formId", formId, "deviceId", "t10-dev", "verifyMsg", "撤回")).getIntValue("code")).isZero();
        assertThat(form(formId)).containsEntry("FORM_STATUS", 10).containsEntry("VERIFY_REPORT_USER_CODE", null).containsEntry("VERIFY_MSG", null);

        JSONArray log = call("/bd/verify/log/getVerifyLogList", map("formId", formId)).getJSONArray("data");
        // Three entries, one for each accepted action, listed as 30, 20, 15; the refused second
        // approval added none.
        assertThat(log.stream().map(l -> ((JSONObject) l).getIntValue("verifyFlag"))).containsExactly(30, 20, 15);
        // Without deviceId the review is refused.
        assertThat(call("/bd/form/verifyForm", map("formId", formId, "verifyFlag", 20, "deptCode", "d", "orgCode", ORG)).getIntValue("code")).isNotZero();
    }

    @Test
    void wechatPushesNeedTheirSettings() throws Exception {
        // An education entry plus an openid bound to ID-card number t10-ID, so the pushes have a
        // recipient.
        jdbc.update("insert into XJ (ID, NODE, TITLE, XJ_NAME, URL) values ('t10-xj', '术前宣教', '患者须知t10', '须知', 'http://127.0.0.1/xz?formId=')");
        jdbc.update("insert into WX_OPEN_ID (ID, PATIENT_ID_NUMBER, OPEN_ID, CREATE_DATE) values ('t10-wx', 't10-ID', 'openid-t10', now())");
        Map<String, Object> xz = map("patientIdNumber", "t10-ID", "patientName", "张三", "orgName", "眼科", "formId", "t10-f");
        Map<String, Object> toWx = map("patientIdNumber", "t10-ID", "patientName", "张三", "orgName", "眼科", "formId", "t10-f",
                "patientId", "t10-P1", "formName", "门诊病历", "remark", "请填写");
        try {
            // With setting 100044 empty, sendWxOperaXz is refused (微信模板为空). Once 100044 is set,
            // sendFormToWx is still refused while 100047 is empty (URL为空).
            assertThat(call("/bd/form/sendWxOperaXz", xz).getString("msg")).contains("微信模板为空");
            setConf("100044", "t10-template");
            assertThat(call("/bd/form/sendFormToWx", toWx).getString("msg")).contains("URL为空");
            setConf("100047", "http://127.0.0.1/form");
            // the pushes run in the background (WeChat appid unset here: they stop before any request)
            long done = async.getThreadPoolExecutor().getCompletedTaskCount();
            assertThat(call("/bd/form/sendWxOperaXz", xz).getIntValue("code")).isZero();
            assertThat(call("/bd/form/sendFormToWx", toWx).getIntValue("code")).isZero();
            for (int i = 0; i < 100 && async.getThreadPoolExecutor().getCompletedTaskCount() < done + 2; i++) {
                Thread.sleep(100);
            }
            // A push lacking the form and patient fields is refused.
            assertThat(call("/bd/form/sendFormToWx", map("patientIdNumber", "t10-ID")).getIntValue("code")).isNotZero();
        } finally {
            // Both settings are reset even on failure, because every other test shares them in the
            // same database.
            setConf("100044", "");
            setConf("100047", "");
        }
    }

    @Test
    void checkFlagQuestionnaireJsonPrintAndAttachments() throws Exception {
        String formId = addForm("MZBL001", "t10-A1", null);
        assertThat(call("/bd/form/changeFormHc", map("formId", formId, "isHc", 1)).getIntValue("code")).isZero();
        // Changing the flag leaves IS_SAVE at 0.
        assertThat(form(formId)).containsEntry("IS_HC", 1).containsEntry("IS_SAVE", 0);
        // The same change through /out/side passes the real Shiro filter; the response is not
        // read, only the row.
        filtered.perform(post("/out/side/changeFormHc").contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(map("formId", formId, "isHc", 0))));
        assertThat(form(formId)).containsEntry("IS_HC", 0);
        // A missing isHc is refused.
        assertThat(call("/bd/form/changeFormHc", map("formId", formId)).getIntValue("code")).isNotZero();

        // A questionnaire template of type WJDC with two saved forms a day apart; the call returns
        // the newer JSON file, "new", and a blank patientId is refused.
        jdbc.update("insert into BD_TEMPLATE (ID, TEMPLATE_CODE, NAME, TYPE_CODE) values ('t10-WJ', 't10-WJ', 'Q', 'WJDC')");
        write("jsonData/t10-old.txt", "[{\"key\":\"Q1\",\"value\":\"old\"}]");
        write("jsonData/t10-new.txt", "[{\"key\":\"Q1\",\"value\":\"new\"}]");
        jdbc.update("insert into BD_FORM (ID, PATIENT_ID, TEMPLATE_CODE, IS_SAVE, IS_DELETE, SAVE_DATE, JSON_DATA_FILE_PATH) values "
                + "('t10-q1', 't10-P1', 't10-WJ', 5, 0, now() - interval 1 day, 'jsonData/t10-old.txt'), ('t10-q2', 't10-P1', 't10-WJ', 5, 0, now(), 'jsonData/t10-new.txt')");
        assertThat(call("/bd/form/getLastWjdcDataJson", map("patientId", "t10-P1")).getString("data")).contains("new");
        assertThat(call("/bd/form/getLastWjdcDataJson", map("patientId", "")).getIntValue("code")).isNotZero();

        Map<String, Object> print = map("formId", formId, "patientId", "t10-P1", "patientName", "张三", "templateCode", "MZBL001", "formName", "门诊病历");
        // Printing writes a success log row for this URI and patient, and without formName the
        // print is refused. The log rows are removed afterwards because clean() does not cover
        // OEIS_LOG.
        assertThat(call("/bd/form/printForm", print).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from OEIS_LOG.SYS_LOG_SUCCESS where REQUEST_URI = '/bd/form/printForm' and PATIENT_ID = 't10-P1'", Integer.class)).isPositive();
        print.remove("formName");
        assertThat(call("/bd/form/printForm", print).getIntValue("code")).isNotZero();
        jdbc.update("delete from OEIS_LOG.SYS_LOG_SUCCESS where PATIENT_ID = 't10-P1'");

        // Saving attachments replaces the form's list: after f1 and f2, then f3, only f3 remains.
        assertThat(call("/bd/form/file/saveFormFile", map("formId", formId, "fileList", List.of(map("fileId", "f1", "fileType", "1"), map("fileId", "f2", "fileType", "2")))).getIntValue("code")).isZero();
        assertThat(call("/bd/form/file/saveFormFile", map("formId", formId, "fileList", List.of(map("fileId", "f3", "fileType", "1")))).getIntValue("code")).isZero();
        assertThat(jdbc.queryForList("select FILE_ID from BD_FORM_FILE where FORM_ID = ?", String.class, formId)).containsExactly("f3");
        // A call with no fileList is refused.
        assertThat(call("/bd/form/file/saveFormFile", map("formId", formId)).getIntValue("code")).isNotZero();
    }
}
