/*
 * Streams an .xlsx download built from a dynamic field list. export sets the spreadsheet content
 * type and a filename* header, with spaces turned into %20 because URLEncoder emits +. It then
 * builds the header and the rows from fields sorted by sortIndex and writes one sheet with
 * centered cells and DynamicColumnWidthStyleStrategy widths. Header and row cells line up only
 * because buildHead and buildData sort the same list by the same key. Both sort it in place, so
 * the caller's list is reordered.
 */
package io.briletec.common.utils;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;

import io.briletec.modules.dict.vo.DictMenuFieldVO;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.springframework.cglib.beans.BeanMap;

public class DynamicExcelUtils {

    /**
     * 导出
     *
     * @param response  response
     * @param fileName  文件名
     * @param fields    字段列表
     * @param dataList  数据列表
     * @param <T>       泛型，数据类型
     * @throws IOException 异常
     */
    public static <T> void export(HttpServletResponse response, String fileName, List<DictMenuFieldVO> fields, List<T> dataList) throws IOException {
        // 响应类型
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // 设置响应编码
        response.setCharacterEncoding("utf-8");

        // 支持中文文件名称
        fileName = URLEncoder.encode(fileName, "UTF-8").replaceAll("\\+", "%20");
        // 设置响应头
        response.setHeader("Content-disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");

        // 构建表头
        List<List<String>> head = buildHead(fields);
        // 构建数据
        List<List<Object>> data = buildData(fields, dataList);

        // 表头样式
        WriteCellStyle headWriteCellStyle = new WriteCellStyle();
        headWriteCellStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);

        // 内容样式
        WriteCellStyle contentWriteCellStyle = new WriteCellStyle();
        // HorizontalCellStyleStrategy applies the first style to header cells and the second to
        // data cells, and both are centered here.
        contentWriteCellStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);

        // 单元格样式策略控制
        HorizontalCellStyleStrategy styleStrategy = new HorizontalCellStyleStrategy(headWriteCellStyle, contentWriteCellStyle);

        // 导出
        EasyExcel.write(response.getOutputStream())
                .head(head)
                .registerWriteHandler(styleStrategy)
                // 注册自定义的动态列宽处理器
                .registerWriteHandler(new DynamicColumnWidthStyleStrategy())
                .sheet("检查项目")
                .doWrite(data);

    }

    /**
     * 构建表头
     *
     * @param fields 字段列表
     * @return 表头
     */
    private static List<List<String>> buildHead(List<DictMenuFieldVO> fields) {
        // 根据sortIndex排序
        fields.sort((f1, f2) -> f1.getSortIndex().compareTo(f2.getSortIndex()));
        // Each column gets a one-element list, which gives a single header row whose text is the
        // field's message.
        List<List<String>> head = new ArrayList<>();
        for (DictMenuFieldVO field : fields) {
            head.add(Arrays.asList(field.getMessage()));
        }
        return head;
    }

    /**
     * 构建数据
     *
     * @param fields 字段列表
     * @param dataList 数据列表
     * @param <T> 泛型，数据类型
     * @return 数据
     */
    private static <T> List<List<Object>> buildData(List<DictMenuFieldVO> fields, List<T> dataList) {
        // 根据sortIndex排序
        fields.sort((f1, f2) -> f1.getSortIndex().compareTo(f2.getSortIndex()));
        // 数据行
        List<List<Object>> data = new ArrayList<>();
        // 按字段名取数据
        for (T item : dataList) {
            // 一行数据
            List<Object> row = new ArrayList<>();
            // BeanMap reads each item's properties by name, so fieldName must match a bean
            // property of T.
            BeanMap map = BeanMap.create(item);
            for (DictMenuFieldVO field : fields) {
                // Cells are added in the sorted field order, so each value falls under its
                // matching header column.
                row.add(map.get(field.getFieldName()));
            }
            data.add(row);
        }
        return data;
    }
}
