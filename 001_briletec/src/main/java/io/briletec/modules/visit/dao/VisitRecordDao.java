package io.briletec.modules.visit.dao;

import io.briletec.common.dao.BaseDao;

import org.apache.ibatis.annotations.Mapper;

/**
 * 随访记录
 */
@Mapper
public interface VisitRecordDao extends BaseDao<VisitRecordDao> {


}
