/*
 * One row of the failed-operation log export, written by EasyExcel. Each field becomes a column
 * headed by its @ExcelProperty text, in declaration order because no index is set. The class-level
 * annotations give header and body rows a height of 20 and every column a width of 25. Field names
 * match SysLogErrorEntity, which allows a name-based copy.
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
 * 操作错误日志导出的excel行
 */
@ContentRowHeight(20)
@HeadRowHeight(20)
@ColumnWidth(25)
@Data
public class SysLogErrorExcel {
    @ExcelProperty("模块")
    private String module;
    @ExcelProperty("用户操作")
    private String operation;
    @ExcelProperty("病历号")
    private String patientId;
    @ExcelProperty("请求URI")
    private String requestUri;
    @ExcelProperty("请求方式")
    private String requestMethod;
    @ExcelProperty("请求参数")
    private String requestParams;
    @ExcelProperty("请求时长(毫秒)")
    private Integer requestTime;
    @ExcelProperty("用户代理")
    private String userAgent;
    @ExcelProperty("操作IP")
    private String ip;
    /**
     * Long stack text stays in one cell; the fixed column width does not grow to fit it.
     */
    @ExcelProperty("异常信息")
    private String errorInfo;
    @ExcelProperty("操作人工号")
    private String creator;
    @ExcelProperty("操作人员")
    private String creatorName;
    /**
     * Written as text in this pattern, year-month-day followed by 24-hour time, instead of as an
     * Excel date value.
     */
    @DateTimeFormat("yyyy-MM-dd HH:mm:ss")
    @ExcelProperty("创建时间")
    private Date createDate;
}
