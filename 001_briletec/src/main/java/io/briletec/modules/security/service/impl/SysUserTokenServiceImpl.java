/*
 * Issues or refreshes one access-token row per user, found through getByUserId. The token lifetime
 * in minutes comes from system config "100049", defaulting to 720. If the user has no row, a new
 * token is generated and inserted. If a row exists, its token is kept while unexpired and replaced
 * once expired, and in both cases the expiry is reset to now plus the lifetime. Logout overwrites
 * the stored token with a fresh random value.
 */
package io.briletec.modules.security.service.impl;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.Result;
import io.briletec.modules.security.dao.SysUserTokenDao;
import io.briletec.modules.security.entity.SysUserTokenEntity;
import io.briletec.modules.security.oauth2.TokenGenerator;
import io.briletec.modules.security.service.SysUserTokenService;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.briletec.modules.sys.service.SysRoleService;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户Token
 */
@Service
public class SysUserTokenServiceImpl extends BaseServiceImpl<SysUserTokenDao, SysUserTokenEntity> implements SysUserTokenService {

    @Autowired
    private SysRoleService sysRoleService;
    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public Result createToken(Boolean encode, SysUserDTO user, String roleId) {
        Map<String, Object> resMap = new HashMap<>(4);

        //生成accessToken
        Date now = new Date();

        // token有效时长(分钟)
        String tokenExpireTime = sysSystemConfService.getConfValue("100049", "720");
        // Example: 720 gives 720 × 60 × 1000 = 43,200,000 ms, which is 12 hours. Integer.valueOf
        // throws NumberFormatException if the config value is not numeric.
        Date expireTime = new Date(now.getTime() + Integer.valueOf(tokenExpireTime)* 60 * 1000L);

        //判断是否生成过token
        SysUserTokenEntity tokenEntity = baseDao.getByUserId(user.getId());
        String token;
        if (tokenEntity == null) {
            token = TokenGenerator.generateValue();
            tokenEntity = new SysUserTokenEntity();
            tokenEntity.setUserId(user.getId());
            tokenEntity.setToken(token);
            tokenEntity.setUpdateDate(now);
            tokenEntity.setExpireDate(expireTime);
            tokenEntity.setRoleId(roleId);
            //保存token
            insert(tokenEntity);
        } else {
            // An unexpired token is reused, so clients already holding it keep working. Only an
            // expired one gets a new value.
            if(tokenEntity.getExpireDate().getTime() < System.currentTimeMillis()){
                token = TokenGenerator.generateValue();
            }else {
                token = tokenEntity.getToken();
            }
            tokenEntity.setToken(token);
            tokenEntity.setUpdateDate(now);
            // The expiry restarts at the full lifetime even when the old token value is kept.
            tokenEntity.setExpireDate(expireTime);
            tokenEntity.setRoleId(roleId);
            //更新token
            updateById(tokenEntity);
        }

        // If the role is not found, the response omits the department and organisation fields and
        // the user's current role is not set, but roleId is still returned.
        SysRoleDTO roleDTO = sysRoleService.getRoleInfoById(roleId);
        if (null != roleDTO) {
            resMap.put("deptCode", roleDTO.getDeptCode());
            resMap.put("deptName", roleDTO.getDeptName());
            resMap.put("orgCode", roleDTO.getOrgCode());
            resMap.put("orgName", roleDTO.getOrgName());

            // 新增角色ID&角色名称
            user.setCurrentRoleId(roleId);
            user.setCurrentRoleName(roleDTO.getName());
        }
        resMap.put("token", token);
        // Computed from the same now and lifetime, so this equals the expireTime stored above.
        resMap.put("expire", new Date(now.getTime() + Integer.valueOf(tokenExpireTime)* 60 * 1000L));
        resMap.put("roleId",roleId);
        resMap.put("currentUser",user);
        return new Result().ok(encode, resMap);
    }

    /**
     * Same issue-or-refresh logic as createToken, but the stored role id is never set. The
     * response holds only the token and the user's real name.
     */
    @Override
    public Result getToken(Boolean encode, SysUserDTO user) {
        Map<String, Object> resMap = new HashMap<>(4);
        Date now = new Date();
        String tokenExpireTime = sysSystemConfService.getConfValue("100049", "720");
        Date expireTime = new Date(now.getTime() + Integer.valueOf(tokenExpireTime) * 60 * 1000L);
        //判断是否生成过token
        SysUserTokenEntity tokenEntity = baseDao.getByUserId(user.getId());
        String token;
        if (tokenEntity == null) {
            token = TokenGenerator.generateValue();
            tokenEntity = new SysUserTokenEntity();
            tokenEntity.setUserId(user.getId());
            tokenEntity.setToken(token);
            tokenEntity.setUpdateDate(now);
            tokenEntity.setExpireDate(expireTime);
            //保存token
            insert(tokenEntity);
        } else {
            if(tokenEntity.getExpireDate().getTime() < System.currentTimeMillis()){
                token = TokenGenerator.generateValue();
            }else {
                token = tokenEntity.getToken();
            }
            tokenEntity.setToken(token);
            tokenEntity.setUpdateDate(now);
            tokenEntity.setExpireDate(expireTime);
            //更新token
            updateById(tokenEntity);
        }
        resMap.put("token",token);
        resMap.put("userName", user.getRealName());
        return new Result().ok(encode, resMap);
    }

    /**
     * The user's row keeps existing, but the old token value is replaced, so it no longer matches
     * the stored token.
     */
    @Override
    public void logout(String userId) {
        //生成一个token
        String token = TokenGenerator.generateValue();
        //修改token
        baseDao.updateToken(userId, token);
    }
}
