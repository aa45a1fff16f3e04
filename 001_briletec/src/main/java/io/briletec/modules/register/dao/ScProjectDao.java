/*
 * MyBatis mapper for examination projects. It loads one project by idKey, or by exam number within
 * an organization, and lists projects through two map-filtered queries. It also builds a project
 * tree for each organization, lists exam item statuses and finds the projects linked to a device.
 * The map-based queries depend on the keys the caller supplies.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.register.dto.ScProjectDTO;
import io.briletec.modules.register.entity.ScProjectEntity;
import io.briletec.modules.register.vo.ExamStatusVO;
import io.briletec.modules.register.vo.ScProjectTreeDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 检查项目
 */
@Mapper
public interface ScProjectDao extends BaseDao<ScProjectEntity> {


    ScProjectDTO getInfo(@Param("idKey") String idKey);

    List<ScProjectEntity> getList(Map<String, Object> params);

    List<ScProjectEntity> getListByPagId(Map<String, Object> params);

    List<ScProjectTreeDTO> getTreeList(@Param("orgCode") String orgCode);

    List<ExamStatusVO> getExamItemStatusList();

    List<ScProjectDTO> getExamItemByDeviceId(@Param("deviceId") String deviceId);

    ScProjectDTO getInfoByExamNo(@Param("examNo") String examNo, @Param("orgCode") String orgCode);
}
