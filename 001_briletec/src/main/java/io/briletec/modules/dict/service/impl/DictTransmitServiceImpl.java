/*
 * Saves and reads a device's transmit configuration, which spans three stores: the transmit row
 * keyed by device_id, the device's exam configuration row keyed by ID_KEY, and the data-extract
 * display links held by DictDataExtractShowService. saveOrUpdate writes all three in one
 * transaction. getInfo reads the joined view from the DAO and re-expands the "#"-joined field ids
 * and the display config ids. selectByDeviceId is what DictTransmitFieldServiceImpl uses to find a
 * device's selected fields.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictTransmitMapper;
import io.briletec.modules.dict.dto.DictTransmitDto;
import io.briletec.modules.dict.entity.DictTransmitEntity;
import io.briletec.modules.dict.param.GetTransmitInfoParam;
import io.briletec.modules.dict.service.DictDataExtractShowService;
import io.briletec.modules.dict.service.DictTransmitService;
import io.briletec.modules.dict.vo.DictTransmitVO;
import io.briletec.modules.littlecheck.entity.SysExamDeviceConfEntity;
import io.briletec.modules.littlecheck.service.SysExamDeviceConfService;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictTransmitServiceImpl extends BaseServiceImpl<DictTransmitMapper, DictTransmitEntity> implements DictTransmitService {
    @Autowired
    private SysExamDeviceConfService examDeviceConfService;
    @Autowired
    private DictDataExtractShowService dictDataExtractShowService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(DictTransmitDto dto) {
        // Deleting before inserting replaces the device's row and keeps one transmit row per
        // device. selectByDeviceId relies on this, since selectOne expects at most one match.
        this.baseDao.delete(new QueryWrapper<DictTransmitEntity>().eq("device_id", dto.getDeviceId()));
        DictTransmitEntity entity = ConvertUtils.sourceToTarget(dto, DictTransmitEntity.class);

        if(CollectionUtils.isNotEmpty(dto.getFieldIds())){
            // Field ids are stored as one "#"-joined string, so ["3","7"] becomes "3#7". An empty
            // or null list sets nothing here.
            entity.setSelectField(String.join("#", dto.getFieldIds()));
        }
        insert(entity);

        SysExamDeviceConfEntity confEntity = new SysExamDeviceConfEntity();
        confEntity.setLocalIp(dto.getLocalIp());
        // The port is stored as text: 8080 becomes "8080", and a null port stays null.
        confEntity.setWebsocketPort(Objects.toString(dto.getWebSocketPort(), null));
        confEntity.setIsAutoMate(dto.getIsAutoMate());
        confEntity.setIsAutoMateDcm(dto.getIsAutoMateDcm());
        confEntity.setAutoMateDays(dto.getAutoMateDays());
        confEntity.setIsPyZw(dto.getIsPyZw());
        confEntity.setPdfDir(dto.getPdfDir());
        confEntity.setIsSjhc(dto.getIsSjhc());
        confEntity.setDataExtractConfId(dto.getDataExtractConfId());
        confEntity.setDataExtractType(dto.getDataExtractType());
        // Only the exam configuration row whose ID_KEY equals the device id is updated. No row is
        // created if none matches.
        this.examDeviceConfService.update(confEntity,new QueryWrapper<SysExamDeviceConfEntity>().eq("ID_KEY",dto.getDeviceId()));

        this.dictDataExtractShowService.saveOrUpdate(dto.getDeviceId(),dto.getDataExtractShowConfIds());
    }

    @Override
    public DictTransmitVO getInfo(GetTransmitInfoParam param) {
        List<DictTransmitVO> infoList = this.baseDao.getInfo(param.getDeviceId(), param.getLocalIp());
        if(CollectionUtils.isEmpty(infoList)){
            // With no match an empty VO is returned, not null. With several matches, the first is
            // used.
            return new DictTransmitVO();
        }
        DictTransmitVO info = infoList.get(0);
        if(StringUtils.isNotBlank(info.getSelectField())){
            info.setFieldIds(Arrays.asList(info.getSelectField().split("#")));
        }
        info.setDataExtractShowConfIds(this.dictDataExtractShowService.getDataExtractShowConfIds(info.getDeviceId()));
        return info;
    }

    @Override
    public DictTransmitEntity selectByDeviceId(String deviceId) {
        return this.baseDao.selectOne(new QueryWrapper<DictTransmitEntity>().eq("device_id", deviceId));
    }
}
