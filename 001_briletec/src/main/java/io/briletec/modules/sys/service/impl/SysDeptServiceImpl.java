/*
 * Manages departments as a tree inside organizations: it reads them as nested DTOs, saves and
 * updates them with a comma-separated ancestor path (pids), and deletes them. getList builds the
 * department tree and, when any organizations come back, wraps each one as a top-level node that
 * holds its departments. saveDept and updateDept both derive pids through getPidList, which loads
 * one organization's id/pid pairs and walks upward with getPidTree. updateDept and delete rely on
 * getSubDeptIdList, whose result always contains the given id itself.
 */
package io.briletec.modules.sys.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.sys.dao.SysDeptDao;
import io.briletec.modules.sys.dto.SysDeptDTO;
import io.briletec.modules.sys.entity.SysDeptEntity;
import io.briletec.modules.sys.entity.SysOrganEntity;
import io.briletec.modules.sys.service.SysDeptService;
import io.briletec.modules.sys.service.SysOrganService;
import io.briletec.modules.sys.service.SysRoleService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 部门管理
 *
 */
@Service
public class SysDeptServiceImpl extends BaseServiceImpl<SysDeptDao, SysDeptEntity> implements SysDeptService {

    @Autowired
    private SysUserDeptDataScopeService dataScopeService;
    @Autowired
    private SysOrganService sysOrganService;

    @Autowired
    private SysRoleService sysRoleService;


    @Override
    public List<SysDeptDTO> getList(Map<String, Object> params) {
        List<SysDeptEntity> entityList = baseDao.getList(params);
        List<SysDeptDTO> dtoList = ConvertUtils.sourceToTarget(entityList, SysDeptDTO.class);
        // dtoList now holds the result of TreeUtils.build, and that result is what gets grouped
        // under organizations below.
        dtoList = TreeUtils.build(dtoList);
        //如果父节点，直接返回机构
        List<SysOrganEntity> organList = sysOrganService.getAllList(params);
        // Each organization becomes a node whose id, deptCode and orgCode are all the org code,
        // with isOrgFlag 1. Departments whose orgCode matches case-insensitively become its
        // children.
        if (CollUtil.isNotEmpty(organList)) {
            List<SysDeptDTO> resList = new ArrayList<>();
            for (SysOrganEntity organEntity : organList) {
                SysDeptDTO deptDTO = new SysDeptDTO();
                deptDTO.setId(organEntity.getOrgCode());
                deptDTO.setIsOrgFlag(1);
                deptDTO.setOrgCode(organEntity.getOrgCode());
                deptDTO.setOrgName(organEntity.getOrgName());
                deptDTO.setDeptCode(organEntity.getOrgCode());
                deptDTO.setName(organEntity.getOrgName());
                //筛选机构下的所有科室
                for (SysDeptDTO dto : dtoList) {
                    if (organEntity.getOrgCode().equalsIgnoreCase(dto.getOrgCode())) {
                        // This relies on getChildren returning a non-null, mutable list on a
                        // freshly created DTO.
                        List child = deptDTO.getChildren();
                        child.add(dto);
                        deptDTO.setChildren(child);
                    }
                }
                resList.add(deptDTO);
            }
            return resList;
        }
        // With no organizations, dtoList goes through TreeUtils.build a second time.
        return TreeUtils.build(dtoList);
    }

