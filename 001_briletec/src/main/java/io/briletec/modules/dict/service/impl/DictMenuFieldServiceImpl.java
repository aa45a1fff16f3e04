/*
 * Serves the menu-field dictionary: paged and single-row reads go through custom DAO queries
 * returning view objects. Saves, updates and batch deletes map the DTO onto the entity with
 * ConvertUtils and use the inherited base methods.
 */
package io.briletec.modules.dict.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictMenuFieldDao;
import io.briletec.modules.dict.dto.DictMenuFieldDTO;
import io.briletec.modules.dict.entity.DictMenuFieldEntity;
import io.briletec.modules.dict.service.DictMenuFieldService;
import io.briletec.modules.dict.vo.DictMenuFieldVO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class DictMenuFieldServiceImpl extends BaseServiceImpl<DictMenuFieldDao, DictMenuFieldEntity> implements DictMenuFieldService{

    /**
     * 分页
     */
    @Override
    public PageData<DictMenuFieldVO> getPage(Map<String,Object> param){
        // Both values must be numeric strings. A non-String value throws ClassCastException, and a
        // missing or non-numeric one makes parseInt throw NumberFormatException.
        String page = (String)param.get("page");
        String limit = (String)param.get("limit");
        // PageHelper pages only the next query on this thread, so startPage has to come right
        // before getList with nothing in between.
        PageHelper.startPage(Integer.parseInt(page),Integer.parseInt(limit));

        List<DictMenuFieldVO> list = this.baseDao.getList(param);

        // PageInfo takes the total row count from the paged list, not just the size of the current
        // page.
        PageInfo<DictMenuFieldVO> pageInfo = new PageInfo<>(list);

        return getPageData(pageInfo.getList(), pageInfo.getTotal(), DictMenuFieldVO.class);
    }

    /**
     * 保存
     */
    @Override
    public void save(DictMenuFieldDTO dto){
        DictMenuFieldEntity entity = ConvertUtils.sourceToTarget(dto, DictMenuFieldEntity.class);

        this.insert(entity);
    }

    /**
     * 更新
     */
    @Override
    public void update(DictMenuFieldDTO dto){
        DictMenuFieldEntity entity = ConvertUtils.sourceToTarget(dto, DictMenuFieldEntity.class);

        this.updateById(entity);
    }

    /**
     * 信息
     */
    @Override
    public DictMenuFieldVO getInfo(String id){
        return this.baseDao.getInfo(id);
    }

    /**
     * 批量删除
     */
    @Override
    public void batchDel(String[] ids){
        // Deletes every id in the array through one batch call.
        this.deleteBatchIds(Arrays.asList(ids));
    }
}
