/*
 * Sends follow-up WeChat template messages to patients when run as the visitSendMessageTask bean.
 * It returns early unless hospitalCode matches NJYK case-insensitively and a template id is
 * configured. It then fetches the pending send list and builds each message from the organisation
 * name, patient name and message text. Each message is sent to the patient's id number, and the
 * record is then marked as sent.
 */
package io.briletec.modules.job.task;

import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.visit.service.VisitPatientService;
import io.briletec.modules.visit.vo.VisitSendSmsVO;
import io.briletec.modules.wx.param.WxParam;
import io.briletec.modules.wx.service.WxService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 定时发送随访微信消息
 *
 */
@Component("visitSendMessageTask")
public class VisitSendMessageTask implements ITask {
    @Autowired
    private VisitPatientService visitPatientService;
    @Autowired
    private SysSystemConfService sysSystemConfService;
    @Autowired
    private WxService wxService;
    /**
     * Bound from the hospitalCode property, which has no default here, so the property must be set
     * for the bean to be created.
     */
    @Value("${hospitalCode}")
    private String hospitalCode;

    @Override
    public void run(String params){
        // 仅针对指定医院编码
        if (!hospitalCode.equalsIgnoreCase("NJYK")) {
            return;
        }
        // 获取微信模板消息ID
        String wxTemplateId = sysSystemConfService.getConfValue("100044", null);
        if (StringUtils.isBlank(wxTemplateId)) {
            return;
        }
        // 获取需要发送信息的数据
        List<VisitSendSmsVO> resList = visitPatientService.getVisitSendList(null);
        for (VisitSendSmsVO vo : resList) {
            Map<String,WxParam> param = wxService.getSendWxMsgParam(vo.getOrgName(),vo.getPatientName(),vo.getSmsMessage());
            wxService.sendMessage(wxTemplateId,param,vo.getPatientIdNumber(),null, 20,null,null);
            // Each record is marked with status 1 straight after its own send call, so records
            // handled earlier in the loop are already marked.
            visitPatientService.updateSendInfo(vo.getId(),1);
        }
    }
}
