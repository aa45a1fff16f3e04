/*
 * MyBatis mapper for register type rows that adds nothing beyond the inherited BaseDao members.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.register.entity.RegisterTypeEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RegisterTypeDao extends BaseDao<RegisterTypeEntity> {
}
