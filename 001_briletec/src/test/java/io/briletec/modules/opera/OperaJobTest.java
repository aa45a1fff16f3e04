/*
 * Exercises the refractive-surgery endpoints against a seeded organisation, one doctor tied to it
 * through a role, and three patients who each have a WeChat open ID. Number sources are previewed,
 * saved, renumbered, copied a week on and summed in a weekly schedule; bookings take, swap and
 * free those slots; lists are paged and exported; status changes are logged and send pushes.
 * Pushes are checked through WX_PUSH_LOG rows polled with await, and reminder tasks are saved and
 * run through the schedule endpoints. clean runs before and after each test, and also resets conf
 * 100025 and removes any Quartz jobs the tests saved.
 */
package io.briletec.modules.opera;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.modules.job.utils.ScheduleUtils;
import io.briletec.modules.opera.service.QgOperaService;
import io.briletec.modules.outside.HostsJobTest;
import io.briletec.stubs.WeChatHost;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Refractive surgery: number sources and the weekly schedule, bookings on slots, the lists and their export, the
 * status log with the post-operation education push, and the reminder task beans run through the job admin.
 */
class OperaJobTest extends HostsJobTest {
    private static final String ORG = "t13-org";
    private static final String DOCTOR = "t13-d1";
    /** a Monday far ahead: its slots are never past */
    private static final String DAY = "2099-03-02";

    /**
     * Used only by clean, to remove the Quartz jobs saved through the schedule endpoint.
     */
    @Autowired
    private Scheduler scheduler;
    /**
     * The hospitalCode field of its target bean is switched for one test.
     */
    @Autowired
    private QgOperaService qgOperaService;

