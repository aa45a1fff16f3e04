/*
 * Keeps an ordered list of exam codes for each exam address. Each row records the address, the org
 * code, the exam code and its 1-based position. Saving replaces the address's entire list, and
 * deleteByAddressId clears it when the address is removed.
 */
package io.briletec.modules.dict.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.dict.dao.DictExamAddressItemDao;
import io.briletec.modules.dict.entity.DictExamAddressItemEntity;
import io.briletec.modules.dict.service.DictExamAddressItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DictExamAddressItemServiceImpl extends BaseServiceImpl<DictExamAddressItemDao, DictExamAddressItemEntity> implements DictExamAddressItemService {

    @Override
    public void saveOrUpdate(String addressId, String orgCode, List<String> examCodeList) {
        // The address's current rows are deleted first, so a null or empty list leaves it with no
        // exam codes.
        baseDao.delete(new QueryWrapper<DictExamAddressItemEntity>().eq("ADDRESS_ID", addressId));
        if (CollUtil.isNotEmpty(examCodeList)) {
            for (int i = 0; i < examCodeList.size(); i++) {
                DictExamAddressItemEntity entity = new DictExamAddressItemEntity();
                entity.setAddressId(addressId);
                entity.setExamCode(examCodeList.get(i));
                entity.setOrgCode(orgCode);
                // The position is taken from the list order starting at 1: for [A, B, C], A gets
                // 1, B gets 2 and C gets 3.
                entity.setSortIndex(i + 1);
                // Each row is inserted on its own inside the loop.
                insert(entity);
            }
        }
    }

    @Override
    public void deleteByAddressId(String addressId) {
        // Matches on the address id only, whatever org code the rows hold.
        baseDao.delete(new QueryWrapper<DictExamAddressItemEntity>().eq("ADDRESS_ID", addressId));
    }

}
