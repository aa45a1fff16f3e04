/*
 * Keeps the ordered child codes under a menu pid in step with a given list, where each code's sort
 * index is its position in that list. An empty list clears the children. If nothing is stored yet,
 * everything is batch-inserted; otherwise stored codes missing from the list are deleted, new
 * codes are inserted and kept codes are re-sorted.
 */
package io.briletec.modules.sys.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.sys.dao.SysMenuChildDao;
import io.briletec.modules.sys.entity.SysMenuChildEntity;
import io.briletec.modules.sys.service.SysMenuChildService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 概述：菜单底下子标识Service层
 */
@Service
public class SysMenuChildServiceImpl extends BaseServiceImpl<SysMenuChildDao, SysMenuChildEntity> implements SysMenuChildService {


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String pid, List<String> childCodeList) {
        //删除pid下的子集
        if (CollUtil.isEmpty(childCodeList)) {
            baseDao.delete(new QueryWrapper<SysMenuChildEntity>().eq("PID", pid));
            return;
        }
        //有子集更新排序
        List<SysMenuChildEntity> dbList = baseDao.selectList(new QueryWrapper<SysMenuChildEntity>().eq("PID", pid));
        if (CollUtil.isEmpty(dbList)) {
            //新添加保存
            List<SysMenuChildEntity> insertList = new ArrayList<>();
            // The sort index is the list position, so ["a","b"] stores a at 0 and b at 1.
            for (int i = 0; i < childCodeList.size(); i++) {
                SysMenuChildEntity entity = new SysMenuChildEntity();
                entity.setPid(pid);
                entity.setCode(childCodeList.get(i));
                entity.setSortIndex(i);
                insertList.add(entity);
            }
            if (CollUtil.isNotEmpty(insertList)) {
                insertBatch(insertList);
            }
        } else {
            //更新
            //先删数据库有的、但是传的没有的code
            List<String> dbCodeList = dbList.stream().map(SysMenuChildEntity::getCode).collect(Collectors.toList());
            for (String code : dbCodeList) {
                if (!childCodeList.contains(code)) {
                    baseDao.delete(new QueryWrapper<SysMenuChildEntity>().eq("PID", pid).eq("code", code));
                }
            }
            //然后更新或保存
            for (int i = 0; i < childCodeList.size(); i++) {
                // For example, with stored [a,b,c] and incoming [c,d], a and b are deleted, c is
                // updated to index 0 and d is inserted at index 1.
                if (!dbCodeList.contains(childCodeList.get(i))) {
                    //新增的数据
                    SysMenuChildEntity entity = new SysMenuChildEntity();
                    entity.setPid(pid);
                    entity.setCode(childCodeList.get(i));
                    entity.setSortIndex(i);
                    insert(entity);
                } else {
                    //更新排序
                    String code = childCodeList.get(i);
                    // The code was found in dbCodeList by exact match, so this case-insensitive
                    // search always finds a row and get() does not fail.
                    Optional<SysMenuChildEntity> result = dbList.stream().filter(p -> p.getCode().equalsIgnoreCase(code)).findFirst();
                    SysMenuChildEntity entity = result.get();
                    entity.setSortIndex(i);
                    updateById(entity);
                }
            }
        }
    }

    /**
     * 根据pid获取子集code
     *
     * @param pid 父菜单标识
     * @return 数据
     */
    @Override
    public List<String> getMenuChildCodeList(String pid) {
        // Returns the child codes stored under this pid, as the DAO query orders them.
        return baseDao.getMenuChildCodeList(pid);
    }
}
