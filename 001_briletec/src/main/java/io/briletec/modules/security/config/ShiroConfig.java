/*
 * Wires Shiro into Spring through three beans: a web SecurityManager backed by Oauth2Realm, a
 * filter factory with its URL chain, and Shiro's lifecycle post-processor. The URL chain lets a
 * short list of login, captcha, configuration, outside and websocket paths through anonymously and
 * sends every other request through the oauth2 token filter. The factory reaches the
 * SecurityManager only through an ObjectProvider.
 */
package io.briletec.modules.security.config;

import io.briletec.modules.security.oauth2.Oauth2Filter;
import io.briletec.modules.security.oauth2.Oauth2Realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.Filter;

import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.spring.LifecycleBeanPostProcessor;
import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.apache.shiro.web.servlet.AbstractShiroFilter;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Shiro 配置：SecurityManager 使用 Oauth2Realm，除登录等匿名地址外所有请求都要经过 oauth2 token 过滤器
 */
@Configuration
public class ShiroConfig {

    @Bean("securityManager")
    public SecurityManager securityManager(Oauth2Realm oauth2Realm) {
        DefaultWebSecurityManager securityManager = new DefaultWebSecurityManager();
        securityManager.setRealm(oauth2Realm);
        // Remember-me is switched off, so no cookie can restore an identity and each request must
        // carry its token.
        securityManager.setRememberMeManager(null);
        return securityManager;
    }

    /**
     * ShiroFilterFactoryBean 同时是 BeanPostProcessor，会被提前创建；SecurityManager 到创建过滤器时才取，
     * 以免 Oauth2Realm 及其依赖的 Service 被提前创建而失去事务等代理
     */
    @Bean("shiroFilter")
    public ShiroFilterFactoryBean shiroFilter(ObjectProvider<SecurityManager> securityManagerProvider) {
        ShiroFilterFactoryBean shiroFilter = new ShiroFilterFactoryBean() {
            @Override
            protected AbstractShiroFilter createInstance() throws Exception {
                // Resolved just before super.createInstance, which needs a SecurityManager and
                // fails when none is set.
                setSecurityManager(securityManagerProvider.getObject());
                return super.createInstance();
            }
        };

        // oauth2过滤（不注册为Spring Bean，避免被Servlet容器重复注册）
        Map<String, Filter> filters = new HashMap<>();
        // The key oauth2 is the name used by the chain entries below, so renaming it means
        // changing each of them too.
        filters.put("oauth2", new Oauth2Filter());
        shiroFilter.setFilters(filters);

        // 按顺序匹配，第一个匹配的规则生效
        Map<String, String> filterMap = new LinkedHashMap<>();
        filterMap.put("/login", "anon");
        filterMap.put("/captcha", "anon");
        filterMap.put("/judgeLogin", "anon");
        filterMap.put("/urlLogin", "anon");
        filterMap.put("/getToken", "anon");
        filterMap.put("/sys/conf/getEncryption", "anon");
        filterMap.put("/sys/conf/getCaFlag", "anon");
        // 生成授权码须登录（经 token 与授权码校验），其余外部接口匿名
        filterMap.put("/out/side/createLicense", "oauth2");
        // Must stay below the createLicense entry. Matching is first-match in insertion order, so
        // putting this wildcard first would make /out/side/createLicense anonymous as well.
        filterMap.put("/out/side/**", "anon");
        filterMap.put("/websocket/**", "anon");
        // The catch-all must stay last, because any entry added after it is never reached. For
        // example, /sys/user/info matches no earlier pattern, so it goes through oauth2.
        filterMap.put("/**", "oauth2");
        shiroFilter.setFilterChainDefinitionMap(filterMap);

        return shiroFilter;
    }

    @Bean("lifecycleBeanPostProcessor")
    public static LifecycleBeanPostProcessor lifecycleBeanPostProcessor() {
        return new LifecycleBeanPostProcessor();
    }
}
