package io.briletec;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.security.service.ShiroService;
import io.briletec.modules.security.user.UserDetail;
import io.briletec.stubs.OutsideHosts;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.function.Supplier;

import javax.servlet.Filter;
import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.Session;

import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Base of the job tests: the whole program on a random port against MariaDB (settings as in application.yml).
 * {@link #mvc} calls the handlers as the seeded administrator bound to the test thread, behind the
 * token and licence check; {@link #filtered} goes through the real Shiro filter. All job tests share this one
 * configuration, so that the suite runs in one application context.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class JobTest {
    protected static final String ADMIN_ID = "1";

    @Autowired
    protected WebApplicationContext context;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    private SecurityManager securityManager;
    @Autowired
    private ShiroService shiroService;

    protected MockMvc mvc;
    protected MockMvc filtered;
    @LocalServerPort
    private int port;

    /** The stand-ins of the outside hosts (stubs/), started once in this JVM; the address settings point at them. */
    protected static final OutsideHosts HOSTS = startHosts();

    private static OutsideHosts startHosts() {
        try {
            return OutsideHosts.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void outsideHosts(DynamicPropertyRegistry registry) {
        registry.add("wx.api-base", () -> HOSTS.url(""));
        registry.add("wx.open-id-url", () -> HOSTS.url("/hosLocalSrv/other/getOpenId"));
        registry.add("wx.proxy-host", () -> "127.0.0.1");
        registry.add("wx.proxy-port", HOSTS::port);
    }

    @BeforeEach
    void bindAdministrator() {
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
        filtered = MockMvcBuilders.webAppContextSetup(context).addFilters(context.getBean("shiroFilter", Filter.class)).build();
        loginAs(ADMIN_ID);
    }

    @AfterEach
    void unbind() {
        ThreadContext.remove();
    }

    /** Binds the user with this id as the current Shiro subject of the test thread. */
    protected void loginAs(String userId) {
        UserDetail user = ConvertUtils.sourceToTarget(shiroService.getUser(userId), UserDetail.class);
        ThreadContext.bind(securityManager);
        ThreadContext.bind(new Subject.Builder(securityManager)
                .principals(new SimplePrincipalCollection(user, "test")).authenticated(true).buildSubject());
    }

    /** POSTs {"data": data} as the bound user and returns the Result as JSON. */
    protected JSONObject call(String url, Object data) throws Exception {
        return call(mvc, post(url), data);
    }

    protected JSONObject call(MockMvc target, MockHttpServletRequestBuilder request, Object data) throws Exception {
        String body = JSON.toJSONString(Collections.singletonMap("data", data));
        return send(target, request.contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** Performs the request as it is (e.g. a multipart upload) as the bound user and returns the Result as JSON. */
    protected JSONObject send(RequestBuilder request) throws Exception {
        return send(mvc, request);
    }

    protected static JSONObject send(MockMvc target, RequestBuilder request) throws Exception {
        return JSON.parseObject(target.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** Opens the device channel /websocket/{deviceId} of the running program; its text messages go into received. */
    protected Session connectDevice(String deviceId, BlockingQueue<String> received) throws Exception {
        return ContainerProvider.getWebSocketContainer().connectToServer(new Endpoint() {
            @Override
            public void onOpen(Session session, EndpointConfig config) {
                session.addMessageHandler(String.class, received::add);
            }
        }, ClientEndpointConfig.Builder.create().build(), URI.create("ws://127.0.0.1:" + port + "/websocket/" + deviceId));
    }

    /** Waits up to ten seconds for an effect of background work. */
    protected static void await(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.get(); i++) {
            Thread.sleep(100);
        }
    }

    protected void setConf(String code, String value) {
        jdbc.update("update SYS_SYSTEM_CONF set CONF_MSG = ? where CONF_CODE = ?", value, code);
    }
}
