/*
 * Drives the SQL patch endpoints end to end against the database. Uploads send the patch already
 * encrypted, `executeSqlFile` runs a stored file under the super-administrator rule, and
 * `encodeOrDecode` is the encryption tool. Each test uploads through `upload`, drives endpoints
 * with `call` or `sm4`, and reads rows back with `jdbc`. `clean` removes the t4- file rows, the
 * t4-sql config row and the t4-user user, so one test's file, config value or user never reaches
 * another.
 */
package io.briletec.modules.sqlexecute;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.HutoolSm4Utils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** SQL patch files: SM4-encrypted upload, decrypted copy, one-transaction run that never repeats; the SM4 tool. */
class SqlExecuteJobTest extends JobTest {
    /** Multi-line statements and a comment, as patch files are written. */
    private static final String PATCH = "insert into SYS_SYSTEM_CONF (ID, CONF_CODE, CONF_MSG)\nvalues ('t4-sql', 't4-sql', 'a');\n"
            + "-- 改为 b;c\nupdate SYS_SYSTEM_CONF\nset CONF_MSG = 'b;c'\nwhere ID = 't4-sql';\n";

    /**
     * Cleaning both before and after matters because `upload` uses `queryForMap` by file name,
     * which throws when more than one row matches. A stale t4- row left by an earlier failed run
     * would break it, and so would a left-over t4-sql value read by `conf`.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from SYS_SQL_FILE where FILE_NAME like 't4-%'");
        jdbc.update("delete from SYS_SYSTEM_CONF where ID = 't4-sql'");
        jdbc.update("delete from SYS_USER where ID = 't4-user'");
    }

    private Map<String, Object> upload(String name, String sql) throws Exception {
        // The patch is encrypted here and sent as a UTF-8 text part, so the endpoint receives
        // ciphertext. The row is then found by file name, which `clean` keeps unique.
        byte[] encrypted = HutoolSm4Utils.encode(sql).getBytes(StandardCharsets.UTF_8);
        mvc.perform(multipart("/sql/execute/uploadFile").file(new MockMultipartFile("file", name, "text/plain", encrypted)));
        return jdbc.queryForMap("select * from SYS_SQL_FILE where FILE_NAME = ?", name);
    }

    private Map<String, Object> row(Object id) {
        return jdbc.queryForMap("select EXECUTE_STATUS, FAIL_MSG, EXECUTE_USER_CODE from SYS_SQL_FILE where ID = ?", id);
    }

    /**
     * Returns null instead of throwing when the row is absent. The rollback and permission tests
     * rely on this to prove that none of the file's statements took effect.
     */
    private String conf() {
        return jdbc.queryForList("select CONF_MSG from SYS_SYSTEM_CONF where ID = 't4-sql'", String.class).stream().findFirst().orElse(null);
    }

    @Test
    void uploadKeepsDecryptedCopyAndExecuteRunsEveryStatementOnce() throws Exception {
        Map<String, Object> file = upload("t4-patch.sql", PATCH);
        // The `CONF_MSG` under code 100007 is the directory that the stored `DECODE_FILE_PATH` is
        // resolved against. The file found there must read back exactly as `PATCH`, with its
        // comment line and line breaks.
        String root = jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100007'", String.class);
        assertThat(Files.readString(Paths.get(root, (String) file.get("DECODE_FILE_PATH")))).isEqualTo(PATCH);
        // Status 0 is the state after upload, before any run. Below, 1 marks a successful run and
        // 2 a failed one.
        assertThat(file.get("EXECUTE_STATUS")).isEqualTo(0);

        assertThat(call("/sql/execute/executeSqlFile", Map.of("id", file.get("ID"))).getIntValue("code")).isZero();
        // The value b;c shows both statements ran, in order. The semicolons inside the quoted
        // literal and on the comment line did not end a statement early.
        assertThat(conf()).isEqualTo("b;c");
        assertThat(row(file.get("ID"))).containsEntry("EXECUTE_STATUS", 1).containsEntry("EXECUTE_USER_CODE", "admin");
        // A second run of the same ID is refused with the already-executed message. Status 1
        // therefore blocks reruns.
        assertThat(call("/sql/execute/executeSqlFile", Map.of("id", file.get("ID"))).getString("msg")).isEqualTo("该文件已经执行，无法再次执行");

        JSONObject page = call("/sql/execute/page", Map.of("executeStatus", 1, "limit", "100")).getJSONObject("data");
        // The page filtered on `executeStatus` 1 must include this file. `contains` is used, not
        // an exact match, because other executed files may be present.
        assertThat(page.getJSONArray("list").toJavaList(JSONObject.class)).extracting(r -> r.getString("id")).contains((String) file.get("ID"));
    }

