/*
 * Pages the key configuration rows and lists the view names available for import. page turns the
 * keyName and keyNote parameters into fuzzy matches, takes the total from getPage and the rows
 * from the DAO's getList with the same parameters; getAllView passes the DAO's list through.
 */
package io.briletec.modules.examdataimport.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.examdataimport.dao.ImportDataConfDao;
import io.briletec.modules.examdataimport.entity.ImportDataConfEntity;
import io.briletec.modules.examdataimport.service.ImportDataConfService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 检查数据导入配置项
 */
@Service
public class ImportDataConfServiceImpl extends BaseServiceImpl<ImportDataConfDao, ImportDataConfEntity> implements ImportDataConfService {
    @Override
    public PageData<ImportDataConfEntity> page(Map<String, Object> params) {
        //添加模糊查询
        paramsToLike(params, "keyName","keyNote");

        IPage<ImportDataConfEntity> page = getPage(params, null, true);

        // The rows come from a custom query, not from the page object, so the page and the list
        // must read the same params.
        List<ImportDataConfEntity> list = baseDao.getList(params);

        return new PageData<>(list, page.getTotal());
    }

    @Override
    public List<String> getAllView() {
        return baseDao.getAllView();
    }
}
