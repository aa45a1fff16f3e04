/*
 * Service over push log records that also returns a patient's WxXjVO list, filtered by ID number
 * and query type.
 */
package io.briletec.modules.wx.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.outside.vo.WxXjVO;
import io.briletec.modules.wx.entity.WxPushLogEntity;

import java.util.List;

public interface WxPushLogService extends BaseService<WxPushLogEntity>  {

	List<WxXjVO> getWxXjList(String patientIdNumber, Integer type);
	
}
