/*
 * Looks up a patient's WeChat openId by ID number: first in the local table, then by POSTing a
 * JSON request to the configured hospital service, storing any non-blank result as a new row.
 * saveOrUpdate replaces the stored row for an ID number by deleting and then inserting in one
 * transaction. setPost builds the request envelope, reads the whole response body into one string
 * and parses it into NjykOpenIdReturnVO. Only an rspCode of "1" yields an openId (taken from
 * rspMsg); any other code, an unparsed body or a failed exchange yields null.
 */
package io.briletec.modules.wx.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.JsonUtils;
import io.briletec.modules.wx.dao.WxOpenIdDao;
import io.briletec.modules.wx.entity.WxOpenIdEntity;
import io.briletec.modules.wx.service.WxOpenIdService;
import io.briletec.modules.wx.vo.NjykOpenIdReturnVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WxOpenIdServiceImpl extends BaseServiceImpl<WxOpenIdDao, WxOpenIdEntity> implements WxOpenIdService {
	@Value("${hospitalCode}")
	private String hospitalCode;
	/**
	 * The wx.open-id-url property overrides this URL; the default after the colon applies only
	 * when the property is absent.
	 */
	@Value("${wx.open-id-url:http://203.0.113.10:8080/hosLocalSrv/other/getOpenId}")
	private String openIdUrl;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveOrUpdate(String code, String patientIdNumber, String openid) {
		// Deleting every row for the ID number first leaves one row per patient after this method,
		// which selectOne in getOpenIdByPatientIdNumber relies on.
		baseDao.delete(new QueryWrapper<WxOpenIdEntity>().eq("patient_id_number", patientIdNumber));

		WxOpenIdEntity openIdEntity = new WxOpenIdEntity();
		openIdEntity.setCode(code);
		openIdEntity.setPatientIdNumber(patientIdNumber);
		openIdEntity.setOpenId(openid);
		openIdEntity.setCreateDate(new Date());

		insert(openIdEntity);
	}

	@Override
	public String getOpenIdByPatientIdNumber(String patientIdNumber) {
		// MyBatis selectOne expects at most one matching row.
		WxOpenIdEntity entity = baseDao.selectOne(new QueryWrapper<WxOpenIdEntity>().eq("patient_id_number", patientIdNumber));
		
		if (null != entity) {
			
			return entity.getOpenId();
			
		//从数据库中查询不到做如下处理
		}else {
			
			// The remote service is called only on a local miss, so each patient normally causes
			// at most one request.
			String openId = setPost(patientIdNumber);
			
			// Blank results are not stored, so a later lookup for the same patient calls the
			// service again.
			if(StringUtils.isBlank(openId)) {
				
				return null;
			
			}
			
			// Rows cached here carry no code, unlike rows written by saveOrUpdate.
			entity = new WxOpenIdEntity();
			entity.setPatientIdNumber(patientIdNumber);
			entity.setOpenId(openId);
			entity.setCreateDate(new Date());
			
			insert(entity);
			
			return openId;
		}
		

	}
	
	
    //njykOpenId查询
    public String setPost(String sfz){
        String url = openIdUrl;
        
        Map<String, Object> map = new HashMap<String, Object>();
        // The ID number goes in a nested map so it serializes as a JSON object under bizContent.
        Map<String, Object> bizMap = new HashMap<String, Object>();
        bizMap.put("userIdno",sfz);
        bizMap.put("queryType","2");
        
        map.put("appId",115);
        map.put("bizContent",bizMap);
        map.put("bizId","");
        map.put("charset","utf-8");
        map.put("hosCode","67131953");
        map.put("hosName","示例诊所");
        map.put("ip","127.0.0.1");
        map.put("requestId","");
        map.put("terminalId","");
        map.put("timeStamp","");
        map.put("version","");
            
        PrintWriter out = null;
        BufferedReader in = null;
        // If the exchange fails, result stays empty or holds only the lines read before the
        // failure.
        String result = "";
        try {
            URL realUrl = new URL(url);
            URLConnection conn = realUrl.openConnection();
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // Output must be enabled to write a body; for an HTTP URL this also turns the request
            // into a POST.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            out = new PrintWriter(conn.getOutputStream());
            out.print(JSONObject.toJSONString(map));
            // The body is flushed before getInputStream so the request is fully sent before the
            // response is read.
            out.flush();
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            // Lines are joined without separators, which leaves a JSON body intact.
            while ((line = in.readLine()) != null)
            result += line;
        } catch (Exception e) {
            System.out.println("获取医院微信OPENID异常,入参：" + JsonUtils.toJsonString(map) + ",报错内容：" + e.getMessage());
        } finally {
            // Both streams are closed in finally whether the exchange succeeded or threw.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                System.out.println("获取医院微信OPENID异常,入参：" + JsonUtils.toJsonString(map) + ",报错内容：" + ex.getMessage());
            }
        }   
        NjykOpenIdReturnVO vo = JSON.parseObject(result,NjykOpenIdReturnVO.class);
        System.out.println("请求医院微信openid结果" + result);
        if(null!=vo) {
            // The code is compared as a string ignoring case, so only "1" counts as success.
            if("1".equalsIgnoreCase(vo.getRspCode())) {
            	
                return vo.getRspMsg();
            }else {
            	System.out.println("身份证"+sfz+",请求医院微信openid结果,"+JSON.toJSONString(vo));
                return null;
            }
        }else {
            return null;
        }
    }
}
