/*
 * Stores and lists authorization-letter images for a patient ID number. uploadSqwtsFile needs at
 * least one of five base64 images and a file root from configuration. It gives the upload a
 * generated subdirectory, writes each non-blank image through saveImage, and then inserts one row
 * holding the relative paths. getList reads rows back newest first and converts them to DTOs.
 */
package io.briletec.modules.sqwts.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.IDUtils;
import io.briletec.modules.outside.dto.UploadSqwtsFileDTO;
import io.briletec.modules.sqwts.dao.SqwtsDao;
import io.briletec.modules.sqwts.dto.SqwtsDTO;
import io.briletec.modules.sqwts.entity.SqwtsEntity;
import io.briletec.modules.sqwts.service.SqwtsService;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.upload.entity.UploadEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 授权委托书图片：图片存放在系统配置 100007 的文件根目录下的 sqwts_file 目录，表中只记相对路径
 *
 */
@Service
public class SqwtsServiceImpl extends BaseServiceImpl<SqwtsDao, SqwtsEntity> implements SqwtsService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public List<SqwtsDTO> getList(String patientIdNumber) {
        List<SqwtsEntity> list = baseDao.selectList(new QueryWrapper<SqwtsEntity>()
                .eq("PATIENT_ID_NUMBER", patientIdNumber)
                .orderByDesc("CREATE_DATE"));
        return ConvertUtils.sourceToTarget(list, SqwtsDTO.class);
    }

    @Override
    public void uploadSqwtsFile(UploadSqwtsFileDTO dto) {
        // The upload is rejected only when all five images are null or blank. One image is enough,
        // and each missing one is stored as a null path.
        if (StringUtils.isAllBlank(dto.getSqwtsFileBase(), dto.getWtrSfzFrontBase(), dto.getWtrSfzBackBase(),
                dto.getBwtrSfzFrontBase(), dto.getBwtrSfzBackBase())) {
            throw new RenException("上传文件不能为空");
        }
        String ftpPath = sysSystemConfService.getConfValue("100007", null);
        // Checked before anything is written, so a missing file root stops the upload with no
        // files on disk.
        if (StringUtils.isBlank(ftpPath)) {
            throw new RenException("配置信息缺少FTP地址，请联系管理员");
        }
        // 同一次上传的图片放在同一个目录下；目录名由系统生成，不使用请求中的内容
        String dir = "sqwts_file/" + IDUtils.generateStringValue();

        // Images are written one at a time before the insert. If a later image fails, the files
        // already written stay on disk and no row is saved.
        SqwtsEntity entity = new SqwtsEntity();
        entity.setPatientIdNumber(dto.getPatientIdNumber());
        // uploadDate is stored as text formatted by DateUtils.format, while createDate below is a
        // Date; getList orders by CREATE_DATE.
        entity.setUploadDate(DateUtils.format(new Date()));
        // Each image gets its own name stem in the shared directory. With dir sqwts_file/<id>, the
        // letter is passed as sqwts_file/<id>/sqwts and the principal's front ID side as
        // sqwts_file/<id>/wtr_front.
        entity.setSqwtsFilePath(saveImage(dto.getSqwtsFileBase(), ftpPath, dir + "/sqwts"));
        entity.setWtrSfzFrontFilePath(saveImage(dto.getWtrSfzFrontBase(), ftpPath, dir + "/wtr_front"));
        entity.setWtrSfzBackFilePath(saveImage(dto.getWtrSfzBackBase(), ftpPath, dir + "/wtr_back"));
        entity.setBwtrSfzFrontFilePath(saveImage(dto.getBwtrSfzFrontBase(), ftpPath, dir + "/bwtr_front"));
        entity.setBwtrSfzBackFilePath(saveImage(dto.getBwtrSfzBackBase(), ftpPath, dir + "/bwtr_back"));
        entity.setCreateDate(new Date());
        insert(entity);
    }

    /**
     * base64 图片写入文件，返回相对文件根目录的路径；未传的图片返回 null
     */
    private String saveImage(String base64, String ftpPath, String dir) {
        if (StringUtils.isBlank(base64)) {
            return null;
        }
        UploadEntity uploadEntity = FileUtils.base64ToImg(base64, ftpPath, dir);
        // A null result is turned into an exception, which aborts the whole upload before the row
        // is inserted.
        if (null == uploadEntity) {
            throw new RenException("图片保存失败");
        }
        return uploadEntity.getFilePath();
    }
}
