/*
 * Seeds five surgeries and calls the two census endpoints with GET parameters type and searchDate,
 * parsing the JSON reply. As used here, type 1 takes years and type 2 takes months, with several
 * values separated by commas. The rows are dated 2031 and 2032 with ids prefixed t15-op, to keep
 * other data out of the counts. operations runs clean first, and clean runs again after each test.
 */
package io.briletec.modules.qgdataanalyse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Refractive surgery statistics by year or month, in all and per main surgeon. */
class QgDataAnalyseJobTest extends JobTest {

    @BeforeEach
    void operations() {
        clean();
        // op4 has OPERA_STATUS 300 and the others 400. Only op1 to op3 count for 2031 (total 3),
        // so op4's status keeps it out of the census.
        jdbc.update("insert into QG_SS_OPERA (ID, MAIN_DOCTOR_NAME, OPERA_DATE, OPERA_STATUS, OU_OPERA, OU_FINAL_OPERA) values "
                + "('t15-op1', 't15-甲', '2031-03-02', 400, '半飞秒', '全飞秒SMILE'), "
                + "('t15-op2', 't15-甲', '2031-04-02', 400, '半飞秒', null), "
                + "('t15-op3', 't15-乙', '2031-04-09', 400, '表层切削', null), "
                + "('t15-op4', 't15-乙', '2031-04-10', 300, '全飞秒', null), "
                + "('t15-op5', 't15-乙', '2032-01-10', 400, '全飞秒', null)");
    }

    @AfterEach
    void clean() {
        jdbc.update("delete from QG_SS_OPERA where ID like 't15-op%'");
    }

    private JSONObject census(String url, String type, String searchDate) throws Exception {
        // mvc is used directly because these endpoints take GET parameters. The reply is read as
        // UTF-8 so that the Chinese text in it parses intact.
        String res = mvc.perform(get(url).param("type", type).param("searchDate", searchDate))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(res);
    }

    @Test
    void finishedOperationsAreCountedByKindPerYearOrMonth() throws Exception {
        JSONObject year = census("/qg/data/analyse/operaCensus", "1", "2031").getJSONObject("data");
        assertThat(year.getIntValue("total")).isEqualTo(3);
        // qf 1, bf 1 and bc 1 only add up if op1 counts under qf, its OU_FINAL_OPERA, and not
        // under bf, its OU_OPERA. So a final surgery kind, when set, takes the place of the
        // planned one.
        assertThat(year.getIntValue("qf")).isEqualTo(1);
        assertThat(year.getIntValue("bf")).isEqualTo(1);
        assertThat(year.getIntValue("bc")).isEqualTo(1);
        // The months 2031-04 and 2032-01 hold op2, op3, op4 and op5. op4 is left out by its
        // status, which gives 3.
        assertThat(census("/qg/data/analyse/operaCensus", "2", "2031-04,2032-01").getJSONObject("data").getIntValue("total")).isEqualTo(3);
        // An empty searchDate is refused with a message about the search date.
        assertThat(census("/qg/data/analyse/operaCensus", "1", "").getString("msg")).contains("检索日期");
    }

    @Test
    void doctorsAreListedWithTheirCounts() throws Exception {
        JSONObject res = census("/qg/data/analyse/doctorOperaCensus", "1", "2031,2032");
        // Over 2031 and 2032, each doctor has two finished surgeries with one in qf: op3 and op5
        // for 乙, op1 and op2 for 甲. Each entry is flattened to name, total and qf.
        assertThat(res.getJSONArray("data").toJavaList(JSONObject.class))
                .extracting(d -> d.getString("doctorName") + d.getIntValue("total") + d.getIntValue("qf"))
                .containsExactly("t15-乙21", "t15-甲21");
    }
}