    @Override
    public SysDeptDTO getInfo(String id) {
        // A null id returns null without a DAO call; an empty string still queries.
        if (id == null) {
            return null;
        }
        SysDeptEntity entity = baseDao.getById(id);
        return ConvertUtils.sourceToTarget(entity, SysDeptDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveDept(SysDeptDTO dto) {
        SysDeptEntity entity = ConvertUtils.sourceToTarget(dto, SysDeptEntity.class);
        //设置主键
        entity.setId(dto.getOrgCode()+ "-" + dto.getDeptCode());
        // The ancestor path is resolved only among departments of the DTO's own organization.
        entity.setPids(getPidList(entity.getPid(), dto.getOrgCode()));
        insert(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateDept(SysDeptDTO dto) {
        SysDeptEntity entity = ConvertUtils.sourceToTarget(dto, SysDeptEntity.class);
        //上级部门不能为自己
        if (entity.getId().equals(entity.getPid())) {
            throw new RenException(10011);
        }
        //上级部门不能为下级部门
        List<String> subDeptList = getSubDeptIdList(entity.getId());
        if (subDeptList.contains(entity.getPid())) {
            throw new RenException(10011);
        }
        //获取ID父列表
        entity.setPids(getPidList(entity.getPid(), entity.getOrgCode()));
        updateById(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String id) {
        //判断是否有子部门
        SysDeptEntity deptEntity = selectById(id);
        // An unknown id does nothing and raises no error.
        if (null != deptEntity) {
            List<String> subList = getSubDeptIdList(id);
            // The list counts the department itself, so a size above 1 means the query found at
            // least one other department.
            if (subList.size() > 1) {
                throw new RenException(10014);
            }
            //判断部门下存在角色数据
            Integer count = sysRoleService.getCountByDeptCode(deptEntity.getDeptCode(), deptEntity.getOrgCode());
            if (count > 0) {
                throw new RenException("当前部门下存在角色信息，无法删除");
            }

            //删除部门
            baseDao.deleteById(id);
            //删除部门用户关系表
            dataScopeService.deleteByDeptId(id);
        }

    }

    @Override
    public List<String> getSubDeptIdList(String id) {
        //部门及子部门ID列表
        List<String> deptIdList = baseDao.getSubDeptIdList('%' + id + '%');
        deptIdList.add(id);

        return deptIdList;
    }

    /**
     * 获取ID父列表
     */
    private String getPidList(String pid, String orgCode) {
        // "0" marks a root parent, and its path is just "0".
        if ("0".equals(pid)) {
            return "0";
        }

        // A single query loads the organization's rows into a map keyed by id, so the upward walk
        // does no further queries.
        List<SysDeptEntity> deptList = baseDao.getIdAndPidList(orgCode);
        Map<String, SysDeptEntity> map = new HashMap<>(deptList.size());
        for (SysDeptEntity entity : deptList) {
            map.put(entity.getId(), entity);
        }

        List<String> pidList = new ArrayList<>();
        getPidTree(pid, map, pidList);

        return StringUtils.join(pidList, ",");
    }

    /**
     * The method recurses before adding, so ancestors come out root-first. For example, with C→B,
     * B→A and A→"0", pid "C" yields "A,B,C". A pid missing from the map is still added, but the
     * walk stops there.
     */
    private void getPidTree(String pid, Map<String, SysDeptEntity> map, List<String> pidList) {
        if ("0".equals(pid)) {
            return;
        }
        SysDeptEntity parent = map.get(pid);
        if (parent != null) {
            getPidTree(parent.getPid(), map, pidList);
        }
        pidList.add(pid);
    }

    /**
     * 根据机构+科室获取科室信息
     *
     * @param orgCode  机构
     * @param deptCode 科室
     * @return 科室信息
     */
    @Override
    public SysDeptEntity getInfoByOrgAndDeptCode(String orgCode, String deptCode) {
        // MyBatis-Plus selectOne throws if more than one row matches, so this expects each
        // org/dept pair to be unique.
        return (SysDeptEntity) baseDao.selectOne(new QueryWrapper<SysDeptEntity>()
                .eq("ORG_CODE", orgCode)
                .eq("DEPT_CODE", deptCode));
    }

    /**
     * 根据科室ID获取科室列表
     *
     * @param deptIds 科室
     * @return 科室信息
     */
    @Override
    public List<SysDeptEntity> getListByDeptIds(List<String> deptIds) {
        // A null or empty list returns a new empty list without querying, which avoids an empty IN
        // clause.
        if (CollUtil.isNotEmpty(deptIds)) {
            return baseDao.selectList(new QueryWrapper<SysDeptEntity>().in("ID", deptIds));
        }
        return new ArrayList<>();
    }

    @Override
    public Integer selectCountByOrgCode(String orgCode) {
        return this.baseDao.selectCount(new QueryWrapper<SysDeptEntity>().eq("ORG_CODE", orgCode));
    }

    @Override
    public String getDeptName(String deptCode, String orgCode) {
        return this.baseDao.getDeptName(deptCode, orgCode);
    }
}
