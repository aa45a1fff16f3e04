/*
 * Manages exam addresses together with their exam-code items, which are kept by
 * DictExamAddressItemService. save, update and delete each change the address row and then its
 * items, inside one transaction, so both change together or neither does. page adds the exam names
 * for each address, and getListByExamCode switches to an org-wide list when no exam code is given.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictExamAddressDao;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.entity.DictExamAddressEntity;
import io.briletec.modules.dict.param.DictExamAddressListParam;
import io.briletec.modules.dict.service.DictExamAddressItemService;
import io.briletec.modules.dict.service.DictExamAddressService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictExamAddressServiceImpl extends BaseServiceImpl<DictExamAddressDao, DictExamAddressEntity> implements DictExamAddressService {

    /**
     * Item service that receives the address id, org code and code list on every save, update and
     * delete.
     */
    @Autowired
    private DictExamAddressItemService dictExamAddressItemService;

    @Override
    public PageData<DictExamAddressDTO> page(Map<String, Object> params) {
        paramsToLike(params, "examAddress");
        // The reported total comes from the page object that getPage builds from params; the rows
        // themselves come from baseDao.getList with the same params.
        IPage<DictExamAddressEntity> page = getPage(params, "", false);
        List<DictExamAddressEntity> list = baseDao.getList(params);
        List<DictExamAddressDTO> resList = ConvertUtils.sourceToTarget(list, DictExamAddressDTO.class);
        for (DictExamAddressDTO dto : resList) {
            // Runs one extra query per address on the page to fill in its exam names.
            dto.setExamNameList(baseDao.getExamItemList(dto.getId()));
        }
        return getPageData(resList, page.getTotal(), DictExamAddressDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(DictExamAddressDTO dto) {
        DictExamAddressEntity entity = ConvertUtils.sourceToTarget(dto, DictExamAddressEntity.class);
        // The creation date is set by the server at insert time, whatever value the DTO carried.
        entity.setCreateDate(new Date());
        // The insert must come first, because the item rows are keyed by entity.getId() as it
        // stands after the insert.
        insert(entity);
        dictExamAddressItemService.saveOrUpdate(entity.getId(), dto.getOrgCode(), dto.getExamCodeList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(DictExamAddressDTO dto) {
        DictExamAddressEntity entity = ConvertUtils.sourceToTarget(dto, DictExamAddressEntity.class);
        // The create date is left unset so the update keeps the stored value.
        entity.setCreateDate(null);
        updateById(entity);
        // Replaces the address's item list wholesale with the DTO's codes, using the DTO's org
        // code.
        dictExamAddressItemService.saveOrUpdate(entity.getId(), dto.getOrgCode(), dto.getExamCodeList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String id) {
        // Deletes the address row and then its exam-code items; if either step throws, the
        // transaction rolls both back.
        baseDao.deleteById(id);
        dictExamAddressItemService.deleteByAddressId(id);
    }

    @Override
    public List<DictExamAddressDTO> getListByExamCode(String orgCode, String examCode) {
        // With a non-blank examCode, only addresses tied to that code are returned; with a blank
        // one, every address of the org is.
        if (StringUtils.isNotBlank(examCode)) {
            return baseDao.getListByExamCode(orgCode, examCode);
        }
        return baseDao.getAllList(orgCode);
    }

    @Override
    public List<DictExamAddressEntity> getList(DictExamAddressListParam dto) {
        // Returns the entities themselves, filtered only by an exact org code match.
        return baseDao.selectList(new QueryWrapper<DictExamAddressEntity>().eq("ORG_CODE",dto.getOrgCode()));
    }
}