    @Test
    void failingStatementRollsBackTheFileAndKeepsTheMessage() throws Exception {
        // The bad statement comes last, so the insert and update have already run by the time it
        // fails.
        Map<String, Object> file = upload("t4-bad.sql", PATCH + "update T4_NO_SUCH_TABLE set A = 1;");
        assertThat(call("/sql/execute/executeSqlFile", Map.of("id", file.get("ID"))).getString("msg")).startsWith("错误信息：");
        // Null proves the insert was undone along with the failing update, because the file's
        // statements share one transaction.
        assertThat(conf()).isNull();
        assertThat(row(file.get("ID"))).containsEntry("EXECUTE_STATUS", 2);
        // The database error text is kept in `FAIL_MSG`. The case-insensitive match lets the table
        // name be reported in either case.
        assertThat((String) row(file.get("ID")).get("FAIL_MSG")).containsIgnoringCase("t4_no_such_table");
        // Status 2 also blocks a rerun, so a failed file cannot be retried under the same ID.
        assertThat(call("/sql/execute/executeSqlFile", Map.of("id", file.get("ID"))).getString("msg")).isEqualTo("该文件已经执行，无法再次执行");
        // An unknown ID gets its own message, distinct from the already-executed one.
        assertThat(call("/sql/execute/executeSqlFile", Map.of("id", "t4-none")).getString("msg")).isEqualTo("记录不存在，请刷新页面");
    }

    @Test
    void onlyASuperAdministratorRunsFilesOrUsesTheSm4Tool() throws Exception {
        Map<String, Object> file = upload("t4-other.sql", PATCH);
        // `SUPER_ADMIN` 0 makes t4-user an ordinary user.
        jdbc.update("insert into SYS_USER (ID, EMPLOYEE_ID, REAL_NAME, STATUS, SUPER_ADMIN) values ('t4-user', 't4-user', '用户', 1, 0)");
        loginAs("t4-user");
        // Running a file is refused for a user who is not a super administrator.
        assertThat(call("/sql/execute/executeSqlFile", Map.of("id", file.get("ID"))).getString("msg")).isEqualTo("无权执行该操作");
        // The SM4 tool is refused with the same message.
        assertThat(sm4(Map.of("flag", 2, "str", "select 1")).getString("msg")).isEqualTo("无权执行该操作");
        loginAs(ADMIN_ID);
        // The unchanged config and the status still at 0 show that the refused call touched
        // nothing.
        assertThat(conf()).isNull();
        assertThat(row(file.get("ID"))).containsEntry("EXECUTE_STATUS", 0);
    }

    @Test
    void sm4ToolEncryptsAndDecrypts() throws Exception {
        // Flag 2 encrypts. The result must equal `HutoolSm4Utils.encode` for the same text, so the
        // tool and the upload path agree.
        String encrypted = sm4(Map.of("flag", 2, "str", "select 1")).getString("data");
        assertThat(encrypted).isEqualTo(HutoolSm4Utils.encode("select 1"));
        // Flag 1 decrypts the ciphertext back to the original text.
        assertThat(sm4(Map.of("flag", 1, "str", encrypted)).getString("data")).isEqualTo("select 1");
        // Any other flag is a parameter error, and a missing flag has a separate message.
        assertThat(sm4(Map.of("flag", 3, "str", "x")).getString("msg")).isEqualTo("参数错误");
        assertThat(sm4(Map.of("str", "x")).getString("msg")).isEqualTo("标志位不能为空");
    }

    /**
     * Posts the map as a JSON body and parses the response envelope. The body is read as UTF-8
     * because `MockHttpServletResponse` otherwise decodes it as ISO-8859-1, which would garble the
     * Chinese messages compared above.
     */
    private JSONObject sm4(Map<String, Object> dto) throws Exception {
        return JSON.parseObject(mvc.perform(post("/sql/execute/encodeOrDecode").contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(dto)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }
}
