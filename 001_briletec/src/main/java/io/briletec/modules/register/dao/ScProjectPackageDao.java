package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.register.dto.ScProjectPackageDTO;
import io.briletec.modules.register.entity.ScProjectPackageEntity;
import io.briletec.modules.register.vo.ProjectPackageTreeVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 套餐dao
 */
@Mapper
public interface ScProjectPackageDao extends BaseDao<ScProjectPackageEntity> {
    /**
     * @param idKey
     * @return ScProjectPackageDTO
     * @Description 套餐详情
     */
    ScProjectPackageDTO getInfo(String idKey);

    /**
     * @param orgCode:机构代码,packageType 套餐类型
     * @return List<ScProjectPackageDTO>
     * @Description 获取套餐列表
     */
    List<ScProjectPackageDTO> getList(@Param("orgCode") String orgCode, @Param("packageType") Integer packageType, @Param("createId") String createId);

    /**
     * @Description 获取套餐列表--包含项目列表
     * @param orgCode 机构代码
     * @param packageType 套餐类型
     */
    List<ProjectPackageTreeVO> getListContainProject(@Param("orgCode") String orgCode, @Param("packageType") Integer packageType, @Param("createId") String createId);
}
