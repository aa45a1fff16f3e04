/*
 * Declares a MyBatis mapper query that lists operation names as view objects from the outside
 * module.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictOperaParamEntity;
import io.briletec.modules.outside.vo.OperaReturnVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * 操作参数描述表
 */
@Mapper
public interface DictOperaParamDao extends BaseDao<DictOperaParamEntity> {

	/**
	 * Takes no parameters, so it returns the full unfiltered list.
	 */
	List<OperaReturnVO> getOperaNameList();
}
