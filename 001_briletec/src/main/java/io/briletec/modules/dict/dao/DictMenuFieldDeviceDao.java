/*
 * Declares MyBatis mapper queries that return the menu field view objects for a device and a menu
 * URL.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictMenuFieldDeviceEntity;
import io.briletec.modules.dict.vo.DictMenuFieldVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 菜单字段设备关联表
 */
@Mapper
public interface DictMenuFieldDeviceDao extends BaseDao<DictMenuFieldDeviceEntity> {


    /**
     * Takes deviceId and menuUrl under those parameter names. getDeviceDynamicTitleList below
     * takes the same pair and returns the same type from a separate statement.
     */
    List<DictMenuFieldVO> getDynamicTitleList(@Param("deviceId") String deviceId, @Param("menuUrl") String menuUrl);

    List<DictMenuFieldVO> getDeviceDynamicTitleList(@Param("deviceId") String deviceId, @Param("menuUrl") String menuUrl);
}
