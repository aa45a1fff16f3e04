/*
 * Sends WeChat template messages to patients, records each attempt, and exchanges OAuth codes for
 * openids. The appid and secret are read from SysSystemConfService on each call, and a blank value
 * throws RenException before any HTTP request. sendMessage looks up the patient's openid, gets an
 * access token through getToken, posts the template and writes a WxPushLogEntity. getToken reuses
 * a token cached in LocalCacheUtil once cstoken has checked it against getcallbackip; otherwise
 * getWxToken fetches and caches a new one. Every HTTP call uses a fresh RestTemplate from
 * getRestTemplate, whose proxying depends on hospitalCode.
 */
package io.briletec.modules.wx.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.briletec.common.exception.RenException;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.JsonUtils;
import io.briletec.common.utils.LocalCacheUtil;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.wx.entity.WxPushLogEntity;
import io.briletec.modules.wx.param.WxParam;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * The URL constants are relative paths: their uppercase placeholders (APPID, APPSECRET, CODE,
 * ACCESS_TOKEN, OPENID) are filled in with String.replace, and the result is prefixed with
 * apiBase.
 */
@Service
public class WxService{
	/**
	 * 网页授权access_token
	 */
	public static final String WEB_ACCESS_TOKEN_URL = "/sns/oauth2/access_token?appid=APPID&secret=APPSECRET&code=CODE&grant_type=authorization_code";
	/**
	 * 网页授权-获取用户信息
	 */
	public static final String USERINFO_URL = "/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID&lang=zh_CN";
	/**
	 * 公众号的唯一标识  换取公众号的全局ACCESS_TOKEN
	 */
	public static final String ACCESS_TOKEN_URL = "/cgi-bin/token?grant_type=client_credential&appid=APPID&secret=APPSECRET";
	/**
	 * 发送微信模板消息
	 */
	public static final String SEND_MESSAGE_URL = "/cgi-bin/message/template/send?access_token=ACCESS_TOKEN";
	
	@Autowired
	private SysSystemConfService sysSystemConfService;
	@Autowired
	private WxPushLogService wxPushLogService;
	/**
	 * Compared case-insensitively by getRestTemplate, which chooses proxying, and by
	 * getSendWxMsgParam, which chooses the template fields.
	 */
	@Value("${hospitalCode}")
	private String hospitalCode;
	/**
	 * Prefix for every API path; when wx.api-base is unset it defaults to the public WeChat API
	 * host.
	 */
	@Value("${wx.api-base:https://api.weixin.qq.com}")
	private String apiBase;
	/**
	 * Proxy host and port are read only by getRestTemplate, and only when hospitalCode is NJYK.
	 */
	@Value("${wx.proxy-host:172.30.201.22}")
	private String proxyHost;
	@Value("${wx.proxy-port:12001}")
	private int proxyPort;
	@Autowired
	private WxOpenIdService wxOpenIdService;
	

