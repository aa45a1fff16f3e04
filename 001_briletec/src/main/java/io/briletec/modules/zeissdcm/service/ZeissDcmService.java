package io.briletec.modules.zeissdcm.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.register.param.UploadDcmParam;
import io.briletec.modules.zeissdcm.entity.ZeissDcmEntity;

/**
 * 蔡司dcm文件传输记录
 */
public interface ZeissDcmService extends BaseService<ZeissDcmEntity> {

    /**
     * 转发文件保存
     * @param ftpPath
     * @param dcmFilePath
     * @param param
     */
    void sendZeiss(String ftpPath, String dcmFilePath, UploadDcmParam param);
}
