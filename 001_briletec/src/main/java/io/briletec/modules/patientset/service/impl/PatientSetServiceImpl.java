/*
 * Turns PatientSetDTO requests into PatientSetEntity rows through ConvertUtils and stamps audit
 * dates and the current user's real name. The rows are then written with the inherited insert and
 * updateById. Reads go the other way: baseDao.selectPage fills an IPage from the paging built by
 * getPage and the filter from getWrapper, and getPageData converts it back to DTOs. Save and
 * update both need a logged-in user, since each reads SecurityUser.getUser().
 */
package io.briletec.modules.patientset.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.patientset.dao.PatientSetDao;
import io.briletec.modules.patientset.dto.PatientSetDTO;
import io.briletec.modules.patientset.entity.PatientSetEntity;
import io.briletec.modules.patientset.service.PatientSetService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PatientSetServiceImpl extends BaseServiceImpl<PatientSetDao, PatientSetEntity> implements PatientSetService {

    @Override
    public void save(PatientSetDTO dto){
        PatientSetEntity entity = ConvertUtils.sourceToTarget(dto, PatientSetEntity.class);
        // Both the create and update stamps are set on insert, so a new row starts with matching
        // audit fields.
        entity.setCreateDate(new Date());
        entity.setCreateUserName(SecurityUser.getUser().getRealName());
        entity.setUpdateDate(new Date());
        entity.setUpdateUserName(SecurityUser.getUser().getRealName());
        insert(entity);
    }

    @Override
    public void update(PatientSetDTO dto){
        PatientSetEntity entity = ConvertUtils.sourceToTarget(dto, PatientSetEntity.class);
        // Only the update stamps are set here; the create fields keep whatever the DTO conversion
        // carried.
        entity.setUpdateDate(new Date());
        entity.setUpdateUserName(SecurityUser.getUser().getRealName());
        updateById(entity);
    }

    @Override
    public PageData<PatientSetDTO> page(Map<String, Object> params) {
        IPage<PatientSetEntity> page = baseDao.selectPage(
            getPage(params, "create_date", false),
            getWrapper(params)
        );

        return getPageData(page, PatientSetDTO.class);
    }

    private QueryWrapper<PatientSetEntity> getWrapper(Map<String, Object> params){
        QueryWrapper<PatientSetEntity> wrapper = new QueryWrapper<>();
        String patientId = (String)params.get("patientId");
        // A missing or blank patientId switches this condition off, so the page covers all rows. A
        // non-String value under that key fails the cast with ClassCastException.
        wrapper.eq(StringUtils.isNotBlank(patientId), "patient_id", patientId);

        return wrapper;
    }

}
