/*
 * MyBatis mapper for LicenseEntity, adding nothing beyond what BaseDao declares.
 */
package io.briletec.modules.license.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.license.entity.LicenseEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LicenseDao extends BaseDao<LicenseEntity> {
}
