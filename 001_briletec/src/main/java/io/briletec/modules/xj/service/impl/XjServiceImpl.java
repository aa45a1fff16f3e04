/*
 * Implements the XjEntity service with MyBatis-Plus query wrappers, converting between DTO, entity
 * and VO through ConvertUtils. operaPreachPush runs asynchronously. It reads the WeChat template
 * id from system config, finds records by node and title fragment, and keeps those whose
 * comma-separated remark keywords occur in the operation name. It then sends one WeChat message
 * per kept record. getWxXjList chooses the push-log service or this mapper depending on whether
 * its varchar argument is blank.
 */
package io.briletec.modules.xj.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.outside.vo.WxXjVO;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.wx.param.WxParam;
import io.briletec.modules.wx.service.WxPushLogService;
import io.briletec.modules.wx.service.WxService;
import io.briletec.modules.xj.dao.XjDao;
import io.briletec.modules.xj.dto.XjDTO;
import io.briletec.modules.xj.entity.XjEntity;
import io.briletec.modules.xj.service.XjService;
import io.briletec.modules.xj.vo.XjVO;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 宣教
 */
@Service
public class XjServiceImpl extends BaseServiceImpl<XjDao, XjEntity> implements XjService {
    /**
     * Used only by operaPreachPush to build and send the messages.
     */
    @Autowired
    private WxService wxService;

    @Autowired
    private SysSystemConfService sysSystemConfService;

    /**
     * Used only by getWxXjList when varchar is not blank.
     */
    @Autowired
    private WxPushLogService wxPushLogService;

    @Override
    public void insert(XjDTO dto) {
        XjEntity preachEntity = ConvertUtils.sourceToTarget(dto, XjEntity.class);
        // The argument is the converted entity, so this resolves to the entity overload rather
        // than calling insert(XjDTO) again.
        this.insert(preachEntity);
    }

    @Override
    public XjDTO get(String id) {
        return ConvertUtils.sourceToTarget(this.baseDao.selectById(id), XjDTO.class);
    }

    @Override
    public List<XjVO> getPreachList() {
        // No filter, so every row is returned, ordered by SORT_INDEX ascending and, within equal
        // indexes, by most recently updated first.
        List<XjEntity> preachEntities = this.baseDao.selectList(new QueryWrapper<XjEntity>().orderByAsc("SORT_INDEX").orderByDesc("UPDATE_DATE"));
        List<XjVO> preachVOList = ConvertUtils.sourceToTarget(preachEntities, XjVO.class);
        return preachVOList;
    }

    @Override
    public void update(XjDTO dto) {
        XjEntity entity = ConvertUtils.sourceToTarget(dto, XjEntity.class);
        // updateById matches on the primary key, so the DTO must carry the id of an existing
        // record.
        this.updateById(entity);
    }

    @Override
    public List<XjEntity> getListByNodeAndTitle(String node, String title) {
        // NODE must match exactly while TITLE is a substring match, e.g. a title of "术后" finds
        // every record whose title contains it.
        return this.baseDao.selectList(new QueryWrapper<XjEntity>().eq("NODE", node).like("TITLE", title));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Async
    public void operaPreachPush(QgOperaBeforeVO info, String node, String title, Integer sendType) {
        // 消息模板
        String messageId = this.sysSystemConfService.getConfValue("100044", null);
        // Without a template id no message can be sent, so the method stops before querying any
        // records.
        if (StringUtils.isBlank(messageId)) {
            System.out.println("微信消息模板为空");
            return;
        }
        List<XjEntity> preachList = this.getListByNodeAndTitle(node, title);
        // The break below stops at the first matching keyword, so a record is added once per pass;
        // the set also collapses records that compare equal.
        Set<XjEntity> pushSet = new HashSet<>();
        if (CollUtil.isNotEmpty(preachList)) {
            for (XjEntity preachEntity : preachList) {
                // A record with an empty remark has no keywords and is never pushed.
                if (StringUtils.isNotEmpty(preachEntity.getRemark())) {
                    String[] remarks = preachEntity.getRemark().split(",");
                    for (String remark : remarks) {
                        // Remark holds comma-separated keywords, and any keyword found in the
                        // operation name selects the item. "a," splits to just "a", but "a,,b"
                        // yields an empty keyword, which is skipped.
                        if (StringUtils.isNotEmpty(remark) && info.getOperaName().contains(remark)) {
                            pushSet.add(preachEntity);
                            break;
                        }
                    }
                }
            }
        }
        if (CollUtil.isNotEmpty(pushSet)) {
            for (XjEntity xjEntity : pushSet) {
                // The parameters depend only on the patient info and the fixed text; just the URL,
                // title and name differ between sends.
                Map<String, WxParam> wxParam = wxService.getSendWxMsgParam(info.getOrgName(), info.getPatientName(), "恭喜您顺利完成此次手术，为了术后的快速康复，请点击详情，查看术后宣教内容");
                // Each kept record sends its own message to the patient's ID number, so an
                // operation matching two records produces two messages.
                wxService.sendMessage(messageId, wxParam, info.getPatientIdNumber(), xjEntity.getUrl(), sendType, xjEntity.getTitle(), xjEntity.getXjName());
            }
        }
    }

    @Override
    public List<WxXjVO> getWxXjList(String varchar, Integer type) {
        // A non-blank varchar routes the query to the push-log service together with type; a blank
        // or null one uses the mapper's type-only query.
        if (StringUtils.isNotBlank(varchar)) {
            return this.wxPushLogService.getWxXjList(varchar, type);
        }
        return this.baseDao.getWxXjList(type);
    }


}
