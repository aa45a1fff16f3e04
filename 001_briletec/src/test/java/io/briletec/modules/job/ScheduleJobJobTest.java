/*
 * Drives the scheduled-job admin endpoints end to end and checks each change twice: against the
 * SCHEDULE_JOB row and against the Quartz scheduler's job and trigger. It then runs task beans by
 * name and reads how they ended from SCHEDULE_JOB_LOG. Every job a test creates has a remark
 * starting with t13-, and clean uses that prefix to remove the jobs before and after each test.
 * save always posts the far-off NEVER cron, so nothing fires by itself; runs are started through
 * the run endpoint and awaited by polling logStatus until a log row exists.
 */
package io.briletec.modules.job;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.modules.job.task.ResetSequenceTask;
import io.briletec.modules.job.utils.ScheduleUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quartz.CronTrigger;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

import static org.assertj.core.api.Assertions.assertThat;

/** Scheduled-job admin (SCHEDULE_JOB kept in step with Quartz), the runner and its log, the task beans, the @Scheduled tasks. */
class ScheduleJobJobTest extends JobTest {
    /** a cron that does not fire while the tests run */
    private static final String NEVER = "0 0 3 1 1 ? 2099";

    /**
     * Injected so trigger states, cron expressions and job existence can be read from Quartz
     * itself rather than through the endpoints under test.
     */
    @Autowired
    private Scheduler scheduler;
    /**
     * Invoked directly in the sequence test, without going through the scheduler.
     */
    @Autowired
    private ResetSequenceTask resetSequenceTask;

    /**
     * Runs both before and after each test, so leftovers from an aborted earlier run cannot
     * collide with the remarks or IDs a test reuses.
     */
    @BeforeEach
    @AfterEach
    void clean() throws Exception {
        // The Quartz job and the log rows are removed per ID first, because once the SCHEDULE_JOB
        // rows are deleted their IDs, which the job keys and JOB_ID are built from, can no longer
        // be found.
        for (String id : jdbc.queryForList("select ID from SCHEDULE_JOB where REMARK like 't13-%'", String.class)) {
            scheduler.deleteJob(ScheduleUtils.getJobKey(id));
            jdbc.update("delete from SCHEDULE_JOB_LOG where JOB_ID = ?", id);
        }
        jdbc.update("delete from SCHEDULE_JOB where REMARK like 't13-%'");
        // Fixtures of taskBeansRunByName, which the delete task may already have removed; deleting
        // by fixed key is harmless when the rows are gone.
        jdbc.update("delete from DEVICE_DATA_FILE where ID = 't13-f1'");
        jdbc.update("delete from OIS.DICT_DEVICE where ID_KEY = 't13-dev'");
    }

    /**
     * Saves a paused job and asserts code 0, then looks the generated ID up by remark; each remark
     * must match a single row, or queryForObject fails.
     */
    private String save(String beanName, String params, String remark) throws Exception {
        // Map.of rejects null values, so params is added through put on a mutable copy; this lets
        // callers pass null params.
        Map<String, Object> job = new HashMap<>(Map.of("beanName", beanName, "cronExpression", NEVER, "remark", remark, "status", 0));
        job.put("params", params);
        assertThat(call("/sys/schedule/save", job).getIntValue("code")).isZero();
        return jdbc.queryForObject("select ID from SCHEDULE_JOB where REMARK = ?", String.class, remark);
    }

    /**
     * Yields the job's first log STATUS, or null while no row exists yet, which is what the await
     * loops wait on; the tests read 1 after a successful run and 0 after a failed one.
     */
    private Integer logStatus(String jobId) {
        return jdbc.query("select STATUS from SCHEDULE_JOB_LOG where JOB_ID = ?", rs -> rs.next() ? rs.getInt(1) : null, jobId);
    }

    private Trigger.TriggerState state(String id) throws Exception {
        return scheduler.getTriggerState(ScheduleUtils.getTriggerKey(id));
    }

