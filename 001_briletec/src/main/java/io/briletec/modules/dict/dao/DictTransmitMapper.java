package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictTransmitEntity;
import io.briletec.modules.dict.vo.DictTransmitVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 设备传输配置表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DictTransmitMapper extends BaseDao<DictTransmitEntity> {

    /**
     * Returns a list for one device even though the method is named getInfo. The device is found by
     * deviceId, or by localIp when deviceId is blank.
     */
    List<DictTransmitVO> getInfo(@Param("deviceId") String deviceId, @Param("localIp") String localIp);
}
