/*
 * MyBatis mapper for AuthorityInfoVo rows that adds nothing to BaseDao's inherited operations.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.vo.AuthorityInfoVo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AuthorityInfoDao extends BaseDao<AuthorityInfoVo> {

}
