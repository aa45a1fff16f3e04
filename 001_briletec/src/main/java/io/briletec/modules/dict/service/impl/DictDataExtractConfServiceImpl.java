/*
 * Manages data-extraction configuration rows arranged as a two-level tree. Rows whose pid is "0"
 * are parents and must carry a brand, a model and a table name. Any other row is a child that
 * points at its parent's id, and its dbKey must be unique among its siblings. Deletes cascade from
 * a parent to its children, and from configs to their link rows in DictDataExtractShowService,
 * each inside one transaction. getExtractConfInfo looks up a device's parent config through
 * SysExamDeviceConfService and attaches the child entries linked to that device.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictDataExtractConfDao;
import io.briletec.modules.dict.dto.DictDataExtractConfDTO;
import io.briletec.modules.dict.entity.DictDataExtractConfEntity;
import io.briletec.modules.dict.param.GetParentListParam;
import io.briletec.modules.dict.service.DictDataExtractConfService;
import io.briletec.modules.dict.service.DictDataExtractShowService;
import io.briletec.modules.dict.vo.DictDataExtractConfVO;
import io.briletec.modules.littlecheck.dto.SysExamDeviceConfDTO;
import io.briletec.modules.littlecheck.service.SysExamDeviceConfService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc: 数据提取配置服务实现
 */
@Service
public class DictDataExtractConfServiceImpl extends BaseServiceImpl<DictDataExtractConfDao, DictDataExtractConfEntity> implements DictDataExtractConfService {

    /**
     * Device configuration lookup, used by getExtractConfInfo to find the parent config id
     * assigned to a device.
     */
    @Autowired
    private SysExamDeviceConfService sysExamDeviceConfService;

    /**
     * Holds the device-to-config link rows; the delete methods call it so that no link row keeps
     * pointing at a removed config.
     */
    @Autowired
    private DictDataExtractShowService dataExtractShowService;


    /**
     * 删除数据
     * @param ids
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteChildren(List<String> ids) {
        // The configs and then their link rows are removed for the same ids; because the method is
        // transactional, a failure in the link delete also rolls back the config delete.
        baseDao.deleteBatchIds(ids);

        // 删除关联
        dataExtractShowService.deleteByConfIds(ids);
    }

    /**
     * 删除父配置
     * @param id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteParent(String id) {
        // 删除父级
        baseDao.deleteById(id);
        // 删除子级关联
        List<String> childIds = getChildrenList(id).stream().map(DictDataExtractConfDTO::getId).collect(Collectors.toList());
        // The child ids are collected before the child rows are deleted, because the pid query
        // would find nothing afterwards. The link delete runs only when there is at least one
        // child. Deleting the parent first does not affect the lookup, since it matches on pid and
        // not on id.
        if (!childIds.isEmpty()) {
            dataExtractShowService.deleteByConfIds(childIds);
        }
        // 删除子级
        baseDao.delete(new QueryWrapper<DictDataExtractConfEntity>().eq("pid", id));
    }

    /**
     * 保存
     * @param param
     */
    @Override
    public void save(DictDataExtractConfDTO param) {
        // A pid of "0" marks a parent, which must have non-blank brand, model and tableName. Any
        // other pid makes a child, which is checked instead for a duplicate dbKey among rows with
        // the same pid. Example: a child with dbKey "k" under pid "p1" is rejected if "p1" already
        // has a "k", but is accepted under "p2".
        if (param.getPid().equalsIgnoreCase("0")) {
            if (StringUtils.isBlank(param.getBrand())) {
                throw new RenException("品牌不能为空");
            }

            if (StringUtils.isBlank(param.getModel())) {
                throw new RenException("型号不能为空");
            }

            if (StringUtils.isBlank(param.getTableName())) {
                throw new RenException("表名不能为空");
            }
        }else {
            // Counts siblings that already use this dbKey; a count above zero rejects the save
            // before anything is written.
            Integer  count =  baseDao.selectCount(new QueryWrapper<DictDataExtractConfEntity>().eq("db_key", param.getDbKey()).eq("pid",param.getPid()));
            if (count > 0) {
                throw new RenException("相同的dbKey已存在");
            }
        }
        // Runs only after validation passes, and stores the DTO converted to an entity.
        insert( ConvertUtils.sourceToTarget(param,DictDataExtractConfEntity.class));
    }

    @Override
    public void update(DictDataExtractConfDTO param) {
        // Applies the same parent and child rules as save, so an edit cannot bypass the checks
        // done at creation.
        if (param.getPid().equalsIgnoreCase("0")) {
            if (StringUtils.isBlank(param.getBrand())) {
                throw new RenException("品牌不能为空");
            }

            if (StringUtils.isBlank(param.getModel())) {
                throw new RenException("型号不能为空");
            }

            if (StringUtils.isBlank(param.getTableName())) {
                throw new RenException("表名不能为空");
            }
        }else {
            // The ne("id") condition leaves out the row being edited, so saving a child with its
            // own unchanged dbKey is not counted as a duplicate.
            Integer  count =  baseDao.selectCount(new QueryWrapper<DictDataExtractConfEntity>().eq("db_key", param.getDbKey()).ne("id", param.getId()).eq("pid",param.getPid()));
            if (count > 0) {
                throw new RenException("相同的dbKey已存在");
            }
        }
        updateById( ConvertUtils.sourceToTarget(param,DictDataExtractConfEntity.class));
    }

    /**
     * 获取所有父级配置
     * @return
     */
    @Override
    public List<DictDataExtractConfDTO> getParentList(GetParentListParam param) {
        // Returns only parent rows whose brand and model match exactly, ordered by sort_index
        // ascending.
        List<DictDataExtractConfEntity> list = baseDao.selectList(new QueryWrapper<DictDataExtractConfEntity>().eq("pid", "0")
                .eq("brand", param.getBrand())
                .eq("model", param.getModel()).orderByAsc("sort_index"));
        return ConvertUtils.sourceToTarget(list,DictDataExtractConfDTO.class);
    }

    /**
     * 获取孩子节点
     * @param pid
     * @return
     */
    @Override
    public List<DictDataExtractConfDTO> getChildrenList(String pid) {
        // Also used by deleteParent to find the ids to cascade to; the results come back in
        // sort_index order.
        List<DictDataExtractConfEntity> list = baseDao.selectList(new QueryWrapper<DictDataExtractConfEntity>().eq("pid", pid).orderByAsc("sort_index"));
        return ConvertUtils.sourceToTarget(list,DictDataExtractConfDTO.class);
    }

    /**
     * 获取设备提取信息
     * @param deviceId
     * @return
     */
    @Override
    public DictDataExtractConfVO getExtractConfInfo(String deviceId) {
        // Returns null in three cases: the device has no configuration, its extract config id is
        // blank, or no parent row is found. Otherwise the children are loaded by device id, not by
        // parent id, so only the entries linked to this device are included.
        SysExamDeviceConfDTO deviceConfDTO = sysExamDeviceConfService.getConfInfo(deviceId);
        if (null != deviceConfDTO && StringUtils.isNotBlank(deviceConfDTO.getDataExtractConfId())) {
            DictDataExtractConfVO vo = baseDao.getParentVO(deviceConfDTO.getDataExtractConfId());
            if (null != vo) {
                vo.setChildrenList(baseDao.getDataExtractConfShowInfo(deviceId));
                return vo;
            }
            return null;
        }
        return null;
    }

}
