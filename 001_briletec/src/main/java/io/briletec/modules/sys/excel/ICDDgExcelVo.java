/*
 * Row model for an ICD diagnosis sheet handled by EasyExcel, where each instance maps one row and
 * ICDDgExcelListener collects them during a read. The class annotations set data and header rows
 * to height 20 and every column to width 25.
 */
package io.briletec.modules.sys.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;

@ContentRowHeight(20)  // 指定Excel数据行高度

@HeadRowHeight(20)  // 指定Excel列头行高度

@ColumnWidth(25)  // 列宽度

/**
 * <p>
 * ICD诊断名称字典
 * </p>
 *
 */
public class ICDDgExcelVo  {

    private static final long serialVersionUID = 1L;

    /**
     * The index fixes the column position, so the cell-to-field mapping holds even if the fields
     * are reordered.
     */
    @ExcelProperty(value = "icd",index = 0)
    private String icd;

    @ExcelProperty(value = "中文名",index = 1)
    private String cnm;

    @ExcelProperty(value = "是否有效/科室",index = 2)
    private String department;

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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }


}
