package io.briletec.modules.wx.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.wx.entity.WxOpenIdEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 微信openid记录表
 */
@Mapper
public interface WxOpenIdDao extends BaseDao<WxOpenIdEntity> {
	
}
