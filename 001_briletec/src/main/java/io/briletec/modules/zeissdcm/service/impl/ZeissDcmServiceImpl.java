/*
 * Forwards a DCM zip to a configured HTTP endpoint and logs each attempt in SYS_TO_ZEISS_DCM.
 * sendZeiss runs asynchronously and reads the target URL from system config. It Base64-encodes the
 * file, posts it with the patient, exam and device ids, and maps the reply code to a success or
 * failure flag. The record is inserted in a finally block, so any attempt that reaches the request
 * is stored, including one that throws.
 */
package io.briletec.modules.zeissdcm.service.impl;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.register.param.UploadDcmParam;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.zeissdcm.dao.ZeissDcmDao;
import io.briletec.modules.zeissdcm.entity.ZeissDcmEntity;
import io.briletec.modules.zeissdcm.service.ZeissDcmService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 蔡司dcm文件传输记录
 */
@Service
public class ZeissDcmServiceImpl extends BaseServiceImpl<ZeissDcmDao, ZeissDcmEntity> implements ZeissDcmService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    @Async
    public void sendZeiss(String ftpPath, String dcmFilePath, UploadDcmParam param) {
        // 蔡司转发地址
        String sendUrl = sysSystemConfService.getConfValue("100046", null);
        // No URL configured means forwarding is off: nothing is sent and no record is written.
        if (StringUtils.isBlank(sendUrl)) {
            return;
        }
        ZeissDcmEntity entity = new ZeissDcmEntity();
        // 保存文件路径
        entity.setDcmZipPath(dcmFilePath);
        entity.setExamNo(param.getExamNo());
        entity.setPatientId(param.getPatientId());

        Map<String, String> params = new HashMap<>();
        params.put("patientId", param.getPatientId());
        params.put("examNo", param.getExamNo());
        params.put("deviceId", param.getDeviceId());
        // The path read is ftpPath and dcmFilePath joined by "/", e.g. "/data" and "a/b.zip" give
        // "/data/a/b.zip", while only dcmFilePath is stored. This runs outside the try, so a
        // failure here writes no record.
        params.put("fileBase", FileUtils.fileToBase64(ftpPath + "/" + dcmFilePath));
        RestTemplate restTemplate = new RestTemplate();
        HttpHeaders headers = new HttpHeaders();
        headers.set("Content-Type", "application/json");
        HttpEntity<Map<String, String>> httpEntity = new HttpEntity(params, headers);
        ResponseEntity<Result> responseResult = null;
        try {
            responseResult = restTemplate.exchange(sendUrl, HttpMethod.POST, httpEntity, Result.class);
            if (null != responseResult) {
                Result hisResponseEntity = responseResult.getBody();
                if (null != hisResponseEntity) {
                    // 0:上传成功
                    int code = hisResponseEntity.getCode();
                    // Only code 0 counts as success (flag 1); any other code, a null body or a
                    // null response gives flag 2.
                    if (code == 0) {
                        // 上传成功
                        entity.setSendFlag(1);
                    } else {
                        // 上传失败
                        entity.setSendFlag(2);
                    }
                } else {
                    // 失败
                    entity.setSendFlag(2);
                }
            } else {
                // 失败
                entity.setSendFlag(2);
            }
        } catch (Exception e) {
            // The flag is set before rethrowing so the finally block still stores a failed record;
            // since the method is @Async, the exception goes to Spring's async exception handling,
            // not to the caller.
            entity.setSendFlag(2);
            throw new RenException(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ".....将dcm文件转发蔡司失败：信息：" + e.getMessage());
        } finally {
            // Stamped after the request succeeds or fails, so the time marks the end of the
            // attempt.
            entity.setSendTime(new Date());
            this.insert(entity);
        }
    }
}
