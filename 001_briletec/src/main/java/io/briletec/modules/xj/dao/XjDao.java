/*
 * MyBatis mapper for XjEntity records: base CRUD plus a query that returns WxXjVO rows filtered by
 * type.
 */
package io.briletec.modules.xj.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.outside.vo.WxXjVO;
import io.briletec.modules.xj.entity.XjEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 宣教
 */

@Mapper
public interface XjDao extends BaseDao<XjEntity> {
    List<WxXjVO> getWxXjList(@Param("type") Integer type);
}
