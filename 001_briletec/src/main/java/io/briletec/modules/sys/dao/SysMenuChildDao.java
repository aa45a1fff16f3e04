/*
 * MyBatis mapper for child menu entries.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysMenuChildEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysMenuChildDao extends BaseDao<SysMenuChildEntity> {

    /**
     * Returns the codes of the child entries under the parent id bound as pid.
     */
    List<String> getMenuChildCodeList(@Param("pid") String pid);

}
