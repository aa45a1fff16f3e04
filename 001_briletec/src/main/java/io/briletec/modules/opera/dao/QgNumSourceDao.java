/*
 * MyBatis mapper for QgNumSourceEntity rows; it inherits generic operations from BaseDao and adds
 * two named queries whose SQL is bound by statement id.
 */
package io.briletec.modules.opera.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.opera.dto.QgNumSourceDTO;
import io.briletec.modules.opera.entity.QgNumSourceEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 手术/检查 号源信息表
 *
 */
@Mapper
public interface QgNumSourceDao extends BaseDao<QgNumSourceEntity> {

    QgNumSourceEntity getLastNumSource(@Param("doctorCode") String doctorCode,
                                       @Param("appointmentDate") String appointmentDate,
                                       @Param("sourceFlag") Integer sourceFlag,
                                       @Param("morOrAft") Integer morOrAft);

    QgNumSourceDTO getInfo(@Param("numSourceId") String numSourceId);
}
