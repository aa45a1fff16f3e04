package io.briletec.modules.upload.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.upload.entity.UploadEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 文件上传
 *
 */
@Mapper
public interface UploadDao extends BaseDao<UploadEntity> {

}
