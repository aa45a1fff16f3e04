package io.briletec.modules.wx.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.outside.vo.WxXjVO;
import io.briletec.modules.wx.entity.WxPushLogEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 结果推送记录表
 */
@Mapper
public interface WxPushLogDao extends BaseDao<WxPushLogEntity> {
	/**
	 * 获取患者信检信息
	 * @param patientIdNumber 身份证号
	 * @param type 查询类型
	 */
	List<WxXjVO> getWxXjList(@Param("patientIdNumber")String patientIdNumber,@Param("type") Integer type);
	
}
