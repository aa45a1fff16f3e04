/*
 * Pages, lists and inserts exam key configuration rows with MyBatis-Plus query wrappers, filtering
 * on conf type, conf key, key type and FZ_FLAG.
 */
package io.briletec.modules.littlecheck.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.littlecheck.dao.SysExamKeyConfDao;
import io.briletec.modules.littlecheck.dto.SysExamKeyConfDTO;
import io.briletec.modules.littlecheck.entity.SysExamKeyConfEntity;
import io.briletec.modules.littlecheck.service.SysExamKeyConfService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SysExamKeyConfServiceImpl extends BaseServiceImpl<SysExamKeyConfDao, SysExamKeyConfEntity> implements SysExamKeyConfService {

    @Override
    public PageData<SysExamKeyConfDTO> page(Map<String, Object> params) {
        // Both filters are read as strings and applied only when non-blank. getPage gets
        // SORT_INDEX and true as its ordering arguments, and CREATE_DATE descending is added to
        // the wrapper.
        String confType = (String) params.get("confType");
        String confKey = (String) params.get("confKey");
        IPage<SysExamKeyConfEntity> page = baseDao.selectPage(
                getPage(params, "SORT_INDEX", true),
                new QueryWrapper<SysExamKeyConfEntity>()
                        .eq(StringUtils.isNoneBlank(confType),"CONF_TYPE",confType)
                        .eq(StringUtils.isNotBlank(confKey), "CONF_KEY", confKey)
                        .orderByDesc("CREATE_DATE")
        );
        return getPageData(page, SysExamKeyConfDTO.class);
    }

    @Override
    public List<SysExamKeyConfDTO> getList(Integer confType, Integer keyType, Integer fzFlag, String confKey) {
        List<SysExamKeyConfEntity> list = baseDao.selectList(
                new QueryWrapper<SysExamKeyConfEntity>()
                        .eq("CONF_TYPE", confType)
                        .eq(null != keyType,"KEY_TYPE",keyType)
                        .eq(null != fzFlag,"FZ_FLAG",fzFlag)
                        .eq(StringUtils.isNotBlank(confKey), "CONF_KEY", confKey)
                        .orderByAsc("SORT_INDEX")
                        .orderByAsc("CREATE_DATE")
        );
        return ConvertUtils.sourceToTarget(list, SysExamKeyConfDTO.class);
    }

    @Override
    public void save(SysExamKeyConfDTO dto) {
        // Converts the DTO and inserts it directly, with no lookup beforehand.
        SysExamKeyConfEntity entity = ConvertUtils.sourceToTarget(dto, SysExamKeyConfEntity.class);
        insert(entity);
    }
}
