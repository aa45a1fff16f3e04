/*
 * Manages system users: paged and unpaged listing, creation, update, deletion, password changes,
 * lock-state updates and bulk import. User rows are read and written through the inherited baseDao
 * and the MyBatis-Plus insert and updateById methods. Role links and department data scopes are
 * handed to the role-user and data-scope services. Most writing methods run in one transaction
 * that rolls back on any exception, and every password this class writes is first passed through
 * HutoolSm4Utils.encode.
 */
package io.briletec.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.page.PageData;
import io.briletec.common.param.UserPageParam;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.common.utils.Result;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.dao.SysRoleUserDao;
import io.briletec.modules.sys.dao.SysUserDao;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.briletec.modules.sys.entity.SysUserEntity;
import io.briletec.modules.sys.enums.SuperAdminEnum;
import io.briletec.modules.sys.enums.UserStatusEnum;
import io.briletec.modules.sys.service.SysRoleUserService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;
import io.briletec.modules.sys.service.SysUserService;
import io.briletec.modules.sys.vo.DoctorVO;
import io.briletec.modules.sys.vo.SysUserVO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户管理
 *
 */
@Service
public class SysUserServiceImpl extends BaseServiceImpl<SysUserDao, SysUserEntity> implements SysUserService {
    /**
     * Writes a user's role links and default role, and deletes role links by user id.
     */
    @Autowired
    private SysRoleUserService sysRoleUserService;
    /**
     * Stores each user's department data scopes and returns their names for one organisation on
     * the list page.
     */
    @Autowired
    private SysUserDeptDataScopeService deptDataScopeService;

    /**
     * Called once per listed row to fill in the default role name.
     */
    @Autowired
    private SysRoleUserDao roleUserDao;

    /**
     * PageHelper pages only the first query after startPage, so getUserList must follow it
     * directly; the per-row role and scope lookups come after it and stay unpaged. Page and limit
     * arrive as strings, so a non-numeric value raises NumberFormatException.
     */
    @Override
    public PageData<SysUserVO> page(UserPageParam param) {
        //分页
        PageHelper.startPage(Integer.parseInt(param.getPage()), Integer.parseInt(param.getLimit()));
        //查询数据
        List<SysUserVO> list = baseDao.getUserList(param);

        //补充角色信息
        for (SysUserVO vo : list) {
            vo.setDefaultRole(roleUserDao.getDefaultRoleName(vo.getId(), param.getOrgCode()));
            //数据权限
            List<String> scopeNameList = deptDataScopeService.getDeptDataScopeName(param.getOrgCode(), vo.getId());
            // Scope names are joined with the enumeration comma, so ["A","B"] becomes "A、B"; with
            // no scopes, dataScope is left unset.
            if(CollectionUtils.isNotEmpty(scopeNameList))
                vo.setDataScope(String.join("、", scopeNameList));
        }

        // PageInfo must wrap the list returned by the paged query to read the full match count;
        // for example, page 2 with limit 10 over 35 matches gives rows 11 to 20 and a total of 35.
        PageInfo<SysUserVO> pageInfo = new PageInfo<>(list);

        return getPageData(pageInfo.getList(), pageInfo.getTotal(), SysUserVO.class);
    }

    /**
     * Runs the same query as page but without paging, so every matching user is returned, then
     * converts the result into SysUserVO.
     */
    @Override
    public List<SysUserVO> list(UserPageParam params) {
        List<SysUserVO> entityList = baseDao.getUserList(params);
        return ConvertUtils.sourceToTarget(entityList, SysUserVO.class);
    }

    @Override
    public SysUserDTO getByEmployeeId(String employeeId) {
        return baseDao.getByEmployeeId(employeeId);
    }

