/*
 * Links an exam code to the exam addresses where it takes place, within an org. saveOrUpdate
 * replaces the set of links, and deleteRelation removes it. The reads return either the linked
 * address ids or the full address records.
 */
package io.briletec.modules.dict.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.dict.dao.DictItemRealAddressDao;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.entity.DictItemRealAddressEntity;
import io.briletec.modules.dict.service.DictItemRealAddressService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc: 项目关联场地
 */
@Service
public class DictItemRealAddressServiceImpl extends BaseServiceImpl<DictItemRealAddressDao, DictItemRealAddressEntity> implements DictItemRealAddressService {


    /**
     * 保存或者更新
     *
     * @param orgCode
     * @param examineCode
     * @param examAddressIdList
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String orgCode, String examineCode, List<String> examAddressIdList) {
        // Deletes every link for the exam code under this orgCode, or under any org when it is
        // blank as in the reads, before new links are inserted.
        baseDao.delete(new QueryWrapper<DictItemRealAddressEntity>().eq(StringUtils.isNotBlank(orgCode), "ORG_CODE", orgCode).eq("EXAM_CODE", examineCode));
        // A null or empty address list leaves the exam code with no links once the delete has run.
        if (CollUtil.isNotEmpty(examAddressIdList)) {
            for (String addressId : examAddressIdList) {
                DictItemRealAddressEntity entity = new DictItemRealAddressEntity();
                entity.setAddressId(addressId);
                entity.setExamCode(examineCode);
                entity.setOrgCode(orgCode);
                // Each row gets its own creation timestamp when it is inserted.
                entity.setCreateDate(new Date());
                // Each row is inserted on its own; the transaction rolls back the delete as well
                // if any insert fails.
                insert(entity);
            }
        }
    }

    @Override
    public List<String> getAddressIdList(String orgCode, String examineCode) {
        // Returns only the address ids; getAddressList returns the full address records for the
        // same org and code.
        return baseDao.getAddressIdList(orgCode, examineCode);
    }

    @Override
    public void deleteRelation(String orgCode, String examineCode) {
        // Uses the same condition as the delete in saveOrUpdate, so a blank org code removes the
        // exam code's links across all orgs.
        baseDao.delete(new QueryWrapper<DictItemRealAddressEntity>().eq(StringUtils.isNotBlank(orgCode), "ORG_CODE", orgCode).eq("EXAM_CODE", examineCode));
    }

    @Override
    public List<DictExamAddressDTO> getAddressList(String orgCode, String examineCode) {
        return baseDao.getAddressList(orgCode, examineCode);
    }


}
