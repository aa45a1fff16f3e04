package io.briletec.modules.wx;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.modules.outside.HostsJobTest;
import io.briletec.modules.wx.param.WxParam;
import io.briletec.modules.wx.service.WxOpenIdService;
import io.briletec.modules.wx.service.WxService;
import io.briletec.stubs.WeChatHost;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/** WeChat template messages (WxService.sendMessage), the openid lookup, the push log and the portal's list of it. */
class WxJobTest extends HostsJobTest {
    /** bound at the hospital openid service of the stand-in */
    private static final String BOUND = "110101199001010011";
    private static final String NOT_BOUND = "t11-110101199001018888";

    @Autowired
    private WxService wxService;
    @Autowired
    private WxOpenIdService wxOpenIdService;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from WX_OPEN_ID where PATIENT_ID_NUMBER in (?, ?)", BOUND, NOT_BOUND);
        jdbc.update("delete from WX_PUSH_LOG where PATIENT_ID_NUMBER in (?, ?)", BOUND, NOT_BOUND);
    }

    private int pushes(int status) {
        return jdbc.queryForObject("select count(*) from WX_PUSH_LOG where PATIENT_ID_NUMBER = ? and STATUS = ?", Integer.class, BOUND, status);
    }

    @Test
    void templateMessagesAreSentAndLogged() throws Exception {
        withConf(Map.of("100042", WeChatHost.APP_ID, "100043", WeChatHost.APP_SECRET), () -> {
            Map<String, WxParam> data = wxService.getSendWxMsgParam("t11 医院", "张三", "复查");
            assertThat(data.get("keyword3").getValue()).endsWith("，内容：复查");
            // the openid comes from the hospital service the first time and is kept
            wxService.sendMessage("t11-template", data, BOUND, "http://h5/t11?formId=1", 20, "术后宣教", "用药须知");
            await(() -> pushes(1) == 1);
            assertThat(pushes(1)).isOne();
            assertThat(jdbc.queryForObject("select OPEN_ID from WX_OPEN_ID where PATIENT_ID_NUMBER = ?", String.class, BOUND))
                    .isEqualTo(WeChatHost.HOSPITAL_BOUND.get(BOUND));
            // the second send reuses the cached access token after checking it
            wxService.sendMessage("t11-template", data, BOUND, null, 20, "术后复查", null);
            await(() -> pushes(1) == 2);
            assertThat(pushes(1)).isEqualTo(2);
            // a send WeChat refuses is logged as failed with WeChat's message
            wxService.sendMessage("", data, BOUND, null, 10, "术前须知", null);
            await(() -> pushes(2) == 1);
            assertThat(jdbc.queryForObject("select MESSAGE from WX_PUSH_LOG where PATIENT_ID_NUMBER = ? and STATUS = 2", String.class, BOUND))
                    .isEqualTo("invalid template_id");
        });
        // the portal lists what was pushed to the patient, by type
        JSONArray list = plain("/out/side/getWxXjList", Map.of("patientIdNumber", BOUND, "type", 20)).getJSONArray("data");
        assertThat(list).extracting(o -> ((JSONObject) o).getString("name")).containsExactlyInAnyOrder("术后宣教", "术后复查");
        assertThat(list).extracting(o -> ((JSONObject) o).getString("xjName")).contains("用药须知");
        // a patient bound nowhere has no openid, and none is stored
        assertThat(wxOpenIdService.getOpenIdByPatientIdNumber(NOT_BOUND)).isNull();
        assertThat(jdbc.queryForObject("select count(*) from WX_OPEN_ID where PATIENT_ID_NUMBER = ?", Integer.class, NOT_BOUND)).isZero();
    }
}
