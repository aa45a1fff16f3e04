package io.briletec.modules.sys.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.sys.entity.SysRoleUserEntity;
import io.briletec.modules.sys.vo.SysRoleVO;

import java.util.List;
import java.util.Map;

/**
 * 用户与角色对应关系
 *
 */
public interface SysRoleUserService extends BaseService<SysRoleUserEntity> {
    /**
     * The callers (saveUser, updateUser) pass the user's default role id as the third argument;
     * the roles are replaced per organisation of the given roles.
     */
    void saveOrUpdate(String userId, List<String> roleIdList,String defaultRoleId);

    void deleteByRoleIds(String[] roleIds);

    void deleteByUserIds(String[] userIds);

    /**
     * 获取用户角色ID列表
     * @param userId 用户ID
     * @return 角色ID列表
     */
    List<String> getRoleIdList(String userId);

    List<String> getRoleIdListByUserIdAndOrgCode(String userId,String orgCode);

    List<SysRoleVO> getAllRoleList(Map<String, Object> params);

    /**
     * Takes one role id and no orgCode, while getDefaultRoleId reads by user and orgCode.
     */
    void saveOrUpdateDefaultRole(String userId, String roleId);

    String getDefaultRoleId(String userId, String orgCode);

}
