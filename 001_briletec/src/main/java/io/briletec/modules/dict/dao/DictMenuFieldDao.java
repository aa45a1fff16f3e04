/*
 * Declares MyBatis mapper queries for menu field view objects, as a map-filtered list or one view
 * by id.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictMenuFieldEntity;
import io.briletec.modules.dict.vo.DictMenuFieldVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DictMenuFieldDao extends BaseDao<DictMenuFieldEntity> {

    /**
     * Filters by the given map and returns view objects rather than entities.
     */
    List<DictMenuFieldVO> getList(Map<String, Object> params);

    DictMenuFieldVO getInfo(@Param("id") String id);

}
