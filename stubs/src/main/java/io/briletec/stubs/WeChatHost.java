package io.briletec.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the WeChat Official Account API (setting {@code wx.api-base}: OAuth code to openid, user info,
 * access token, callback-ip token check, template message send) and for the hospital openid service (setting
 * {@code wx.open-id-url}, path {@code /hosLocalSrv/other/getOpenId}).
 * It knows one official account ({@link #APP_ID} / {@link #APP_SECRET}, to be put into conf 100042 / 100043) and two
 * patients bound at the hospital ({@link #HOSPITAL_BOUND}); an OAuth code is good once, as with WeChat.
 */
public final class WeChatHost {
    public static final String APP_ID = "wx-stub-app";
    public static final String APP_SECRET = "wx-stub-secret";
    /** ID number → openid as the hospital openid service knows them. */
    public static final Map<String, String> HOSPITAL_BOUND = Map.of(
            "110101199001010011", "oHosp-0011",
            "110101199001010022", "oHosp-0022");

    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    /**
     * Issued tokens stay valid for the whole run in this stub, unlike WeChat, where an access
     * token lapses after its expires_in of 7200 seconds.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong();

    private WeChatHost() {
    }

    static void register(OutsideHosts hosts) {
        WeChatHost host = new WeChatHost();
        hosts.route("/sns/oauth2/access_token", host::oauth);
        hosts.route("/sns/userinfo", host::userInfo);
        hosts.route("/cgi-bin/token", host::token);
        hosts.route("/cgi-bin/getcallbackip", host::callbackIp);
        hosts.route("/cgi-bin/message/template/send", host::send);
        hosts.route("/hosLocalSrv/other/getOpenId", WeChatHost::hospitalOpenId);
    }

    private static String error(int code, String msg) {
        JSONObject answer = new JSONObject();
        answer.put("errcode", code);
        answer.put("errmsg", msg);
        return answer.toJSONString();
    }

    private static boolean badApp(OutsideHosts.Request request) {
        return !APP_ID.equals(request.query.get("appid")) || !APP_SECRET.equals(request.query.get("secret"));
    }

    private static String openIdOf(String code) {
        return "oStub-" + UUID.nameUUIDFromBytes(code.getBytes()).toString().substring(0, 8);
    }

    private String oauth(OutsideHosts.Request request) {
        if (badApp(request)) {
            return error(40125, "invalid appsecret");
        }
        String code = request.query.getOrDefault("code", "");
        if (code.isBlank() || !usedCodes.add(code)) {
            return error(40029, "invalid code");
        }
        JSONObject answer = new JSONObject();
        answer.put("access_token", "web-" + UUID.randomUUID());
        answer.put("expires_in", 7200);
        answer.put("openid", openIdOf(code));
        answer.put("scope", "snsapi_base");
        return answer.toJSONString();
    }

    /**
     * This stub ignores access_token and answers only openid and nickname, unlike WeChat, which
     * checks the token and also returns fields such as sex, city and headimgurl.
     */
    private String userInfo(OutsideHosts.Request request) {
        String openId = request.query.get("openid");
        if (openId == null || openId.isBlank()) {
            return error(40003, "invalid openid");
        }
        JSONObject answer = new JSONObject();
        answer.put("openid", openId);
        answer.put("nickname", "user-" + openId);
        return answer.toJSONString();
    }

    private String token(OutsideHosts.Request request) {
        if (badApp(request)) {
            return error(40125, "invalid appsecret");
        }
        String token = "tok-" + UUID.randomUUID();
        tokens.put(token, APP_ID);
        JSONObject answer = new JSONObject();
        answer.put("access_token", token);
        answer.put("expires_in", 7200);
        return answer.toJSONString();
    }

    private String callbackIp(OutsideHosts.Request request) {
        if (!tokens.containsKey(request.query.getOrDefault("access_token", ""))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        return "{\"ip_list\":[\"127.0.0.1\"]}";
    }

    private String send(OutsideHosts.Request request) {
        if (!tokens.containsKey(request.query.getOrDefault("access_token", ""))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        JSONObject message = JSON.parseObject(request.body);
        if (message == null || message.getString("touser") == null || message.getString("touser").isBlank()) {
            return error(40003, "invalid openid");
        }
        // Any nonblank template_id is accepted here, while WeChat refuses with 40037 an id that is
        // not among the account's templates.
        if (message.getString("template_id") == null || message.getString("template_id").isBlank()) {
            return error(40037, "invalid template_id");
        }
        JSONObject answer = JSON.parseObject(error(0, "ok"));
        answer.put("msgid", messageIds.incrementAndGet());
        return answer.toJSONString();
    }

    private static String hospitalOpenId(OutsideHosts.Request request) {
        JSONObject query = JSON.parseObject(request.body);
        JSONObject biz = query == null ? null : query.getJSONObject("bizContent");
        String idNumber = biz == null ? null : biz.getString("userIdno");
        JSONObject answer = new JSONObject();
        String openId = idNumber == null ? null : HOSPITAL_BOUND.get(idNumber);
        answer.put("rspCode", openId == null ? "0" : "1");
        answer.put("rspMsg", openId == null ? "未查询到绑定信息" : openId);
        return answer.toJSONString();
    }
}
