/*
 * MyBatis mapper for SysExamDeviceConfEntity that adds a DTO list query, a single lookup by idKey
 * and a void call keyed by deviceId.
 */
package io.briletec.modules.littlecheck.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.littlecheck.dto.SysExamDeviceConfDTO;
import io.briletec.modules.littlecheck.entity.SysExamDeviceConfEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysExamDeviceConfDao extends BaseDao<SysExamDeviceConfEntity> {
    List<SysExamDeviceConfDTO> getList(Map<String, Object> map);

    /**
     * This is a single-row select: MyBatis returns null when no row matches and throws when more
     * than one row matches.
     */
    SysExamDeviceConfEntity getConfInfo(@Param("idKey") String idKey);

    void changeAttribute(@Param("deviceId") String deviceId);
}
