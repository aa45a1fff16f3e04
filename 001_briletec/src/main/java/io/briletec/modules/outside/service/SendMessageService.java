/*
 * Sends SMS notifications to patients, choosing a route from the hospitalCode property but only
 * when a non-blank value exists under configuration key 100040. On the LOCAL route, messages are
 * posted as JSON to a fixed SMS gateway address, with the account password MD5-hashed and a
 * bracketed sign prefixed to the text. sendOperaMessage runs asynchronously and records each
 * attempt it makes through QgOperaSmsLogService: status 1 for success, or 2 with the failure
 * reason. sendMessage reports the outcome synchronously as an Integer, 1 for accepted and 0
 * otherwise.
 */
package io.briletec.modules.outside.service;

import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONUtil;

import io.briletec.common.config.entity.SmsRequestEntity;
import io.briletec.common.config.entity.SmsResponseEntity;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.opera.entity.QgOperaSmsLogEntity;
import io.briletec.modules.opera.service.QgOperaSmsLogService;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.sys.service.SysSystemConfService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class SendMessageService {

    /**
     * Must be set, because both send methods call equalsIgnoreCase on it for every message.
     */
    @Value("${hospitalCode}")
    private String hospitalCode;

    @Autowired
    private QgOperaSmsLogService operaSmsLogService;

    @Autowired
    private SysSystemConfService sysSystemConfService;


    @Async
    public void sendOperaMessage(QgOperaBeforeVO vo){
        String sendMessageUrl = sysSystemConfService.getConfValue("100040","");
        if (StringUtils.isNotBlank(sendMessageUrl)){
            if (hospitalCode.equalsIgnoreCase("LOCAL")){
                sendLocalOperaMessage(vo);
            } else if (hospitalCode.equalsIgnoreCase("SD_WFYKYY")) {
                sendSdWfOperaMessage(vo,sendMessageUrl);
            }
        }
    }

    private void sendLocalOperaMessage(QgOperaBeforeVO vo){
        // The log entity is copied from the VO before sending so that it carries the patient and
        // message fields. It is inserted only when both phone and content are non-blank.
        QgOperaSmsLogEntity logEntity = ConvertUtils.sourceToTarget(vo,QgOperaSmsLogEntity.class);
        if (StringUtils.isNotBlank(vo.getPatientPhone()) && StringUtils.isNotBlank(vo.getSmsContent())){
            // The gateway receives the password as its MD5 hex digest, and the fixed bracketed
            // sign plus a space is placed before the content.
            SmsRequestEntity smsRequest = new SmsRequestEntity("YOUR_SMS_CLIENT_ID", DigestUtil.md5Hex("YOUR_SMS_PASSWORD"),vo.getPatientPhone(),"0","【示例医院】 "+vo.getSmsContent(),"","","");
            try {
                HttpResponse httpResponse = HttpRequest.post("http://open2.ucpaas.com/sms-server/sendsms").body(JSONUtil.toJsonStr(smsRequest)).execute();
                SmsResponseEntity smsResponse = JSONUtil.toBean(httpResponse.body(), SmsResponseEntity.class);
                // Gateway code 0 means accepted and gives status 1. Any other code gives status 2
                // with the gateway's message as the reason.
                if (null != smsResponse && smsResponse.getCode() == 0){
                    logEntity.setStatus(1);
                }else {
                    logEntity.setStatus(2);
                    logEntity.setFailMsg(smsResponse.getMsg());
                }
            } catch (Exception e) {
                // Network or parse failures also end as status 2, with the exception message
                // stored as the reason.
                logEntity.setStatus(2);
                logEntity.setFailMsg(e.getMessage());
            } finally {
                //保存发送记录
                operaSmsLogService.insert(logEntity);
            }
        }
    }

    private void sendSdWfOperaMessage(QgOperaBeforeVO vo, String sendMessageUrl){

    }

    /**
     * Returns 0 when the URL under key 100040 is blank or hospitalCode matches neither route. A 0
     * therefore means either not configured or not sent.
     */
    public Integer sendMessage(String patientPhone, String smsMessage){
        String sendMessageUrl = sysSystemConfService.getConfValue("100040","");
        if (StringUtils.isNotBlank(sendMessageUrl)){
            if (hospitalCode.equalsIgnoreCase("LOCAL")){
                return sendLocalMessage(patientPhone, smsMessage);
            } else if (hospitalCode.equalsIgnoreCase("SD_WFYKYY")) {
                return sendSdwfMessage(patientPhone,smsMessage,sendMessageUrl);
            }
        }
        return 0;
    }

    private Integer sendSdwfMessage(String patientPhone, String smsMessage, String sendMessageUrl){
        return 1;
    }


    /**
     * Returns 1 only when the gateway answers code 0. A blank phone or message, a non-zero code, a
     * null parsed body or any exception all give 0. Unlike the operation path, nothing is written
     * to the SMS log here.
     */
    private Integer sendLocalMessage(String patientPhone, String smsMessage){
        if (StringUtils.isNotBlank(patientPhone) && StringUtils.isNotBlank(smsMessage)){
            SmsRequestEntity smsRequest = new SmsRequestEntity("YOUR_SMS_CLIENT_ID", DigestUtil.md5Hex("YOUR_SMS_PASSWORD"),patientPhone,"0","【示例医院】 "+smsMessage,"","","");
            try {
                HttpResponse httpResponse = HttpRequest.post("http://open2.ucpaas.com/sms-server/sendsms").body(JSONUtil.toJsonStr(smsRequest)).execute();
                SmsResponseEntity smsResponse = JSONUtil.toBean(httpResponse.body(), SmsResponseEntity.class);
                if (null != smsResponse && smsResponse.getCode() == 0){
                    return 1;
                }
            } catch (Exception e) {
                // 发送失败返回0
                return 0;
            }
        }
        return 0;
    }
}
