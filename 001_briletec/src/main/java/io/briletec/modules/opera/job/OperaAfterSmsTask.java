/*
 * Scheduled task that sends a WeChat message with a link to each patient returned by the
 * after-surgery reminder query. It reads a message template id and a base page URL from system
 * configuration, and stops with a console message if either is blank. For each reminder it then
 * builds the message parameters and a link whose query string carries the surgery details. The
 * params argument is ignored.
 */
package io.briletec.modules.opera.job;

import cn.hutool.core.collection.CollUtil;

import io.briletec.modules.job.task.ITask;
import io.briletec.modules.opera.service.QgOperaService;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.wx.param.WxParam;
import io.briletec.modules.wx.service.WxService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("operaAfterSmsTask")
public class OperaAfterSmsTask implements ITask {
    private static final Logger log = LoggerFactory.getLogger(OperaAfterSmsTask.class);

    @Autowired
    private QgOperaService qgOperaService;

    @Autowired
    private WxService wxService;

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public void run(String params) {
        String messageId = sysSystemConfService.getConfValue("100044", null);
        if (StringUtils.isBlank(messageId)) {
            System.out.println("微信消息模板为空");
            return;
        }
        // A blank setting ends the run before the reminder query, so nothing is sent.
        String operaBeforeSmsUrl = sysSystemConfService.getConfValue("100048", null);
        if (StringUtils.isBlank(operaBeforeSmsUrl)) {
            System.out.println("术前短信URL为空");
            return;
        }
        // CollUtil.isNotEmpty is false for both null and empty lists, so either case sends
        // nothing.
        List<QgOperaBeforeVO> list = qgOperaService.getOperaAfterRemindList();
        if (CollUtil.isNotEmpty(list)) {
            for (QgOperaBeforeVO vo : list) {
                Map<String, WxParam> wxParam = wxService.getSendWxMsgParam(vo.getOrgName(),
                        vo.getPatientName(), "点击详情，查看术后提醒内容");
				// isBeforeAfter=2 sets this link apart from the before-surgery task, which sends
				// 1. Blank per-side values become empty parameters: osOpera blank and odOpera "X"
				// gives "&osOpera=&odOpera=X&ouOpera=".
				wxService.sendMessage(messageId, wxParam, vo.getPatientIdNumber(),
						operaBeforeSmsUrl + "?isBeforeAfter=2&operaName=" + vo.getOperaName()
								+ "&operaDate=" + vo.getOperaDate()
								+ "&osOpera=" + (StringUtils.isNotBlank(vo.getOsOpera()) ? vo.getOsOpera() : "")
								+ "&odOpera=" + (StringUtils.isNotBlank(vo.getOdOpera()) ? vo.getOdOpera() : "")
								+ "&ouOpera=" + (StringUtils.isNotBlank(vo.getOuOpera()) ? vo.getOuOpera() : ""),
						61, "术后短信提醒", "短信提醒");

            }
        }

    }

}
