/*
 * Describes one spreadsheet row of user data for EasyExcel, which uses each header text for its
 * column; rows and header are 20 points high and columns 25 characters wide, and there is no
 * password or status column.
 */
package io.briletec.modules.sys.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

/**
 * 用户导入/导出的excel行
 */
@ContentRowHeight(20)
@HeadRowHeight(20)
@ColumnWidth(25)
@Data
public class SysUserExcel {
    @ExcelProperty(value = "工号")
    private String employeeId;
    @ExcelProperty(value = "姓名")
    private String realName;
    @ExcelProperty(value = "性别")
    private String gender;
    @ExcelProperty(value = "邮箱")
    private String email;
    @ExcelProperty(value = "手机号")
    private String mobile;
}
