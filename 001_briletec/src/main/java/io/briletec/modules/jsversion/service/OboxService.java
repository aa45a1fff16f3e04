/*
 * Operations for obox versions: paging, publishing, editing, fetching, batch deletion and
 * open/close switching, plus getOpenObox returning an OboxVO. Unlike the two JS services, no
 * method here declares IOException.
 */
package io.briletec.modules.jsversion.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.jsversion.dto.OboxDTO;
import io.briletec.modules.jsversion.entity.OboxEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.jsversion.vo.OboxVO;

import java.util.Map;

/**
 * obox
 */
public interface OboxService extends BaseService<OboxEntity> {

	PageData<OboxDTO> page(Map<String, Object> params);

	void pushVersion(OboxDTO dto);

	void updateVersion(OboxDTO dto);
	
	OboxDTO getInfo(String id);

	void deleteBatch(String[] ids);

	void changeStatus(ChangeOpenParam data);

    OboxVO getOpenObox();
}
