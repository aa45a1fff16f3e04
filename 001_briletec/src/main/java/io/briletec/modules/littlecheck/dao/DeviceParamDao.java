/*
 * MyBatis mapper for DeviceParamEntity that adds nothing to the operations inherited from BaseDao.
 */
package io.briletec.modules.littlecheck.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.littlecheck.entity.DeviceParamEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeviceParamDao extends BaseDao<DeviceParamEntity> {

}
