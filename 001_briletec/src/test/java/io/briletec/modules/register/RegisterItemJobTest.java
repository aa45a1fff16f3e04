/*
 * Exercises the exam-item endpoints under /register/item together with the report-status
 * procedures that ExamFilesDao calls and RegisterItemService.updateHandCancelReport. Before each
 * test, arrange clears old rows and inserts two item dictionary entries, OCT in dept t7-d1 linked
 * to device t7-dev and a visual field in dept t7-d2, then patients are registered through the
 * inherited addExam. The status helper sends every item action with the same org, dept t7-d2 and
 * abort reason, and statusOf reads the stored status back, so each step of a test can check the
 * status the previous call left. The tests cover worklist paging, counts and data scope, status
 * transitions and their refusals, device matching inside the transfer window, the hand-released
 * list, and xlsx export with menu-defined columns.
 */
package io.briletec.modules.register;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.modules.register.dao.ExamFilesDao;
import io.briletec.modules.register.service.RegisterItemService;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static io.briletec.modules.register.RegisterExamJobTest.ORG;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Exam-item worklist, status changes through the status procedures, device matching and the hand-released list. */
class RegisterItemJobTest extends RegistrationJobTest {
    /**
     * Device id written into the device, transfer and menu-field tables; clean deletes those
     * tables' rows by it.
     */
    private static final String DEVICE = "t7-dev";

    @Autowired
    private ExamFilesDao examFilesDao;
    @Autowired
    private RegisterItemService registerItemService;

