/*
 * MyBatis mapper for doctor empowerment rows, adding one count query to the generic operations of
 * BaseDao.
 */
package io.briletec.modules.doctorempower.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.doctorempower.entity.SysDoctorEmpowerEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysDoctorEmpowerDao extends BaseDao<SysDoctorEmpowerEntity> {

    /**
     * 查询是否存在有效的医生授权
     * @param mainDoctorCode
     * @param employeeId
     */
    Integer selectSqCount(@Param("mainDoctorCode") String mainDoctorCode,@Param("employeeId") String employeeId);
   
}
