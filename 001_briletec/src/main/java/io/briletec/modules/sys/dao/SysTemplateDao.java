/*
 * MyBatis mapper for templates.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysTemplateEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 模版
 *
 */
@Mapper
public interface SysTemplateDao extends BaseDao<SysTemplateEntity> {

    /**
     * The template code list is bound as list, so the statement can iterate over it; returns a
     * list of id strings.
     */
    List<String> getChildrenIds(@Param("list") List<String> templateCodeList);

}
