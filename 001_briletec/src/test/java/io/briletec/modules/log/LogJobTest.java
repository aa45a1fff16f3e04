/*
 * Checks the log pages and exports: operation and error logs written by an annotated upload
 * handler, the exception log written when that upload fails, the yearly move of old rows into
 * per-year tables, login logs, and the YT push log. clean runs before and after each test,
 * removing rows by the test creator name and dropping the 2011 year tables the roll-over creates.
 * Several page assertions compare a total with a count taken before the action, so rows logged
 * earlier the same day do not upset them.
 */
package io.briletec.modules.log;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.modules.job.dao.ScheduleJobDao;
import io.briletec.modules.log.service.SysLogYtAsyncService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Operation, operation-error, exception and login logs: written, paged, exported; the year roll-over; the push log. */
class LogJobTest extends JobTest {
    private static final String NAME = "t4-日志员";
    private static final String UPLOAD_URI = "/sql/execute/uploadFile";
    /**
     * Today as yyyy-MM-dd, the form that the pages' createDate filter and count compare against.
     */
    private static final String TODAY = DateUtils.format(new Date(), "yyyy-MM-dd");

    @Autowired
    private ScheduleJobDao scheduleJobDao;
    @Autowired
    private SysLogYtAsyncService ytAsyncService;

    @BeforeEach
    @AfterEach
    void clean() {
        for (String table : List.of("OEIS_LOG.SYS_LOG_SUCCESS", "OEIS_LOG.SYS_LOG_ERROR", "SYS_LOG_LOGIN_SUCCESS", "SYS_LOG_LOGIN_ERROR", "SYS_LOG_EXCEPTION")) {
            jdbc.update("delete from " + table + " where CREATOR_NAME = ?", NAME);
        }
        // The roll-over test creates these tables; dropping them lets it run again from scratch.
        jdbc.update("drop table if exists OEIS_LOG.SYS_LOG_SUCCESS_2011, OEIS_LOG.SYS_LOG_ERROR_2011");
        jdbc.update("delete from SYS_SQL_FILE where FILE_NAME like 't4-log%'");
        jdbc.update("delete from SYS_LOG_YT_ASYNC where DATA_TYPE = 't4'");
    }

    /**
     * Writes a bare log row with only the key columns, so the pages are tested on ID, creator,
     * name and date alone.
     */
    private void insertLog(String table, String id, String date) {
        jdbc.update("insert into " + table + " (ID, CREATOR, CREATOR_NAME, CREATE_DATE) values (?, 't4', ?, ?)",
                id, NAME, date);
    }

