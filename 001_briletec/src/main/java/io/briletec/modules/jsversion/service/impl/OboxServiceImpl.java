/*
 * Manages obox version records under the same database rules as the JS version services, but
 * copies no files. Opening a version through publish, edit or status change first sets IS_OPEN to
 * 0 on every row and then writes the target row, all in one transaction. Reading the open record
 * goes through the mapper's getOpenObox query instead of a wrapper lookup.
 */
package io.briletec.modules.jsversion.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.jsversion.dao.OboxDao;
import io.briletec.modules.jsversion.dto.OboxDTO;
import io.briletec.modules.jsversion.entity.OboxEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.jsversion.service.OboxService;
import io.briletec.modules.jsversion.vo.OboxVO;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * obox
 */
@Service
public class OboxServiceImpl extends BaseServiceImpl<OboxDao, OboxEntity> implements OboxService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    /**
     * Blank jsVersion or fileName values add no LIKE clause, and rows are ordered by JS_VERSION
     * descending.
     */
    @Override
    public PageData<OboxDTO> page(Map<String, Object> params) {
        paramsToLike(params, "fileName","jsVersion");

        String jsVersion = (String)params.get("jsVersion");
        String fileName = (String)params.get("fileName");

        IPage<OboxEntity> page = baseDao.selectPage(
                getPage(params, "create_date", true),
                new QueryWrapper<OboxEntity>()
                        .like(StringUtils.isNotBlank(jsVersion),"JS_VERSION", jsVersion)
                        .like(StringUtils.isNotBlank(fileName),"FILE_NAME", fileName)
                        .orderByDesc("JS_VERSION")
        );

        return getPageData(page, OboxDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pushVersion(OboxDTO dto){
        OboxEntity entity = new OboxEntity();
        // An update with only isOpen set and no condition closes every existing row, so the new
        // one becomes the only open version.
        if(dto.getIsOpen() == 1){
            entity = new OboxEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new OboxEntity();
        entity.setFileName(dto.getFileName());
        entity.setFilePath(dto.getFilePath());
        entity.setCreateDate(new Date());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setJsVersion(dto.getJsVersion());
        this.insert(entity);

    }

    /**
     * Changes the message, version label and open flag; the file name and path keep their
     * published values.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateVersion(OboxDTO dto){
        OboxEntity entity = new OboxEntity();
        if(dto.getIsOpen() == 1){
            entity = new OboxEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new OboxEntity();
        entity.setId(dto.getId());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setJsVersion(dto.getJsVersion());
        this.updateById(entity);
    }

    @Override
    public OboxDTO getInfo(String id) {
        OboxEntity entity = baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(entity, OboxDTO.class);
    }

    /**
     * Deletes by id only; no open-flag bookkeeping follows.
     */
    @Override
    public void deleteBatch(String[] ids) {
        this.deleteBatchIds(Arrays.asList(ids));
    }

    /**
     * Opening clears IS_OPEN on all rows before this one is set. Closing only updates this row and
     * may leave no row open.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeStatus(ChangeOpenParam data){
        OboxEntity entity = new OboxEntity();
        if(data.getIsOpen() == 1){
            entity = new OboxEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new OboxEntity();
        entity.setIsOpen(data.getIsOpen());
        entity.setId(data.getId());
        this.updateById(entity);
    }

    /**
     * Delegates straight to the mapper and returns its OboxVO unchanged, which is null when the
     * query yields no row.
     */
    @Override
    public OboxVO getOpenObox() {
        return baseDao.getOpenObox();
    }

}
