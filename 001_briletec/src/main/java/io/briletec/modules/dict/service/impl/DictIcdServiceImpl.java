/*
 * Imports ICD rows from one sheet of a spreadsheet into the dictionary table, and tags each row
 * with the flag that chose the sheet. For flags 1 to 3 the sheet is read in the ICDDg layout, and
 * for any other flag in the ICDOp layout; flag 1 also keeps only the rows whose department is "是".
 * page lists stored rows, with icd and cnm passed through paramsToLike.
 */
package io.briletec.modules.dict.service.impl;

import com.alibaba.excel.event.AnalysisEventListener;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.ExcelUtils;
import io.briletec.modules.dict.dao.DictIcdDao;
import io.briletec.modules.dict.entity.DictIcdEntity;
import io.briletec.modules.dict.service.DictIcdService;
import io.briletec.modules.sys.excel.ICDDgExcelVo;
import io.briletec.modules.sys.excel.ICDOpExcelVo;
import io.briletec.modules.sys.excel.listener.ICDDgExcelListener;
import io.briletec.modules.sys.excel.listener.ICDOpExcelListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class DictIcdServiceImpl extends BaseServiceImpl<DictIcdDao, DictIcdEntity> implements DictIcdService {

    /**
     * 把数据导入到数据库
     *
     * @param filePath
     * @param flag
     */
    @Override
    public void exportData2Db(String filePath, Integer flag) {
        // Stays null only on the paths that return early, so it is set whenever the code after the
        // try block runs.
        List<DictIcdEntity> list = null;
        try {
            //flag为1、2、3时按ICDDg格式读取
            if (flag == 1 || flag == 2 || flag == 3) {
                // The listener gathers the rows while the sheet is read, and the sheet index is
                // flag - 1. Example: flag 2 reads the second sheet, index 1.
                AnalysisEventListener listener = new ICDDgExcelListener();
                // 读取第flag - 1个sheet，表头占1行
                ICDDgExcelListener analysisEventListener = (ICDDgExcelListener) ExcelUtils.readByFilePath(filePath, flag - 1, 1, listener, ICDDgExcelVo.class);
                List<ICDDgExcelVo> excelInfos = analysisEventListener.getExcelInfos();
                if (CollectionUtils.isEmpty(excelInfos)) {
                    // An empty sheet ends the import without writing anything.
                    return;
                }
                /* flag为1时只保留department为"是"的记录*/
                if (flag == 1) {
                    // For flag 1, only rows marked "是" are imported; if none are, nothing is
                    // written. The department value is cleared on the kept rows before they are
                    // converted.
                    excelInfos = excelInfos.stream().filter(excelInfo -> "是".equals(excelInfo.getDepartment())).collect(Collectors.toList());
                    if (CollectionUtils.isEmpty(excelInfos)) {
                        return;
                    }
                    for (ICDDgExcelVo info : excelInfos) {
                        info.setDepartment(null);
                    }
                }
                list = ConvertUtils.sourceToTarget(excelInfos, DictIcdEntity.class);
            } else { //其余flag按ICDOp格式读取
                // Every flag other than 1, 2 or 3 uses the ICDOp layout, again reading the sheet
                // at index flag - 1.
                AnalysisEventListener listener = new ICDOpExcelListener();
                // 读取第flag - 1个sheet，表头占1行
                ICDOpExcelListener analysisEventListener = (ICDOpExcelListener) ExcelUtils.readByFilePath(filePath, flag - 1, 1, listener, ICDOpExcelVo.class);
                List<ICDOpExcelVo> excelInfos = analysisEventListener.getExcelInfos();
                if (CollectionUtils.isEmpty(excelInfos)) {
                    return;
                }
                list = ConvertUtils.sourceToTarget(excelInfos, DictIcdEntity.class);
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so no rows are inserted for that call.
            throw new RuntimeException(e);
        }

        list.forEach(entity -> {
            // The source flag is stored on each row, which keeps rows imported from different
            // sheets apart in the same table.
            entity.setFlag(flag);
        });
        insertBatch(list);
        System.out.println("导入完成");
    }

    @Override
    public PageData<DictIcdEntity> page(Map<String, Object> params) {
        paramsToLike(params, "icd", "cnm");
        // The total comes from getPage, and the rows come from baseDao.getPage with the same
        // params.
        IPage<DictIcdEntity> page = getPage(params, null, false);
        List<DictIcdEntity> list = baseDao.getPage(params);
        return new PageData(list, page.getTotal());
    }

}
