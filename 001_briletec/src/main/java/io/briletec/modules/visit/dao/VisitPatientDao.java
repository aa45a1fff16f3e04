package io.briletec.modules.visit.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.visit.entity.VisitPatientEntity;
import io.briletec.modules.visit.vo.VisitListInfoVO;
import io.briletec.modules.visit.vo.VisitSendSmsVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 随访计划
 */
@Mapper
public interface VisitPatientDao extends BaseDao<VisitPatientEntity> {


    /**
     * 待发送短信的随访列表
     *
     * @param orgCode 机构code
     */
    List<VisitSendSmsVO> getVisitSendList(@Param("orgCode") String orgCode);

    /**
     * 随访计划列表
     */
    List<VisitListInfoVO> sfList(Map<String, Object> params);

    /**
     * 随访统计
     */
    void sfCount(Map<String, Object> params);
}
