/*
 * Manages uploaded transmit jar versions grouped by pid and flag, and serves a jar's file content.
 * pushVersion, updateVersion and changeStatus share one rule: when the incoming isOpen is 1, every
 * row in the same pid and flag group is first set to isOpen 0, and only then is the target row
 * written. That path leaves the target as the group's only open row. getJarContent joins a
 * configured base directory with the stored relative file path. It returns the file as Base64 only
 * if the normalized path stays under that base.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.modules.dict.dao.DictTransmitJarMapper;
import io.briletec.modules.dict.dto.DictTransmitJarDTO;
import io.briletec.modules.dict.entity.DictTransmitJarEntity;
import io.briletec.modules.dict.service.DictTransmitJarService;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictTransmitJarServiceImpl extends BaseServiceImpl<DictTransmitJarMapper, DictTransmitJarEntity> implements DictTransmitJarService {
    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public PageData<DictTransmitJarDTO> page(Map<String, Object> params) {
        //模糊查询
        this.paramsToLike(params, "fileName", "jarVersion");

        // pid and flag are required params. A missing key fails on toString, and flag must parse
        // as an integer.
        String pid = params.get("pid").toString();
        int flag = Integer.parseInt(params.get("flag").toString());
        String jarVersion = (String) params.get("jarVersion");
        String fileName = (String) params.get("fileName");

        // The fuzzy filters on version and file name are added only when they are non-blank.
        IPage<DictTransmitJarEntity> page = baseDao.selectPage(
                this.getPage(params, null, true),
                new QueryWrapper<DictTransmitJarEntity>()
                        .eq("pid", pid)
                        .eq("flag", flag)
                        .like(StringUtils.isNotBlank(jarVersion), "JAR_VERSION", jarVersion)
                        .like(StringUtils.isNotBlank(fileName), "FILE_NAME", fileName)
                        .orderByDesc("JAR_VERSION")
        );

        return this.getPageData(page, DictTransmitJarDTO.class);
    }

    @Override
    public void pushVersion(DictTransmitJarDTO dto) throws IOException {
        DictTransmitJarEntity entity = new DictTransmitJarEntity();

        // isOpen must be non-null here, since the comparison unboxes it.
        if(dto.getIsOpen() == 1){
            entity = new DictTransmitJarEntity();
            entity.setIsOpen(0);
            entity.setFlag(dto.getFlag());
            // Closes every version of this pid and flag before the new row is inserted.
            this.update(entity,new QueryWrapper<DictTransmitJarEntity>().eq("pid", dto.getPid()).eq("flag", dto.getFlag()));
        }

        // A fresh entity is built so no field from the closing update carries into the insert.
        // Upload and update times are both set to now.
        entity = new DictTransmitJarEntity();
        entity.setPid(dto.getPid());
        entity.setCategory(dto.getCategory());
        entity.setFileName(dto.getFileName());
        entity.setFilePath(dto.getFilePath());
        entity.setUpdateTime(new Date());
        entity.setUploadTime(new Date());

        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setJarVersion(dto.getJarVersion());

        entity.setFlag(dto.getFlag());
        insert(entity);
    }

    @Override
    public void updateVersion(DictTransmitJarDTO dto) {
        DictTransmitJarEntity dbEntity = baseDao.selectById(dto.getId());
        if(null != dbEntity){
            if(dto.getIsOpen() == 1){
                DictTransmitJarEntity entity = new DictTransmitJarEntity();
                entity.setIsOpen(0);
                // The group is the stored row's pid and flag.
                this.update(entity,new QueryWrapper<DictTransmitJarEntity>().eq("pid", dbEntity.getPid()).eq("flag", dbEntity.getFlag()));
            }

            DictTransmitJarEntity entity = ConvertUtils.sourceToTarget(dto, DictTransmitJarEntity.class);
            // Nulling filePath and flag keeps them out of the update under MyBatis-Plus's default
            // of skipping null fields. An edit therefore cannot move the file or change its group.
            entity.setFilePath(null);
            entity.setFlag(null);
            entity.setUpdateTime(new Date());
            updateById(entity);
        }
    }

    @Override
    public DictTransmitJarDTO getInfo(String id) {
        DictTransmitJarEntity entity = baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(entity, DictTransmitJarDTO.class);
    }

    @Override
    public void changeStatus(ChangeOpenParam data) {
        DictTransmitJarEntity dbEntity = baseDao.selectById(data.getId());
        if(null != dbEntity){
            DictTransmitJarEntity entity = new DictTransmitJarEntity();

            if(data.getIsOpen() == 1){
                entity = new DictTransmitJarEntity();
                entity.setIsOpen(0);
                // Same closing step as in pushVersion, keyed by the stored pid and flag.
                this.update(entity,new QueryWrapper<DictTransmitJarEntity>().eq("pid", dbEntity.getPid()).eq("flag", dbEntity.getFlag()));
            }

            // Only id and isOpen are set, so the status change touches no other column.
            entity = new DictTransmitJarEntity();
            entity.setIsOpen(data.getIsOpen());
            entity.setId(data.getId());
            updateById(entity);
        }
    }

    @Override
    public String getJarContent(String id) {
        DictTransmitJarEntity entity = baseDao.selectById(id);
        if(entity == null){
            return  null;
        }

        // The base directory comes from system configuration under key "100007". A missing entity
        // or a path outside the base yields null rather than an exception.
        String ftpPath = this.sysSystemConfService.getConfValue("100007", null);
        String fullPath = ftpPath + "/" + entity.getFilePath();
        if(!isInsideBase(ftpPath, fullPath)){
            return null;
        }
        return FileUtils.fileToBase64(fullPath);
    }

    private static boolean isInsideBase(String base, String fullPath) {
        try {
            // The trailing slash and normalize make the check compare path elements. With base
            // "/data/ftp", a stored path "../etc/x" normalizes to "/data/etc/x" and is rejected. A
            // sibling such as "/data/ftp2" would not count as inside, because startsWith compares
            // whole names, not characters.
            Path basePath = Paths.get(base + "/").toAbsolutePath().normalize();
            Path targetPath = Paths.get(fullPath).toAbsolutePath().normalize();
            return targetPath.startsWith(basePath);
        } catch (InvalidPathException e) {
            // A path string the file system cannot parse is treated as outside the base.
            return false;
        }
    }

    @Override
    public List<DictTransmitJarDTO> getJarList(String deviceId,Integer flag,Integer isOpen) {
        return baseDao.getJarList(deviceId,flag,isOpen);
    }
}
