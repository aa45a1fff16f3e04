/*
 * Maintains knowledge-base entries that form a tree through pid. Creating an entry stamps the
 * logged-in user as creator, and updating clears those fields so updateById leaves them as stored.
 * Batch deletion refuses entries that have children and removes linked standard-rule rows in the
 * same transaction. Excel import inserts the first row as a root and the rest as its children.
 */
package io.briletec.modules.sys.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.dict.service.DictStandardKnowService;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.dao.SysKnowledgeDao;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;
import io.briletec.modules.sys.entity.SysKnowledgeEntity;
import io.briletec.modules.sys.service.SysKnowledgeService;
import io.briletec.modules.sys.vo.SysKnowledgeVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>知识库信息表</p>
 */
@Service
public class SysKnowledgeServiceImpl extends BaseServiceImpl<SysKnowledgeDao, SysKnowledgeEntity> implements SysKnowledgeService {

    @Autowired
    private DictStandardKnowService standardKnowService;

    @Override
    public void saveKnow(SysKnowledgeDTO dto) {
        SysKnowledgeEntity entity = ConvertUtils.sourceToTarget(dto, SysKnowledgeEntity.class);
        //获取登录用户
        entity.setCreateUserCode(SecurityUser.getEmployeeId());
        entity.setCreateUserName(SecurityUser.getUser().getRealName());
        insert(entity);
    }

    @Override
    public void updateKnow(SysKnowledgeDTO dto) {
        SysKnowledgeEntity entity = ConvertUtils.sourceToTarget(dto, SysKnowledgeEntity.class);
        //创建人信息不随修改变更
        entity.setCreateUserCode(null);
        entity.setCreateUserName(null);
        updateById(entity);
    }

    @Override
    public PageData<SysKnowledgeDTO> getKnowPage(Map<String, Object> param) {
        String page = (String) param.get("page");
        String limit = (String) param.get("limit");
        // PageHelper only paginates the next query on this thread, so startPage must stay directly
        // before getKnowPage.
        PageHelper.startPage(Integer.parseInt(page), Integer.parseInt(limit));
        List<SysKnowledgeDTO> list = baseDao.getKnowPage(param);
        PageInfo<SysKnowledgeDTO> pageInfo = new PageInfo<>(list);
        return getPageData(pageInfo.getList(), pageInfo.getTotal(), SysKnowledgeDTO.class);
    }

    @Override
    public List<SysKnowledgeVO> getKnowList(Map<String, Object> params) {
        // knowType must be an Integer if present; when absent, the eq condition is switched off
        // and all rows are returned.
        Integer knowType = (Integer) params.get("knowType");
        List<SysKnowledgeEntity> list = baseDao.selectList(new QueryWrapper<SysKnowledgeEntity>()
                .eq(null != knowType, "KNOW_TYPE", knowType));
        return TreeUtils.build(ConvertUtils.sourceToTarget(list, SysKnowledgeVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDelKnow(List<String> ids) {
        // Any row whose PID is one of the ids blocks the whole batch, even if that child is also
        // in the batch. For example, deleting parent P together with its child C fails because C's
        // PID is P.
        Integer count = baseDao.selectCount(new QueryWrapper<SysKnowledgeEntity>().in("PID", ids));
        if (count > 0) {
            throw new RenException("删除项中包含子集，无法删除");
        }
        //删除知识库对标规则数据
        standardKnowService.deleteByKnowIds(ids);
        baseDao.delete(new QueryWrapper<SysKnowledgeEntity>().in("ID", ids));
    }

    @Override
    public SysKnowledgeDTO getKnowInfo(String id) {
        SysKnowledgeEntity entity = this.baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(entity, SysKnowledgeDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result importByExcel(List<SysKnowledgeDTO> allList) {
        if (CollUtil.isNotEmpty(allList)) {
            // The first row becomes the root, with pid "0".
            SysKnowledgeEntity parent = ConvertUtils.sourceToTarget(allList.get(0), SysKnowledgeEntity.class);
            //插入父节点
            parent.setPid("0");
            // The loop below reads parent.getId() after this insert, so it relies on insert
            // filling in the generated id.
            insert(parent);
            //从第二个开始插入
            allList.remove(0);
            //设置父节点
            for (SysKnowledgeDTO dto : allList) {
                dto.setPid(parent.getId());
            }
            //批量插入
            this.insertBatch(ConvertUtils.sourceToTarget(allList, SysKnowledgeEntity.class), 50);
        }
        // An empty Result is returned whether or not anything was imported.
        return new Result();
    }
}
