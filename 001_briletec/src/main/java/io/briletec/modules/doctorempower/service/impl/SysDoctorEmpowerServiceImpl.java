/*
 * Keeps one empowerment row per grantor employee through saveOrUpdate and decides who may use a
 * main surgeon's signature. saveOrUpdate checks the grantor's password and status, deletes the old
 * row, inserts the new one, and adds a history record through SysDoctorEmpowerRecordService when
 * grantees are given. getMainDoctorSign goes from the operation to its main surgeon, then requires
 * both a grant from that surgeon to the caller and a stored signature. The two page methods only
 * forward to the record service.
 */
package io.briletec.modules.doctorempower.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.modules.doctorempower.dao.SysDoctorEmpowerDao;
import io.briletec.modules.doctorempower.dto.AddDoctorEmpowerDTO;
import io.briletec.modules.doctorempower.entity.SysDoctorEmpowerEntity;
import io.briletec.modules.doctorempower.entity.SysDoctorEmpowerRecordEntity;
import io.briletec.modules.doctorempower.service.SysDoctorEmpowerRecordService;
import io.briletec.modules.doctorempower.service.SysDoctorEmpowerService;
import io.briletec.modules.doctorempower.vo.DoctorEmpowerVO;
import io.briletec.modules.opera.entity.QgOperaEntity;
import io.briletec.modules.opera.service.QgOperaService;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.briletec.modules.sys.enums.UserStatusEnum;
import io.briletec.modules.sys.service.SysUserService;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysDoctorEmpowerServiceImpl extends BaseServiceImpl<SysDoctorEmpowerDao, SysDoctorEmpowerEntity> implements SysDoctorEmpowerService {

    @Autowired
    private SysUserService sysUserService;

    @Autowired
    private SysDoctorEmpowerRecordService recordService;

    @Autowired
    private QgOperaService qgOperaService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(AddDoctorEmpowerDTO dto) {
        // An unknown employee and a wrong password both throw the same 10004, so the caller cannot
        // tell which of the two checks failed.
        SysUserDTO user = sysUserService.getByEmployeeId(dto.getEmployeeId());
        if (user == null) {
            throw new RenException(10004);
        }
        if (!HutoolSm4Utils.matches(dto.getPassword(), user.getPassword())) {
            throw new RenException(10004);
        }
        if (user.getStatus() == UserStatusEnum.DISABLE.value()) {
            throw new RenException(10005);
        }
        // Deleting first turns the save into a replace: the grantor's previous row is removed, and
        // the transaction restores it if the insert below throws.
        baseDao.delete(new QueryWrapper<SysDoctorEmpowerEntity>().eq("EMPLOYEE_ID", dto.getEmployeeId()));
        SysDoctorEmpowerEntity entity = ConvertUtils.sourceToTarget(dto, SysDoctorEmpowerEntity.class);
        entity.setSqUserName(user.getRealName());
        entity.setCreateName(SecurityUser.getUser().getRealName());
        // With no grantees the grant row is still saved, but no history record is written and
        // toUser is not set here.
        if (null != dto.getToUsers() && dto.getToUsers().size() > 0) {
            // Grantee ids are stored joined by commas, so [E01, E02] becomes "E01,E02", which is
            // the form getEmpowerInfo splits and FIND_IN_SET searches.
            entity.setToUser(StringUtils.join(dto.getToUsers(), ","));
            entity.setToUserName(StringUtils.join(sysUserService.getUserNameList(dto.getToUsers()), ","));
            //记录授权信息
            SysDoctorEmpowerRecordEntity recordEntity = ConvertUtils.sourceToTarget(entity, SysDoctorEmpowerRecordEntity.class);
            // Clearing the id copied over from the grant row lets the record insert get its own id
            // instead of reusing that one.
            recordEntity.setId(null);
            recordService.insert(recordEntity);
        }
        insert(entity);
    }

    @Override
    public DoctorEmpowerVO getEmpowerInfo(String employeeId) {
        SysDoctorEmpowerEntity entity = baseDao.selectOne(new QueryWrapper<SysDoctorEmpowerEntity>().eq("EMPLOYEE_ID", employeeId));
        DoctorEmpowerVO vo = ConvertUtils.sourceToTarget(entity, DoctorEmpowerVO.class);
        if (null != entity && StringUtils.isNotBlank(entity.getToUser())) {
            // Splits the stored comma list back into ids; a blank TO_USER leaves toUsers as it
            // came from the conversion.
            vo.setToUsers(Arrays.asList(entity.getToUser().split(",")));
        }
        return vo;
    }

    @Override
    public SysUserDTO getMainDoctorSign(String operaPatientId) {
        QgOperaEntity opera = qgOperaService.selectById(operaPatientId);
        // A missing operation becomes an empty code, which falls through to the final else.
        String employeeId = null == opera ? "" : opera.getMainDoctorCode();
        if (StringUtils.isNotEmpty(employeeId)) {
            SysUserDTO dto = sysUserService.getByEmployeeId(employeeId);
            if (null == dto) {
                throw new RenException("主刀用户信息不存在,主刀工号：" + employeeId);
            }
            // Counts grants from the main surgeon to the caller; only a positive count lets the
            // signature be returned.
            Integer count = baseDao.selectSqCount(employeeId, SecurityUser.getUser().getEmployeeId());
            if (count > 0) {
                // A caller with a valid grant still gets an error until the surgeon has a stored
                // signature URL.
                if (StringUtils.isEmpty(dto.getSignUrl())) {
                    throw new RenException("请主刀完成签名信息,主刀工号：" + employeeId);
                } else {
                    return dto;
                }
            } else {
                throw new RenException("不存在有效的授权时间段，请联系主刀,主刀工号:" + employeeId);
            }
        } else {
            throw new RenException("该手术无法查询主刀信息");
        }
    }

    @Override
    public PageData getSqPage(Map<String, Object> params) {
        return recordService.getSqPage(params);
    }

    @Override
    public PageData getBsqPage(Map<String, Object> params) {
        return recordService.getBsqPage(params);
    }
}
