/*
 * MyBatis mapper for empowerment history records, using only the generic operations it inherits
 * from BaseDao.
 */
package io.briletec.modules.doctorempower.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.doctorempower.entity.SysDoctorEmpowerRecordEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysDoctorEmpowerRecordDao extends BaseDao<SysDoctorEmpowerRecordEntity> {
	
}
