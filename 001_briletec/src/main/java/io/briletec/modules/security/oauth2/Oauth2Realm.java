/*
 * Shiro realm that authenticates requests carrying an Oauth2Token by looking up the stored access
 * token through ShiroService. The token is rejected when it is unknown or past its expiry.
 * Otherwise the realm checks the system licence, loads the user and rejects accounts whose status
 * is 0. A token within five minutes of expiry is moved to one hour from now and saved, so users
 * who stay active keep their session. Authorization adds no roles or permissions.
 */
package io.briletec.modules.security.oauth2;

import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.MessageUtils;
import io.briletec.modules.license.service.LicenseService;
import io.briletec.modules.security.entity.SysUserTokenEntity;
import io.briletec.modules.security.service.ShiroService;
import io.briletec.modules.security.user.UserDetail;
import io.briletec.modules.sys.entity.SysUserEntity;

import java.util.Date;

import lombok.SneakyThrows;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 认证
 *
 */
@Component
public class Oauth2Realm extends AuthorizingRealm {
    @Autowired
    private ShiroService shiroService;
    @Autowired
    private LicenseService licenseService;

    @Override
    public boolean supports(AuthenticationToken token) {
        // Shiro hands only Oauth2Token instances to this realm; any other token type is skipped.
        return token instanceof Oauth2Token;
    }

    /**
     * 授权(验证权限时调用)
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // Returned empty, so role or permission checks against this realm find nothing granted.
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        return info;
    }

    /**
     * 认证(登录时调用)
     */
    @SneakyThrows
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        // @SneakyThrows lets checked exceptions from the calls below escape without a throws
        // clause. The principal must be the raw token string.
        String accessToken = (String) token.getPrincipal();
        //查询token信息
        SysUserTokenEntity tokenEntity = shiroService.getByToken(accessToken);
        //token失效
        if (tokenEntity == null || tokenEntity.getExpireDate().getTime() < System.currentTimeMillis()) {
            throw new IncorrectCredentialsException(MessageUtils.getMessage(10021));
        }

        //判断license是否还在时限 鉴权
        licenseService.checkSysLicense();

        //查询用户信息
        SysUserEntity userEntity = shiroService.getUser(tokenEntity.getUserId());
        //账号锁定
        UserDetail userDetail = ConvertUtils.sourceToTarget(userEntity, UserDetail.class);
        if (userDetail.getStatus() == 0) {
            throw new LockedAccountException(MessageUtils.getMessage(10022));
        }

        //延长token失效时间，提高用户体验
        if (tokenEntity.getExpireDate().getTime() < DateUtils.addDateMinutes(new Date(), 5).getTime()) {
            tokenEntity.setExpireDate(DateUtils.addDateMinutes(new Date(), 60));
            shiroService.updateTokenExpireDate(tokenEntity);
        }

        SimpleAuthenticationInfo info = new SimpleAuthenticationInfo(userDetail, accessToken, getName());
        return info;
    }
}
