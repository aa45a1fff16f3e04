/*
 * Declares the service for exam-item verify-user entities. It saves from a DTO and lists DTOs
 * filtered by a DictExamitemVerifyUserParam, with the rest of the CRUD inherited from BaseService.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictExamitemVerifyUserDTO;
import io.briletec.modules.dict.entity.DictExamitemVerifyUserEntity;
import io.briletec.modules.dict.param.DictExamitemVerifyUserParam;

import java.util.List;

public interface DictExamitemVerifyUserService extends BaseService<DictExamitemVerifyUserEntity> {
    void save(DictExamitemVerifyUserDTO dto);

    List<DictExamitemVerifyUserDTO> getList(DictExamitemVerifyUserParam param);
}
