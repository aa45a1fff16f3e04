/*
 * One row of the successful-login export, written by EasyExcel. It holds
 * SysLogLoginSuccessEntity's fields minus id and requestParams, in declaration order. Every row
 * gets height 20 and every column width 25.
 */
package io.briletec.modules.log.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

import java.util.Date;

/**
 * 登录成功日志导出的excel行
 */
@ContentRowHeight(20)
@HeadRowHeight(20)
@ColumnWidth(25)
@Data
public class SysLogLoginSuccessExcel {
    @ExcelProperty("用户操作")
    private String operation;
    @ExcelProperty("操作IP")
    private String ip;
    @ExcelProperty("用户代理")
    private String userAgent;
    @ExcelProperty("用户工号")
    private String creator;
    @ExcelProperty("用户姓名")
    private String creatorName;
    /**
     * Written as text in this pattern, not as an Excel date value.
     */
    @DateTimeFormat("yyyy-MM-dd HH:mm:ss")
    @ExcelProperty("创建时间")
    private Date createDate;
}
