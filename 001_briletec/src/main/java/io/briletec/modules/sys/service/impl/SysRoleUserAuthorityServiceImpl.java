/*
 * Manages delegated role grants. authorityUser records a grant, inserting when the dto has no id
 * and updating otherwise. authorityRoleList returns the roles a user may grant: super admins get
 * the whole mapper result, and others get only roles they hold themselves. authorityInfoPage lists
 * grant records, limited to the caller's own for non-admins, and pages them in memory.
 * cancelAuthor lets only the grant's creator or a super admin cancel it.
 */
package io.briletec.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.dao.SysRoleUserAuthorityDao;
import io.briletec.modules.sys.dao.SysRoleUserDao;
import io.briletec.modules.sys.dto.AuthorityQueryDTO;
import io.briletec.modules.sys.dto.SysAuthorityDTO;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.entity.SysRoleUserAuthorityEntity;
import io.briletec.modules.sys.entity.SysRoleUserEntity;
import io.briletec.modules.sys.enums.SuperAdminEnum;
import io.briletec.modules.sys.param.AuthorityRoleParam;
import io.briletec.modules.sys.service.SysRoleUserAuthorityService;
import io.briletec.modules.sys.vo.AuthorityInfoVo;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SysRoleUserAuthorityServiceImpl extends BaseServiceImpl<SysRoleUserAuthorityDao, SysRoleUserAuthorityEntity> implements SysRoleUserAuthorityService {

    @Autowired
    private SysRoleUserDao roleUserDao;

    @Override
    public Result authorityUser(SysAuthorityDTO dto) {
        SysRoleUserAuthorityEntity entity = ConvertUtils.sourceToTarget(dto, SysRoleUserAuthorityEntity.class);
        // Every save, insert or update, marks the record with flag 1.
        entity.setFlag(1);
        // Spring's StringUtils.isEmpty treats both null and "" as empty, so either one takes the
        // insert path.
        if (StringUtils.isEmpty(dto.getId())) {
            //添加数据
            insert(entity);
        } else {
            //修改数据
            updateById(entity);
        }
        return new Result();
    }

    @Override
    public List<SysRoleDTO> authorityRoleList(AuthorityRoleParam dto) {
        List<SysRoleDTO> sysRoleDTOS = baseDao.authorityRoleList(dto.getUserId(), dto.getOrgCode());
        //如果是超管
        if (SecurityUser.getSuperAdmin() == SuperAdminEnum.YES.value()) {
            return sysRoleDTOS;
        } else {
            // 非超管，只能对自身拥有所有权限进行授权
            List<SysRoleUserEntity> userRoleList = roleUserDao.selectList(new QueryWrapper<SysRoleUserEntity>()
                    .eq("user_id", SecurityUser.getUserId())
            );
            // An empty or null candidate list is returned as is, with no filtering.
            if (CollectionUtils.isEmpty(sysRoleDTOS)) {
                return sysRoleDTOS;
            }
            List<String> roleIdList = userRoleList.stream().map(SysRoleUserEntity::getRoleId).collect(Collectors.toList());
            // Example: candidates r1, r2 and r3, with the caller holding only r2, leave just r2.
            sysRoleDTOS = sysRoleDTOS.stream().filter(a -> roleIdList.contains(a.getId())).collect(Collectors.toList());
            return sysRoleDTOS;
        }
    }

    /**
     * 人员授权分页
     *
     * @param dto
     * @return
     */
    @Override
    public Result<PageData<AuthorityInfoVo>> authorityInfoPage(AuthorityQueryDTO dto, Boolean encode) {
        String queryUserId = null;
        // queryUserId stays null for super admins and is set to the caller's id otherwise.
        if (SecurityUser.getSuperAdmin() == SuperAdminEnum.NO.value()) {
            //如果是非超管，只能查看自己授权的数据
            queryUserId = SecurityUser.getUserId();
        }
        dto.setQueryUserId(queryUserId);
        // The mapper returns every matching row; paging happens in memory below.
        List<AuthorityInfoVo> list = baseDao.getAuthorityPage(dto);
        // The total is taken before slicing, so it counts all matching grants rather than just
        // this page.
        int count = list.size();
        // Example: page 3 with limit 10 skips 20 rows and keeps up to 10; page 0 makes the skip
        // negative, which Stream.skip rejects with IllegalArgumentException.
        list = list.stream().skip((dto.getPage() - 1L) * dto.getLimit()).limit(dto.getLimit()).collect(Collectors.toList());

        return new Result().ok(encode, new PageData<>(list, count));
    }

    /**
     * 取消授权
     *
     * @param id
     * @return
     */
    @Override
    public Result cancelAuthor(String id) {
        if (SecurityUser.getSuperAdmin() == SuperAdminEnum.NO.value()) {
            //如果是非超管，只能取消自己授权的数据
            SysRoleUserAuthorityEntity entity = baseDao.selectById(id);
            // A missing record or one created by someone else returns an error Result rather than
            // throwing an exception.
            if (entity == null || !entity.getCreator().equals(SecurityUser.getUserId())) {
                return new Result().error("只有授权人或管理员可取消授权");
            }
        }

        // Super admins reach this point without the creator check.
        baseDao.cancelAuthor(id);
        return new Result();
    }

    /**
     * 获取授权人信息
     *
     * @param id
     * @return
     */
    @Override
    public Result getAuthorityInfoById(String id, Boolean encode) {
        SysRoleUserAuthorityEntity entity = baseDao.selectById(id);
        // An unknown id yields a successful Result holding a null entity.
        return new Result().ok(encode, entity);
    }

}
