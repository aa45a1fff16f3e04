/*
 * Maintains the links between a standard code and knowledge ids. saveOrUpdate swaps the full set
 * of links for one code. Other methods delete links by standard codes or by knowledge ids, or read
 * ids, names and knowledge titles for a code through DAO queries.
 */
package io.briletec.modules.dict.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.dict.dao.DictStandardKnowDao;
import io.briletec.modules.dict.entity.DictStandardKnowEntity;
import io.briletec.modules.dict.service.DictStandardKnowService;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictStandardKnowServiceImpl extends BaseServiceImpl<DictStandardKnowDao, DictStandardKnowEntity> implements DictStandardKnowService {

    /**
     * Delete and insert share one transaction, so a failed insert restores the old links. An empty
     * or null id list leaves the standard with no links. Repeated ids are inserted as separate
     * rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String standardCode, List<String> knowIds) {
        // 1、删除原来板法修订下的所有知识
        this.baseDao.delete(new QueryWrapper<DictStandardKnowEntity>().eq("STANDARD_CODE", standardCode));
        // 2、插入修订下的新知识
        if(CollUtil.isNotEmpty(knowIds)){
            List<DictStandardKnowEntity> list = new ArrayList<>();
            for (String knowId : knowIds) {
                DictStandardKnowEntity entity = new DictStandardKnowEntity();
                entity.setStandardCode(standardCode);
                entity.setKnowId(knowId);
                // Each row gets its own timestamp when it is built.
                entity.setCreateDate(new Date());
                list.add(entity);
            }
            // Passes 20 as the batch size for the insert.
            this.insertBatch(list, 20);
        }

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDelByStandardIds(List<String> standardCodes) {
        // Removes every link of each listed standard in one statement.
        this.baseDao.delete(new QueryWrapper<DictStandardKnowEntity>().in("STANDARD_CODE", standardCodes));
    }

    @Override
    public List<String> getKnowIds(String standardCode) {
        return this.baseDao.getKnowIds(standardCode);
    }

    @Override
    public List<String> getKnowNames(String standardCode) {
        return this.baseDao.getKnowNames(standardCode);
    }

    /**
     * 根据标准编码查询知识标题信息
     */
    @Override
    public List<SysKnowledgeDTO> getKnowByStandardCode(String standardCode) {
        return this.baseDao.getKnowByStandardCode(standardCode);
    }

    @Override
    public void deleteByKnowIds(List<String> knowIds) {
        // Removes the links of these knowledge ids under every standard, not only under one code.
        this.baseDao.delete(new QueryWrapper<DictStandardKnowEntity>().in("KNOW_ID", knowIds));
    }
}
