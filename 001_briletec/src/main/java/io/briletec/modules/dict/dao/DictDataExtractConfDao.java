/*
 * Declares MyBatis mapper queries for data extract configuration: one returns a single parent view
 * object by configuration id, the other returns the display configuration DTOs for a device.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.dto.DictDataExtractConfDTO;
import io.briletec.modules.dict.entity.DictDataExtractConfEntity;
import io.briletec.modules.dict.vo.DictDataExtractConfVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DictDataExtractConfDao extends BaseDao<DictDataExtractConfEntity> {

    /**
     * 根据id 查询详情（父级）
     * @param dataExtractConfId
     * @return
     */
    DictDataExtractConfVO getParentVO(@Param("dataExtractConfId") String dataExtractConfId);

    /**
     * 根据设备id 查询 项目展示数据集配置信息
     * @param deviceId
     * @return
     */
    List<DictDataExtractConfDTO> getDataExtractConfShowInfo(@Param("deviceId") String deviceId);

}
