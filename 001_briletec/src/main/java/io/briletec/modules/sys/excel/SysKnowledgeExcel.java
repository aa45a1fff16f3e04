/*
 * Row model for knowledge-base entries read or written with EasyExcel, with Lombok @Data
 * generating the accessors the library uses to fill and read each field. Each column header comes
 * from the field's value text, and no index is set on any field. Every field's own width of 20
 * overrides the class-wide 25.
 */
package io.briletec.modules.sys.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

@ContentRowHeight(20)  // 指定Excel数据行高度

@HeadRowHeight(20)  // 指定Excel列头行高度

@ColumnWidth(25)  // 列宽度
@Data
public class SysKnowledgeExcel {
    @ColumnWidth(20) //设置列宽
    @ExcelProperty(value = "编码")
    private  String knowCode;
    @ExcelProperty(value = "名称")
    @ColumnWidth(20) //设置列宽
    private String knowName;
    @ExcelProperty(value = "适应证")
    @ColumnWidth(20) //设置列宽
    private String syz;
    @ExcelProperty(value = "禁忌证")
    @ColumnWidth(20) //设置列宽
    private String jjz;
    @ExcelProperty(value = "注意事项")
    @ColumnWidth(20) //设置列宽
    private String zysx;
    @ExcelProperty(value = "操作方法")
    @ColumnWidth(20) //设置列宽
    private String czff;
    @ExcelProperty(value = "排序")
    @ColumnWidth(20) //设置列宽
    private Integer sortIndex;
}
