package io.briletec.modules.sys.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import io.briletec.modules.sys.excel.ICDOpExcelVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers ICDOpExcelVo rows into a list as EasyExcel parses each one and prints the count at the
 * end. Neither the list nor the counter is ever reset, so reusing one instance for a second read
 * merges both sheets.
 */
public class ICDOpExcelListener extends AnalysisEventListener<ICDOpExcelVo> {
    private List<ICDOpExcelVo> excelInfos = new ArrayList<ICDOpExcelVo>();

    public List<ICDOpExcelVo> getExcelInfos() {
        return excelInfos;
    }
    private int count = 0;

    @Override
    public void invoke(ICDOpExcelVo data, AnalysisContext context) {
        this.excelInfos.add(data);
        count++;
    }

    public void doAfterAllAnalysed(AnalysisContext context) {
        System.out.println("解析完毕，共解析"+count+"条数据");
    }
}
