package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictSysMenuChildEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 系统菜单子级列字段控制表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DictSysMenuChildDao extends BaseDao<DictSysMenuChildEntity> {

}
