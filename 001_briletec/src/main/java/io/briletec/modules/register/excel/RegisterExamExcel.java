/*
 * Describes one row of an exam-registration spreadsheet for EasyExcel, with one column per field
 * that has @ExcelProperty, headed by the given Chinese title. The class-level annotations set
 * 20-point header and content rows and a default column width of 25, which every field here lowers
 * to 20. Lombok @Data supplies the getters and setters EasyExcel uses to read and fill each cell,
 * and Serializable lets instances be serialized.
 */
package io.briletec.modules.register.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

//行高
@ContentRowHeight(20)
//表头高
@HeadRowHeight(20)
//列宽
@ColumnWidth(25)
@Data
public class RegisterExamExcel implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnWidth(20)
    @ExcelProperty("开单号")
    private String risNo;

    @ColumnWidth(20)
    @ExcelProperty("病历号")
    private String patientId;

    @ColumnWidth(20)
    @ExcelProperty("姓名")
    private String patientName;

    @ColumnWidth(20)
    @ExcelProperty("身份证")
    private String patientIdNumber;

    @ColumnWidth(20)
    @ExcelProperty("性别")
    private String patientSex;

    @JsonFormat(pattern = "yyyy-MM-dd", locale="zh", timezone="Asia/Shanghai")
    @ColumnWidth(20)
    @ExcelProperty("生日")
    private Date patientBirthday;

    @ColumnWidth(20)
    @ExcelProperty("年龄")
    private Integer patientAge;

    @ColumnWidth(20)
    @ExcelProperty("手机号")
    private String patientPhone;

    @ColumnWidth(20)
    @ExcelProperty("主诉")
    private String clinComplain;

    @ColumnWidth(20)
    @ExcelProperty("检查目的")
    private String clinAim;

    @ColumnWidth(20)
    @ExcelProperty("现病史")
    private String clinXbs;

    @ColumnWidth(20)
    @ExcelProperty("体征")
    private String clinTz;

    @ColumnWidth(20)
    @ExcelProperty("特殊病史")
    private String clinTsbs;

    @ColumnWidth(20)
    @ExcelProperty("诊断")
    private String clinDiag;

    @ColumnWidth(20)
    @ExcelProperty("申请时间")
    private Date reqDateTime;

    @ColumnWidth(20)
    @ExcelProperty("申请部门名称")
    private String reqDept;

    @ColumnWidth(20)
    @ExcelProperty("申请医生")
    private String reqPhysician;

    @ApiModelProperty("包含的检查项目拼接")
    @ColumnWidth(20)
    @ExcelProperty("检查项目")
    private String examItemStr;


}
