/*
 * Manages the user-to-role link rows and reads roles through SysRoleDao, so that writes can be
 * scoped to organisations. saveOrUpdate and saveOrUpdateDefaultRole both use getRoleIdsByOrgCodes
 * to limit deletes or updates to the user's rows for roles of those organisations. Each write
 * method runs in one transaction that rolls back on any exception. The read methods pass straight
 * to the DAO.
 */
package io.briletec.modules.sys.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.sys.dao.SysRoleDao;
import io.briletec.modules.sys.dao.SysRoleUserDao;
import io.briletec.modules.sys.entity.SysRoleEntity;
import io.briletec.modules.sys.entity.SysRoleUserEntity;
import io.briletec.modules.sys.service.SysRoleUserService;
import io.briletec.modules.sys.vo.SysRoleVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户与角色对应关系（默认角色按机构区分：同一机构内一个用户只有一个默认角色）
 */
@Service
public class SysRoleUserServiceImpl extends BaseServiceImpl<SysRoleUserDao, SysRoleUserEntity> implements SysRoleUserService {

    @Autowired
    private SysRoleDao sysRoleDao;

    /**
     * 保存用户角色关系。
     * The only callers (SysUserServiceImpl.saveUser/updateUser) pass the user's default role id
     * as the third argument, so it is treated as the default role here. The relations are replaced
     * per organisation: the user's existing roles in the organisations of the given roles are
     * removed and the given roles saved, with IS_DEFAULT=1 on the default role. Roles of other
     * organisations stay. When no organisation can be worked out (empty list and no default role),
     * all of the user's roles are removed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String userId, List<String> roleIdList, String defaultRoleId) {
        // 去空、去重，默认角色一并保存
        Set<String> roleIds = new LinkedHashSet<>();
        // Blank IDs are dropped and order is kept, so [r1, blank, r1] with default r3 gives r1,
        // r3.
        if (CollUtil.isNotEmpty(roleIdList)) {
            roleIdList.stream().filter(StringUtils::isNotBlank).forEach(roleIds::add);
        }
        if (StringUtils.isNotBlank(defaultRoleId)) {
            roleIds.add(defaultRoleId);
        }

        // 只保存存在的角色
        List<SysRoleEntity> roleList = roleIds.isEmpty() ? new ArrayList<>() : sysRoleDao.selectBatchIds(roleIds);
        // IDs missing from SYS_ROLE drop out here, so a stale ID in the request adds no link row.
        Set<String> existIds = roleList.stream().map(SysRoleEntity::getId).collect(Collectors.toSet());
        Set<String> orgCodes = roleList.stream().map(SysRoleEntity::getOrgCode)
                .filter(Objects::nonNull).collect(Collectors.toSet());

        // 删除原有关系
        if (orgCodes.isEmpty()) {
            // This case is reached when no IDs were given, when none of them exists, or when every
            // role found has a null orgCode.
            deleteByUserIds(new String[]{userId});
        } else {
            // Example: the user holds r1 (org A) and r9 (org B), and the request names r2 of org
            // A; orgRoleIds lists every role of A, so r1 is deleted and r9 stays.
            List<String> orgRoleIds = getRoleIdsByOrgCodes(orgCodes);
            // Roles with no organisation match no ORG_CODE, so their IDs are added by hand and
            // their existing links are replaced too; the list returned is a new ArrayList, so
            // adding to it works.
            roleList.stream().filter(r -> r.getOrgCode() == null)
                    .map(SysRoleEntity::getId).forEach(orgRoleIds::add);
            // orgRoleIds is never empty here, because the organisation query returns each found
            // role that has an orgCode.
            baseDao.delete(new QueryWrapper<SysRoleUserEntity>()
                    .eq("USER_ID", userId)
                    .in("ROLE_ID", orgRoleIds));
        }

        // 保存新关系
        List<SysRoleUserEntity> insertList = new ArrayList<>();
        // Looping over roleIds keeps the request order, with the default role last unless it was
        // already listed.
        for (String roleId : roleIds) {
            if (!existIds.contains(roleId)) {
                continue;
            }
            SysRoleUserEntity entity = new SysRoleUserEntity();
            entity.setUserId(userId);
            entity.setRoleId(roleId);
            // At most one inserted row gets 1, the one equal to defaultRoleId; with a null
            // defaultRoleId, equals is false for every row.
            entity.setIsDefault(roleId.equals(defaultRoleId) ? 1 : 0);
            insertList.add(entity);
        }
        if (CollUtil.isNotEmpty(insertList)) {
            insertBatch(insertList);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByRoleIds(String[] roleIds) {
        baseDao.deleteByRoleIds(roleIds);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByUserIds(String[] userIds) {
        baseDao.deleteByUserIds(userIds);
    }

    @Override
    public List<String> getRoleIdList(String userId) {
        return baseDao.getRoleIdList(userId);
    }

    @Override
    public List<String> getRoleIdListByUserIdAndOrgCode(String userId, String orgCode) {
        return baseDao.getRoleIdListByUserIdAndOrgCode(userId, orgCode);
    }

    @Override
    public List<SysRoleVO> getAllRoleList(Map<String, Object> params) {
        return baseDao.getAllRoleList(params);
    }

    /**
     * 设置默认角色：用户必须拥有该角色；同一机构下用户的其他角色取消默认
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdateDefaultRole(String userId, String roleId) {
        if (StringUtils.isBlank(userId) || StringUtils.isBlank(roleId)) {
            throw new RenException("用户和角色不能为空");
        }
        SysRoleEntity role = sysRoleDao.selectById(roleId);
        if (null == role) {
            throw new RenException("角色不存在");
        }
        // The user must already hold the role; no link row is ever inserted here.
        Integer count = baseDao.selectCount(new QueryWrapper<SysRoleUserEntity>()
                .eq("USER_ID", userId)
                .eq("ROLE_ID", roleId));
        if (count == null || count == 0) {
            throw new RenException("该用户未拥有此角色，不能设为默认角色");
        }

        // 取消同一机构下的默认角色
        List<String> orgRoleIds = StringUtils.isBlank(role.getOrgCode())
                ? new ArrayList<>() : getRoleIdsByOrgCodes(Collections.singleton(role.getOrgCode()));
        // The target role is added so the list is never empty when its orgCode is blank; otherwise
        // the ID appears twice, which IN tolerates.
        orgRoleIds.add(roleId);
        // MyBatis-Plus update by entity writes only non-null fields by default, so this sets
        // IS_DEFAULT to 0 and leaves the other columns alone.
        SysRoleUserEntity clearDefault = new SysRoleUserEntity();
        clearDefault.setIsDefault(0);
        baseDao.update(clearDefault, new QueryWrapper<SysRoleUserEntity>()
                .eq("USER_ID", userId)
                .in("ROLE_ID", orgRoleIds));

        // 设置默认角色
        SysRoleUserEntity setDefault = new SysRoleUserEntity();
        setDefault.setIsDefault(1);
        baseDao.update(setDefault, new QueryWrapper<SysRoleUserEntity>()
                .eq("USER_ID", userId)
                .eq("ROLE_ID", roleId));
    }

    @Override
    public String getDefaultRoleId(String userId, String orgCode) {
        return baseDao.getDefaultRoleId(userId, orgCode);
    }

    /**
     * 机构下的全部角色ID（可修改的列表）
     */
    private List<String> getRoleIdsByOrgCodes(Collection<String> orgCodes) {
        List<SysRoleEntity> list = sysRoleDao.selectList(new QueryWrapper<SysRoleEntity>()
                .select("ID")
                .in("ORG_CODE", orgCodes));
        return list.stream().map(SysRoleEntity::getId).collect(Collectors.toCollection(ArrayList::new));
    }
}
