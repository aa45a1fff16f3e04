package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictExamAddressItemEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * 检查部位与项目关联表
 */
@Mapper
public interface DictExamAddressItemDao extends BaseDao<DictExamAddressItemEntity> {
	
}
