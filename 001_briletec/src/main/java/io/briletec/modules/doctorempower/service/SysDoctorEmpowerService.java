/*
 * Service contract for doctor empowerment: saveOrUpdate replaces an employee's grant after
 * checking credentials, getEmpowerInfo and getMainDoctorSign read grants back, and the two page
 * methods pass history lookups to the record service.
 */
package io.briletec.modules.doctorempower.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.doctorempower.dto.AddDoctorEmpowerDTO;
import io.briletec.modules.doctorempower.entity.SysDoctorEmpowerEntity;
import io.briletec.modules.doctorempower.vo.DoctorEmpowerVO;
import io.briletec.modules.sys.dto.SysUserDTO;

import java.util.Map;

public interface SysDoctorEmpowerService extends BaseService<SysDoctorEmpowerEntity> {
    void saveOrUpdate(AddDoctorEmpowerDTO dto);

    DoctorEmpowerVO getEmpowerInfo(String employeeId);

    SysUserDTO getMainDoctorSign(String operaPatientId);

    PageData getSqPage(Map<String, Object> params);

    PageData getBsqPage(Map<String, Object> params);
}