	//发送微信模板消息并记录推送日志
	@Async
	public void sendMessage(String messageId, Map<String, WxParam> paramMap, String patientIdNumber,String detailUrl,Integer sendType,String title,String xjName) {
		// With no openid bound to this patient, the attempt is only printed to stdout and no push
		// log row is written.
		String openId=wxOpenIdService.getOpenIdByPatientIdNumber(patientIdNumber);
		if (StringUtils.isBlank(openId)) {
    		System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss")+"，微信未发送，身份证："+patientIdNumber+"，openid为空");
    		return;
    	}
    	// Missing credentials throw before the log entity is built, so this failure leaves no push
    	// log row, and because the method is @Async the exception does not reach the caller's
    	// thread.
    	String appid = sysSystemConfService.getConfValue("100042", null);//appid
    	String appSecret = sysSystemConfService.getConfValue("100043", null);//秘钥
		if(StringUtils.isBlank(appid)||StringUtils.isBlank(appSecret)) {
			throw new RenException("微信配置错误，请联系管理员");
		}
		JSONObject pushParam=new JSONObject();
		pushParam.put("touser", openId);
		pushParam.put("template_id", messageId);
		// url is optional in the template payload, so a blank detailUrl leaves it out and the
		// message carries no link.
		if(StringUtils.isNotBlank(detailUrl)) {
			pushParam.put("url", detailUrl);
		}
		// data holds the template fields keyed by field name, as built by getSendWxMsgParam.
		pushParam.put("data", paramMap);
		WxPushLogEntity pushLogEntity=new WxPushLogEntity();
		pushLogEntity.setPatientIdNumber(patientIdNumber);
		pushLogEntity.setWxParam(JsonUtils.toJsonString(pushParam));
		pushLogEntity.setSendUrl(detailUrl);
		pushLogEntity.setSendType(sendType);
		pushLogEntity.setPushDate(new Date());
		pushLogEntity.setName(title);
		pushLogEntity.setXjName(xjName);
		// getToken runs outside the try, so a token failure escapes without writing a log row.
		String requestUrl = apiBase + SEND_MESSAGE_URL.replace("ACCESS_TOKEN", getToken());
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<Map<String, Object>>(pushParam, headers);
		ResponseEntity<String> responseResult =null;
		try {
			responseResult = getRestTemplate().exchange(requestUrl, HttpMethod.POST, httpEntity, String.class);
			if(null!=responseResult) {
				String resString=responseResult.getBody();
				if(StringUtils.isNotBlank(resString)) {
					JSONObject jsonObject=JSONObject.parseObject(resString);
					if(null!=jsonObject) {
						String errcode=jsonObject.getString("errcode");
						// errcode "0" marks success and gives status 1; any other code gives
						// status 2 with WeChat's errmsg as the message.
						if(errcode.equalsIgnoreCase("0")) {
							pushLogEntity.setStatus(1);
							pushLogEntity.setMessage("推送成功");
						}else {
							pushLogEntity.setStatus(2);
							pushLogEntity.setMessage(jsonObject.getString("errmsg"));
						}
					}
				}else {
					// A blank body also counts as a failure, with status 2.
					pushLogEntity.setStatus(2);
					pushLogEntity.setMessage("推送微信消息，返回为空");
				}
			}else {
				pushLogEntity.setStatus(2);
				pushLogEntity.setMessage("推送微信消息,请求返回为空");
			}
		}catch(Exception e) {
			pushLogEntity.setStatus(2);
			pushLogEntity.setMessage(e.getMessage());
			// This return still runs the finally block, so the exception message is stored with
			// status 2.
			return;
		}finally {
			// Each path that enters the try writes exactly one push log row here, whether it
			// succeeded or failed.
			wxPushLogService.insert(pushLogEntity);
		}
		return;
	}
	
