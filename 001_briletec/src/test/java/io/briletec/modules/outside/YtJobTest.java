/*
 * Pushes sight, eye-pressure and refraction records and a delete through YtService, then reads
 * SYS_LOG_YT_ASYNC to see the status and error each push recorded. confs points the platform's
 * configuration keys at HOSTS stub paths and supplies YtHost's account and a chosen password, and
 * the pushes run inside withConf with that map. The pushes are asynchronous, so logged waits for a
 * log row before reading it. clean runs before and after each test and removes the organ, the
 * YT_PATIENT row, the t11-yt log rows and the cached ytToken, so nothing carries over between
 * runs.
 */
package io.briletec.modules.outside;

import io.briletec.common.utils.LocalCacheUtil;
import io.briletec.modules.littlecheck.dto.SaveShiLiDTO;
import io.briletec.modules.littlecheck.dto.YanGuangBaseDTO;
import io.briletec.modules.littlecheck.dto.YanYaBaseDTO;
import io.briletec.modules.outside.service.YtService;
import io.briletec.stubs.YtHost;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/** Pushes to the YT eye-data platform (YtService, called by the small checks), each logged in SYS_LOG_YT_ASYNC. */
class YtJobTest extends HostsJobTest {
    /**
     * The ID number has the t11 prefix so clean can find the YT_PATIENT row that the first push
     * creates.
     */
    private static final String ID_NUMBER = "t11-110101199001017777";
    private static final String ORG = "t11-org";

    @Autowired
    private YtService ytService;

    @BeforeEach
    @AfterEach
    void clean() {
        // Every record id in this test starts with t11-yt-, so this one pattern clears the logs of
        // all the pushes.
        jdbc.update("delete from SYS_LOG_YT_ASYNC where SEND_DATA like '%t11-yt-%'");
        jdbc.update("delete from YT_PATIENT where PATIENT_ID_NUMBER = ?", ID_NUMBER);
        jdbc.update("delete from SYS_ORGAN where ORG_CODE = ?", ORG);
        // Dropping the cached ytToken stops a token from an earlier run from reaching the token
        // checks at the end.
        LocalCacheUtil.remove("ytToken");
    }

    private Map<String, String> confs(String password) {
        // Keys 100028 to 100035 map to stub paths on HOSTS. 100036 and 100037 carry the account
        // and the password, and the password is the only value that varies between calls.
        return Map.ofEntries(Map.entry("100028", HOSTS.url("/yt/shili")), Map.entry("100029", HOSTS.url("/yt/yanya")),
                Map.entry("100030", HOSTS.url("/yt/yanguang")), Map.entry("100032", HOSTS.url("/yt/deleteExamData")),
                Map.entry("100034", HOSTS.url("/yt/patient")), Map.entry("100035", HOSTS.url("/yt/token")),
                Map.entry("100036", YtHost.ACCOUNT), Map.entry("100037", password));
    }

    /** The status of the one log row of this kind for this record, waiting for the @Async push. */
    private List<Integer> logged(String dataType, String id) throws InterruptedException {
        String sql = "select SEND_STATUS from SYS_LOG_YT_ASYNC where DATA_TYPE = ? and SEND_DATA like ? order by CREATE_DATE";
        // The condition only shows that a row exists. The query then runs again so that
        // containsExactly(200) also fails when a second row for the same record appears.
        await(() -> !jdbc.queryForList(sql, Integer.class, dataType, "%" + id + "%").isEmpty());
        return jdbc.queryForList(sql, Integer.class, dataType, "%" + id + "%");
    }

    @Test
    void examDataIsPushedAndDeleted() throws Exception {
        // The organ row's ID equals its ORG_CODE, and clean deletes it by ORG_CODE. The pushes
        // pass ORG as their org code.
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME, YT_CODE) values (?, ?, 't11 机构', 'YT-T11')", ORG, ORG);
        Date now = new Date();
        withConf(confs(YtHost.PASSWORD), () -> {
            SaveShiLiDTO shiLi = new SaveShiLiDTO();
            shiLi.setPatientIdNumber(ID_NUMBER);
            shiLi.setPatientName("t11 患者");
            shiLi.setOrgCode(ORG);
            shiLi.setCreateDate(now);
            // This is the first push for this ID number. Afterwards YT_PATIENT must hold a UUID
            // for it, so the patient gets registered with the platform as part of the push.
            ytService.asyncShiLi("t11-yt-sl1", shiLi, 1);
            assertThat(logged("推送视力检查数据", "t11-yt-sl1")).containsExactly(200);
            assertThat(jdbc.queryForObject("select UUID from YT_PATIENT where PATIENT_ID_NUMBER = ?", String.class, ID_NUMBER)).isNotBlank();

            YanYaBaseDTO yanYa = new YanYaBaseDTO();
            yanYa.setPatientName("t11 患者");
            yanYa.setOrgCode(ORG);
            yanYa.setCreateDate(now);
            yanYa.setYyOd("15");
            ytService.asyncYanYa("t11-yt-yy1", ID_NUMBER, yanYa, 1);
            assertThat(logged("推送眼压检查数据", "t11-yt-yy1")).containsExactly(200);

            YanGuangBaseDTO yanGuang = new YanGuangBaseDTO();
            yanGuang.setPatientName("t11 患者");
            yanGuang.setOrgCode(ORG);
            yanGuang.setCreateDate(now);
            // A refraction push takes separate od and os record ids, and its log row is found here
            // by the os id.
            ytService.asyncYanGuang("t11-yt-od1", "t11-yt-os1", ID_NUMBER, yanGuang, 1);
            assertThat(logged("推送验光检查数据", "t11-yt-os1")).containsExactly(200);

            // a record the platform holds is deleted; a second delete of it is refused and logged as failed
            ytService.asyncDeleteExamData(1, "t11-yt-sl1", ORG, 1);
            assertThat(logged("推送删除视力检查数据", "t11-yt-sl1")).containsExactly(200);
            ytService.asyncDeleteExamData(1, "t11-yt-sl1", ORG, 1);
            // logged would return as soon as the first delete row exists, so this waits for the
            // count to reach 2 before looking for the failed row.
            await(() -> jdbc.queryForList("select 1 from SYS_LOG_YT_ASYNC where DATA_TYPE = '推送删除视力检查数据' and SEND_DATA like '%t11-yt-sl1%'").size() == 2);
            assertThat(jdbc.queryForObject("select ERROR_MSG from SYS_LOG_YT_ASYNC where DATA_TYPE = '推送删除视力检查数据' and SEND_STATUS = 500 and SEND_DATA like '%t11-yt-sl1%'",
                    String.class)).isEqualTo("数据不存在");
        });
        // a token is had only with the account's right password
        withConf(confs("wrong"), () -> assertThat(ytService.forceGetYtToken()).isNull());
        // With the right password, the token comes back prefixed yt-.
        withConf(confs(YtHost.PASSWORD), () -> assertThat(ytService.forceGetYtToken()).startsWith("yt-"));
    }
}
