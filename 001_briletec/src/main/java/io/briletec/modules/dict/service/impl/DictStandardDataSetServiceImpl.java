/*
 * Serves the standard data-set dictionary. Data-set types are listed through a PageHelper-paged
 * DAO query. Data-set rows are paged through MyBatis-Plus, filtered by one type plus optional like
 * filters on four text columns, and sorted by NB_BSF. An Excel import replaces every type it
 * mentions.
 */
package io.briletec.modules.dict.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictStandardDataSetDao;
import io.briletec.modules.dict.dto.DictStandardDataSetDTO;
import io.briletec.modules.dict.entity.DictStandardDataSetEntity;
import io.briletec.modules.dict.service.DictStandardDataSetService;
import io.briletec.modules.dict.vo.DatasetTypeVO;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictStandardDataSetServiceImpl extends BaseServiceImpl<DictStandardDataSetDao, DictStandardDataSetEntity> implements DictStandardDataSetService {

    @Override
    public PageData<DatasetTypeVO> getDatasetTypePage(Map<String, Object> params) {
        // Adjusts datasetName for the like search before the DAO query reads params.
        paramsToLike(params, "datasetName");
        // 分页
        PageHelper.startPage(Integer.parseInt((String)params.get("page")),
                Integer.parseInt((String)params.get("limit")));

        List<DatasetTypeVO> list = this.baseDao.getDatasetTypeList(params);

        PageInfo<DatasetTypeVO> pageInfo = new PageInfo<>(list);

        return getPageData(pageInfo.getList(), pageInfo.getTotal(), DatasetTypeVO.class);
    }

    @Override
    public PageData<DictStandardDataSetDTO> page(Map<String, Object> params) {
        // The page request carries no sort column. Order comes from the wrapper's NB_BSF sort.
        IPage<DictStandardDataSetEntity> page = baseDao.selectPage(
                getPage(params, "", false),
                getWrapper(params)
        );
        return getPageData(page, DictStandardDataSetDTO.class);
    }

    private QueryWrapper<DictStandardDataSetEntity> getWrapper(Map<String, Object> params){
        String nbBsf = (String) params.get("nbBsf");
        String dataBsf = (String) params.get("dataBsf");
        String dataName = (String) params.get("dataName");
        String define = (String) params.get("define");
        // The map must hold datasetType as an Integer.
        Integer datasetType = (Integer) params.get("datasetType");

        QueryWrapper<DictStandardDataSetEntity> wrapper = new QueryWrapper<>();
        wrapper.orderByAsc("NB_BSF");
        // The type filter is always applied, unlike the text filters below.
        wrapper.eq("DATASET_TYPE", datasetType);

        // Each text filter applies only when its value is non-blank, and does a substring match.
        wrapper.like(StringUtils.isNotBlank(nbBsf), "NB_BSF", nbBsf);
        wrapper.like(StringUtils.isNotBlank(dataBsf), "DATA_BSF", dataBsf);
        wrapper.like(StringUtils.isNotBlank(dataName), "DATA_NAME", dataName);
        wrapper.like(StringUtils.isNotBlank(define), "DEFINE", define);
        return wrapper;
    }

    /**
     * Replaces the data sets of every DATASET_TYPE in the imported rows; every row is then inserted
     * as given, in batches of 100. The delete and insert share one transaction. A null or empty
     * list changes nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSaveByExcel(List<DictStandardDataSetDTO> list) {
        // Types are taken once each. For example, rows typed 1, 1 and 2 delete every stored row of
        // types 1 and 2, then insert the three new rows. Types not in the import stay as they are.
        if (CollUtil.isNotEmpty(list)) {
            // 1、删除原标准下所有数据集
            this.baseDao.delete(new QueryWrapper<DictStandardDataSetEntity>().in("DATASET_TYPE", list.stream().map(DictStandardDataSetDTO::getDatasetType).distinct().toArray()));
            // 2、保存前端传入的数据
            this.insertBatch(ConvertUtils.sourceToTarget(list, DictStandardDataSetEntity.class), 100);
        }
    }
}
