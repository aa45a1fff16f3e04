/*
 * Row model for EasyExcel that maps each String field to the column whose header matches its
 * ExcelProperty text, for the electronic medical record standard data set; the class sets 20-high
 * head and content rows and 25-wide columns, and every field narrows its own column to 20.
 */
package io.briletec.modules.dict.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

import java.io.Serializable;

/**
 * 电子病历标准数据集 excel
 */
@ContentRowHeight(20)
@HeadRowHeight(20)
@ColumnWidth(25)
@Data
public class DictStandardDataSetExcel implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 内部标识符
     */
    @ColumnWidth(20)
    @ExcelProperty("内部标识符")
    private String nbBsf;
    /**
     * 数据元标识符
     */
    @ColumnWidth(20)
    @ExcelProperty("数据元标识符")
    private String dataBsf;
    /**
     * 数据元名称
     */
    @ColumnWidth(20)
    @ExcelProperty("数据元名称")
    private String dataName;
    /**
     * 定义
     */
    @ColumnWidth(20)
    @ExcelProperty("定义")
    private String define;


}
