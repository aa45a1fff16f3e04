/*
 * MyBatis mapper for registered exams. getRisNoSeq returns a String and takes no arguments,
 * getExamInfo loads one exam by risNo, and getExamList filters exams by the keys in a map built by
 * the caller.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.register.entity.RegisterExamEntity;
import io.briletec.modules.register.vo.RegisterExamInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RegisterExamDao extends BaseDao<RegisterExamEntity> {


    String getRisNoSeq();

    RegisterExamInfoVO getExamInfo(@Param("risNo") String risNo);

    List<RegisterExamInfoVO> getExamList(Map<String, Object> params);
}
