/*
 * Manages parse JS versions the same way. The write methods keep at most one row with IS_OPEN = 1,
 * and each publish, edit or status change ends by copying that row's file from the FTP directory
 * to the location in setting 100027 as parseData.js. The data-extraction service writes
 * extractDatas.js to that same setting. Writes are transactional and roll back on any exception,
 * including a rejected path or a failed copy.
 */
package io.briletec.modules.jsversion.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.modules.jsversion.dao.JsVersionDao;
import io.briletec.modules.jsversion.dto.JsVersionDTO;
import io.briletec.modules.jsversion.entity.JsVersionEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.jsversion.service.JsVersionService;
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
public class JsVersionServiceImpl extends BaseServiceImpl<JsVersionDao, JsVersionEntity> implements JsVersionService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    /**
     * Both filters are optional and apply only when not blank; rows are sorted by JS_VERSION
     * descending.
     */
    @Override
    public PageData<JsVersionDTO> page(Map<String, Object> params) {
        paramsToLike(params, "fileName","jsVersion");

        String jsVersion = (String)params.get("jsVersion");
        String fileName = (String)params.get("fileName");

        IPage<JsVersionEntity> page = baseDao.selectPage(
            getPage(params, "create_date", true),
                new QueryWrapper<JsVersionEntity>()
                    .like(StringUtils.isNotBlank(jsVersion),"JS_VERSION", jsVersion)
                    .like(StringUtils.isNotBlank(fileName),"FILE_NAME", fileName)
                        .orderByDesc("JS_VERSION")
        );

        return getPageData(page, JsVersionDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pushVersion(JsVersionDTO dto) throws IOException {
        JsVersionEntity entity = new JsVersionEntity();
        // When the new version is open, every existing row is first set to IS_OPEN = 0 by an
        // update whose wrapper has no condition. Only isOpen is non-null on that entity, so no
        // other column changes.
        if(dto.getIsOpen() == 1){
            entity = new JsVersionEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new JsVersionEntity();
        entity.setFileName(dto.getFileName());
        entity.setFilePath(dto.getFilePath());
        entity.setCreateDate(new Date());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setJsVersion(dto.getJsVersion());
        this.insert(entity);

        // Must come after the insert so that the new open row is the one copied.
        changeJsAnalysisFile();

    }

    /**
     * Updates only the message, version label and open flag; the file path stays as first
     * published.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateVersion(JsVersionDTO dto) throws IOException {
       JsVersionEntity entity = new JsVersionEntity();
       if(dto.getIsOpen() == 1){
           entity = new JsVersionEntity();
           entity.setIsOpen(0);
           this.update(entity ,new QueryWrapper<>());
       }
        entity = new JsVersionEntity();
        entity.setId(dto.getId());
        entity.setIsOpen(dto.getIsOpen());
        entity.setMessage(dto.getMessage());
        entity.setJsVersion(dto.getJsVersion());
        this.updateById(entity);

        changeJsAnalysisFile();
    }

    @Override
    public JsVersionDTO getInfo(String id) {
        JsVersionEntity entity = baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(entity, JsVersionDTO.class);
    }

    /**
     * Deletion does not touch the copied parseData.js.
     */
    @Override
    public void deleteBatch(String[] ids) {
        this.deleteBatchIds(Arrays.asList(ids));
    }

    /**
     * Opening a version closes all other rows before this one is set. Closing the open row leaves
     * none open, and the copy step then does nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeStatus(ChangeOpenParam data) throws IOException {
        JsVersionEntity entity = new JsVersionEntity();
        if(data.getIsOpen() == 1){
            entity = new JsVersionEntity();
            entity.setIsOpen(0);
            this.update(entity ,new QueryWrapper<>());
        }
        entity = new JsVersionEntity();
        entity.setIsOpen(data.getIsOpen());
        entity.setId(data.getId());
        this.updateById(entity);
        changeJsAnalysisFile();
    }

    /**
     * Looks up the single open row and copies its file; when no row is open, the previous
     * parseData.js is kept.
     */
    private void changeJsAnalysisFile() throws IOException {
        String ftpPath = sysSystemConfService.getConfValue("100007", null);
        String parseJsPath = sysSystemConfService.getConfValue("100027", null);
        JsVersionEntity entity = baseDao.selectOne(new QueryWrapper<JsVersionEntity>().eq("IS_OPEN", 1));
        if (null != entity) {
            FileUtils.copyFile(resolveFtpFile(ftpPath, entity.getFilePath()), parseJsPath, "parseData.js");
        }
    }

    /**
     * Guards the copy source: ftpPath/filePath must normalize to a path under ftpPath, or
     * IOException is thrown. For example, with /data/ftp, sub/p.js passes, while ../x/p.js
     * normalizes to /data/x/p.js and fails.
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
     * Returns the stored file path of the open row, not the file's content, or null when no row is
     * open.
     */
    @Override
    public String getOpenJs() {
        JsVersionEntity entity = baseDao.selectOne(new QueryWrapper<JsVersionEntity>().eq("IS_OPEN", 1));
        if(null != entity){
            return entity.getFilePath();
        }
        return null;
    }
}
