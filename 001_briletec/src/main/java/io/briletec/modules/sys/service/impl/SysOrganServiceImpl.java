/*
 * Manages organization records: it pages them, looks them up by id or by ORG_CODE, and creates,
 * updates and deletes them. Creating an organization is refused when its ORG_CODE already exists.
 * Updating never changes the stored org code or creation date. Deleting is refused while
 * sysDeptService reports departments under the organization's code.
 */
package io.briletec.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.sys.dao.SysOrganDao;
import io.briletec.modules.sys.dto.SysOrgenDTO;
import io.briletec.modules.sys.entity.SysOrganEntity;
import io.briletec.modules.sys.service.SysDeptService;
import io.briletec.modules.sys.service.SysOrganService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@SuppressWarnings("all")
public
class SysOrganServiceImpl extends BaseServiceImpl<SysOrganDao, SysOrganEntity> implements SysOrganService {

    @Autowired
    private SysDeptService sysDeptService;

    @Override
    public PageData<SysOrganEntity> page(Map<String, Object> params) {
        // The returned rows come from baseDao.page(params); only the total is read from the IPage
        // built here, which is ordered by create_date descending.
        IPage<SysOrganEntity> page = getPage(params, "create_date", false);

        List<SysOrganEntity> list = baseDao.page(params);
        return new PageData<>(list, page.getTotal());
    }

    @Override
    public SysOrganEntity getOrganById(String id) {
        return baseDao.selectById(id);
    }

    @Override
    public void saveOrgan(SysOrgenDTO dto) {
        // Example: saving org code "A01" when a row already has ORG_CODE "A01" gives count 1 and
        // throws before anything is inserted.
        Integer count = baseDao.selectCount(new QueryWrapper<SysOrganEntity>().eq("ORG_CODE", dto.getOrgCode()));
        if (count > 0) {
            throw new RenException("机构code已存在");
        }
        SysOrganEntity sysOrganEntity = ConvertUtils.sourceToTarget(dto, SysOrganEntity.class);

        baseDao.insert(sysOrganEntity);
    }

    @Override
    public void updateOrgan(SysOrgenDTO dto) {
        SysOrganEntity sysOrganEntity = ConvertUtils.sourceToTarget(dto, SysOrganEntity.class);
        // Both fields are nulled so that updateById, which by MyBatis-Plus default leaves null
        // fields out of the SET clause, keeps the stored code and creation date.
        sysOrganEntity.setOrgCode(null);
        sysOrganEntity.setCreateDate(null);
        baseDao.updateById(sysOrganEntity);
    }

    @Override
    public void deleteOrgan(String id) {
        SysOrganEntity entity = baseDao.selectById(id);
        // An unknown id is ignored: nothing is deleted and no error is raised.
        if (null != entity) {
            // Deletion is blocked by department count under the org code, so the code stored on
            // the entity must be read before the row is removed.
            Integer count = sysDeptService.selectCountByOrgCode(entity.getOrgCode());
            if (count > 0) {
                // 机构下存在部门，不能删除
                throw new RenException(10014);
            }
            baseDao.deleteById(id);
        }
    }

    @Override
    public List<SysOrganEntity> getAllList(Map<String, Object> params) {

        // The cast fails with ClassCastException if the caller puts a non-String value under
        // "orgCode".
        String orgCode = (String) params.get("orgCode");

        List<SysOrganEntity> list = baseDao.selectList(new QueryWrapper<SysOrganEntity>()
                .eq(StringUtils.isNotBlank(orgCode), "ORG_CODE", orgCode)
                .orderByAsc("SORT_INDEX")
        );

        return list;
    }

    @Override
    public String getYtCodeByCode(String orgCode) {
        return baseDao.getYtCodeByCode(orgCode);
    }

    @Override
    public SysOrganEntity getOrganByCode(String orgCode) {
        return baseDao.selectOne(new QueryWrapper<SysOrganEntity>().eq("ORG_CODE", orgCode));
    }
}
