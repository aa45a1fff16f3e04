/*
 * Describes one row of an exam-item spreadsheet for EasyExcel, with one column per field that has
 * @ExcelProperty. Lombok @Data supplies the accessors EasyExcel uses to map each cell.
 */
package io.briletec.modules.register.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

import java.io.Serializable;

@ContentRowHeight(20)
@HeadRowHeight(20)
@ColumnWidth(25)
@Data
public class ScProjectExcel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * "必填" marks the column as required only in the header text; nothing in this class enforces
     * it.
     */
    @ColumnWidth(30)
    @ExcelProperty("检查项目编号(必填)")
    private String examineCode;
    @ColumnWidth(30)
    @ExcelProperty("检查项目名称(必填)")
    private String examineItem;
    @ExcelProperty("机构编码")
    private String orgCode;

}
