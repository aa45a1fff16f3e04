/*
 * Stores per-user department data scope: saveOrUpdate takes a list of department ids, and reads
 * filter by user and organisation code, returning ids, codes or names.
 */
package io.briletec.modules.sys.service;

import java.util.List;

/**
 * 用户与科室数据对应关系
 *
 */
public interface SysUserDeptDataScopeService {

    void saveOrUpdate(String userId, List<String> deptIdList);

    List<String> getDeptDataScope(String userId, String orgCode);

    void deleteByDeptId(String deptId);

   List<String> getDeptCodeDataScope(String userId,String orgCode);

    List<String> getDeptDataScopeName(String deptId, String organCode);
}
