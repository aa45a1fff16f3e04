/*
 * Provides the service for push-log rows; getWxXjList passes the patient ID number and type
 * unchanged to the DAO query and returns its WxXjVO list.
 */
package io.briletec.modules.wx.service.impl;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.outside.vo.WxXjVO;
import io.briletec.modules.wx.dao.WxPushLogDao;
import io.briletec.modules.wx.entity.WxPushLogEntity;
import io.briletec.modules.wx.service.WxPushLogService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class WxPushLogServiceImpl extends BaseServiceImpl<WxPushLogDao, WxPushLogEntity> implements WxPushLogService {
    @Override
    public List<WxXjVO> getWxXjList(String patientIdNumber,Integer type) {
        return baseDao.getWxXjList(patientIdNumber,type);
    }
}
