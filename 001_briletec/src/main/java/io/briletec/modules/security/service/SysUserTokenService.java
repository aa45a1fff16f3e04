package io.briletec.modules.security.service;

import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.security.entity.SysUserTokenEntity;
import io.briletec.modules.sys.dto.SysUserDTO;

/**
 * 用户Token
 */
public interface SysUserTokenService extends BaseService<SysUserTokenEntity> {

    /**
     * 生成token
     *
     * @param encode  加密
     * @param user    用户信息
     * @param roleId  角色ID
     */
    Result createToken(Boolean encode, SysUserDTO user, String roleId);

    /**
     * 退出，修改token值
     *
     * @param userId 用户ID
     */
    void logout(String userId);

    /**
     * 获取token
     *
     * @param encode 加密
     * @param user   用户信息
     */
    Result getToken(Boolean encode, SysUserDTO user);
}
