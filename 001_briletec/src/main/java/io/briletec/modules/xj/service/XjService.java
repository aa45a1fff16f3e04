/*
 * Service contract for XjEntity records: DTO-based insert, fetch and update, an ordered full list,
 * lookup by node and title fragment, a WeChat push after an operation, and a list for the WeChat
 * side.
 */
package io.briletec.modules.xj.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.outside.vo.WxXjVO;
import io.briletec.modules.xj.dto.XjDTO;
import io.briletec.modules.xj.entity.XjEntity;
import io.briletec.modules.xj.vo.XjVO;

import java.util.List;

/**
 * 宣教
 */
public interface XjService extends BaseService<XjEntity>{
    void insert(XjDTO dto);

    XjDTO get(String id);

    List<XjVO> getPreachList();

    void update(XjDTO dto);

    /**
     * 根据业务节点和标题查询
     * @param node
     * @param preach
     * @return
     */
    List<XjEntity> getListByNodeAndTitle(String node,String preach);

    /**
     * 术后宣教推送
     */
    void operaPreachPush(QgOperaBeforeVO info, String node, String title, Integer sendType);

    /**
     * A non-blank varchar makes the implementation read from the push log instead of the mapper.
     */
    List<WxXjVO> getWxXjList(String varchar, Integer type);
}