	/**
	 * 获取微信用户openid
	 * @param code
	 * @return
	 */
	public String getWebAccessTokenAndOpenid(String code) {
		
		String appid = sysSystemConfService.getConfValue("100042", null);//appid
    	String appSecret = sysSystemConfService.getConfValue("100043", null);//秘钥
		
		if(StringUtils.isBlank(appid)||StringUtils.isBlank(appSecret)) {
			throw new RenException("微信配置错误，请联系管理员");
		}
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "text/plain");
		HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<Map<String, Object>>(headers);
		ResponseEntity<String> responseResult =null;
		// The one-time code from the OAuth redirect is substituted along with the credentials; the
		// openid is read from the JSON reply.
		String requestUrl = apiBase + WEB_ACCESS_TOKEN_URL.replace("APPID", appid).replace("APPSECRET", appSecret).replace("CODE", code);
		try {
			responseResult = getRestTemplate().exchange(requestUrl, HttpMethod.POST, httpEntity, String.class);
			if(null==responseResult) {
				throw new RenException("获取用户openid请求返回为空");
			}
			String resString=responseResult.getBody();
			JSONObject hisResponseEntity=JSON.parseObject(resString);
			if(null==hisResponseEntity) {
				throw new RenException("获取用户openid接口返回为空");
			}
			String result=hisResponseEntity.getString("openid");
			if(StringUtils.isNotBlank(result)) {
				return  result;
			}else {
				throw new RenException("获取用户openid失败:"+JsonUtils.toJsonString(hisResponseEntity));
			}
		} catch (Exception e) {
			// Every failure, including the RenExceptions thrown above, is rewrapped as a new
			// RenException that carries only the message text.
			throw new RenException(e.getMessage());
		}
	}
	
	
	/**
	 * Returns a usable global access token: the cached one if getcallbackip still accepts it,
	 * otherwise a new one from getWxToken.
	 */
	public String getToken() {
		String appid = sysSystemConfService.getConfValue("100042", null);//appid
    	String appSecret = sysSystemConfService.getConfValue("100043", null);//秘钥
		if(StringUtils.isBlank(appid)||StringUtils.isBlank(appSecret)) {
			throw new RenException("微信配置错误，请联系管理员");
		}
		String accessToken = LocalCacheUtil.get("wxAccessToken");
		if ( StringUtils.isNotBlank(accessToken)) {
			System.out.println("获取微信accessToken");
			return cstoken(accessToken,appid,appSecret);
		}
		return getWxToken(appid, appSecret);
	}
	
	//校验缓存的token是否仍然有效，失效则重新获取
	public  String cstoken(String accessToken,String appid, String appSecret) {
		RestTemplate restTemplate = getRestTemplate();
		// getcallbackip works as a cheap probe of the token. A reply without errcode means the
		// token is still accepted, and it is returned unchanged. Any errcode, such as one for an
		// expired token, triggers getWxToken, which also overwrites the cache.
		String url=apiBase+"/cgi-bin/getcallbackip?access_token="+accessToken;
		String response = restTemplate.getForObject(url,String.class);
		JSONObject object=JSONObject.parseObject(response);
		if(object.get("errcode")==null){
			return accessToken;
		}
		return getWxToken(appid, appSecret);
	}
	
	/**
	 * 获取微信（后台）访问口令
	 * @return
	 */
	public String getWxToken(String appid, String appSecret) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "text/plain");
		HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<Map<String, Object>>(headers);
		ResponseEntity<String> responseResult =null;
		// Requests the global token with the client_credential grant; unlike the OAuth token, this
		// one is shared by all template sends.
		String requestUrl = apiBase + ACCESS_TOKEN_URL.replace("APPID", appid).replace("APPSECRET", appSecret);
		try {
			responseResult = getRestTemplate().exchange(requestUrl, HttpMethod.POST, httpEntity, String.class);
			if(null==responseResult) {
				throw new RenException("获取微信token请求返回为空");
			}
			String resString=responseResult.getBody();
			JSONObject hisResponseEntity=JSON.parseObject(resString);
			if(null==hisResponseEntity) {
				throw new RenException("获取微信token接口返回为空");
			}
			String accessToken=hisResponseEntity.getString("access_token");
			if(StringUtils.isNotBlank(accessToken)) {
				// The token is cached under wxAccessToken with 6000L passed as the cache lifetime,
				// so later getToken calls can reuse it.
				LocalCacheUtil.put("wxAccessToken", accessToken, 6000L);
				System.out.println("获取微信accessToken");
				return  accessToken;
			}else {
				throw new RenException("获取微信token失败:"+JsonUtils.toJsonString(hisResponseEntity));
			}
		} catch (Exception e) {
			// As in the openid exchange, each failure is rewrapped and only its message is kept.
			throw new RenException(e.getMessage());
		}
	}
	
	/**
     * 组装医嘱信息推送的微信模板消息参数
     */
	public Map<String, WxParam> getSendWxMsgParam(String hospitalName,String patientName,String remark) {
		Map<String, WxParam> paramMap=new HashMap<String, WxParam>();
		// LOCAL and NJYK fill the same five template fields, and any other hospitalCode returns an
		// empty map. keyword3 is the current time, followed by "，内容：" and the remark when the
		// remark is not blank. For example, the remark 复查 gives "<time>，内容：复查", and a blank remark
		// gives the time alone.
		if(hospitalCode.equalsIgnoreCase("LOCAL")) {
			paramMap.put("first",new WxParam("医嘱信息推送"));
			paramMap.put("keyword1", new WxParam(hospitalName));
			paramMap.put("keyword2", new WxParam(patientName));
			paramMap.put("keyword3", new WxParam(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss")+(StringUtils.isNotBlank(remark)?"，内容："+remark:"")));
			paramMap.put("remark",new WxParam(remark));
		}else if(hospitalCode.equalsIgnoreCase("NJYK")) {
			paramMap.put("first",new WxParam("医嘱信息推送"));
			paramMap.put("keyword1", new WxParam(hospitalName));
			paramMap.put("keyword2", new WxParam(patientName));
			paramMap.put("keyword3", new WxParam(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss")+(StringUtils.isNotBlank(remark)?"，内容："+remark:"")));
			paramMap.put("remark",new WxParam(remark));
		}
		return paramMap;
	}
	
	
	/**
	 * Builds a new RestTemplate on every call. NJYK goes through the HTTP proxy of the wx.proxy-host/wx.proxy-port settings, and other
	 * hospital codes connect directly.
	 */
	private RestTemplate getRestTemplate() {
		RestTemplate restTemplate =null;
		if(hospitalCode.equalsIgnoreCase("NJYK")) {
			restTemplate =new RestTemplate();
			SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
			// For NJYK, every connection made through this factory goes via the HTTP proxy.
			requestFactory.setProxy(new Proxy(Proxy.Type.HTTP,new InetSocketAddress(proxyHost,proxyPort)));
			restTemplate.setRequestFactory(requestFactory);
		}else {
			restTemplate =new RestTemplate();
		}
		return restTemplate;
	}
	
}
