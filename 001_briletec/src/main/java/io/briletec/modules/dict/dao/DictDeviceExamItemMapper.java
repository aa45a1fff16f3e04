/*
 * Declares MyBatis mapper queries linking devices to exam items: one detail view per device, a
 * filtered view list, and the exam codes for a device.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictDeviceExamItemEntity;
import io.briletec.modules.dict.vo.DictDeviceItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 
 * 设备检查项目和设备关联表
 */
@Mapper
public interface DictDeviceExamItemMapper extends BaseDao<DictDeviceExamItemEntity> {

    DictDeviceItemVO getInfo(@Param("deviceId") String deviceId);

    /**
     * Takes an untyped Object as its parameter. The bound statement decides which properties it
     * reads.
     */
    List<DictDeviceItemVO> getList(Object obj);

    /**
     * Returns only the exam code strings for the device, not full records.
     */
    List<String> getExamCodeListByDeviceId(@Param("deviceId") String deviceId);
}
