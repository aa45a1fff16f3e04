/*
 * Removes device files that are listed for deletion from the filesystem under a configured root
 * path, then deletes their records. It asks DeviceFileService for the pending list and reads the
 * root path from system configuration. Only when both are present does it delete the files by path
 * and the matching rows by id.
 */
package io.briletec.modules.job.task;

import cn.hutool.core.collection.CollUtil;

import io.briletec.common.utils.FileUtils;
import io.briletec.modules.littlecheck.entity.DeviceFileEntity;
import io.briletec.modules.littlecheck.service.DeviceFileService;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 删除上传到ftp的设备文件
 *
 */
@Component
public class DelDeviceDataFileTask implements ITask {
    
    @Autowired
    private DeviceFileService deviceFileService;

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public void run(String params){
        List<DeviceFileEntity> list = deviceFileService.selectDelList();
        if(CollUtil.isNotEmpty(list)){
            // ftp根路径配置
            String ftpPath = sysSystemConfService.getConfValue("100007","");
            // If the root path is blank the whole run is skipped, so neither files nor records are
            // removed and the rows remain for a later run.
            if(StringUtils.isNotBlank(ftpPath)){
                List<String> pathList = list.stream().map(DeviceFileEntity::getFilePath).collect(Collectors.toList());
                List<String> ids = list.stream().map(DeviceFileEntity::getId).collect(Collectors.toList());
                // Files are deleted before their rows, so the ids list stays in step with the
                // paths taken from the same entity list.
                FileUtils.deleteFiles(pathList,ftpPath);
                deviceFileService.deleteBatchIds(ids);
            }
        }
    }
}
