package io.briletec.modules.zeissdcm.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.zeissdcm.entity.ZeissDcmEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 蔡司dcm文件传输记录
 */

@Mapper
public interface ZeissDcmDao  extends BaseDao<ZeissDcmEntity> {
}
