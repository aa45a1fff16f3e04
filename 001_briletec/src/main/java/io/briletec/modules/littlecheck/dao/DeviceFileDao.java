/*
 * MyBatis mapper for DeviceFileEntity rows. It inherits the operations of BaseDao and adds two
 * list queries, each bound to its statement by method name.
 */
package io.briletec.modules.littlecheck.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.littlecheck.entity.DeviceFileEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DeviceFileDao extends BaseDao<DeviceFileEntity> {

    /**
     * 查询待删除的数据
     * @param today
     */
    List<DeviceFileEntity> selectDelList(@Param("today") String today);

    /**
     * The keys of the map act as the named parameters of the mapped statement.
     */
    List<DeviceFileEntity> getList(Map<String, Object> map);
}