    /**
     * params must come as name/value pairs, read two at a time. The first sheet is read with
     * EasyExcel's default of one header row, so the returned list holds data rows only.
     */
    private List<Map<Integer, String>> export(String url, String... params) throws Exception {
        var request = get(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        byte[] xlsx = mvc.perform(request).andReturn().getResponse().getContentAsByteArray();
        return EasyExcel.read(new ByteArrayInputStream(xlsx)).sheet().doReadSync();
    }

    /**
     * Baseline count of today's rows for the upload URI. Tests compare totals against it, so
     * earlier rows from the same day do not matter.
     */
    private int count(String table) {
        return jdbc.queryForObject("select count(*) from " + table + " where REQUEST_URI = ? and to_char(CREATE_DATE, 'yyyy-MM-dd') = ?",
                Integer.class, UPLOAD_URI, TODAY);
    }

    /**
     * Sends the content as the multipart part named file and parses the reply as JSON, so a
     * refusal can be read from its code field.
     */
    private JSONObject upload(String name, String content) throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", name, "text/plain", content.getBytes(StandardCharsets.UTF_8));
        return JSON.parseObject(mvc.perform(multipart(UPLOAD_URI).file(file)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void annotatedHandlerWritesOperationOrErrorLogAndFailureWritesExceptionLog() throws Exception {
        // With limit 1 the page holds a single row, while total still counts every match for the
        // day and URI.
        Map<String, Object> byUri = Map.of("createDate", TODAY, "requestUri", UPLOAD_URI, "limit", "1");
        int successes = count("OEIS_LOG.SYS_LOG_SUCCESS");
        // The SM4-encoded SQL is accepted, so the handler writes one success row.
        upload("t4-log.sql", HutoolSm4Utils.encode("select 1;"));
        JSONObject success = call("/log/success/page", byUri).getJSONObject("data");
        assertThat(success.getLongValue("total")).isEqualTo(successes + 1);
        assertThat(success.getJSONArray("list").getJSONObject(0).getString("operation")).isEqualTo("上传sql文件");
        assertThat(success.getJSONArray("list").getJSONObject(0).getString("creator")).isEqualTo("admin");

        int errors = count("OEIS_LOG.SYS_LOG_ERROR");
        int exceptions = count("SYS_LOG_EXCEPTION");
        // Plain text is not valid SM4 input, so the upload is refused. That one call adds one
        // error row carrying error text and one exception row, and the exception export returns
        // every row of the day, the new one included.
        assertThat(upload("t4-log-plain.sql", "not sm4").getIntValue("code")).isNotZero();
        JSONObject error = call("/log/error/page", byUri).getJSONObject("data");
        assertThat(error.getLongValue("total")).isEqualTo(errors + 1);
        assertThat(error.getJSONArray("list").getJSONObject(0).getString("errorInfo")).isNotBlank();
        assertThat(call("/log/exception/page", byUri).getJSONObject("data").getLongValue("total")).isEqualTo(exceptions + 1);
        assertThat(export("/log/exception/export", "createDate", TODAY, "requestUri", UPLOAD_URI)).hasSize(exceptions + 1);
    }

    @Test
    void operationLogPageNeedsDateAndExportGivesEveryRow() throws Exception {
        // Twelve rows paged five at a time: page 2 holds 5 rows while total stays 12.
        for (int i = 0; i < 12; i++) {
            insertLog("OEIS_LOG.SYS_LOG_SUCCESS", "t4-s" + i, TODAY);
        }
        JSONObject page = call("/log/success/page", Map.of("createDate", TODAY, "creatorName", NAME, "page", "2", "limit", "5")).getJSONObject("data");
        assertThat(page.getLongValue("total")).isEqualTo(12);
        assertThat(page.getJSONArray("list")).hasSize(5);
        // createDate may be just the year; the export matches it against all 12 rows.
        assertThat(export("/log/success/export", "createDate", TODAY.substring(0, 4), "creatorName", NAME)).hasSize(12);
        // The operation page refuses a request without createDate.
        assertThat(call("/log/success/page", Map.of("creatorName", NAME)).getString("msg")).isEqualTo("检索时间不能为空");
        assertThat(call("/log/error/page", Map.of("createDate", "1999-01-01")).getJSONObject("data").getLongValue("total")).isZero();
    }

    @Test
    void yearRollOverMovesRowsToTheYearTablesThePagesRead() throws Exception {
        // Rows dated 2011 are the ones the roll-over moves; today's row must stay in the main
        // table.
        insertLog("OEIS_LOG.SYS_LOG_SUCCESS", "t4-old-s", "2011-06-01 10:00:00");
        insertLog("OEIS_LOG.SYS_LOG_ERROR", "t4-old-e", "2011-06-02 10:00:00");
        insertLog("OEIS_LOG.SYS_LOG_SUCCESS", "t4-now-s", TODAY);
        // Running it twice for the same year checks that the repeat neither throws nor leaves
        // extra copies: the error export below still finds exactly one row.
        scheduleJobDao.resetLogDataTask("2011");
        scheduleJobDao.resetLogDataTask("2011");
        assertThat(jdbc.queryForObject("select count(*) from OEIS_LOG.SYS_LOG_SUCCESS where ID like 't4-%'", Integer.class)).isEqualTo(1);
        // A createDate in 2011 sends the page to the year table, where the moved row is found.
        JSONArray success = call("/log/success/page", Map.of("createDate", "2011-06", "creatorName", NAME)).getJSONObject("data").getJSONArray("list");
        assertThat(success.getJSONObject(0).getString("id")).isEqualTo("t4-old-s");
        assertThat(export("/log/error/export", "createDate", "2011", "creatorName", NAME)).hasSize(1);
        // The year is checked before anything moves; 20x1 is refused with an exception.
        assertThatThrownBy(() -> scheduleJobDao.resetLogDataTask("20x1")).hasMessageContaining("年份格式不正确");
    }

    @Test
    void loginLogsArePagedByDayAndNameAndExported() throws Exception {
        insertLog("SYS_LOG_LOGIN_SUCCESS", "t4-ls1", TODAY + " 08:00:00");
        insertLog("SYS_LOG_LOGIN_SUCCESS", "t4-ls2", "2011-01-01");
        insertLog("SYS_LOG_LOGIN_ERROR", "t4-le1", TODAY + " 09:00:00");
        // The name filter matches on part of the name, and the date keeps only today's row of the
        // two successful logins.
        JSONObject page = call("/log/login/success/page", Map.of("createDate", TODAY, "creatorName", "t4-日志")).getJSONObject("data");
        assertThat(page.getLongValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("id")).isEqualTo("t4-ls1");
        // Unlike the operation log, the login pages accept a request with no date, and then count
        // all of the name's rows: one error row here, and two success rows in the export.
        assertThat(call("/log/login/error/page", Map.of("creatorName", NAME)).getJSONObject("data").getLongValue("total")).isEqualTo(1);
        assertThat(export("/log/login/success/export", "creatorName", NAME)).hasSize(2);
        assertThat(export("/log/login/error/export", "createDate", TODAY, "creatorName", NAME)).hasSize(1);
    }

    @Test
    void pushLogKeepsMessageOnlyForFailures() {
        // A send with status 200 is stored without its message, while a failed one keeps it, as
        // the ordered read shows.
        ytAsyncService.saveAsyncYt("t4", "{\"a\":1}", 200, "ok");
        ytAsyncService.saveAsyncYt("t4", "{\"a\":2}", 500, "timeout");
        assertThat(jdbc.queryForList("select SEND_STATUS, ERROR_MSG from SYS_LOG_YT_ASYNC where DATA_TYPE = 't4' order by SEND_STATUS"))
                .extracting(r -> r.get("SEND_STATUS") + ":" + r.get("ERROR_MSG")).containsExactly("200:null", "500:timeout");
    }
}
