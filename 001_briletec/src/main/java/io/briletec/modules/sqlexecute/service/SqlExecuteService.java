/*
 * Declares the contract for uploaded SQL files: storing and decoding an upload, running a stored
 * file by record id, and paging the records.
 */
package io.briletec.modules.sqlexecute.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.sqlexecute.entity.SqlExecuteEntity;

import java.io.IOException;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 执行sql文件
 */
public interface SqlExecuteService extends BaseService<SqlExecuteEntity> {
    /**
     * 文件上传
     *
     * @param file
     */
    void uploadFile(MultipartFile file) throws IOException;

    /**
     * 执行sql文件
     *
     * @param id
     */
    void executeSqlFile(String id);

    /**
     * Pages the records using filters taken from the params map.
     */
    PageData<SqlExecuteEntity> page(Map<String, Object> params);
}
