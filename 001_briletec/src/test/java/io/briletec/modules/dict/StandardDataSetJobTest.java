/*
 * Uploads a generated two-sheet workbook to the standard data-set endpoint and checks that each
 * sheet's name becomes the dataset type of its rows, then pages those rows and the type list. The
 * same workbook is uploaded twice to show that a second upload replaces the rows of each sheet's
 * type instead of adding to them. Types 951 and 952 belong to this test and clean() deletes them
 * before and after it; the type page is also expected to list types 1 and 2, which the test does
 * not create.
 */
package io.briletec.modules.dict;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** National EMR standard data set: upload (one sheet per type), type list and page. */
class StandardDataSetJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_STANDARD_DATASET where DATASET_TYPE in (951, 952)");
    }

    private JSONObject upload(MockMultipartFile file) throws Exception {
        // The upload is built as a multipart request on mvc directly instead of going through
        // call.
        MockMultipartHttpServletRequestBuilder request = multipart("/standard/data/set/uploadExcel");
        // A null file sends the request with no file part, which reaches the empty-file check.
        if (file != null) {
            request.file(file);
        }
        // The body is decoded as UTF-8 so the Chinese messages compare correctly.
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private static MockMultipartFile workbook() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Four single-cell header columns; the dataset type is carried by the sheet name, not by a
        // column.
        List<List<String>> head = List.of(List.of("内部标识符"), List.of("数据元标识符"), List.of("数据元名称"), List.of("定义"));
        ExcelWriter writer = EasyExcel.write(out).build();
        writer.write(List.of(List.of("HDSB01.01", "DE02.01.039.00", "患者姓名", "患者本人在公安户籍管理部门正式登记注册的姓氏和名称"),
                List.of("HDSB01.02", "DE02.01.040.00", "性别代码", "患者生理性别在特定编码体系中的代码")),
                EasyExcel.writerSheet(0, "951").head(head).build());
        writer.write(List.of(List.of("HDSB02.01", "DE04.30.009.00", "检查日期", "受检者检查当日的公元纪年日期")),
                EasyExcel.writerSheet(1, "952").head(head).build());
        writer.finish();
        // The workbook bytes go out as a part named file with the xlsx content type.
        return new MockMultipartFile("file", "dataset.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", out.toByteArray());
    }

    private int rows(int type) {
        return jdbc.queryForObject("select count(*) from DICT_STANDARD_DATASET where DATASET_TYPE = ?", Integer.class, type);
    }

    @Test
    void uploadReplacesEachSheetsTypeAndPages() throws Exception {
        assertThat(upload(workbook()).getIntValue("code")).isZero();
        // After the second upload the counts must still be 2 and 1, not 4 and 2.
        assertThat(upload(workbook()).getIntValue("code")).isZero();
        assertThat(rows(951)).isEqualTo(2);
        assertThat(rows(952)).isEqualTo(1);

        // Only the 性别代码 row has a definition containing 生理性别, so the define filter finds one row.
        JSONObject page = call("/standard/data/set/page", Map.of("datasetType", 951, "define", "生理性别", "page", "1", "limit", "10")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        assertThat(page.getJSONArray("list").getJSONObject(0).getString("dataName")).isEqualTo("性别代码");
        // The dataName filter 患者 matches only 患者姓名 among the type 951 rows.
        assertThat(call("/standard/data/set/page", Map.of("datasetType", 951, "dataName", "患者", "page", "1", "limit", "10"))
                .getJSONObject("data").getIntValue("total")).isEqualTo(1);
        // datasetType is required for the page.
        assertThat(call("/standard/data/set/page", Map.of("page", "1", "limit", "10")).getString("msg")).isEqualTo("数据集类型不能为空");

        JSONObject types = call("/standard/data/set/getDatasetTypePage", Map.of("page", "1", "limit", "100")).getJSONObject("data");
        // contains, not containsExactly, because types 1 and 2 come from data the test does not
        // insert.
        assertThat(types.getJSONArray("list")).extracting(o -> ((JSONObject) o).getIntValue("datasetType")).contains(1, 2, 951, 952);
        // A name search for 检查记录 is expected to hit type 2 alone.
        JSONObject named = call("/standard/data/set/getDatasetTypePage", Map.of("datasetName", "检查记录", "page", "1", "limit", "10")).getJSONObject("data");
        assertThat(named.getIntValue("total")).isEqualTo(1);
        assertThat(named.getJSONArray("list").getJSONObject(0).getIntValue("datasetType")).isEqualTo(2);

        // Sending no file part gives the file-required message.
        assertThat(upload(null).getString("msg")).isEqualTo("文件不能为空");
    }
}
