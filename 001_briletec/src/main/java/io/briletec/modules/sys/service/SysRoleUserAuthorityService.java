/*
 * Declares user authorization: authorityUser grants from a SysAuthorityDTO, cancelAuthor revokes
 * by id, and the listing and lookup calls wrap their results in Result, with the page typed as
 * Result<PageData<AuthorityInfoVo>>.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.sys.dto.AuthorityQueryDTO;
import io.briletec.modules.sys.dto.SysAuthorityDTO;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.entity.SysRoleUserAuthorityEntity;
import io.briletec.modules.sys.param.AuthorityRoleParam;
import io.briletec.modules.sys.vo.AuthorityInfoVo;

import java.util.List;

public interface SysRoleUserAuthorityService extends BaseService<SysRoleUserAuthorityEntity> {

    Result authorityUser(SysAuthorityDTO sysAuthorityDTO);

    List<SysRoleDTO> authorityRoleList(AuthorityRoleParam authorityRoleParam);

    /**
     * The flag here and isTemporary below are boxed Boolean, so null is a possible argument, and
     * each implementation must decide how to handle it.
     */
    Result<PageData<AuthorityInfoVo>> authorityInfoPage(AuthorityQueryDTO authorityQueryDTO, Boolean flag);

    Result cancelAuthor(String id);

    Result getAuthorityInfoById(String userId, Boolean isTemporary);
}
