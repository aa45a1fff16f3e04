/*
 * Operations on data-extraction JS versions: paged search, publishing a new version, editing one,
 * fetching one, batch deletion, switching a version open or closed, and looking up the open one.
 * Publishing, editing and status changes declare IOException because, in the implementation, they
 * may copy the active script file.
 */
package io.briletec.modules.jsversion.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.jsversion.dto.DataExtractJsVersionDTO;
import io.briletec.modules.jsversion.entity.DataExtractJsEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;

import java.io.IOException;
import java.util.Map;

/**
 * 数据解析js
 */
public interface DataExtractJsService extends BaseService<DataExtractJsEntity> {

	PageData<DataExtractJsVersionDTO> page(Map<String, Object> params);
	
	void pushVersion(DataExtractJsVersionDTO dto) throws IOException;

	void updateVersion(DataExtractJsVersionDTO dto) throws IOException;
	
	DataExtractJsVersionDTO getInfo(String id);
	
	void deleteBatch(String[] ids);

    void changeStatus(ChangeOpenParam data) throws IOException;

	String getOpenJs();
}