    @Test
    void jobsAreSavedPausedResumedRunLoggedAndDeleted() throws Exception {
        // Three save validations in turn: no bean name, a cron with hour 25, and a bean that
        // exists but is not a task.
        assertThat(call("/sys/schedule/save", Map.of("cronExpression", NEVER)).getString("msg")).isEqualTo("bean名称不能为空");
        assertThat(call("/sys/schedule/save", Map.of("beanName", "testTask", "cronExpression", "0 0 25 * * ?")).getString("msg"))
                .isEqualTo("cron表达式不正确：0 0 25 * * ?");
        assertThat(call("/sys/schedule/save", Map.of("beanName", "wxService", "cronExpression", NEVER)).getString("msg"))
                .isEqualTo("定时任务bean不存在：wxService");
        String id = save("testTask", "p1", "t13-a");
        // Status 0 at save must leave the Quartz trigger paused.
        assertThat(state(id)).isEqualTo(Trigger.TriggerState.PAUSED);
        // The beanName filter "testT" still finds testTask, so the filter matches part of a name.
        JSONObject page = call("/sys/schedule/page", Map.of("page", "1", "limit", "10", "beanName", "testT", "status", 0)).getJSONObject("data");
        assertThat(page.getJSONArray("list")).extracting(o -> ((JSONObject) o).getString("id")).contains(id);
        assertThat(call("/sys/schedule/getInfo", Map.of("id", id)).getJSONObject("data").getString("params")).isEqualTo("p1");

        // Resume and pause each move both the trigger state and the STATUS column: NORMAL with 1,
        // PAUSED with 0.
        call("/sys/schedule/resume", Map.of("ids", List.of(id)));
        assertThat(state(id)).isEqualTo(Trigger.TriggerState.NORMAL);
        assertThat(jdbc.queryForObject("select STATUS from SCHEDULE_JOB where ID = ?", Integer.class, id)).isOne();
        call("/sys/schedule/pause", Map.of("ids", List.of(id)));
        assertThat(state(id)).isEqualTo(Trigger.TriggerState.PAUSED);
        assertThat(jdbc.queryForObject("select STATUS from SCHEDULE_JOB where ID = ?", Integer.class, id)).isZero();
        // an update re-registers the job with its new cron and keeps it paused; params may be cleared
        call("/sys/schedule/update", Map.of("id", id, "beanName", "testTask", "cronExpression", "0 0 4 1 1 ? 2099", "remark", "t13-a"));
        assertThat(((CronTrigger) scheduler.getTrigger(ScheduleUtils.getTriggerKey(id))).getCronExpression()).isEqualTo("0 0 4 1 1 ? 2099");
        assertThat(state(id)).isEqualTo(Trigger.TriggerState.PAUSED);
        assertThat(jdbc.queryForObject("select PARAMS from SCHEDULE_JOB where ID = ?", String.class, id)).isNull();

        // run at once, though paused: the bean runs and one log row is written
        assertThat(call("/sys/schedule/run", Map.of("ids", List.of())).getString("msg")).isEqualTo("请选择立即执行的任务");
        // The run is asynchronous, so the test waits for the log row rather than asserting right
        // after the call.
        call("/sys/schedule/run", Map.of("ids", List.of(id)));
        await(() -> logStatus(id) != null);
        JSONObject logs = call("/sys/scheduleLog/page", Map.of("page", "1", "limit", "10", "jobId", id)).getJSONObject("data");
        // Exactly one log row shows one immediate run was recorded, and the paused cron did not
        // fire as well.
        assertThat(logs.getIntValue("total")).isOne();
        JSONObject log = call("/sys/scheduleLog/info", Map.of("id", logs.getJSONArray("list").getJSONObject(0).getString("id"))).getJSONObject("data");
        assertThat(log.getString("beanName")).isEqualTo("testTask");
        assertThat(log.getIntValue("status")).isOne();

        // a row naming a bean that is no task is logged as failed
        String bad = save("testTask", null, "t13-b");
        // The bean name is changed in the table directly, since save would refuse a non-task bean;
        // only the run path can meet it this way.
        jdbc.update("update SCHEDULE_JOB set BEAN_NAME = 'wxService' where ID = ?", bad);
        call("/sys/schedule/run", Map.of("ids", List.of(bad)));
        await(() -> logStatus(bad) != null);
        assertThat(logStatus(bad)).isZero();
        assertThat(jdbc.queryForObject("select ERROR from SCHEDULE_JOB_LOG where JOB_ID = ?", String.class, bad)).contains("不是定时任务");

        // Deleting the two jobs removes their rows and their Quartz jobs together.
        assertThat(call("/sys/schedule/delete", Map.of("ids", List.of())).getString("msg")).isEqualTo("id不能为空");
        call("/sys/schedule/delete", Map.of("ids", List.of(id, bad)));
        assertThat(jdbc.queryForObject("select count(*) from SCHEDULE_JOB where ID in (?, ?)", Integer.class, id, bad)).isZero();
        assertThat(scheduler.checkExists(ScheduleUtils.getJobKey(id))).isFalse();
    }

