package io.briletec.modules.sqwts.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.outside.dto.UploadSqwtsFileDTO;
import io.briletec.modules.sqwts.dto.SqwtsDTO;
import io.briletec.modules.sqwts.entity.SqwtsEntity;

import java.util.List;

/**
 * 授权委托书图片
 *
 */
public interface SqwtsService extends BaseService<SqwtsEntity> {

    /**
     * 根据身份证获取授权委托书列表，最新上传的在前
     *
     * @param patientIdNumber 身份证
     * @return
     */
    List<SqwtsDTO> getList(String patientIdNumber);

    /**
     * 上传授权委托书及委托人、被委托人身份证图片（base64），保存到文件根目录并记录一行
     *
     * @param dto
     */
    void uploadSqwtsFile(UploadSqwtsFileDTO dto);
}
