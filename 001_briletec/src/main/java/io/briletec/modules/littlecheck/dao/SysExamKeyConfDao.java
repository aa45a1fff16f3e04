/*
 * MyBatis mapper for SysExamKeyConfEntity that relies only on the operations inherited from
 * BaseDao.
 */
package io.briletec.modules.littlecheck.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.littlecheck.entity.SysExamKeyConfEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysExamKeyConfDao extends BaseDao<SysExamKeyConfEntity> {
}
