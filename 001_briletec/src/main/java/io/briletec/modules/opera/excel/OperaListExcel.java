/*
 * Row model for exporting the operation list to a spreadsheet with EasyExcel: each field becomes
 * one column headed by its @ExcelProperty text, and the class annotations fix row heights at 20
 * and column width at 25.
 */
package io.briletec.modules.opera.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;

import lombok.Data;

@Data
@ContentRowHeight(20)
@HeadRowHeight(20)
@ColumnWidth(25)
public class OperaListExcel {

    /**
     * With no explicit index, columns follow field declaration order, so reordering fields
     * reorders the sheet.
     */
    @ExcelProperty("手术日期")
    private String operaDate;

    @ExcelProperty("手术时间")
    private String operaTime;

    @ExcelProperty("姓名")
    private String patientName;

    @ExcelProperty("性别")
    private String patientSex;

    @ExcelProperty("出生日期")
    private String patientBirthday;

    /**
     * Age is the only numeric column, so it is written as a number cell rather than text.
     */
    @ExcelProperty("年龄")
    private Integer patientAge;

    @ExcelProperty("联系电话")
    private String patientPhone;

    @ExcelProperty("地址")
    private String patientAddress;

    @ExcelProperty("拟行手术方式")
    private String operaName;

    @ExcelProperty("最终手术方式")
    private String finalOperaName;

    @ExcelProperty("手术医生")
    private String mainDoctorName;

    @ExcelProperty("优惠渠道")
    private String yhType;

    @ExcelProperty("价格")
    private String operaAmount;

    @ExcelProperty("备注")
    private String remark;
}
