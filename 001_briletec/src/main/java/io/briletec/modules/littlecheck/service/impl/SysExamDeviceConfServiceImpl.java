/*
 * Manages exam device configurations keyed by ID_KEY and keeps each one's exam item mapping in
 * DictDeviceExamItemService in step with it. Reads fetch config rows from the DAO, then fill in
 * each row's project entities and examine codes from that service. save and update write the
 * config row and then the mapping in one transaction, and delete removes the mapping before the
 * row. DeviceFileServiceImpl calls getConfInfo to name and place device data files.
 */
package io.briletec.modules.littlecheck.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.dict.param.UpdateDeviceItemParam;
import io.briletec.modules.dict.service.DictDeviceExamItemService;
import io.briletec.modules.dict.vo.DictDeviceItemVO;
import io.briletec.modules.littlecheck.dao.SysExamDeviceConfDao;
import io.briletec.modules.littlecheck.dto.SysExamDeviceConfDTO;
import io.briletec.modules.littlecheck.entity.SysExamDeviceConfEntity;
import io.briletec.modules.littlecheck.service.SysExamDeviceConfService;
import io.briletec.modules.register.entity.ScProjectEntity;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysExamDeviceConfServiceImpl extends BaseServiceImpl<SysExamDeviceConfDao, SysExamDeviceConfEntity> implements SysExamDeviceConfService {

    @Autowired
    private DictDeviceExamItemService examItemService;

    @Override
    public PageData<SysExamDeviceConfDTO> page(Map<String, Object> params) {
        // page and limit must be present as numeric strings; a missing or non-string value throws
        // before any query runs.
        String page = (String)params.get("page");
        String limit = (String)params.get("limit");
        // PageHelper applies the limit to the next query only, so startPage must stay directly
        // before baseDao.getList. The getInfo lookups in the loop come after it and are not paged.
        PageHelper.startPage(Integer.parseInt(page), Integer.parseInt(limit));

        List<SysExamDeviceConfDTO> list = baseDao.getList(params);
        for (SysExamDeviceConfDTO dto : list) {
            DictDeviceItemVO info = examItemService.getInfo(dto.getIdKey());
            if(info != null){
                dto.setProjectEntityList(info.getProjectEntityList());
                dto.setExamineCodeList(info.getProjectEntityList().stream().map(ScProjectEntity::getExamineCode).collect(Collectors.toList()));
            }
        }

        // PageInfo reads the total from the paged list PageHelper returned, so the count covers
        // all matching rows, not just this page.
        PageInfo<SysExamDeviceConfDTO> pageInfo = new PageInfo<>(list);

        return getPageData(pageInfo.getList(), pageInfo.getTotal(), SysExamDeviceConfDTO.class);



    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(SysExamDeviceConfDTO dto) {
        // ID_KEY must be unique, so adding a second config with the same device id is refused.
        Integer count = baseDao.selectCount(new QueryWrapper<SysExamDeviceConfEntity>()
                .eq("ID_KEY", dto.getIdKey()));
        if(count > 0){
            throw new RenException("此设备ID已存在，无法添加");
        }
        SysExamDeviceConfEntity entity = ConvertUtils.sourceToTarget(dto, SysExamDeviceConfEntity.class);
        entity.setCreateUserId(SecurityUser.getUser().getEmployeeId());
        entity.setCreateUserName(SecurityUser.getUser().getRealName());
        entity.setDevice(entity.getIdKey());
        entity.setDeviceCode(entity.getIdKey());
        entity.setCreateDate(new Date());
        // Only attribute 2 gets an effective deadline: now plus effectiveDays, or now plus 5 days
        // when none is given.
        if(null != dto.getDeviceAttribute() && dto.getDeviceAttribute() == 2 ){
            if(null != dto.getEffectiveDays()){
                entity.setEffectiveDeadline(DateUtils.addDateDays(new Date(),dto.getEffectiveDays()));
            }else{
                entity.setEffectiveDeadline(DateUtils.addDateDays(new Date(),5));
            }
        }
        insert(entity);

        //保存设备项目映射关系
        UpdateDeviceItemParam param = new UpdateDeviceItemParam();
        param.setDeviceId(entity.getIdKey());
        param.setExamineCodeList(dto.getExamineCodeList());
        // Runs inside the transaction, so an exception here also rolls back the inserted config
        // row.
        examItemService.saveOrUpdate(param);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(SysExamDeviceConfDTO dto) {
        // Matches the row by ID_KEY rather than by id, and resets creator and create date to the
        // current user and time. An attribute-2 deadline is recomputed from now, not from the
        // original date.
        SysExamDeviceConfEntity entity = ConvertUtils.sourceToTarget(dto, SysExamDeviceConfEntity.class);
        entity.setCreateUserId(SecurityUser.getUser().getEmployeeId());
        entity.setCreateUserName(SecurityUser.getUser().getRealName());
        entity.setDevice(entity.getIdKey());
        entity.setDeviceCode(entity.getIdKey());
        entity.setCreateDate(new Date());
        if(null != dto.getDeviceAttribute() && dto.getDeviceAttribute() == 2 ){
            if(null != dto.getEffectiveDays()){
                entity.setEffectiveDeadline(DateUtils.addDateDays(new Date(),dto.getEffectiveDays()));
            }else{
                entity.setEffectiveDeadline(DateUtils.addDateDays(new Date(),5));
            }
        }
        update(entity, new QueryWrapper<SysExamDeviceConfEntity>().eq("ID_KEY", dto.getIdKey()));
        //保存设备项目映射关系
        UpdateDeviceItemParam param = new UpdateDeviceItemParam();
        param.setDeviceId(entity.getIdKey());
        param.setExamineCodeList(dto.getExamineCodeList());
        examItemService.saveOrUpdate(param);
    }

    @Override
    public void delete(String idKey) {
        // Deletes the mapping first, then the config rows with the same ID_KEY.
        examItemService.delete(idKey);
        baseDao.delete(new QueryWrapper<SysExamDeviceConfEntity>().eq("ID_KEY", idKey));

    }

    @Override
    public SysExamDeviceConfDTO getConfInfo(String idKey) {
        // The returned DTO's project list and examine codes are filled only when the item service
        // has a mapping for this id.
        SysExamDeviceConfEntity entity = baseDao.getConfInfo(idKey);
        SysExamDeviceConfDTO dto = ConvertUtils.sourceToTarget(entity, SysExamDeviceConfDTO.class);
        DictDeviceItemVO info = examItemService.getInfo(idKey);
        if(info != null){
            dto.setProjectEntityList(info.getProjectEntityList());
            dto.setExamineCodeList(info.getProjectEntityList().stream().map(ScProjectEntity::getExamineCode).collect(Collectors.toList()));
        }
        return dto;
    }

    @Override
    public List<SysExamDeviceConfDTO> getList(String orgCode, Integer examTypeFlag, String checkType) {
        // Builds the DAO filter map by hand with no page or limit keys, so all matching configs
        // are returned, each enriched as in page.
        Map<String, Object> param = new HashMap<>();
        param.put("orgCode",orgCode);
        param.put("examTypeFlag",examTypeFlag);
        param.put("checkType",checkType);
        List<SysExamDeviceConfDTO> list = baseDao.getList(param);
        for (SysExamDeviceConfDTO dto : list) {
            DictDeviceItemVO info = examItemService.getInfo(dto.getIdKey());
            if(info != null){
                dto.setProjectEntityList(info.getProjectEntityList());
                dto.setExamineCodeList(info.getProjectEntityList().stream().map(ScProjectEntity::getExamineCode).collect(Collectors.toList()));
            }
        }
        return list;
    }

    @Override
    public List<SysExamDeviceConfEntity> getDeviceIdListByModel(String model) {
        // Returns whole config rows whose model column equals the argument.
        return baseDao.selectList(new QueryWrapper<SysExamDeviceConfEntity>()
                .eq("model", model));
    }

    @Override
    public Integer selectCount() {
        return baseDao.selectCount(new QueryWrapper<SysExamDeviceConfEntity>().eq("device_attribute",1));
    }

    @Override
    public void changeAttribute(String deviceId) {
        baseDao.changeAttribute(deviceId);
    }
}
