package io.briletec.common.utils;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.event.AnalysisEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Excel 工具（EasyExcel）：导出 xlsx 到响应，按文件路径读取
 */
public class ExcelUtils {

    private ExcelUtils() {
    }

    /**
     * Excel 导出
     *
     * @param response  响应
     * @param fileName  文件名（不含扩展名）；为空时用 sheet 名加当前时间
     * @param sheetName sheet 名
     * @param list      数据列表
     * @param pojoClass 表头类（带 EasyExcel 注解）
     */
    private static void exportExcel(HttpServletResponse response, String fileName, String sheetName,
                                    List<?> list, Class<?> pojoClass) throws IOException {
        if (fileName == null || fileName.trim().isEmpty()) {
            fileName = sheetName + "_" + DateUtils.format(new Date(), "yyyyMMddHHmmss");
        }
        String encodedName = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-disposition", "attachment;filename=" + encodedName + ".xlsx;filename*=utf-8''" + encodedName + ".xlsx");
        EasyExcel.write(response.getOutputStream(), pojoClass).sheet(sheetName).doWrite(list);
    }

    /**
     * Excel 导出：先把数据逐行转换为表头类，再导出
     *
     * @param response    响应
     * @param fileName    文件名（不含扩展名），可为 null
     * @param sheetName   sheet 名
     * @param sourceList  原数据列表
     * @param targetClass 表头类（带 EasyExcel 注解）
     */
    public static void exportExcelToTarget(HttpServletResponse response, String fileName, String sheetName,
                                           Collection<?> sourceList, Class<?> targetClass) throws Exception {
        List<?> targetList = ConvertUtils.sourceToTarget(sourceList, targetClass);
        exportExcel(response, fileName, sheetName, targetList, targetClass);
    }

    /**
     * 按文件路径读取 Excel 的一个 sheet，数据交给监听器处理
     *
     * @param filePath      文件路径
     * @param sheetNo       sheet 序号，从 0 开始
     * @param headRowNumber 表头行数
     * @param listener      监听器
     * @param head          表头类
     * @return 传入的监听器（已读完数据）
     */
    public static AnalysisEventListener<?> readByFilePath(String filePath, int sheetNo, int headRowNumber,
                                                          AnalysisEventListener<?> listener, Class<?> head) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(filePath))) {
            EasyExcel.read(in, head, listener).sheet(sheetNo).headRowNumber(headRowNumber).doRead();
        }
        return listener;
    }
}
