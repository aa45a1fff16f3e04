/*
 * Stores data-extraction JS versions and mirrors the open one onto disk. Each write that can open
 * a version first sets IS_OPEN to 0 on every row, then inserts or updates the target row, then
 * calls changeJsAnalysisFile, which copies the open row's file out of the FTP directory as
 * extractDatas.js. Each such write is one transaction that is rolled back on any exception, so a
 * failed copy also undoes the database change.
 */
package io.briletec.modules.jsversion.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.modules.jsversion.dao.DataExtractJsDao;
import io.briletec.modules.jsversion.dto.DataExtractJsVersionDTO;
import io.briletec.modules.jsversion.entity.DataExtractJsEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.jsversion.service.DataExtractJsService;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 数据解析js
 */
@Service
public class DataExtractJsServiceImpl extends BaseServiceImpl<DataExtractJsDao, DataExtractJsEntity> implements DataExtractJsService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    /**
     * A blank or missing jsVersion or fileName adds no LIKE clause, and results are ordered by
     * JS_VERSION descending.
     */
    @Override
    public PageData<DataExtractJsVersionDTO> page(Map<String, Object> params) {
        paramsToLike(params, "fileName","jsVersion");

        String jsVersion = (String)params.get("jsVersion");
        String fileName = (String)params.get("fileName");

        IPage<DataExtractJsEntity> page = baseDao.selectPage(
                getPage(params, "create_date", true),
                new QueryWrapper<DataExtractJsEntity>()
                        .like(StringUtils.isNotBlank(jsVersion),"JS_VERSION", jsVersion)
                        .like(StringUtils.isNotBlank(fileName),"FILE_NAME", fileName)
                        .orderByDesc("JS_VERSION")
        );

        return getPageData(page, DataExtractJsVersionDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pushVersion(DataExtractJsVersionDTO dto) throws IOException {
        DataExtractJsEntity entity = new DataExtractJsEntity();
        // Only isOpen is set on this entity and the wrapper has no condition, so the update writes
        // IS_OPEN = 0 to every row, which keeps a single open version. Any other isOpen value
        // leaves the current open row alone.
        if(dto.getIsOpen() == 1){
            entity = new DataExtractJsEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new DataExtractJsEntity();
        entity.setFileName(dto.getFileName());
        entity.setFilePath(dto.getFilePath());
        entity.setCreateDate(new Date());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setJsVersion(dto.getJsVersion());
        this.insert(entity);

        // Runs after the insert so that the open-row lookup, inside the same transaction, sees the
        // new row.
        changeJsAnalysisFile();

    }



    /**
     * When no row is open, nothing is copied and a file written earlier stays in place.
     */
    private void changeJsAnalysisFile() throws IOException {
        String ftpPath = sysSystemConfService.getConfValue("100007", null);
        String parseJsPath = sysSystemConfService.getConfValue("100027", null);
        DataExtractJsEntity entity = baseDao.selectOne(new QueryWrapper<DataExtractJsEntity>().eq("IS_OPEN", 1));
        if (null != entity) {
            FileUtils.copyFile(resolveFtpFile(ftpPath, entity.getFilePath()), parseJsPath, "extractDatas.js");
        }
    }

    /**
     * Rejects filePath unless ftpPath/filePath normalizes to a location inside ftpPath. With
     * ftpPath /data/ftp, js/a.js passes, while ../etc/a.js becomes /data/etc/a.js and throws
     * IOException. Path.startsWith matches whole name elements, so /data/ftp2 does not count as
     * inside /data/ftp.
     */
    private static String resolveFtpFile(String ftpPath, String filePath) throws IOException {
        String source = ftpPath + "/" + filePath;
        Path base = Paths.get(ftpPath + "/").toAbsolutePath().normalize();
        if (!Paths.get(source).toAbsolutePath().normalize().startsWith(base)) {
            throw new IOException("文件路径超出FTP目录: " + filePath);
        }
        return source;
    }

    /**
     * File name and path are not taken from the DTO, so updateById leaves the stored file
     * reference unchanged.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateVersion(DataExtractJsVersionDTO dto) throws IOException {
        DataExtractJsEntity entity = new DataExtractJsEntity();
        if(dto.getIsOpen() == 1){
            entity = new DataExtractJsEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new DataExtractJsEntity();
        entity.setId(dto.getId());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setJsVersion(dto.getJsVersion());
        this.updateById(entity);

        changeJsAnalysisFile();
    }

    @Override
    public DataExtractJsVersionDTO getInfo(String id) {
        DataExtractJsEntity entity = baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(entity, DataExtractJsVersionDTO.class);
    }

    /**
     * The disk copy is not refreshed here, so deleting the open version leaves its file in place.
     */
    @Override
    public void deleteBatch(String[] ids) {
        this.deleteBatchIds(Arrays.asList(ids));
    }

    /**
     * If the open version is closed (isOpen 0), no open row remains, and the copy step then copies
     * nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeStatus(ChangeOpenParam data) throws IOException {
        DataExtractJsEntity entity = new DataExtractJsEntity();
        if(data.getIsOpen() == 1){
            entity = new DataExtractJsEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new DataExtractJsEntity();
        entity.setIsOpen(data.getIsOpen());
        entity.setId(data.getId());
        this.updateById(entity);
        changeJsAnalysisFile();
    }

    @Override
    public String getOpenJs() {
        DataExtractJsEntity entity = baseDao.selectOne(new QueryWrapper<DataExtractJsEntity>().eq("IS_OPEN", 1));
        if(null != entity){
            return entity.getFilePath();
        }
        return null;
    }
}
