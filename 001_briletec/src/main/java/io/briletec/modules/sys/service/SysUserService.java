/*
 * Declares user management: paging and listing take a UserPageParam, single users are read by id
 * or by employee id as SysUserDTO, and writes cover creation, update, bulk import, password change
 * and lock state.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.page.PageData;
import io.briletec.common.param.UserPageParam;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.briletec.modules.sys.entity.SysUserEntity;
import io.briletec.modules.sys.vo.DoctorVO;
import io.briletec.modules.sys.vo.SysUserVO;

import java.util.List;
import java.util.Map;

public interface SysUserService extends BaseService<SysUserEntity> {

    PageData<SysUserVO> page(UserPageParam param);

    List<SysUserVO> list(UserPageParam param);

    SysUserDTO getByEmployeeId(String employeeId);

    void saveUser(SysUserDTO sysUserDTO);

    /**
     * updateUser and importUser return a Result, while saveUser is void, so only those two report
     * an outcome to the caller.
     */
    Result updateUser(SysUserDTO sysUserDTO);

    void delete(String[] userIds);

    void updatePassword(String userId, String password);

    void updatePwdErrorNumAndLockStatus(String userId,Integer pwdErrorNum,Integer lockStatus);

    Result importUser(List<SysUserDTO> userList);

    List<SysUserVO> getList(Map<String,Object> params);

    List<DoctorVO> getDoctorList(Integer value, String orgCode);

    SysUserDTO getInfo(String id);

    String test();

    List<String> getUserNameList(List<String> employeeIds);
}
