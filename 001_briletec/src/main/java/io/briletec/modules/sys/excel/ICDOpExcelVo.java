/*
 * Row model for an ICD sheet holding code, Chinese name and English name in columns 0 to 2, filled
 * one row at a time by ICDOpExcelListener when EasyExcel reads a workbook. Row heights and column
 * width match the diagnosis model.
 */
package io.briletec.modules.sys.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;

@ContentRowHeight(20)  // 指定Excel数据行高度

@HeadRowHeight(20)  // 指定Excel列头行高度

@ColumnWidth(25)  // 列宽度

public class ICDOpExcelVo {
    private static final long serialVersionUID = 1L;

    @ExcelProperty(value = "icd",index = 0)
    private String icd;

    @ExcelProperty(value = "中文名",index = 1)
    private String cnm;

    /**
     * The English name takes the third column, where the diagnosis model keeps its department
     * text.
     */
    @ExcelProperty(value = "英文名",index = 2)
    private String enm;

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public String getCnm() {
        return cnm;
    }

    public void setCnm(String cnm) {
        this.cnm = cnm;
    }

    public String getEnm() {
        return enm;
    }

    public void setEnm(String enm) {
        this.enm = enm;
    }
}
