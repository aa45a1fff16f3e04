/*
 * MyBatis mapper for organizations.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysOrganEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 机构信息表
 *
 */
@Mapper
public interface SysOrganDao extends BaseDao<SysOrganEntity> {
    /**
     * Returns a plain list; the params map supplies the statement's parameters.
     */
    List<SysOrganEntity> page(Map<String, Object> params);

    /**
     * Returns the YtCode string for one orgCode.
     */
    String getYtCodeByCode(@Param("orgCode") String orgCode);
}
