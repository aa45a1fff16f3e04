/*
 * Declares a MyBatis mapper query that lists transmit jar DTOs for a device.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.dto.DictTransmitJarDTO;
import io.briletec.modules.dict.entity.DictTransmitJarEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DictTransmitJarMapper extends BaseDao<DictTransmitJarEntity> {

    /**
     * flag and isOpen are boxed Integers, so null can be passed and is bound as-is alongside
     * deviceId.
     */
    List<DictTransmitJarDTO> getJarList(@Param("deviceId") String deviceId, @Param("flag") Integer flag, @Param("isOpen") Integer isOpen);
}
