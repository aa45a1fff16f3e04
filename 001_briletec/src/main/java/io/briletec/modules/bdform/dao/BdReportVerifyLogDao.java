package io.briletec.modules.bdform.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.bdform.entity.BdReportVerifyLogEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 表单报告审核日志记录表 DAO层接口
 *
 */
@Mapper
public interface BdReportVerifyLogDao extends BaseDao<BdReportVerifyLogEntity> {
}
