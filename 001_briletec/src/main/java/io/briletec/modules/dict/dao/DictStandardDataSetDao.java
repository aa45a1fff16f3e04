/*
 * Declares a MyBatis mapper query that returns dataset type view objects filtered by a parameter
 * map.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictStandardDataSetEntity;
import io.briletec.modules.dict.vo.DatasetTypeVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 标准数据集
 */
@Mapper
public interface DictStandardDataSetDao extends BaseDao<DictStandardDataSetEntity> {

    List<DatasetTypeVO> getDatasetTypeList(Map<String, Object> params);
}
