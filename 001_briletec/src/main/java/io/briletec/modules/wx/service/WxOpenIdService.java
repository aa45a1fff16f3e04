/*
 * Service contract for openid records: store or refresh a patient's openid and phone number, and
 * look up the openid by ID number.
 */
package io.briletec.modules.wx.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.wx.entity.WxOpenIdEntity;

/**
 * 微信openid服务
 */
public interface WxOpenIdService extends BaseService<WxOpenIdEntity>  {

	void saveOrUpdate(String patientIdNumber, String openid,String phoneNum);

	String getOpenIdByPatientIdNumber(String patientIdNumber);
	
	
}
