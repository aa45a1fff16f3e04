/*
 * EasyExcel column-width handler that sizes each column from its header text and cell content, in
 * POI units of 1/256 of a character width. Header cells add 2 characters and content cells add 1.
 * Every width is clamped to 10–60 characters and applied only if it exceeds the column's current
 * width, so each column ends at the widest value seen.
 */
package io.briletec.common.utils;

import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.style.column.AbstractColumnWidthStyleStrategy;

import java.util.List;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 动态列宽
 */
public class DynamicColumnWidthStyleStrategy extends AbstractColumnWidthStyleStrategy {
    /**
     * 行宽,基础倍数值
     */
    private static final int BASE_WIDTH = 256;
    //excel生成表头时的宽度
    private static final int HEAD_EXTRA_WIDTH = 2;
    //excel生成内容时的宽度
    private static final int CONTENT_EXTRA_WIDTH = 1;

    /**
     *
     * @param writeSheetHolder 表单参数
     * @param cellDataList 内容
     * @param cell 当前单元格数据
     * @param head 表头
     * @param relativeRowIndex 相对上下文的行索引
     * @param isHead 是否是头信息
     */
    @Override
    protected void setColumnWidth(WriteSheetHolder writeSheetHolder, List<CellData> cellDataList, Cell cell, com.alibaba.excel.metadata.Head head, Integer relativeRowIndex, Boolean isHead) {
        if (isHead) {// 表头的宽度
            String headValue = cell.getStringCellValue();
            // Example: a two-character header gives (2 + 2) × 256 = 1024, which the clamp raises
            // to 2560.
            int width = (headValue.length() + HEAD_EXTRA_WIDTH) * BASE_WIDTH;
            setColumnWidth(writeSheetHolder, cell.getColumnIndex(), width);
        } else { // 内容的宽度
            if (cellDataList != null && !cellDataList.isEmpty()) {
                // Only the first CellData in the list is measured.
                CellData cellData = cellDataList.get(0);
                int contentLength = getContentLength(cellData);
                int width = (contentLength + CONTENT_EXTRA_WIDTH) * BASE_WIDTH;
                setColumnWidth(writeSheetHolder, cell.getColumnIndex(), width);
            }
        }
    }

    /**
     * 获取内容长度
     * @param cellData 单元格信息
     * @return 内容长度
     */
    private int getContentLength(CellData cellData) {
        if (cellData == null) {
            return 0;
        }
        CellDataTypeEnum type = cellData.getType();
        if (type == CellDataTypeEnum.STRING) {
            return cellData.getStringValue() == null ? 0 : cellData.getStringValue().length();
        } else if (type == CellDataTypeEnum.NUMBER) {
            // Numbers count the characters of their string form, so 12.5 gives 4.
            return cellData.getNumberValue().toString().length();
        }
        // Other types, such as booleans or empty cells, count as 0 and end up at the minimum
        // width.
        return 0;
    }

    /**
     * 设置单元宽度
     * @param writeSheetHolder 工作区
     * @param columnIndex 列数值
     * @param width 宽度
     */
    private void setColumnWidth(WriteSheetHolder writeSheetHolder, int columnIndex, int width) {
        // 最大最小宽度
        int maxWidth = 60 * BASE_WIDTH;
        int minWidth = 10 * BASE_WIDTH;
        width = Math.min(width, maxWidth);
        width = Math.max(width, minWidth);
        // 优先不替换之前的宽度
        if (writeSheetHolder.getSheet().getColumnWidth(columnIndex) < width) {
            writeSheetHolder.getSheet().setColumnWidth(columnIndex, width);
        }
    }

}
