/*
 * Manages menus: it creates, updates, deletes and looks up menu entities, and every write also
 * rewrites the menu's child codes through sysMenuChildService inside a transaction that rolls back
 * on any Exception. The list methods pick their source by super-admin status: admins get every
 * menu of the given type, and other users get only the menus linked to roleId. Either way,
 * entities become SysMenuDTOs and are assembled into a tree by TreeUtils. getDefaultRoleMenuList
 * also resolves a non-admin role's default URL to a menu id and returns it alongside the tree.
 */
package io.briletec.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.security.user.UserDetail;
import io.briletec.modules.sys.dao.SysMenuDao;
import io.briletec.modules.sys.dao.SysRoleDao;
import io.briletec.modules.sys.dto.SysMenuChildDTO;
import io.briletec.modules.sys.dto.SysMenuDTO;
import io.briletec.modules.sys.entity.SysMenuEntity;
import io.briletec.modules.sys.entity.SysRoleEntity;
import io.briletec.modules.sys.enums.SuperAdminEnum;
import io.briletec.modules.sys.service.SysMenuChildService;
import io.briletec.modules.sys.service.SysMenuService;
import io.briletec.modules.sys.service.SysRoleMenuService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 菜单管理
 */
@Service
@SuppressWarnings("all")
public class SysMenuServiceImpl extends BaseServiceImpl<SysMenuDao, SysMenuEntity> implements SysMenuService {
    @Autowired
    private SysRoleMenuService sysRoleMenuService;
    @Autowired
    private SysRoleDao sysRoleDao;
    @Autowired
    private SysMenuDao sysMenuDao;

    /**
     * Stores and returns the per-menu child code lists that getInfo, saveMenu, updateMenu and
     * delete read or rewrite.
     */
    @Autowired
    private SysMenuChildService sysMenuChildService;

    @Override
    public SysMenuDTO getInfo(String id) {
        // The null check below means an unknown id returns null without querying child codes.
        SysMenuEntity entity = baseDao.getById(id);
        SysMenuDTO dto = ConvertUtils.sourceToTarget(entity, SysMenuDTO.class);
        if (null != dto) {
            dto.setMenuChildCodeList(sysMenuChildService.getMenuChildCodeList(dto.getId()));
        }
        return dto;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMenu(SysMenuDTO dto) {
        //保存菜单
        SysMenuEntity entity = ConvertUtils.sourceToTarget(dto, SysMenuEntity.class);
        // The insert runs first so that entity carries the id the child-code rows are keyed by
        // when saveOrUpdate is called next.
        insert(entity);
        sysMenuChildService.saveOrUpdate(entity.getId(), dto.getMenuChildCodeList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateMenu(SysMenuDTO dto) {
        //数据转换
        SysMenuEntity entity = ConvertUtils.sourceToTarget(dto, SysMenuEntity.class);

        // 上级菜单不能为自身
        if (entity.getId().equals(entity.getPid())) {
            throw new RenException(10012);
        }

        //更新菜单
        updateById(entity);
        // Replaces the menu's child codes with the dto's list, inside the same transaction as the
        // row update.
        sysMenuChildService.saveOrUpdate(entity.getId(), dto.getMenuChildCodeList());

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String id) {
        //删除菜单
        this.deleteById(id);
        //删除角色菜单关系
        sysRoleMenuService.deleteByMenuId(id);
        //修改页面按钮关系
        sysMenuChildService.saveOrUpdate(id, null);
    }

    @Override
    public List<SysMenuDTO> getAllMenuList(Integer type, String roleId) {
        // The super-admin check reads the logged-in user from SecurityUser; getRoleMenuList takes
        // the user as a parameter instead.
        List<SysMenuEntity> menuList;
        //系统管理员，拥有最高权限
        if (SecurityUser.getUser().getSuperAdmin() == SuperAdminEnum.YES.value()) {
            // Super admins get every menu of this type, and roleId is ignored.
            menuList = baseDao.getMenuList(type);
        } else {//其他角色，获取用户菜单列表
            menuList = baseDao.getRoleMenuList(type, roleId);
        }

        List<SysMenuDTO> dtoList = ConvertUtils.sourceToTarget(menuList, SysMenuDTO.class);

        // Builds the tree from the explicit root parent id "0", while the other list methods call
        // the one-argument TreeUtils.build.
        return TreeUtils.build(dtoList, "0");
    }

    @Override
    public List<SysMenuDTO> getRoleMenuList(UserDetail user, Integer type, String roleId) {
        List<SysMenuEntity> menuList;

        //系统管理员，拥有最高权限
        if (user.getSuperAdmin() == SuperAdminEnum.YES.value()) {
            menuList = baseDao.getMenuList(type);
        } else {//其他角色，获取用户菜单列表
            menuList = baseDao.getRoleMenuList(type, roleId);
        }

        List<SysMenuDTO> dtoList = ConvertUtils.sourceToTarget(menuList, SysMenuDTO.class);
        return TreeUtils.build(dtoList);
    }

    @Override
    public Map<String, Object> getDefaultRoleMenuList(UserDetail user, Integer type, String roleId) {
        Map<String, Object> map = new HashMap<>();
        // Both keys are seeded with null so callers always find them, even for super admins, who
        // never get a default.
        map.put("defaultUrl", null);
        map.put("defaultMenuId", null);
        List<SysMenuEntity> menuList;

        //系统管理员，拥有最高权限
        if (user.getSuperAdmin() == SuperAdminEnum.YES.value()) {
            menuList = baseDao.getMenuList(type);
        } else {//其他角色，获取用户菜单列表
            menuList = baseDao.getRoleMenuList(type, roleId);

            //根据角色id 获取 角色信息
            SysRoleEntity entity = sysRoleDao.selectById(roleId);
            if (entity != null) {
                //角色默认首页Url
                if (StringUtils.isNotBlank(entity.getDefaultUrl())) {
                    //查询对应的菜单id
                    SysMenuEntity sysMenu = sysMenuDao.selectOne(new QueryWrapper<SysMenuEntity>()
                            .eq("URL", entity.getDefaultUrl())
                    );
                    if (sysMenu != null) {
                        map.put("defaultMenuId", sysMenu.getId());
                    }
                    // defaultUrl is set even when no menu matched, so callers can see a URL with a
                    // null defaultMenuId.
                    map.put("defaultUrl", entity.getDefaultUrl());
                }

            }

        }

        List<SysMenuDTO> dtoList = ConvertUtils.sourceToTarget(menuList, SysMenuDTO.class);
        // The menu tree is returned under "menuList" next to the two default keys.
        map.put("menuList", TreeUtils.build(dtoList));

        return map;

    }

    @Override
    public List<SysMenuDTO> getListPid(String pid) {
        List<SysMenuEntity> menuList = baseDao.getListPid(pid);
        return ConvertUtils.sourceToTarget(menuList, SysMenuDTO.class);
    }


    @Override
    public List<SysMenuDTO> getAllList() {
        // 获取所有菜单列表
        List<SysMenuEntity> list = baseDao.selectList(new QueryWrapper<SysMenuEntity>().eq("type", 0)
                .orderByAsc("SORT")
        );

        return TreeUtils.build(ConvertUtils.sourceToTarget(list, SysMenuDTO.class));
    }

    @Override
    public List<SysMenuChildDTO> getChildMenuById(String menuId) {
        List<SysMenuChildDTO> result = baseDao.getChildMenuById(menuId);
        return result;
    }
}