    /**
     * Seeds only what every test shares; slots, operations and education items are added by the
     * tests themselves.
     */
    @BeforeEach
    void arrange() {
        clean();
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME) values ('t13-org', ?, 't13 眼科医院')", ORG);
        // The doctor is matched by EMPLOYEE_ID DOCTOR; REAL_NAME is what bookings and the schedule
        // report as the doctor's name.
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, STATUS, DOCTOR_TYPE) values ('t13-u1', ?, '王医生', 1, '1')", DOCTOR);
        // The role and its user link are the doctor's only tie to the organisation.
        jdbc.update("insert into SYS_ROLE (ID, NAME, ORG_CODE) values ('t13-r1', 't13 医生', ?)", ORG);
        jdbc.update("insert into SYS_ROLE_USER (ID, USER_ID, ROLE_ID) values ('t13-ru1', 't13-u1', 't13-r1')");
        for (int i = 1; i <= 3; i++) {
            // Patient i gets phone 1390000000i, ID number t13-id-i and address 南京路i号. The list
            // test filters on the phone fragment 00002 and reads addresses back.
            jdbc.update("insert into OIS.REGISTER_PATIENT (PATIENT_ID, PATIENT_NAME, PATIENT_SEX, PATIENT_BIRTHDAY, PATIENT_PHONE,"
                            + " PATIENT_ID_NUMBER, PATIENT_ADDRESS, HOSPITAL_ORG_CODE) values (?, ?, '女', '2000-05-01', ?, ?, ?, ?)",
                    "t13-p" + i, "患者" + i, "1390000000" + i, "t13-id-" + i, "南京路" + i + "号", ORG);
            // Each open ID is keyed by the patient's ID-card number; getInfo later returns it as
            // openId.
            jdbc.update("insert into WX_OPEN_ID (ID, PATIENT_ID_NUMBER, OPEN_ID, CREATE_DATE) values (?, ?, ?, now())",
                    "t13-w" + i, "t13-id-" + i, "oT13-" + i);
        }
    }

    @AfterEach
    void clean() {
        // Turns encrypted request bodies off again, in case a test stopped between setting and
        // clearing it.
        setConf("100025", "0");
        // Status log rows are found through the organisation's operations, so they are deleted
        // before the operations.
        jdbc.update("delete from QG_SS_OPERA_STATUS_LOG where OPERA_ID in (select ID from QG_SS_OPERA where ORG_CODE = ?)", ORG);
        jdbc.update("delete from QG_SS_OPERA where ORG_CODE = ?", ORG);
        jdbc.update("delete from QG_SS_NUM_SOURCE where ORG_CODE = ?", ORG);
        jdbc.update("delete from OIS.REGISTER_PATIENT where PATIENT_ID like 't13-p%'");
        jdbc.update("delete from DAT0_HIS_REGISTER where PATIENT_ID like 't13-p%'");
        jdbc.update("delete from WX_OPEN_ID where PATIENT_ID_NUMBER like 't13-id-%'");
        jdbc.update("delete from WX_PUSH_LOG where PATIENT_ID_NUMBER like 't13-id-%'");
        jdbc.update("delete from XJ where ID like 't13-%'");
        jdbc.update("delete from DICT_OPERA_SORT where ID like 't13-%'");
        jdbc.update("delete from SYS_ROLE_USER where ID = 't13-ru1'");
        jdbc.update("delete from SYS_ROLE where ID = 't13-r1'");
        jdbc.update("delete from SYS_USER where ID = 't13-u1'");
        jdbc.update("delete from SYS_ORGAN where ID = 't13-org'");
        // A saved job exists both as a SCHEDULE_JOB row and in the Quartz scheduler. Each job is
        // therefore removed from Quartz by its key and its run logs deleted before the job rows
        // go.
        for (String id : jdbc.queryForList("select ID from SCHEDULE_JOB where REMARK like 't13-%'", String.class)) {
            try {
                scheduler.deleteJob(ScheduleUtils.getJobKey(id));
            } catch (Exception e) {
                // deleteJob throws a checked exception; it is rethrown unchecked, so cleanup stops
                // at the first failure.
                throw new IllegalStateException(e);
            }
            jdbc.update("delete from SCHEDULE_JOB_LOG where JOB_ID = ?", id);
        }
        jdbc.update("delete from SCHEDULE_JOB where REMARK like 't13-%'");
    }

    /**
     * Adds a free slot (STATUS 0, serial 1) for DOCTOR. The ID is built from date and time, so
     * there is one slot per day and time.
     */
    private String slot(String date, String time, int morOrAft) {
        String id = "t13-s-" + date + "-" + time;
        jdbc.update("insert into QG_SS_NUM_SOURCE (ID, DOCTOR_CODE, SERIAL_NO, APPOINTMENT_DATE, APPOINTMENT_TIME, MOR_OR_AFT, STATUS,"
                + " SOURCE_FLAG, ORG_CODE) values (?, ?, 1, ?, ?, ?, 0, 1, ?)", id, DOCTOR, date, time, morOrAft, ORG);
        return id;
    }

    /**
     * Inserts an operation with its name in the given eye column, time 09:00:00, and the weekday
     * computed from the date. A null date also leaves the weekday null, as for a waiting
     * operation. The ID joins patient and status, so a patient can hold one operation per status.
     */
    private String opera(String patient, String column, String name, int status, String date) {
        String id = "t13-o-" + patient + "-" + status;
        String weekday = date == null ? null : DateUtils.getWeekByDay(DateUtils.parse(date, "yyyy-MM-dd"));
        jdbc.update("insert into QG_SS_OPERA (ID, PATIENT_ID, " + column + ", OPERA_STATUS, OPERA_DATE, OPERA_TIME, WEEKDAY, ORG_CODE)"
                + " values (?, ?, ?, ?, ?, '09:00:00', ?, ?)", id, patient, name, status, date, weekday, ORG);
        return id;
    }

    /**
     * Expects exactly one operation for the patient; queryForObject throws on none or several.
     */
    private String operaOf(String patient) {
        return jdbc.queryForObject("select ID from QG_SS_OPERA where PATIENT_ID = ?", String.class, patient);
    }

    private Map<String, Object> row(String sql, Object... args) {
        return jdbc.queryForMap(sql, args);
    }

    /**
     * Counts only successful (STATUS 1) pushes of one send type to one patient.
     */
    private int pushes(String idNumber, int sendType) {
        return jdbc.queryForObject("select count(*) from WX_PUSH_LOG where PATIENT_ID_NUMBER = ? and SEND_TYPE = ? and STATUS = 1",
                Integer.class, idNumber, sendType);
    }

    /**
     * Reads the single push URL, and throws if the patient has no push of that type or more than
     * one.
     */
    private String pushedUrl(String idNumber, int sendType) {
        return jdbc.queryForObject("select SEND_URL from WX_PUSH_LOG where PATIENT_ID_NUMBER = ? and SEND_TYPE = ?",
                String.class, idNumber, sendType);
    }

    /**
     * Adds an education item; TITLE is also its XJ_NAME. REMARK holds comma-separated operation
     * names, and in the status test these decide which items match the operation.
     */
    private void xj(String id, String node, String title, String url, String keyword) {
        jdbc.update("insert into XJ (ID, NODE, TITLE, XJ_NAME, URL, REMARK) values (?, ?, ?, ?, ?, ?)", id, node, title, title, url, keyword);
    }

    /**
     * Builds the WeChat conf entries and adds any extra key/value pairs. A HashMap is used because
     * Map.of is immutable.
     */
    private static Map<String, String> weChat(String... more) {
        Map<String, String> confs = new HashMap<>(Map.of("100042", WeChatHost.APP_ID, "100043", WeChatHost.APP_SECRET, "100044", "t13-template"));
        for (int i = 0; i < more.length; i += 2) {
            confs.put(more[i], more[i + 1]);
        }
        return confs;
    }

    @Test
    void numberSourcesAreBuiltSavedRenumberedCopiedAndScheduled() throws Exception {
        // A preview request: three afternoon slots from 14:00 at 30-minute steps, numbered from 1.
        Map<String, Object> create = new HashMap<>(Map.of("doctorCode", DOCTOR, "appointmentDate", DAY, "startTime", "14:00:00",
                "interval", 30, "startNum", 1, "sourceFlag", 1, "total", 3, "orgCode", ORG));
        JSONArray afternoon = call("/qg/num/source/createNumSource", create).getJSONArray("data");
        // 14:00 plus 30 minutes gives 14:30, then 15:00; morOrAft 2 marks the slots as afternoon.
        assertThat(afternoon).extracting(o -> ((JSONObject) o).getString("appointmentTime")).containsExactly("14:00:00", "14:30:00", "15:00:00");
        assertThat(afternoon.getJSONObject(0).getIntValue("morOrAft")).isEqualTo(2);
        // createNumSource only builds the list; nothing is written until saveSource.
        assertThat(jdbc.queryForObject("select count(*) from QG_SS_NUM_SOURCE where ORG_CODE = ?", Integer.class, ORG)).isZero();
        // saved in any order and numbered by time
        List<Object> reversed = new ArrayList<>(afternoon);
        java.util.Collections.reverse(reversed);
        // Saved in reverse (15:00, 14:30, 14:00), the rows still get serials 1, 2, 3 by time.
        call("/qg/num/source/saveSource", reversed);
        assertThat(jdbc.queryForList("select SERIAL_NO from QG_SS_NUM_SOURCE where ORG_CODE = ? order by APPOINTMENT_TIME", Integer.class, ORG))
                .containsExactly(1, 2, 3);
        // more slots must follow the last one
        create.putAll(Map.of("startTime", "15:30:00", "startNum", 3));
        // The afternoon's serials already reach 3, so a new batch starting at 3 is refused.
        assertThat(call("/qg/num/source/createNumSource", create).getString("msg")).isEqualTo("起始号需要排在最大排台号后");
        create.putAll(Map.of("startTime", "14:45:00", "startNum", 4));
        // A start of 14:45 is before the latest time, 15:00, so it is refused even with startNum
        // 4.
        assertThat(call("/qg/num/source/createNumSource", create).getString("msg")).isEqualTo("开始时间必须大于已生成的最大预约时间");
        // a morning ends at noon: 11:00 and 11:30 only
        create.putAll(Map.of("startTime", "11:00:00", "startNum", 1));
        // Total is still 3, but from 11:00 at 30 minutes only 11:00 and 11:30 fall before noon.
        // startNum 1 is accepted because the morning has no slots yet.
        JSONArray morning = call("/qg/num/source/createNumSource", create).getJSONArray("data");
        assertThat(morning).extracting(o -> ((JSONObject) o).getIntValue("morOrAft")).containsExactly(1, 1);
        // saved encrypted (conf 100025) as the client sends it
        setConf("100025", "1");
        // The body wraps the SM4-encoded JSON array as encryptedData with encode false, which the
        // endpoint reads while the conf is 1.
        String body = "{\"encode\":false,\"encryptedData\":\"" + HutoolSm4Utils.encode(JSON.toJSONString(morning)) + "\"}";
        mvc.perform(post("/qg/num/source/saveSource").contentType("application/json").content(body));
        // Switched back at once, so the plain JSON calls that follow are read as before.
        setConf("100025", "0");
        assertThat(jdbc.queryForObject("select count(*) from QG_SS_NUM_SOURCE where ORG_CODE = ? and MOR_OR_AFT = 1", Integer.class, ORG)).isEqualTo(2);

        // moving the first afternoon slot after the last one renumbers the half-day
        JSONArray list = call("/qg/num/source/getList", Map.of("doctorCode", DOCTOR, "morOrAft", 2, "searchDate", DAY, "sourceFlag", 1,
                "orgCode", ORG)).getJSONArray("data");
        // first is the 14:00 slot. Moved to 15:10 it becomes the latest, so serials are reassigned
        // by time: 14:30 becomes 1, 15:00 becomes 2 and 15:10 becomes 3.
        JSONObject first = list.getJSONObject(0);
        first.put("appointmentTime", "15:10:00");
        first.put("orgCode", ORG);
        call("/qg/num/source/updateSource", first);
        assertThat(jdbc.queryForObject("select SERIAL_NO from QG_SS_NUM_SOURCE where ID = ?", Integer.class, first.getString("id"))).isEqualTo(3);
        // a booked slot is not deleted
        String booked = list.getJSONObject(1).getString("id");
        // Marks the 14:30 slot booked directly in the table.
        jdbc.update("update QG_SS_NUM_SOURCE set STATUS = 1 where ID = ?", booked);
        // Of the two deletes, only the free 15:00 slot goes. The booked slot stays, so the
        // afternoon holds the booked slot and the moved one, in serial order.
        call("/qg/num/source/deleteQgNumSource", Map.of("ids", List.of(booked, list.getJSONObject(2).getString("id"))));
        assertThat(jdbc.queryForList("select ID from QG_SS_NUM_SOURCE where ORG_CODE = ? and MOR_OR_AFT = 2 order by SERIAL_NO", String.class, ORG))
                .containsExactly(booked, first.getString("id"));

        // the week: Monday's morning 2 slots, afternoon 2 with 1 booked
        JSONArray schedule = call("/qg/num/source/getScheduleList", Map.of("type", 1, "searchDate", DAY, "orgCode", ORG)).getJSONArray("data");
        assertThat(schedule).hasSize(1);
        JSONObject monday = schedule.getJSONObject(0).getJSONArray("weekInfo").getJSONObject(0);
        assertThat(schedule.getJSONObject(0).getString("doctorName")).isEqualTo("王医生");
        assertThat(monday.getString("date")).isEqualTo(DAY);
        // Morning: the two saved slots at 11:00 and 11:30. Afternoon: the booked 14:30 and the
        // moved 15:10, one of them booked.
        assertThat(monday.getJSONObject("morning").getIntValue("numSourceTotal")).isEqualTo(2);
        assertThat(monday.getJSONObject("after").getIntValue("numSourceTotal")).isEqualTo(2);
        assertThat(monday.getJSONObject("after").getIntValue("orderNum")).isOne();

        // the week is copied a week on, free again, once
        Map<String, Object> copy = Map.of("type", 1, "searchDate", "2099-03-11", "orgCode", ORG);
        call("/qg/num/source/copyNumberSource", copy);
        assertThat(jdbc.queryForList("select STATUS from QG_SS_NUM_SOURCE where ORG_CODE = ? and APPOINTMENT_DATE = '2099-03-09'", Integer.class, ORG))
                .hasSize(4).containsOnly(0);
        // The target week now has slots, so a second copy is refused.
        assertThat(call("/qg/num/source/copyNumberSource", copy).getString("msg")).isEqualTo("当前周已存在放号数据，无法复制上周号源数据");
        // The week before 2099-06-03 has no slots, so there is nothing to copy.
        assertThat(call("/qg/num/source/copyNumberSource", Map.of("type", 1, "searchDate", "2099-06-03", "orgCode", ORG)).getString("msg"))
                .isEqualTo("上周不存在号源数据");
    }

    @Test
    void bookingsTakeSwapAndFreeSlots() throws Exception {
        String s1 = slot(DAY, "09:00:00", 1);
        String s2 = slot(DAY, "09:30:00", 1);
        String s3 = slot(DAY, "14:00:00", 2);
        // Without patientId nothing is saved.
        assertThat(call("/qg/opera/saveNoYuYueOpera", Map.of("orgCode", ORG)).getString("msg")).isEqualTo("病历号不能为空");
        // Saved without a booking: status 0, with no date or slot.
        call("/qg/opera/saveNoYuYueOpera", Map.of("patientId", "t13-p1", "odOpera", "全飞秒", "orgCode", ORG));
        assertThat(row("select OPERA_STATUS, CREATE_DATE from QG_SS_OPERA where PATIENT_ID = 't13-p1'"))
                .containsEntry("OPERA_STATUS", 0).extractingByKey("CREATE_DATE").isNotNull();

        // checkNumberSource 1 means the booking takes a slot, so a slot ID is required.
        assertThat(call("/qg/opera/saveOpera", Map.of("patientId", "t13-p2", "orgCode", ORG, "checkNumberSource", 1)).getString("msg"))
                .isEqualTo("手术号源不能为空");
        // Booking on s1 copies its date and time, its doctor's name and the weekday, sets status
        // 100, and stores IS_MOR_OR_AFT 0 for the morning slot.
        call("/qg/opera/saveOpera", Map.of("patientId", "t13-p2", "orgCode", ORG, "checkNumberSource", 1, "mainNumSourceId", s1, "osOpera", "半飞秒"));
        String o2 = operaOf("t13-p2");
        assertThat(row("select OPERA_STATUS, OPERA_DATE, OPERA_TIME, MAIN_DOCTOR_NAME, WEEKDAY, IS_MOR_OR_AFT, OPERA_NUMBER from QG_SS_OPERA where ID = ?", o2))
                .containsEntry("OPERA_STATUS", 100).containsEntry("OPERA_DATE", DAY).containsEntry("OPERA_TIME", "09:00:00")
                .containsEntry("MAIN_DOCTOR_NAME", "王医生").containsEntry("WEEKDAY", "星期一").containsEntry("IS_MOR_OR_AFT", 0);
        // The operation number is today's date as yyyyMMdd followed by three characters; the next
        // booking below gets this number plus one.
        String number = (String) row("select OPERA_NUMBER from QG_SS_OPERA where ID = ?", o2).get("OPERA_NUMBER");
        assertThat(number).startsWith(java.time.LocalDate.now().toString().replace("-", "")).hasSize(11);
        // s1 is now taken, so another booking on it is refused.
        assertThat(call("/qg/opera/saveOpera", Map.of("patientId", "t13-p3", "orgCode", ORG, "checkNumberSource", 1, "mainNumSourceId", s1))
                .getString("msg")).isEqualTo("手术医生号源已被预约");
        // checkNumberSource 0 books by date and time alone, with no slot.
        call("/qg/opera/saveOpera", Map.of("patientId", "t13-p3", "orgCode", ORG, "checkNumberSource", 0, "operaDate", "2099-03-05", "operaTime", "15:00:00"));
        String o3 = operaOf("t13-p3");
        assertThat(Long.parseLong((String) row("select OPERA_NUMBER from QG_SS_OPERA where ID = ?", o3).get("OPERA_NUMBER")))
                .isEqualTo(Long.parseLong(number) + 1);

        // read back with the patient, org and openid; moved to another slot, the first is free again
        JSONObject info = call("/qg/opera/getInfo", Map.of("id", o2)).getJSONObject("data");
        assertThat(info.getString("patientName")).isEqualTo("患者2");
        assertThat(info.getString("orgName")).isEqualTo("t13 眼科医院");
        assertThat(info.getString("openId")).isEqualTo("oT13-2");
        // Moving to s2 frees s1 (STATUS 0) and takes s2 (STATUS 1), and the operation time follows
        // the new slot.
        info.put("mainNumSourceId", s2);
        call("/qg/opera/updateOpera", info);
        assertThat(jdbc.queryForList("select STATUS from QG_SS_NUM_SOURCE where ID in (?, ?) order by APPOINTMENT_TIME", Integer.class, s1, s2))
                .containsExactly(0, 1);
        assertThat(row("select OPERA_TIME from QG_SS_OPERA where ID = ?", o2)).containsEntry("OPERA_TIME", "09:30:00");
        // booked without a slot: the slot is let go
        info.putAll(Map.of("checkNumberSource", 0, "operaDate", "2099-03-03", "operaTime", "15:00:00"));
        call("/qg/opera/updateOpera", info);
        assertThat(row("select MAIN_NUM_SOURCE_ID, IS_MOR_OR_AFT, WEEKDAY from QG_SS_OPERA where ID = ?", o2))
                .containsEntry("MAIN_NUM_SOURCE_ID", null).containsEntry("IS_MOR_OR_AFT", 1).containsEntry("WEEKDAY", "星期二");
        assertThat(jdbc.queryForObject("select STATUS from QG_SS_NUM_SOURCE where ID = ?", Integer.class, s2)).isZero();
        // Booked on the afternoon slot s3, the operation shows in DAY's afternoon cell of the
        // doctor's patient list.
        info.putAll(Map.of("checkNumberSource", 1, "mainNumSourceId", s3));
        call("/qg/opera/updateOpera", info);
        JSONArray cell = call("/qg/opera/getPatientList", Map.of("type", 1, "doctorCode", DOCTOR, "searchDate", DAY, "morOrAft", 2,
                "orgCode", ORG)).getJSONArray("data");
        assertThat(cell).extracting(o -> ((JSONObject) o).getString("patientName")).containsExactly("患者2");
        // The age is checked against the database's own whole-year difference from the 2000-05-01
        // birthday, so the expected value moves with the current date.
        assertThat(cell.getJSONObject(0).getInteger("patientAge"))
                .isEqualTo(jdbc.queryForObject("select timestampdiff(year, '2000-05-01', curdate())", Integer.class));

        // the waiting one booked in a batch
        String o1 = operaOf("t13-p1");
        // The waiting operation is booked in a batch with a date, time and amount. The weekday is
        // computed for 2099-03-04, a Wednesday, and its eye operation is kept.
        call("/qg/opera/batchYuYueOpera", Map.of("operaIds", List.of(o1), "operaDate", "2099-03-04", "operaTime", "10:00:00", "operaAmount", "15000"));
        assertThat(row("select OPERA_STATUS, WEEKDAY, OPERA_AMOUNT, OD_OPERA from QG_SS_OPERA where ID = ?", o1))
                .containsEntry("OPERA_STATUS", 100).containsEntry("WEEKDAY", "星期三").containsEntry("OPERA_AMOUNT", "15000")
                .containsEntry("OD_OPERA", "全飞秒");

        // cancelled for later (0) frees the slot; given up (800); deleted; a finished one stays
        call("/qg/opera/cancelOpera", Map.of("id", o2, "cancelType", 1));
        assertThat(row("select OPERA_STATUS, MAIN_NUM_SOURCE_ID from QG_SS_OPERA where ID = ?", o2))
                .containsEntry("OPERA_STATUS", 0).containsEntry("MAIN_NUM_SOURCE_ID", null);
        assertThat(jdbc.queryForObject("select STATUS from QG_SS_NUM_SOURCE where ID = ?", Integer.class, s3)).isZero();
        call("/qg/opera/cancelOpera", Map.of("id", o1, "cancelType", 2));
        assertThat(row("select OPERA_STATUS from QG_SS_OPERA where ID = ?", o1)).containsEntry("OPERA_STATUS", 800);
        call("/qg/opera/cancelOpera", Map.of("id", o2, "cancelType", 3));
        assertThat(jdbc.queryForObject("select count(*) from QG_SS_OPERA where ID = ?", Integer.class, o2)).isZero();
        // Status 400 is set directly; a finished operation can be neither deleted nor cancelled.
        jdbc.update("update QG_SS_OPERA set OPERA_STATUS = 400 where ID = ?", o3);
        assertThat(call("/qg/opera/deleteOpera", Map.of("id", o3)).getString("msg")).isEqualTo("手术已完成，无法操作");
        assertThat(call("/qg/opera/cancelOpera", Map.of("id", o3, "cancelType", 1)).getString("msg")).isEqualTo("手术已完成，无法操作");
        // An ID with no operation gets its own message.
        assertThat(call("/qg/opera/deleteOpera", Map.of("id", "t13-none")).getString("msg")).isEqualTo("此手术已不存在,请联系管理员");
    }

    @Test
    void hospitalNjykIsToldOfBookingsAndCancellations() throws Exception {
        // AopTestUtils unwraps any Spring proxy, so the field is set on the object whose code
        // actually runs.
        Object service = AopTestUtils.getUltimateTargetObject(qgOperaService);
        // With hospitalCode NJYK, booking and cancelling send WeChat pushes of types 30 and 32.
        ReflectionTestUtils.setField(service, "hospitalCode", "NJYK");
        try {
            withConf(weChat(), () -> {
                call("/qg/opera/saveOpera", Map.of("patientId", "t13-p1", "orgCode", ORG, "checkNumberSource", 0, "operaDate", DAY, "operaTime", "09:00:00"));
                call("/qg/opera/cancelOpera", Map.of("id", operaOf("t13-p1"), "cancelType", 2));
                await(() -> pushes("t13-id-1", 30) == 1 && pushes("t13-id-1", 32) == 1);
            });
        } finally {
            // Set back to LOCAL in finally, so the change does not outlast this test even when the
            // block throws.
            ReflectionTestUtils.setField(service, "hospitalCode", "LOCAL");
        }
        // The booking push's WX_PARAM holds the template data. keyword2 is built from the patient
        // name, DAY, its weekday, the time and the organisation name; keyword1 is the organisation
        // name.
        String booked = jdbc.queryForObject("select WX_PARAM from WX_PUSH_LOG where PATIENT_ID_NUMBER = 't13-id-1' and SEND_TYPE = 30", String.class);
        assertThat(JSON.parseObject(booked).getJSONObject("data").getJSONObject("keyword2").getString("value"))
                .isEqualTo("患者1您好，您已成功预约2099-03-02 星期一 09:00:00的手术，请按时到t13 眼科医院就诊");
        assertThat(JSON.parseObject(booked).getJSONObject("data").getJSONObject("keyword1").getString("value")).isEqualTo("t13 眼科医院");
        // The cancellation push is still exactly one after the wait.
        assertThat(pushes("t13-id-1", 32)).isOne();
    }

    @Test
    void listsFilterPageAndExport() throws Exception {
        // A sort entry to attach to the first operation, read back as operaSortName.
        jdbc.update("insert into DICT_OPERA_SORT (ID, NAME, SORT_INDEX) values ('t13-sort', '第一台', 1)");
        // Three operations: one booked on DAY, one waiting without a date, and one cancelled (800)
        // on 2099-03-03.
        String o1 = opera("t13-p1", "OD_OPERA", "全飞秒", 100, DAY);
        String o2 = opera("t13-p2", "OS_OPERA", "半飞秒", 0, null);
        String o3 = opera("t13-p3", "OU_OPERA", "全飞秒", 800, "2099-03-03");
        // Two HIS visits; the list reports the later one, MZ-new of 2021-02-03, as mzNumber and
        // jzDate.
        jdbc.update("insert into DAT0_HIS_REGISTER (PATIENT_ID, MZ_NUMBER, HIS_TIME) values ('t13-p1', 'MZ-old', '2020-01-01'), ('t13-p1', 'MZ-new', '2021-02-03')");
        call("/qg/opera/updateOperaSort", Map.of("operaId", o1, "operaSortId", "t13-sort"));
        // Setting the final operation also records who did it, by code and name, and when.
        call("/qg/opera/updateFinalOpera", Map.of("id", o1, "odFinalOpera", "全飞秒4.0"));
        assertThat(row("select FINAL_USER_CODE, FINAL_USER_NAME, FINAL_TIME from QG_SS_OPERA where ID = ?", o1))
                .containsEntry("FINAL_USER_CODE", "admin").containsEntry("FINAL_USER_NAME", jdbc.queryForObject("select REAL_NAME from SYS_USER where ID = '1'", String.class))
                .extractingByKey("FINAL_TIME").isNotNull();

        // operaName matches part of a name in the OD and OU columns alike: 全飞 finds o1 and o3 but
        // not o2, whose OS operation is 半飞秒.
        JSONObject page = call("/qg/opera/page", Map.of("page", "1", "limit", "10", "orgCode", ORG, "operaName", "全飞")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        // o1 is the second row of the page.
        JSONObject first = page.getJSONArray("list").getJSONObject(1);
        assertThat(first.getString("id")).isEqualTo(o1);
        assertThat(first).containsEntry("patientName", "患者1").containsEntry("patientAddress", "南京路1号").containsEntry("orgName", "t13 眼科医院")
                .containsEntry("operaName", "全飞秒").containsEntry("finalOperaName", "全飞秒4.0").containsEntry("operaSortName", "第一台")
                .containsEntry("mzNumber", "MZ-new").containsEntry("jzDate", "2021-02-03").containsEntry("patientBirthday", "2000-05-01");
        // Page 2 of a one-row result is empty, though total still reports 1.
        JSONObject one = call("/qg/opera/page", Map.of("page", "2", "limit", "1", "orgCode", ORG, "operaStatus", 0)).getJSONObject("data");
        assertThat(one.getIntValue("total")).isOne();
        assertThat(one.getJSONArray("list")).isEmpty();
        assertThat(call("/qg/opera/page", Map.of("page", "1", "limit", "10", "orgCode", ORG, "patientName", "患者3")).getJSONObject("data")
                .getIntValue("total")).isOne();

        // bookings: 0 waiting, 800 cancelled, anything else the booked ones
        for (Object[] c : new Object[][] {{0, o2}, {800, o3}, {100, o1}}) {
            JSONArray l = call("/qg/opera/getYuYuePage", Map.of("page", "1", "limit", "10", "orgCode", ORG, "operaStatus", c[0])).getJSONObject("data").getJSONArray("list");
            assertThat(l).extracting(o -> ((JSONObject) o).getString("id")).containsExactly((String) c[1]);
        }
        // The phone filter matches part of a number: 00002 is inside patient 2's 13900000002, here
        // combined with a create-date range of today.
        assertThat(call("/qg/opera/getYuYuePage", Map.of("page", "1", "limit", "10", "orgCode", ORG, "patientPhone", "00002",
                "createBeginDate", java.time.LocalDate.now().toString(), "createEndDate", java.time.LocalDate.now().toString()))
                .getJSONObject("data").getJSONArray("list")).extracting(o -> ((JSONObject) o).getString("id")).containsExactly(o2);
        // orgCode is required for this list.
        assertThat(call("/qg/opera/getYuYuePage", Map.of("page", "1", "limit", "10")).getString("msg")).isEqualTo("机构code不能为空");
        assertThat(call("/qg/opera/getOperaList", Map.of("patientId", "t13-p3")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("id")).containsExactly(o3);

        // the sheet 手术列表, by POST and by GET
        byte[] sheet = mvc.perform(post("/qg/opera/postExportOpera").contentType("application/json")
                .content(JSON.toJSONString(Map.of("data", Map.of("orgCode", ORG, "operaName", "全飞"))))).andReturn().getResponse().getContentAsByteArray();
        List<Map<Integer, String>> rows = EasyExcel.read(new ByteArrayInputStream(sheet)).sheet("手术列表").headRowNumber(0).doReadSync();
        assertThat(rows).hasSize(3);
        assertThat(rows.get(0)).containsEntry(7, "地址");
        assertThat(rows).extracting(r -> r.get(7)).contains("南京路1号", "南京路3号");
        // The GET export takes its filters as parameters. headRowNumber(1) skips the header, so
        // status 800 leaves patient 3's row alone, with the name in column 2.
        sheet = mvc.perform(get("/qg/opera/exportOpera").param("orgCode", ORG).param("operaStatus", "800")).andReturn().getResponse().getContentAsByteArray();
        rows = EasyExcel.read(new ByteArrayInputStream(sheet)).sheet().headRowNumber(1).doReadSync();
        assertThat(rows).extracting(r -> r.get(2)).containsExactly("患者3");
    }

    @Test
    void statusChangesAreLoggedAndAFinishedOperationGetsItsEducation() throws Exception {
        String o1 = opera("t13-p1", "OD_OPERA", "全飞秒", 100, DAY);
        // Education items: a review process for 全飞秒 or 半飞秒, and two medication items of which only
        // the 全飞秒 one matches o1.
        xj("t13-x1", "术后检查", "术后复查流程", "http://h5/t13-review", "全飞秒,半飞秒");
        xj("t13-x2", "术后宣教", "术后用药及注意事项", "http://h5/t13-drug", "全飞秒");
        xj("t13-x3", "术后宣教", "术后用药及注意事项", "http://h5/t13-surface", "表层");
        // Without an id the status change is refused.
        assertThat(call("/qg/opera/updateOperaStatus", Map.of("operaStatus", 200)).getString("msg")).isEqualTo("id不能为空");
        withConf(weChat(), () -> {
            // The second identical change to 200 adds no second log row, so the log ends with one
            // 200 row and one 400 row.
            call("/qg/opera/updateOperaStatus", Map.of("id", o1, "operaStatus", 200));
            call("/qg/opera/updateOperaStatus", Map.of("id", o1, "operaStatus", 200));
            // Reaching 400 sends the review item as push type 50 and the matching medication item
            // as type 20.
            call("/qg/opera/updateOperaStatus", Map.of("id", o1, "operaStatus", 400));
            await(() -> pushes("t13-id-1", 50) == 1 && pushes("t13-id-1", 20) == 1);
        });
        assertThat(jdbc.queryForList("select OPERA_STATUS from QG_SS_OPERA_STATUS_LOG where OPERA_ID = ? order by OPERA_STATUS", Integer.class, o1))
                .containsExactly(200, 400);
        // The 400 log row names the current user, the one with ID 1 in SYS_USER, and has a time.
        assertThat(row("select CREATE_NAME, CREATE_DATE from QG_SS_OPERA_STATUS_LOG where OPERA_ID = ? and OPERA_STATUS = 400", o1))
                .containsEntry("CREATE_NAME", jdbc.queryForObject("select REAL_NAME from SYS_USER where ID = '1'", String.class))
                .extractingByKey("CREATE_DATE").isNotNull();
        assertThat(row("select OPERA_STATUS from QG_SS_OPERA where ID = ?", o1)).containsEntry("OPERA_STATUS", 400);
        assertThat(pushedUrl("t13-id-1", 50)).isEqualTo("http://h5/t13-review");
        assertThat(pushedUrl("t13-id-1", 20)).isEqualTo("http://h5/t13-drug");
    }

    @Test
    void reminderTasksPushToTomorrowsYesterdaysAndComingPatients() throws Exception {
        // Dates come from the database clock, so they match the database's current day.
        String tomorrow = jdbc.queryForObject("select date_format(curdate() + interval 1 day, '%Y-%m-%d')", String.class);
        String yesterday = jdbc.queryForObject("select date_format(curdate() - interval 1 day, '%Y-%m-%d')", String.class);
        String ahead = jdbc.queryForObject("select date_format(curdate() + interval 3 day, '%Y-%m-%d')", String.class);
        // p1 is booked for tomorrow, p2 finished yesterday, and p3 is booked three days ahead for
        // a 表层 operation.
        opera("t13-p1", "OD_OPERA", "全飞秒", 100, tomorrow);
        opera("t13-p2", "OS_OPERA", "半飞秒", 400, yesterday);
        opera("t13-p3", "OU_OPERA", "表层", 100, ahead);
        xj("t13-x1", "术前检查", "术前检查流程", "http://h5/t13-check", null);
        // The URL ends in idNumber=, and the pushed link has the patient's ID number appended to
        // it.
        xj("t13-x2", "术前检查", "授权委托书", "http://h5/t13-sqwts?idNumber=", null);
        List<String> ids = new ArrayList<>();
        // Each reminder bean is saved as a job with a daily 08:00 cron and a t13- remark; the
        // remark is how its ID is found here and how clean removes it.
        for (String bean : List.of("operaBeforeSmsTask", "operaAfterSmsTask", "operaBeforeWxTask")) {
            call("/sys/schedule/save", Map.of("beanName", bean, "cronExpression", "0 0 8 * * ?", "remark", "t13-" + bean, "status", 0));
            ids.add(jdbc.queryForObject("select ID from SCHEDULE_JOB where REMARK = ?", String.class, "t13-" + bean));
        }
        // Conf 100048 is the page the before and after reminders link to, with their details as
        // query parameters.
        withConf(weChat("100048", "http://h5/t13-opera"), () -> {
            // Runs all three jobs at once instead of waiting for the cron.
            call("/sys/schedule/run", Map.of("ids", ids));
            await(() -> pushes("t13-id-1", 60) == 1 && pushes("t13-id-2", 61) == 1 && pushes("t13-id-3", 50) == 1 && pushes("t13-id-3", 40) == 1);
        });
        // Each job's run is logged once, with status 1.
        assertThat(jdbc.queryForList("select STATUS from SCHEDULE_JOB_LOG where JOB_ID in (?, ?, ?)", Integer.class, ids.toArray()))
                .containsExactly(1, 1, 1);
        // The before reminder (type 60) links with isBeforeAfter=1, tomorrow's date, the time, its
        // weekday, and each eye's operation, left empty where there is none.
        assertThat(pushedUrl("t13-id-1", 60)).isEqualTo("http://h5/t13-opera?isBeforeAfter=1&operaDate=" + tomorrow
                + "&operaTime=09:00:00&weekday=" + DateUtils.getWeekByDay(DateUtils.parse(tomorrow, "yyyy-MM-dd")) + "&osOpera=&odOpera=全飞秒&ouOpera=");
        // The after reminder (type 61) links with isBeforeAfter=2, the operation name and
        // yesterday's date.
        assertThat(pushedUrl("t13-id-2", 61)).isEqualTo("http://h5/t13-opera?isBeforeAfter=2&operaName=半飞秒&operaDate=" + yesterday
                + "&osOpera=半飞秒&odOpera=&ouOpera=");
        // The patient three days ahead gets the pre-operation check page as type 50 and the 授权委托书
        // item as type 40, with the ID number appended.
        assertThat(pushedUrl("t13-id-3", 50)).isEqualTo("http://h5/t13-check");
        assertThat(pushedUrl("t13-id-3", 40)).isEqualTo("http://h5/t13-sqwts?idNumber=t13-id-3");
        // No patient gets another kind's reminder: p1 has no check push, and neither p2 nor p3 has
        // a before reminder.
        assertThat(pushes("t13-id-1", 50) + pushes("t13-id-2", 60) + pushes("t13-id-3", 60)).isZero();
    }
}
