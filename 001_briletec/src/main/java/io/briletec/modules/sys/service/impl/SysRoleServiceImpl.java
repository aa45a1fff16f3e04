/*
 * Manages roles: it runs paged and unpaged role searches through baseDao.getRoleList, with
 * parameters flattened by MapUtils.object2Map. When both an org code and a dept code are given,
 * the search is narrowed to that department and the ids sysDeptService returns for it. Save,
 * update and delete keep the role's menu links in step within one transaction, and delete also
 * removes user-role links. Default-role assignment is passed to sysRoleUserService.
 */
package io.briletec.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.modules.sys.dao.SysRoleDao;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.entity.SysDeptEntity;
import io.briletec.modules.sys.entity.SysRoleEntity;
import io.briletec.modules.sys.param.SetDefaultRoleParam;
import io.briletec.modules.sys.param.SysRolePageParam;
import io.briletec.modules.sys.param.SysRoleSearchParam;
import io.briletec.modules.sys.service.SysDeptService;
import io.briletec.modules.sys.service.SysRoleMenuService;
import io.briletec.modules.sys.service.SysRoleService;
import io.briletec.modules.sys.service.SysRoleUserService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@SuppressWarnings("all")
public class SysRoleServiceImpl extends BaseServiceImpl<SysRoleDao, SysRoleEntity> implements SysRoleService {
    @Autowired
    private SysRoleMenuService sysRoleMenuService;

    @Autowired
    private SysRoleUserService sysRoleUserService;

    @Autowired
    private SysDeptService sysDeptService;

    @Override
    public PageData<SysRoleDTO> page(SysRolePageParam param) throws IllegalAccessException {
        // 参数转map
        Map<String, Object> params = MapUtils.object2Map(param);

        // 机构代码和部门代码都存在时，按该部门及其下级部门过滤
        if (StringUtils.isNotBlank(param.getOrgCode()) && StringUtils.isNotBlank(param.getDeptCode())) {
            // If no department matches the org and dept codes, no deptIdList entry is added to the
            // query parameters.
            SysDeptEntity entity = sysDeptService.getInfoByOrgAndDeptCode(param.getOrgCode(), param.getDeptCode());
            if (null != entity) {
                // Collects the ids of this department and its sub-departments, so the role query
                // can match any of them.
                List<String> deptIdList = sysDeptService.getSubDeptIdList(entity.getId());
                params.put("deptIdList", deptIdList);
            }
        }
        // 分页查询开始
        PageHelper.startPage(Integer.parseInt(param.getPage()), Integer.parseInt(param.getLimit()));
        // 根据条件查询角色列表
        List<SysRoleDTO> list = baseDao.getRoleList(params);

        // 对查询的角色列表信息进行分页
        PageInfo<SysRoleDTO> pageInfo = new PageInfo<>(list);

        return getPageData(pageInfo.getList(), pageInfo.getTotal(), SysRoleDTO.class);
    }

    @Override
    public List<SysRoleDTO> getList(SysRoleSearchParam params) throws IllegalAccessException {
        // Same query as page() but with no paging and no department subtree lookup.
        List<SysRoleDTO> entityList = baseDao.getRoleList(MapUtils.object2Map(params));
        return ConvertUtils.sourceToTarget(entityList, SysRoleDTO.class);
    }

    @Override
    public SysRoleDTO getInfo(String id) {
        SysRoleDTO data = this.baseDao.getRoleInfoById(id);
        // A missing role returns null before the menu links are queried.
        if (data == null) {
            return null;
        }
        //查询角色对应的菜单
        List<String> menuIdList = sysRoleMenuService.getMenuIdList(id);
        data.setMenuIdList(menuIdList);
        return data;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveRole(SysRoleDTO dto) {
        //保存角色
        SysRoleEntity entity = ConvertUtils.sourceToTarget(dto, SysRoleEntity.class);
        // Inserting first gives entity the id that the role-menu rows are saved under.
        insert(entity);
        //保存角色菜单关系
        sysRoleMenuService.saveOrUpdate(entity.getId(), dto.getMenuIdList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRole(SysRoleDTO dto) {
        //更新角色
        SysRoleEntity entity = ConvertUtils.sourceToTarget(dto, SysRoleEntity.class);
        updateById(entity);
        //更新角色菜单关系
        sysRoleMenuService.saveOrUpdate(entity.getId(), dto.getMenuIdList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String[] ids) {
        //删除角色
        this.baseDao.deleteBatchIds(Arrays.asList(ids));

        //删除用户角色关系
        sysRoleUserService.deleteByRoleIds(ids);

        //删除角色菜单关系
        sysRoleMenuService.deleteByRoleIds(ids);
    }

    @Override
    public SysRoleDTO getRoleInfoById(String roleId) {
        return baseDao.getRoleInfoById(roleId);
    }

    /**
     * 默认角色设置
     *
     * @param dto
     */
    @Override
    public void setDefaultRole(SetDefaultRoleParam dto) {
        // Stores the role as the user's default through sysRoleUserService.
        sysRoleUserService.saveOrUpdateDefaultRole(dto.getUserId(), dto.getRoleId());
    }

    /**
     * 根据 部门代码 机构代码 获取数量
     *
     * @param deptCode 部门代码
     * @param orgCode  机构代码
     * @return
     */
    @Override
    public Integer getCountByDeptCode(String deptCode, String orgCode) {
        // Counts roles that match both DEPT_CODE and ORG_CODE, so a department code reused in
        // another organization is not counted.
        return baseDao.selectCount(
                new QueryWrapper<SysRoleEntity>().eq("DEPT_CODE", deptCode).eq("ORG_CODE", orgCode)
        );
    }
}
