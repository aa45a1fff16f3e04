/*
 * Scheduled task that sends before-surgery WeChat messages linking to configured content pages.
 * Only the template id setting is required. The two content lists are loaded once and reused for
 * every patient. Each patient gets one message per entry with a non-blank URL in each list. With 3
 * patients, 2 usable process entries and 1 usable authorization entry, 3 × (2 + 1) = 9 messages
 * are sent.
 */
package io.briletec.modules.opera.job;

import cn.hutool.core.collection.CollUtil;

import io.briletec.modules.job.task.ITask;
import io.briletec.modules.opera.service.QgOperaService;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.wx.param.WxParam;
import io.briletec.modules.wx.service.WxService;
import io.briletec.modules.xj.entity.XjEntity;
import io.briletec.modules.xj.service.XjService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("operaBeforeWxTask")
public class OperaBeforeWxTask implements ITask {
    private static final Logger log = LoggerFactory.getLogger(OperaBeforeWxTask.class);

    @Autowired
    private QgOperaService qgOperaService;

    @Autowired
    private WxService wxService;

    @Autowired
    private XjService xjService;

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public void run(String params) {
        // A blank template id returns before anything is queried or sent.
        String messageId = sysSystemConfService.getConfValue("100044", null);
        if (StringUtils.isBlank(messageId)) {
            System.out.println("微信消息模板为空");
            return;
        }

        List<QgOperaBeforeVO> list = qgOperaService.getWxOperaRemindList();
        if (CollUtil.isNotEmpty(list)) {
            // The two content lookups run only when there is at least one patient, and only once
            // per run rather than once per patient.
            List<XjEntity> jclc = xjService.getListByNodeAndTitle("术前检查", "术前检查流程");
            List<XjEntity> sqwts = xjService.getListByNodeAndTitle("术前检查", "授权委托书");
            for (QgOperaBeforeVO vo : list) {
                if (CollUtil.isNotEmpty(jclc)) {
                    for (XjEntity xj : jclc) {
                        // Entries without a URL are skipped, so an entry can be turned off by
                        // clearing its URL.
                        if (StringUtils.isNotBlank(xj.getUrl())) {
                            Map<String, WxParam> wxParam = wxService.getSendWxMsgParam(vo.getOrgName(),
                                    vo.getPatientName(), "点击详情，查看术前检查流程");
                            wxService.sendMessage(messageId, wxParam,
                                    vo.getPatientIdNumber(),
                                    xj.getUrl(), 50, xj.getTitle(),
                                    xj.getXjName());
                        }
                    }
                }
                if (CollUtil.isNotEmpty(sqwts)) {
                    for (XjEntity xj : sqwts) {
                        if (StringUtils.isNotBlank(xj.getUrl())) {
                            Map<String, WxParam> wxParam = wxService.getSendWxMsgParam(vo.getOrgName(),
                                    vo.getPatientName(), "点击详情，上传授权委托书图片");
                            // The patient's ID number is appended directly to the entry URL with
                            // no separator. The configured URL must therefore end where that value
                            // belongs, such as after "=".
                            wxService.sendMessage(messageId, wxParam,
                                    vo.getPatientIdNumber(),
                                    xj.getUrl() + vo.getPatientIdNumber(), 40, xj.getTitle(),
                                    xj.getXjName());
                        }
                    }
                }
            }
        }
    }

}
