/*
 * Records uploaded executable versions and which single one is open. pushVersion adds a version,
 * updateVersion edits one, and changeStatus switches the open flag. Each of these three first sets
 * IS_OPEN to 0 on every row whenever the target is being opened, so that getExePath's single-row
 * lookup of the open version finds one row. The paged list filters by version and file name,
 * newest EXE_VERSION first.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictServerExeVersionMapper;
import io.briletec.modules.dict.dto.ExeVersionDTO;
import io.briletec.modules.dict.entity.DictServerExeVersionEntity;
import io.briletec.modules.dict.service.DictServerExeVersionService;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * exe 版本信息
 */
@Service
public class DictServerExeVersionServiceImpl extends BaseServiceImpl<DictServerExeVersionMapper, DictServerExeVersionEntity> implements DictServerExeVersionService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public PageData<ExeVersionDTO> page(Map<String, Object> params) {
        this.paramsToLike(params, "fileName","exeVersion");
        //1、获取数据
        String exeVersion = (String) params.get("exeVersion");
        String fileName = (String) params.get("fileName");
        //2、分页
        IPage<DictServerExeVersionEntity> page = baseDao.selectPage(getPage(params, null, true),
                new QueryWrapper<DictServerExeVersionEntity>()
                        .like(StringUtils.isNotBlank(exeVersion), "EXE_VERSION", exeVersion)
                        .like(StringUtils.isNotBlank(fileName), "FILE_NAME", fileName)
                        .orderByDesc("EXE_VERSION"));
        return getPageData(page, ExeVersionDTO.class);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void pushVersion(ExeVersionDTO dto) throws IOException {
        // Opening a new version first closes all existing ones, so the inserted row becomes the
        // only open one.
        if (dto.getIsOpen() == 1) {
            DictServerExeVersionEntity entity = new DictServerExeVersionEntity();
            entity.setIsOpen(0);
            this.update(entity, new QueryWrapper<>());
        }
        DictServerExeVersionEntity entity = new DictServerExeVersionEntity();
        entity.setFileName(dto.getFileName());
        entity.setFilePath(dto.getFilePath());
        // Upload and update times both start at the insert time.
        entity.setUpdateTime(new Date());
        entity.setUploadTime(new Date());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setExeVersion(dto.getExeVersion());
        this.insert(entity);
    }

    @Override
    public void updateVersion(ExeVersionDTO dto) {
        if (dto.getIsOpen() == 1) {
            DictServerExeVersionEntity entity = new DictServerExeVersionEntity();
            entity.setIsOpen(0);
            this.update(entity, new QueryWrapper<>());
        }
        DictServerExeVersionEntity entity = new DictServerExeVersionEntity();
        // Only id, open flag, message, version and update time are given. File name, upload time
        // and path are not taken from the DTO.
        entity.setFilePath(null);
        entity.setId(dto.getId());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setExeVersion(dto.getExeVersion());
        entity.setUpdateTime(new Date());
        this.updateById(entity);
    }

    @Override
    public ExeVersionDTO getInfo(String id) {
        DictServerExeVersionEntity ele = baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(ele, ExeVersionDTO.class);
    }

    @Override
    public void changeStatus(ChangeOpenParam data) {
        DictServerExeVersionEntity entity = new DictServerExeVersionEntity();

        // Opening a version first closes all others. Closing it (any other value) touches only
        // this row.
        if (data.getIsOpen() == 1) {
            entity = new DictServerExeVersionEntity();
            entity.setIsOpen(0);
            this.update(entity, new QueryWrapper<>());
        }

        entity = new DictServerExeVersionEntity();
        entity.setIsOpen(data.getIsOpen());
        entity.setId(data.getId());
        this.updateById(entity);
    }

    @Override
    public String getExePath() {

        // Relies on at most one row having IS_OPEN = 1. When several are open, selectOne cannot
        // return a single entity.
        DictServerExeVersionEntity serverExeVersionEntity = this.baseDao.selectOne(new QueryWrapper<DictServerExeVersionEntity>()
                .eq("IS_OPEN", 1));
        // No open version yields null rather than a path.
        if (serverExeVersionEntity == null) {
            return null;
        }
        return serverExeVersionEntity.getFilePath();
    }
}