    /**
     * Clearing first removes rows an aborted run left behind, which would otherwise clash with the
     * fixed IDs inserted below.
     */
    @BeforeEach
    void arrange() {
        clean();
        // OCT in dept t7-d1 is done on the device; a visual field in dept t7-d2 needs no report (finish status 430)
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, DEPT_CODE, PUSH_FLAG)"
                + " values ('t7-oct', 't7-oct', 'OCT', ?, 't7-d1', 3)", ORG);
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE, DEPT_CODE, FINISH_STATUS)"
                + " values ('t7-vf', 't7-vf', '视野', ?, 't7-d2', 430)", ORG);
        // Linking only t7-oct to the device is what makes every deviceId filter below return OCT
        // items only.
        jdbc.update("insert into DICT_DEVICE_EXAM_ITEM (ID, DEVICE_ID, EXAMINE_CODE) values ('t7-de', ?, 't7-oct')", DEVICE);
    }

    /**
     * Reuses RegisterExamJobTest's org cleanup, then clears the device-keyed tables; menu fields
     * carry no device id, so they are deleted by their ID prefix.
     */
    @AfterEach
    void clean() {
        RegisterExamJobTest.clean(jdbc);
        jdbc.update("delete from DICT_DEVICE_EXAM_ITEM where DEVICE_ID = ?", DEVICE);
        jdbc.update("delete from DICT_TRANSMIT where DEVICE_ID = ?", DEVICE);
        jdbc.update("delete from DICT_MENU_FIELD_DEVICE where DEVICE_ID = ?", DEVICE);
        jdbc.update("delete from DICT_MENU_FIELD where ID like 't7-%'");
    }

    /**
     * Each action gets the same org and dept t7-d2; abortInfo "改约" only shows up in the rows after
     * a cancel.
     */
    private JSONObject status(String action, String examNo) throws Exception {
        return call("/register/item/" + action, Map.of("examNo", examNo, "orgCode", ORG, "deptCode", "t7-d2", "abortInfo", "改约"));
    }

    private int statusOf(String examNo) {
        return jdbc.queryForObject("select EXAM_STATUS from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = ?", Integer.class, examNo);
    }

    @Test
    void worklistCountsAndItemViews() throws Exception {
        // a has items a_1 (OCT) and a_2 (visual field); b has only b_1 (OCT).
        String a = addExam("t7-p1", "张三", "t7-oct:OCT", "t7-vf:视野");
        String b = addExam("t7-p2", "李四", "t7-oct:OCT");
        // Finishing a_2 sets it to 430, the FINISH_STATUS of its dictionary entry, and cancelling
        // b_1 sets it to 350.
        assertThat(status("finishExamItem", a + "_2").getIntValue("code")).isZero();
        assertThat(status("cancelExamItem", b + "_1").getIntValue("code")).isZero();

        JSONObject page = call("/register/item/page", page()).getJSONObject("data");
        // Cancelled and finished items still count in the worklist, so all three items are there.
        assertThat(page.getLongValue("total")).isEqualTo(3);
        assertThat(call("/register/item/page", page("examItemCode", List.of("t7-vf"), "page", "1")).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0)).containsEntry("examStatusMsg", "无需报告").containsEntry("patientName", "张三");
        // The device filter keeps OCT items only and status 5 drops the cancelled b_1, which
        // leaves a_1.
        assertThat(call("/register/item/page", page("deviceId", DEVICE, "examStatus", 5)).getJSONObject("data")
                .getJSONArray("list")).extracting(o -> ((JSONObject) o).getString("examNo")).containsExactly(a + "_1");
        // Each of the three items falls into one count: a_2 finished, a_1 unfinished, b_1
        // cancelled.
        assertThat(call("/register/item/checkCount", page()).getJSONObject("data"))
                .containsEntry("finishCount", 1).containsEntry("unFinishCount", 1).containsEntry("cancelCount", 1);

        // a dept data scope shows only the items of its depts
        jdbc.update("insert into SYS_USER_DEPT_DATA_SCOPE (ID, USER_ID, DEPT_CODE, ORG_CODE) values ('t7-scope', '1', 't7-d2', ?)", ORG);
        // The scope row for dept t7-d2 limits the page to a_2, the only item in that dept.
        assertThat(call("/register/item/page", page()).getJSONObject("data").getJSONArray("list"))
                .extracting(o -> ((JSONObject) o).getString("examNo")).containsExactly(a + "_2");
        // Removed at once so the later calls in this test see every dept again.
        jdbc.update("delete from SYS_USER_DEPT_DATA_SCOPE where ID = 't7-scope'");

        assertThat(call("/register/item/getExamItemInfo", Map.of("examNo", a + "_2")).getJSONObject("data"))
                .containsEntry("examStatus", 430).containsEntry("examUserId", "admin");
        // b's only item is cancelled, so the plain item list leaves it out, while the list with
        // log still shows it with its registered and cancelled log entries.
        assertThat(call("/register/item/getExamItemList", Map.of("risNo", b)).getJSONArray("data")).isEmpty();
        JSONArray withLog = call("/register/item/getExamItemListWithLog", Map.of("risNo", b)).getJSONArray("data");
        assertThat(withLog.getJSONObject(0).getJSONArray("logList")).extracting(o -> ((JSONObject) o).getString("examStatusMsg"))
                .containsExactly("已登记", "已取消");
        assertThat(call("/register/item/getExamItemList", Map.of()).getString("msg")).isEqualTo("开单号不能为空");
    }

    @Test
    void statusChangesFollowTheItemStatus() throws Exception {
        String risNo = addExam("t7-p1", "张三", "t7-oct:OCT", "t7-vf:视野");
        String oct = risNo + "_1";
        String vf = risNo + "_2";

        // A call moves the item from 5 to 300 and stamps CALL_TIME.
        assertThat(status("callExamItemHj", oct).getIntValue("code")).isZero();
        assertThat(statusOf(oct)).isEqualTo(300);
        assertThat(jdbc.queryForObject("select CALL_TIME from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = ?", Object.class, oct)).isNotNull();
        status("finishExamItem", oct);
        assertThat(statusOf(oct)).isEqualTo(400);
        // Calling a finished item again leaves it at 400, so a call does not move the status back.
        status("callExamItemHj", oct);
        assertThat(statusOf(oct)).isEqualTo(400);
        // A finished item cannot be cancelled; the refusal text comes from conf code 100021.
        assertThat(status("cancelExamItem", oct).getString("msg"))
                .isEqualTo(jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100021'", String.class));

        status("cancelExamItem", vf);
        assertThat(jdbc.queryForMap("select EXAM_STATUS, ABORT_INFO from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = ?", vf))
                .containsEntry("EXAM_STATUS", 350).containsEntry("ABORT_INFO", "改约");
        // Once an item is cancelled, cancel, finish and call are all answered with the same
        // message.
        for (String action : List.of("cancelExamItem", "finishExamItem", "callExamItemHj")) {
            assertThat(status(action, vf).getString("msg")).isEqualTo("此项目已取消");
        }
        assertThat(status("finishExamItem", "t7-none").getString("msg")).isEqualTo("记录不存在，请刷新页面或联系管理员");
        // orgCode is required, and the check answers with a message.
        assertThat(call("/register/item/finishExamItem", Map.of("examNo", oct, "deptCode", "t7-d2")).getString("msg")).isEqualTo("机构code不能为空");
        // The log has four rows, 5, 300, 400, 400: one of the later actions on the finished OCT
        // item writes a second 400 entry although the status changed only once.
        assertThat(jdbc.queryForList("select EXAM_STATUS from OIS.EXAM_ITEM_STATUS_LOG where EXAM_NO = ? order by CREATE_TIME",
                Integer.class, oct)).containsExactly(5, 300, 400, 400);

        // report procedures: written, refused, review withdrawn, passed, last report deleted
        examFilesDao.callExamItemWcbg("t7-form", oct, "admin", "管理员", "t7-d1", ORG);
        // Writing a report moves a finished item from 400 to 500.
        assertThat(statusOf(oct)).isEqualTo(500);
        // Review with a reason leaves 550; withdrawing the review brings it back to 500, and
        // review with an empty reason gives 600.
        examFilesDao.callExamItemShbg("t7-form", oct, "admin", "管理员", "t7-d1", ORG, "不清晰", 15);
        assertThat(statusOf(oct)).isEqualTo(550);
        examFilesDao.callExamItemQxShbg("t7-form", oct);
        assertThat(statusOf(oct)).isEqualTo(500);
        examFilesDao.callExamItemShbg("t7-form", oct, "admin", "管理员", "t7-d1", ORG, "", 20);
        assertThat(statusOf(oct)).isEqualTo(600);
        // Deleting the form moves the item back to the finished status 400.
        examFilesDao.callExamItemDelForm(oct);
        assertThat(statusOf(oct)).isEqualTo(400);
        // Writing a report on the cancelled visual field item leaves it at 350.
        examFilesDao.callExamItemWcbg("t7-form", vf, "admin", "管理员", "t7-d1", ORG);
        assertThat(statusOf(vf)).isEqualTo(350);
    }

    @Test
    void deviceMatchingUsesTheTransferWindow() throws Exception {
        String recent = addExam("t7-p1", "张三", "t7-oct:OCT", "t7-vf:视野");
        String older = addExam("t7-p2", "李四", "t7-oct:OCT");
        // Moving the older registration's creation time back 5 days puts it outside the 3-day
        // AUTO_MATE_DAYS window added next.
        jdbc.update("update OIS.REGISTER_EXAMINE_ITEM set CREATE_TIME = date_sub(now(), interval 5 day) where RIS_NO = ?", older);
        jdbc.update("insert into DICT_TRANSMIT (ID, DEVICE_ID, AUTO_MATE_DAYS) values ('t7-tr', ?, 3)", DEVICE);

        Map<String, Object> match = Map.of("orgCode", ORG, "deviceId", DEVICE);
        // Inside the window only recent's OCT item matches; its visual field item is not linked to
        // the device.
        assertThat(call("/register/item/getAutoMatchPatient", match).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("examNo")).containsExactly(recent + "_1");
        assertThat(call("/register/item/getHandleOperaMatchPatientList", match).getJSONArray("data")).hasSize(1);
        jdbc.update("delete from DICT_TRANSMIT where DEVICE_ID = ?", DEVICE);
        // With the transfer row removed, both OCT items match, so no window applies.
        assertThat(call("/register/item/getAutoMatchPatient", match).getJSONArray("data")).hasSize(2);
        // Searching by "李" finds the older item even though it lies outside the window removed
        // above.
        JSONObject page = call("/register/item/getHandleOperaMatchPatientPage", page("deviceId", DEVICE, "patientName", "李"))
                .getJSONObject("data");
        assertThat(page.getJSONArray("list").getJSONObject(0)).containsEntry("examNo", older + "_1")
                .containsEntry("examStatusMsg", "已登记");
        // deviceId is required for matching, and the check answers with a message.
        assertThat(call("/register/item/getAutoMatchPatient", Map.of("orgCode", ORG)).getString("msg")).isEqualTo("设备id不能为空");

        // One-key transfer sets ONE_KEY_TRANS to 1 and stamps its time.
        assertThat(call("/register/item/updateOneKeyTransStatus", Map.of("examNo", older + "_1")).getIntValue("code")).isZero();
        assertThat(jdbc.queryForMap("select ONE_KEY_TRANS, ONE_KEY_TRANS_TIME from OIS.REGISTER_EXAMINE_ITEM where EXAM_NO = ?",
                older + "_1")).containsEntry("ONE_KEY_TRANS", 1).extractingByKey("ONE_KEY_TRANS_TIME").isNotNull();
    }

    @Test
    void handReleasedReportsAreListedUntilAFileIsBoundAgain() throws Exception {
        String risNo = addExam("t7-p1", "张三", "t7-oct:OCT");
        String oct = risNo + "_1";
        // The item is finished and given a report (500), and updateHandCancelReport then releases
        // it back to 400.
        status("finishExamItem", oct);
        examFilesDao.callExamItemWcbg("t7-form", oct, "admin", "管理员", "t7-d1", ORG);
        registerItemService.updateHandCancelReport(oct);
        assertThat(statusOf(oct)).isEqualTo(400);

        // examStatus 1 is the filter value this list takes; with it the released item is listed.
        Map<String, Object> list = page("deviceId", DEVICE, "examStatus", 1);
        assertThat(call("/register/item/getHandCancelPatientList", list).getJSONObject("data").getJSONArray("list"))
                .extracting(o -> ((JSONObject) o).getString("examNo")).containsExactly(oct);
        // Finishing the item again takes it off the hand-released list.
        status("finishExamItem", oct);
        assertThat(call("/register/item/getHandCancelPatientList", list).getJSONObject("data").getLongValue("total")).isZero();
    }

    @Test
    void exportWritesTheDeviceColumns() throws Exception {
        addExam("t7-p1", "张三", "t7-oct:OCT", "t7-vf:视野");
        Map<String, Object> param = Map.of("orgCode", ORG, "deviceId", DEVICE, "menuUrl", "t7-menu");
        // With no DICT_MENU_FIELD rows for the menu, export answers with a message instead of a
        // file.
        JSONObject none = call("/register/item/export", param);
        assertThat(none.getString("msg")).isEqualTo("表头信息为空，请联系管理员");

        // Columns come from the menu's fields ordered by SORT_INDEX; each field name picks the
        // item property and MESSAGE is its header.
        jdbc.update("insert into DICT_MENU_FIELD (ID, MENU_URL, FIELD_NAME, MESSAGE, SORT_INDEX) values"
                + " ('t7-f1', 't7-menu', 'patientName', '姓名', 1), ('t7-f2', 't7-menu', 'examineItem', '检查项目', 2)");
        // The export is posted by hand so the xlsx bytes can be read; the parameters go under
        // "data" in the body.
        byte[] xlsx = mvc.perform(post("/register/item/export").contentType("application/json")
                .content(JSONObject.toJSONString(Map.of("data", param)))).andReturn().getResponse().getContentAsByteArray();
        List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(xlsx)).sheet().headRowNumber(0).doReadSync();
        assertThat(rows.get(0)).containsValues("姓名", "检查项目");
        // One header row plus one data row, because the device filter leaves only the OCT item.
        assertThat(rows).hasSize(2);
        assertThat(rows.get(1)).containsValues("张三", "OCT");
    }
}
