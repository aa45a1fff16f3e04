/*
 * Manages the follow-up visit settings bound to each patient within an organization, plus a
 * separate indicator-target binding stored through VisitTargetDao. Both bindings are written by
 * deleting the rows for the patient and org code and then inserting one new row, inside a
 * transaction. The execution list is fetched in full from the DAO and paged in memory. The summary
 * counts are read back from a parameter map that the DAO call fills in.
 */
package io.briletec.modules.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.visit.dao.VisitPatientDao;
import io.briletec.modules.visit.dao.VisitTargetDao;
import io.briletec.modules.visit.dto.SfCountDTO;
import io.briletec.modules.visit.dto.VisitTargetDTO;
import io.briletec.modules.visit.dto.add.BindPatientDTO;
import io.briletec.modules.visit.entity.VisitPatientEntity;
import io.briletec.modules.visit.entity.VisitTargetEntity;
import io.briletec.modules.visit.service.VisitPatientService;
import io.briletec.modules.visit.vo.VisitListInfoVO;
import io.briletec.modules.visit.vo.VisitSendSmsVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class VisitPatientServiceImpl extends BaseServiceImpl<VisitPatientDao, VisitPatientEntity> implements VisitPatientService {

    /**
     * DAO for the indicator-target table, used by bindVisitTarget, cancelTarget and getTarget; the
     * inherited baseDao handles the patient visit table.
     */
    @Autowired
    private VisitTargetDao targetDao;

    /**
     * 保存患者随访信息
     *
     * @param dto
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result saveOrUpdateVisitPatient(BindPatientDTO dto) {
        // Deleting every row for this patient and org before inserting turns the save into a
        // replace, so repeated saves never stack rows. The transaction rolls the delete back if
        // the insert fails, so the old setting is not lost.
        baseDao.delete(new QueryWrapper<VisitPatientEntity>().eq("PATIENT_ID", dto.getPatientId()).eq("org_code", dto.getOrgCode()));
        VisitPatientEntity entity = ConvertUtils.sourceToTarget(dto, VisitPatientEntity.class);
        // The responsible employee is taken from the logged-in user, not from the dto.
        entity.setEmployeeId(SecurityUser.getEmployeeId());
        entity.setEmployeeName(SecurityUser.getUser().getRealName());
        this.insert(entity);
        return new Result();
    }

    /**
     * 日常随访短信发送配置查询
     *
     * @param orgCode
     * @return
     */
    @Override
    public List<VisitSendSmsVO> getVisitSendList(String orgCode) {
        return baseDao.getVisitSendList(orgCode);
    }

    /**
     * 修改短信信息
     *
     * @param id
     * @param sendFlag
     */
    @Override
    public void updateSendInfo(String id, Integer sendFlag) {
        VisitPatientEntity entity = new VisitPatientEntity();
        entity.setId(id);
        entity.setSendFlag(sendFlag);
        // The send date is the server's current time at the moment the flag is updated.
        entity.setSendDate(new Date());
        this.updateById(entity);
    }

    /**
     * 随访执行列表查询
     *
     * @param params
     * @return
     */
    @Override
    public PageData<VisitListInfoVO> sfList(Map<String, Object> params) {
        paramsToLike(params, "patientName", "patientId", "employeeName");
        // Without a "type" parameter no query runs and the caller receives null rather than an
        // empty page.
        if (params.get("type") == null) {
            return null;
        }
        List<VisitListInfoVO> voList = baseDao.sfList(params);
        if (CollectionUtils.isEmpty(voList)) {
            // An empty or null result becomes a page with total 0.
            return new PageData(voList, 0);
        }
        int total = voList.size();
        // Defaults used when the request gives no paging values: page 1 with 10 rows. Values
        // arrive as strings and are parsed.
        long curPage = 1;
        long limit = 10;
        if (params.get("page") != null) {
            curPage = Long.parseLong((String) params.get("page"));
        }
        if (params.get("limit") != null) {
            limit = Long.parseLong((String) params.get("limit"));
        }
        // Paging is done on the full result in memory. With 25 rows, page=2 and limit=10, the
        // stream skips 10 and keeps 10, so rows 11 to 20 are returned and total stays 25.
        voList = voList.stream().skip((curPage - 1) * limit).limit(limit).collect(Collectors.toList());
        return new PageData<>(voList, total);
    }

    /**
     * Removes the patient's visit setting for one org. It uses the same patient and org key that
     * saveOrUpdateVisitPatient replaces on.
     */
    @Override
    public void deleteByPid(String patientId, String orgCode) {
        baseDao.delete(new QueryWrapper<VisitPatientEntity>().eq("patient_id", patientId).eq("org_code", orgCode));
    }

    /**
     * 绑定指标随访
     *
     * @param dto
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result bindVisitTarget(VisitTargetDTO dto) {
        // Same delete-then-insert replace as the visit setting, so each patient and org keeps a
        // single target row.
        targetDao.delete(new QueryWrapper<VisitTargetEntity>().eq("patient_id", dto.getPatientId()).eq("org_code", dto.getOrgCode()));
        VisitTargetEntity entity = ConvertUtils.sourceToTarget(dto, VisitTargetEntity.class);
        targetDao.insert(entity);
        return new Result();
    }

    /**
     * 取消指标绑定
     *
     * @param patientId
     * @param orgCode
     */
    @Override
    public void cancelTarget(String patientId, String orgCode) {
        targetDao.delete(new QueryWrapper<VisitTargetEntity>().eq("patient_id", patientId).eq("org_code", orgCode));
    }

    /**
     * 查询指标随访
     *
     * @param patientId
     * @param orgCode
     * @return
     */
    @Override
    public VisitTargetDTO getTarget(String patientId, String orgCode) {
        // selectOne expects at most one row, which the replace in bindVisitTarget keeps true.
        VisitTargetEntity entity = targetDao.selectOne(new QueryWrapper<VisitTargetEntity>().eq("patient_id", patientId).eq("org_code", orgCode));
        return ConvertUtils.sourceToTarget(entity, VisitTargetDTO.class);
    }

    /**
     * 随访执行统计数量
     *
     * @param orgCode
     * @return
     */
    @Override
    public SfCountDTO sfCount(String orgCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("orgCode", orgCode);
        // The DAO gets no return value here. The counts are read back from the same map, so the
        // call must put total, dhsfTotal, mzsfTotal and sfPercent into it. If any key is absent,
        // the toString calls below throw.
        baseDao.sfCount(param);
        SfCountDTO dto = new SfCountDTO();
        dto.setTotal(Integer.valueOf(param.get("total").toString()));
        dto.setDhsfCount(Integer.valueOf(param.get("dhsfTotal").toString()));
        dto.setMzsfCount(Integer.valueOf(param.get("mzsfTotal").toString()));
        dto.setSfPercent(param.get("sfPercent").toString());
        return dto;
    }

    /**
     * 查询该患者随访设置信息
     *
     * @param patientId
     * @param orgCode
     * @return
     */
    @Override
    public BindPatientDTO getPatientVisitInfo(String patientId, String orgCode) {
        VisitPatientEntity entity = baseDao.selectOne(new QueryWrapper<VisitPatientEntity>().eq("patient_id", patientId).eq("org_code", orgCode));
        return ConvertUtils.sourceToTarget(entity, BindPatientDTO.class);
    }
}
