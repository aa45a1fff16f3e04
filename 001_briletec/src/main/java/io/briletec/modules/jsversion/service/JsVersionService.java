/*
 * The same set of operations for parse JS versions: publish, edit, batch delete, fetch one, open
 * or close, page through, and read the open version's file path. The three write methods that can
 * copy files declare IOException.
 */
package io.briletec.modules.jsversion.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.jsversion.dto.JsVersionDTO;
import io.briletec.modules.jsversion.entity.JsVersionEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;

import java.io.IOException;
import java.util.Map;

/**
 * 数据解析js
 */
public interface JsVersionService extends BaseService<JsVersionEntity> {

	void pushVersion(JsVersionDTO dto) throws IOException;

	void updateVersion(JsVersionDTO dto) throws IOException;
	
	void deleteBatch(String[] ids);
	
	JsVersionDTO getInfo(String id);

	void changeStatus(ChangeOpenParam data) throws IOException;

	PageData<JsVersionDTO> page(Map<String, Object> params);

	String getOpenJs();
}
