package io.briletec.modules.bdform.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.bdform.entity.BdFormFileEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 表单文件
 *
 */
@Mapper
public interface BdFormFileDao extends BaseDao<BdFormFileEntity> {

}
