/*
 * Stores device readings as text files and records each file in the database. save looks up the
 * device configuration through SysExamDeviceConfService.getConfInfo and builds the file name and
 * folder from its brand, model and output type. It then writes the data with FileUtils under a
 * base path read from system configuration and inserts a row holding the returned file path.
 */
package io.briletec.modules.littlecheck.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.modules.littlecheck.dao.DeviceFileDao;
import io.briletec.modules.littlecheck.dto.DeviceFileDTO;
import io.briletec.modules.littlecheck.dto.SysExamDeviceConfDTO;
import io.briletec.modules.littlecheck.entity.DeviceFileEntity;
import io.briletec.modules.littlecheck.service.DeviceFileService;
import io.briletec.modules.littlecheck.service.SysExamDeviceConfService;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.upload.entity.UploadEntity;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeviceFileServiceImpl extends BaseServiceImpl<DeviceFileDao, DeviceFileEntity> implements DeviceFileService {

    @Autowired
    private SysSystemConfService sysSystemConfService;
    @Autowired
    private SysExamDeviceConfService deviceConfService;

    /**
     * Marks the brand, model, patientId and deviceOutType filters for fuzzy matching, then runs
     * the DAO list query with the same params. The total comes from the page object built by
     * getPage, not from the list size.
     */
    @Override
    public PageData<DeviceFileEntity> page(Map<String, Object> params) {
        paramsToLike(params, "brand", "model", "patientId", "deviceOutType");
        IPage<DeviceFileEntity> page = getPage(params, "", false);
        List<DeviceFileEntity> list = baseDao.getList(params);
        List<DeviceFileEntity> resList = ConvertUtils.sourceToTarget(list, DeviceFileEntity.class);
        return getPageData(resList, page.getTotal(), DeviceFileEntity.class);
    }

    @Override
    public void save(DeviceFileDTO dto) throws IOException{
        SysExamDeviceConfDTO deviceConfDTO =  deviceConfService.getConfInfo(dto.getDeviceId());
        if(null == deviceConfDTO){
            throw new RenException("设备配置不存在，请联系管理员");
        }
        // Example: brand A, model B and output type C give A-B-C-<timestamp to the
        // millisecond>.txt.
        String fileName = deviceConfDTO.getBrand() + "-" + deviceConfDTO.getModel() + "-"
                + deviceConfDTO.getDeviceOutType() + "-" + DateUtils.format(new Date(), "yyyyMMddHHmmssSSS") + ".txt";
        DeviceFileEntity entity = ConvertUtils.sourceToTarget(dto, DeviceFileEntity.class);
        entity.setBrand(deviceConfDTO.getBrand());
        entity.setModel(deviceConfDTO.getModel());
        entity.setDeviceOutType(deviceConfDTO.getDeviceOutType());
        // The value stored under system configuration key 100007 is the base path handed to
        // FileUtils.writeToFile; the file goes under device_data/<brand>/<model>/<patientId> below
        // it.
        String ftpPath = sysSystemConfService.getConfValue("100007",null);
        String deviceDir = "device_data/"+deviceConfDTO.getBrand() + "/" + deviceConfDTO.getModel();
        Path deviceDirPath = Paths.get(deviceDir).normalize();
        // Rejects a patient ID whose resolved path leaves the brand/model folder. For example,
        // ../x normalizes to device_data/A/x, which does not start with device_data/A/B, so the
        // write never runs.
        if(!deviceDirPath.resolve(String.valueOf(dto.getPatientId())).normalize().startsWith(deviceDirPath)){
            throw new RenException("患者ID不合法");
        }
        UploadEntity uploadEntity = FileUtils.writeToFile(dto.getDeviceData(),ftpPath,deviceDir + "/" + dto.getPatientId(),fileName,"txt");
        entity.setFilePath(uploadEntity.getFilePath());
        insert(entity);
    }

    /**
     * Passes the current date, formatted with DateUtils' default pattern, to the DAO query that
     * picks the records to delete.
     */
    @Override
    public List<DeviceFileEntity> selectDelList() {
        return baseDao.selectDelList(DateUtils.format(new Date()));
    }
}