    @Test
    void taskBeansRunByName(@TempDir Path dir) throws Exception {
        // Two .log files, one in a subfolder, are expected to be deleted; hm-oeis.out.log and a
        // non-.log file are expected to survive.
        Path logs = Files.createDirectories(dir.resolve("logs"));
        Files.writeString(logs.resolve("a.log"), "a");
        Files.writeString(Files.createDirectories(logs.resolve("sub")).resolve("b.log"), "b");
        Files.writeString(logs.resolve("hm-oeis.out.log"), "kept");
        Files.writeString(logs.resolve("notes.txt"), "kept");
        // a device keeping its raw files one day: the file of ten days ago goes, with its row
        Path old = Files.createDirectories(Path.of("/tmp/oeis/ftp/t13-device")).resolve("old.txt");
        Files.writeString(old, "old");
        // HISTORY_FILE_SAVE_DATE 1 against a CREATE_DATE 10 days back puts the file past its keep
        // period.
        jdbc.update("insert into OIS.DICT_DEVICE (ID_KEY, HISTORY_FILE_SAVE_DATE) values ('t13-dev', 1)");
        jdbc.update("insert into DEVICE_DATA_FILE (ID, DEVICE_ID, FILE_PATH, CREATE_DATE) values ('t13-f1', 't13-dev', 't13-device/old.txt', now() - interval 10 day)");
        // The zip task takes the folder to archive as its params.
        String zip = save("zipLogTask", logs.toString(), "t13-zip");
        String device = save("delDeviceDataFileTask", null, "t13-device");
        String visit = save("visitSendMessageTask", null, "t13-visit");
        // All three jobs go in one run call, and the await waits until each has logged.
        call("/sys/schedule/run", Map.of("ids", List.of(zip, device, visit)));
        await(() -> logStatus(zip) != null && logStatus(device) != null && logStatus(visit) != null);
        // the folder is zipped next to it under archiveLog, and its .log files but the kept ones are removed
        assertThat(logStatus(zip)).isOne();
        // The archive is written in the parent of the given folder, archiveLog/ plus today's ISO
        // date plus .zip.
        assertThat(dir.resolve("archiveLog").resolve(LocalDate.now() + ".zip")).exists();
        assertThat(logs.resolve("a.log")).doesNotExist();
        assertThat(logs.resolve("sub").resolve("b.log")).doesNotExist();
        assertThat(logs.resolve("hm-oeis.out.log")).exists();
        assertThat(logs.resolve("notes.txt")).exists();
        // the visit reminders are for NJYK only: elsewhere the run does nothing and succeeds
        assertThat(logStatus(visit)).isOne();
        assertThat(logStatus(device)).isOne();
        assertThat(old).doesNotExist();
        assertThat(jdbc.queryForObject("select count(*) from DEVICE_DATA_FILE where ID = 't13-f1'", Integer.class)).isZero();
    }

    @Test
    void dailySequencesRestartAndTheScheduledTasksAreRegistered() throws Exception {
        // Collects the cron expressions of all @Scheduled tasks that Spring registered, across
        // every ScheduledTaskHolder bean.
        List<String> crons = context.getBeansOfType(ScheduledTaskHolder.class).values().stream()
                .flatMap(holder -> holder.getScheduledTasks().stream())
                .filter(task -> task.getTask() instanceof CronTask)
                .map(task -> ((CronTask) task.getTask()).getExpression()).toList();
        // One fires daily at midnight, the other at 23:59:30 on 31 December.
        assertThat(crons).contains("0 0 0 * * ?", "30 59 23 31 12 ?");

        // The current values are read first so the finally block can put them back.
        long ris = jdbc.queryForObject("select nextval(OIS.SEQ_RIS_NO)", Long.class);
        long patient = jdbc.queryForObject("select nextval(OIS.SEQ_PATIENT_ID)", Long.class);
        try {
            // After the reset, the next value of each sequence starts again at 1.
            resetSequenceTask.resetSequenceTask();
            assertThat(jdbc.queryForObject("select nextval(OIS.SEQ_RIS_NO)", Long.class)).isOne();
            assertThat(jdbc.queryForObject("select nextval(OIS.SEQ_PATIENT_ID)", Long.class)).isOne();
        } finally {
            // other tests of this day keep their numbers unique
            jdbc.queryForObject("select setval(OIS.SEQ_RIS_NO, ?)", Long.class, ris);
            jdbc.queryForObject("select setval(OIS.SEQ_PATIENT_ID, ?)", Long.class, patient);
        }
    }
}
