/*
 * Manages standard-name dictionary rows keyed by STANDARD_CODE, together with their links to
 * "know" entries held by DictStandardKnowService. Each write changes the standard row first, then
 * passes the same standard code and the DTO's knowIds to standardKnowService.saveOrUpdate. Both
 * steps run in one transaction, so a failure in either rolls back both. Reads convert entities to
 * DTOs and then fill knowIds and knowNameList from the link service by standard code.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictStandardNameDao;
import io.briletec.modules.dict.dto.DictStandardNameDTO;
import io.briletec.modules.dict.entity.DictStandardNameEntity;
import io.briletec.modules.dict.service.DictStandardKnowService;
import io.briletec.modules.dict.service.DictStandardNameService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictStandardNameServiceImpl extends BaseServiceImpl<DictStandardNameDao, DictStandardNameEntity> implements DictStandardNameService {
    @Autowired
    private DictStandardKnowService standardKnowService;

    @Override
    public PageData<DictStandardNameDTO> page(Map<String, Object> params) {
        //模糊查询
        this.paramsToLike(params, "standardName", "knowName");
        // Rows come from the DAO's getList with the same params, while the total reported to the
        // caller is read from this page object.
        IPage<DictStandardNameEntity> page =  this.getPage(params, "", false);
        List<DictStandardNameEntity> list = baseDao.getList(params);
        List<DictStandardNameDTO> resList = ConvertUtils.sourceToTarget(list, DictStandardNameDTO.class);
        // Know names are fetched with one call per row. Only rows with a non-blank standard code
        // get a list set here.
        for (DictStandardNameDTO dto : resList) {
            if(StringUtils.isNotBlank(dto.getStandardCode())){
                dto.setKnowNameList(standardKnowService.getKnowNames(dto.getStandardCode()));
            }
        }
        return getPageData(resList, page.getTotal(), DictStandardNameDTO.class);
    }

    @Override
    public List<DictStandardNameDTO> getList() {
        List<DictStandardNameEntity> list = baseDao.getList(new HashMap<String, Object>());
        return ConvertUtils.sourceToTarget(list, DictStandardNameDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(DictStandardNameDTO dto) {
        DictStandardNameEntity entity = ConvertUtils.sourceToTarget(dto, DictStandardNameEntity.class);
        insert(entity);
        // The code is read from the converted entity, so the links are keyed exactly as the row
        // was stored.
        standardKnowService.saveOrUpdate(entity.getStandardCode(),dto.getKnowIds());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(DictStandardNameDTO dto) {
        DictStandardNameEntity entity = ConvertUtils.sourceToTarget(dto, DictStandardNameEntity.class);
        // The row is matched by STANDARD_CODE rather than by primary key.
        this.update(entity,new QueryWrapper<DictStandardNameEntity>().eq("STANDARD_CODE",dto.getStandardCode()));
        standardKnowService.saveOrUpdate(entity.getStandardCode(),dto.getKnowIds());
    }

    @Override
    public DictStandardNameDTO getInfo(String standardCode) {
        DictStandardNameEntity entity = baseDao.getInfo(standardCode);
        DictStandardNameDTO dto= ConvertUtils.sourceToTarget(entity, DictStandardNameDTO.class);
        // When the lookup yields no DTO, null is returned without calling the link service.
        if(null != dto){
            dto.setKnowIds(standardKnowService.getKnowIds(standardCode));
            dto.setKnowNameList(standardKnowService.getKnowNames(standardCode));
        }
        return dto;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDel(String[] ids) {
        // The ids are treated as standard codes. The rows and their know links are removed in the
        // same transaction.
        baseDao.delete(new QueryWrapper<DictStandardNameEntity>().in("STANDARD_CODE",ids));
        standardKnowService.batchDelByStandardIds(Arrays.asList(ids));
    }

    @Override
    public List<String> getExamModalityList() {
        return baseDao.getExamModalityList();
    }

}
