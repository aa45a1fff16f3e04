/*
 * MyBatis mapper for departments that extends BaseDao with lookups by id, by organization and by
 * department code.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysDeptEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 部门管理
 *
 */
@Mapper
public interface SysDeptDao extends BaseDao<SysDeptEntity> {
    /**
     * The entries of the params map become the statement's parameters.
     */
    List<SysDeptEntity> getList(Map<String, Object> params);

    /**
     * 根据部门ID，查询部门信息
     */
    SysDeptEntity getById(String id);

    /**
     * Takes only the organization code, bound by name.
     */
    List<SysDeptEntity> getIdAndPidList(@Param("orgCode") String orgCode);

    /**
     * 根据部门ID，获取全部子级ID列表
     */
    List<String> getSubDeptIdList(String deptId);

    /**
     * Both deptCode and orgCode are bound, so the same department code is resolved to a name
     * within one organization.
     */
    String getDeptName(@Param("deptCode") String deptCode, @Param("orgCode") String orgCode);

}
