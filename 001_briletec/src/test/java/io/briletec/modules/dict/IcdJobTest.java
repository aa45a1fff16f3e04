/*
 * Drives the ICD import endpoint with a temporary four-sheet workbook, then checks the rows it
 * stores and the ICD page endpoint, which filters them by flag, code and Chinese name. Every test
 * row has a code starting with 't5-', so clean() can remove them without touching other ICD data.
 * The import runs for flags 1, 2 and 4 only, so the third sheet, which holds just a header, is
 * never read.
 */
package io.briletec.modules.dict;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** ICD import from a workbook on the server (sheet flag-1; flags 1-3 diagnosis layout, 4 surgery layout) and its page. */
class IcdJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        // Runs both before and after each test, so a failed run leaves no 't5-' rows behind to
        // change the counts of the next one.
        jdbc.update("delete from DICT_ICD where ICD like 't5-%'");
    }

    private static List<List<String>> head(String... names) {
        // Each name becomes its own one-element list because EasyExcel takes a header as one list
        // per column; head("a", "b") gives [[a], [b]].
        return java.util.Arrays.stream(names).map(List::of).toList();
    }

    @Test
    void importsEachLayoutAndPagesByFlag() throws Exception {
        File file = Files.createTempFile("t5-icd", ".xlsx").toFile();
        ExcelWriter writer = EasyExcel.write(file).build();
        List<List<String>> dgHead = head("icd", "中文名", "是否有效/科室");
        writer.write(List.of(List.of("t5-A01", "霍乱", "是"), List.of("t5-A02", "伤寒", "否"), List.of("t5-A03", "痢疾", "是")),
                EasyExcel.writerSheet(0, "ICD_11").head(dgHead).build());
        writer.write(List.of(List.of("t5-B01", "结膜炎", "眼科")), EasyExcel.writerSheet(1, "ICD_ALL").head(dgHead).build());
        // Sheet index 2 has only a header; since flags 1, 2 and 4 are imported, it is never loaded
        // here.
        writer.write(List.of(), EasyExcel.writerSheet(2, "ICD_3").head(dgHead).build());
        // The surgery layout's third column holds English names, which the page returns as enm.
        writer.write(List.of(List.of("t5-OP1", "角膜切削术", "Keratectomy"), List.of("t5-OP2", "晶体摘除术", "Lens extraction")),
                EasyExcel.writerSheet(3, "手术").head(head("icd", "中文名", "英文名")).build());
        // finish() has to run before the import reads the file, or the workbook on disk is
        // incomplete.
        writer.finish();
        try {
            for (int flag : new int[] {1, 2, 4}) {
                assertThat(call("/icd/exportData2Db", Map.of("filePath", file.getPath(), "flag", flag)).getIntValue("code")).isZero();
            }
        } finally {
            // The file is deleted in finally, so the later re-import of the same path points at a
            // file that no longer exists.
            file.delete();
        }
        // flag 1 keeps the rows marked 是 and drops the mark; flag 2 keeps the department text
        assertThat(jdbc.queryForList("select ICD from DICT_ICD where FLAG = 1 and ICD like 't5-%' and DEPARTMENT is null order by ICD", String.class))
                .containsExactly("t5-A01", "t5-A03");
        assertThat(jdbc.queryForObject("select DEPARTMENT from DICT_ICD where FLAG = 2 and ICD = 't5-B01'", String.class)).isEqualTo("眼科");

        JSONObject page = call("/icd/page", Map.of("flag", 4, "icd", "t5-OP", "page", "1", "limit", "1")).getJSONObject("data");
        // With limit 1, total still counts both matching rows while the list holds only the first,
        // whose English name is Keratectomy.
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("enm")).isEqualTo("Keratectomy");
        assertThat(call("/icd/page", Map.of("flag", 1, "icd", "t5-", "cnm", "痢", "page", "1", "limit", "10"))
                .getJSONObject("data").getJSONArray("list")).extracting(o -> ((JSONObject) o).getString("icd")).containsExactly("t5-A03");

        assertThat(call("/icd/page", Map.of("page", "1", "limit", "10")).getString("msg")).isEqualTo("类型不能为空");
        // The workbook was deleted above, so importing the same path again must fail.
        assertThat(call("/icd/exportData2Db", Map.of("filePath", file.getPath(), "flag", 1)).getIntValue("code")).isNotZero();
        // Five rows: two from flag 1 (t5-A02, marked 否, is dropped), one from flag 2 and two from
        // flag 4; the failed re-import adds none.
        assertThat(jdbc.queryForObject("select count(*) from DICT_ICD where ICD like 't5-%'", Integer.class)).isEqualTo(5);
    }
}