    /**
     * Inserts first because the role and data-scope writes use the id the entity carries after
     * insert; an exception in any of the three steps rolls back all of them.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveUser(SysUserDTO dto) {
        SysUserEntity entity = ConvertUtils.sourceToTarget(dto, SysUserEntity.class);
        // 对密码加密
        String password =HutoolSm4Utils.encode(entity.getPassword());
        entity.setPassword(password);
        // 保存用户必须为非管理员
        entity.setSuperAdmin(SuperAdminEnum.NO.value());
        // 密码错误次数统一设置为 0
        entity.setPwdErrorNum(0);
        // 保存用户
        insert(entity);
        // 保存用户角色关系
        sysRoleUserService.saveOrUpdate(entity.getId(), dto.getRoleIdList(), dto.getDefaultRoleId());
        // 保存用户数据权限
        deptDataScopeService.saveOrUpdate(entity.getId(), dto.getDataScopeList());
    }

    /**
     * The employee-id check leaves out the user's own row, so keeping one's own id passes. Taking
     * another user's id returns an error Result before anything is written.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result updateUser(SysUserDTO dto) {
        // 判断工号是否已被其他用户使用
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("EMPLOYEE_ID", dto.getEmployeeId());
        queryWrapper.ne("ID", dto.getId());
        int count = baseDao.selectCount(queryWrapper);
        if (count > 0) {
            return new Result<Void>().error("工号已存在");
        }
        SysUserEntity entity = ConvertUtils.sourceToTarget(dto, SysUserEntity.class);

        // 忽略密码为空的字段
        if (StringUtils.isBlank(dto.getPassword())) {
            // Under the default MyBatis-Plus not-null strategy, updateById skips a null column, so
            // the stored password stays as it is.
            entity.setPassword(null);
        } else {
            // 对密码加密
            String password =HutoolSm4Utils.encode(entity.getPassword());
            entity.setPassword(password);
        }

        // Only enabling clears the error counter; any other status keeps whatever pwdErrorNum the
        // DTO carried.
        if (entity.getStatus() == UserStatusEnum.ENABLED.value()) {
            // 如果启用用户，则密码错误次数归零
            entity.setPwdErrorNum(0);
        }

        // 更新用户
        updateById(entity);
        // 更新用户角色关系
        sysRoleUserService.saveOrUpdate(entity.getId(), dto.getRoleIdList(), dto.getDefaultRoleId());

        // 保存用户数据权限
        deptDataScopeService.saveOrUpdate(entity.getId(), dto.getDataScopeList());
        return new Result<Void>();
    }

    /**
     * Removes the user rows and their role links in one transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String[] ids) {
        // 删除用户
        baseDao.deleteBatchIds(Arrays.asList(ids));

        // 删除用户角色关系
        sysRoleUserService.deleteByUserIds(ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updatePassword(String employeeId, String newPassword) {
        // 对新密码加密
        newPassword = HutoolSm4Utils.encode(newPassword);
        // Matches the user by employee id, not by primary key.
        baseDao.updatePassword(employeeId, newPassword);
    }

    @Override
    public void updatePwdErrorNumAndLockStatus(String id, Integer pwdErrorNum, Integer lockStatus) {
        // Only the id, error count and status are set; updateById skips the null fields under the
        // default MyBatis-Plus strategy, so only these two columns change.
        SysUserEntity entity = new SysUserEntity();
        entity.setId(id);
        entity.setPwdErrorNum(pwdErrorNum);
        entity.setStatus(lockStatus);

        updateById(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result importUser(List<SysUserDTO> list) {
        // Rows with a blank employee id take no part in the duplicate check and are skipped in the
        // loop below.
        List<SysUserDTO> withIdList = list.stream().filter(dto -> StringUtils.isNotBlank(dto.getEmployeeId())).collect(Collectors.toList());
        // A TreeSet ordered by employee id keeps one entry per id, so a smaller set means
        // duplicates: ids A, B, A give a set of 2 against 3 rows, and the import is rejected
        // before any write.
        Set<SysUserDTO> filteredSet  = withIdList.stream()
                .collect(Collectors.toCollection(()->new TreeSet<>(Comparator.comparing(SysUserDTO::getEmployeeId))));
        if(filteredSet.size()!=withIdList.size()){
            return new Result<Void>().error("列表中包含相同工号的用户");
        }
        for (SysUserDTO dto : list) {
            if (StringUtils.isNotBlank(dto.getEmployeeId())) {
                SysUserDTO dbEntity = baseDao.getByEmployeeId(dto.getEmployeeId());
                if (null != dbEntity) {
                    // An existing user, matched by employee id, gets only name, email, mobile and
                    // gender overwritten; password and status keep their stored values.
                    dbEntity.setRealName(dto.getRealName());
                    dbEntity.setEmail(dto.getEmail());
                    dbEntity.setMobile(dto.getMobile());
                    dbEntity.setGender(dto.getGender());
                    updateById(ConvertUtils.sourceToTarget(dbEntity, SysUserEntity.class));
                } else {
                    SysUserEntity entity = ConvertUtils.sourceToTarget(dto, SysUserEntity.class);
                    // A new user starts with the encoded employee id as password, enabled, not an
                    // admin and with no failed attempts.
                    entity.setPassword(HutoolSm4Utils.encode(entity.getEmployeeId()));
                    entity.setStatus(UserStatusEnum.ENABLED.value());
                    entity.setPwdErrorNum(0);
                    entity.setSuperAdmin(SuperAdminEnum.NO.value());
                    // The creator is the id of the user running the import.
                    entity.setCreator(SecurityUser.getUserId());
                    insert(entity);
                }
            }
        }
        return new Result<Void>();
    }

    @Override
    public List<SysUserVO> getList(Map<String, Object> params) {
        return baseDao.getList(params);
    }

    @Override
    public List<DoctorVO> getDoctorList(Integer type, String orgCode) {
        return baseDao.getDoctorList(type, orgCode);
    }

    @Override
    public SysUserDTO getInfo(String id) {
        return baseDao.getById(id);
    }

    @Override
    public String test() {
        return baseDao.test();
    }

    @Override
    public List<String> getUserNameList(List<String> employeeIds){
        return baseDao.getUserNameList(employeeIds);
    }
}
