/*
 * Handles the surgery records behind listing, export, scheduling, updating, cancelling, deleting,
 * status changes, batch scheduling and final sign-off. Saving and updating can tie a record to a
 * number-source slot through QgNumSourceService: they copy the slot's date, time and doctor into
 * the record, mark the new slot with status 1 and set a released slot back to 0. New operation
 * numbers are built from today's date prefix plus the current maximum the DAO returns. When
 * hospitalCode equals "NJYK" (ignoring case), saves, updates, cancels and batch scheduling then
 * send a WeChat template message through WxService. Each transactional method rolls back on any
 * exception, so slot changes and record writes stand or fall together.
 */
package io.briletec.modules.opera.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.opera.dao.QgOperaDao;
import io.briletec.modules.opera.dto.BatchYuYueOperaDTO;
import io.briletec.modules.opera.dto.QgNumSourceDTO;
import io.briletec.modules.opera.dto.QgOperaDTO;
import io.briletec.modules.opera.dto.QgOperaStatusDTO;
import io.briletec.modules.opera.dto.SaveNoYuYueOperaDTO;
import io.briletec.modules.opera.entity.QgNumSourceEntity;
import io.briletec.modules.opera.entity.QgOperaEntity;
import io.briletec.modules.opera.param.CancelOperaParam;
import io.briletec.modules.opera.param.FinalOperaParam;
import io.briletec.modules.opera.param.UpdateOperaSortParam;
import io.briletec.modules.opera.service.QgNumSourceService;
import io.briletec.modules.opera.service.QgOperaService;
import io.briletec.modules.opera.service.QgOperaStatusLogService;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.opera.vo.QgOperaVO;
import io.briletec.modules.opera.vo.QgReservationPatientVO;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.wx.param.WxParam;
import io.briletec.modules.wx.service.WxService;
import io.briletec.modules.xj.service.XjService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QgOperaServiceImpl extends BaseServiceImpl<QgOperaDao, QgOperaEntity> implements QgOperaService {

    @Autowired
    private QgNumSourceService qgNumSourceService;

    @Autowired
    private QgOperaStatusLogService operaStatusLogService;

    @Autowired
    private XjService xjService;

    @Autowired
    private WxService wxService;

    /**
     * Read from configuration, and only compared with "NJYK" to decide whether the WeChat
     * notifications below are sent.
     */
    @Value("${hospitalCode}")
    private String hospitalCode;

    @Override
    public PageData<QgOperaVO> page(Map<String, Object> params) {
        paramsToLike(params, "patientName", "patientId", "operaName", "remark");

        // The total reported comes from the page object built here, while the rows come from
        // getList with the same params map, so both must agree on the filters.
        IPage<QgOperaEntity> page = getPage(params, "", false);

        List<QgOperaEntity> list= baseDao.getList(params);

        return getPageData(list, page.getTotal(), QgOperaVO.class);
    }

    @Override
    public List<QgOperaVO> getExportOperaList(Map<String, Object> params) {
        // Applies the same filter preparation as page but builds no page object, so it returns
        // every row getList yields for these params.
        paramsToLike(params, "patientName", "patientId", "operaName", "remark");

        List<QgOperaEntity> list= baseDao.getList(params);

        return  ConvertUtils.sourceToTarget(list, QgOperaVO.class);
    }

    @Override
    public PageData<QgOperaVO> getYuYuePage(Map<String, Object> params) {
        paramsToLike(params, "patientName", "patientId", "operaName", "remark");

        IPage<QgOperaEntity> page = getPage(params, "", false);

        // Same flow as page, except the rows come from getYuYueList.
        List<QgOperaEntity> list= baseDao.getYuYueList(params);

        return getPageData(list, page.getTotal(), QgOperaVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOpera(QgOperaDTO dto) {
        QgOperaEntity entity = ConvertUtils.sourceToTarget(dto, QgOperaEntity.class);

        entity.setCreateDate(new Date());

        // 判断是否有手术号源
        if (null != dto.getCheckNumberSource() && dto.getCheckNumberSource() == 1) {
            if (StringUtils.isBlank(dto.getMainNumSourceId())) {
                throw new RenException("手术号源不能为空");
            }
            QgNumSourceDTO numSourceDTO = qgNumSourceService.getInfo(dto.getMainNumSourceId());
            if (null == numSourceDTO) {
                throw new RenException("手术医生号源不存在");
            }
            // Status 1 marks a slot as taken, so a second save can't reuse it.
            if (numSourceDTO.getStatus() == 1) {
                throw new RenException("手术医生号源已被预约");
            }
            // 更新号源状态
            qgNumSourceService.batchUpdateSource(dto.getMainNumSourceId(), null, 1);
            // The slot's date, time, doctor and morning/afternoon flag overwrite whatever the DTO
            // carried for these fields.
            entity.setOperaDate(numSourceDTO.getAppointmentDate());
            entity.setOperaTime(numSourceDTO.getAppointmentTime());
            entity.setMainDoctorCode(numSourceDTO.getDoctorCode());
            entity.setMainDoctorName(numSourceDTO.getDoctorName());
            entity.setIsMorOrAft(numSourceDTO.getMorOrAft());
        } else {
            // Without a slot, any slot id the DTO sent is dropped, and the morning/afternoon flag
            // is derived from the DTO's date and time parsed as "yyyy-MM-dd HH:mm:ss".
            entity.setMainNumSourceId(null);
            if (StringUtils.isNotBlank(dto.getOperaDate()) && StringUtils.isNotBlank(dto.getOperaTime())) {
                entity.setIsMorOrAft(DateUtils.judgeMorningOrAfternoon(DateUtils.stringToDate(dto.getOperaDate() + " " + dto.getOperaTime(), "yyyy-MM-dd HH:mm:ss")));
            }
        }

        // 手术号为 日期(计数最大)
        String datePrefix = DateUtils.format(new Date()).replaceAll("-", "");
        String maxOperaNumber = baseDao.selectMaxOperaNumber(datePrefix);
        if (StringUtils.isNotBlank(maxOperaNumber)) {
            Long number = Long.valueOf(maxOperaNumber) + 1;
            entity.setOperaNumber(String.valueOf(number));
        } else {
            entity.setOperaNumber(datePrefix + "001");
        }

        // Status 100 is given whenever a date is known, from the slot or the DTO; otherwise the
        // record starts at 0.
        if (StringUtils.isNotBlank(entity.getOperaDate())) {
            entity.setOperaStatus(100);
        } else {
            entity.setOperaStatus(0);
        }

        // When both date and time are present, this derived flag replaces the morOrAft value
        // copied from the slot above.
        if (StringUtils.isNotBlank(entity.getOperaDate()) && StringUtils.isNotBlank(entity.getOperaTime())) {
            entity.setIsMorOrAft(DateUtils.judgeMorningOrAfternoon(DateUtils.stringToDate(entity.getOperaDate() + " " + entity.getOperaTime(), "yyyy-MM-dd HH:mm:ss")));
        }

        // 设置星期几
        if (StringUtils.isNotBlank(entity.getOperaDate())) {
            // The weekday comes from the date alone, parsed as "yyyy-MM-dd".
            entity.setWeekday(DateUtils.getWeekByDay(DateUtils.stringToDate(entity.getOperaDate(), "yyyy-MM-dd")));
        }

        // The insert must come first so the generated id exists for getInfoById and
        // getYuyueSuccessSms below.
        insert(entity);

        // A message goes out only when the DAO returns non-blank content. It is addressed by the
        // patient's ID number. If sendMessage throws, the insert and slot change roll back.
        if (hospitalCode.equalsIgnoreCase("NJYK")) {
            QgOperaDTO dbEntity = baseDao.getInfoById(entity.getId());
            String smsContent = baseDao.getYuyueSuccessSms(entity.getId());
            if (StringUtils.isNotBlank(smsContent)) {
                String messageId = "YOUR_WX_YUYUE_SUCCESS_TEMPLATE_ID";
                Map<String, WxParam> paramMap = new HashMap<>();
                paramMap.put("first", new WxParam("预约成功提醒"));
                paramMap.put("keyword1", new WxParam(dbEntity.getOrgName()));
                paramMap.put("keyword2", new WxParam(smsContent));
                paramMap.put("keyword3", new WxParam(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss")));
                paramMap.put("remark", new WxParam("祝您早日康复"));
                wxService.sendMessage(messageId, paramMap, dbEntity.getPatientIdNumber(), null, 30, "手术预约成功", "手术预约成功");
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateOpera(QgOperaDTO dto) {
        // The stored record is loaded first. Its slot id decides which slots to release, and its
        // org name and patient ID number are reused for the notification.
        QgOperaDTO dbEntity = baseDao.getInfoById(dto.getId());
        if (null == dbEntity) {
            throw new RenException("此手术已不存在,请联系管理员");
        }
        // 手术状态  400手术完成
        if (dbEntity.getOperaStatus() == 400) {
            throw new RenException("手术已完成，无法操作");
        }
        QgOperaEntity entity = ConvertUtils.sourceToTarget(dto, QgOperaEntity.class);
        // Collects the old-slot release and the new-slot claim so both are written in one
        // updateBatchById call.
        List<QgNumSourceEntity> numSourceEntities = new ArrayList<>();
        // 判断是否有手术号源
        if (null != dto.getCheckNumberSource() && dto.getCheckNumberSource() == 1) {
            if (StringUtils.isBlank(dto.getMainNumSourceId())) {
                throw new RenException("手术号源不能为空");
            }
            // 判断之前是否存在有号源
            if (StringUtils.isBlank(dbEntity.getMainNumSourceId()) || !dto.getMainNumSourceId().equalsIgnoreCase(dbEntity.getMainNumSourceId())) {
                QgNumSourceDTO numSourceDTO = qgNumSourceService.getInfo(dto.getMainNumSourceId());
                if (null == numSourceDTO) {
                    throw new RenException("手术医生号源不存在");
                }
                if (numSourceDTO.getStatus() == 1) {
                    throw new RenException("手术医生号源已被预约");
                }
                // 把手术之前的号源直接释放
                if (StringUtils.isNotBlank(dbEntity.getMainNumSourceId())) {
                    QgNumSourceEntity sourceEntity = new QgNumSourceEntity();
                    sourceEntity.setId(dbEntity.getMainNumSourceId());
                    sourceEntity.setStatus(0);
                    numSourceEntities.add(sourceEntity);
                }
                // 更新号源状态为使用
                QgNumSourceEntity sourceEntity = new QgNumSourceEntity();
                sourceEntity.setId(dto.getMainNumSourceId());
                sourceEntity.setStatus(1);
                numSourceEntities.add(sourceEntity);
                qgNumSourceService.updateBatchById(numSourceEntities);

                entity.setOperaDate(numSourceDTO.getAppointmentDate());
                entity.setOperaTime(numSourceDTO.getAppointmentTime());
                entity.setMainDoctorCode(numSourceDTO.getDoctorCode());
                entity.setMainDoctorName(numSourceDTO.getDoctorName());
                // The flag is recomputed from the slot's date and time, because these now replace
                // the DTO's values.
                entity.setIsMorOrAft(DateUtils.judgeMorningOrAfternoon(DateUtils.stringToDate(entity.getOperaDate() + " " + entity.getOperaTime(), "yyyy-MM-dd HH:mm:ss")));
            }
        } else {
            entity.setMainNumSourceId(null);
            if (StringUtils.isNotBlank(dto.getOperaDate()) && StringUtils.isNotBlank(dto.getOperaTime())) {
                entity.setIsMorOrAft(DateUtils.judgeMorningOrAfternoon(DateUtils.stringToDate(dto.getOperaDate() + " " + dto.getOperaTime(), "yyyy-MM-dd HH:mm:ss")));
            }
            // 如果不需要号源  之前有号源已被选择，直接释放
            if (StringUtils.isNotBlank(dbEntity.getMainNumSourceId())) {
                // 更新号源状态为未使用
                QgNumSourceEntity sourceEntity = new QgNumSourceEntity();
                sourceEntity.setId(dbEntity.getMainNumSourceId());
                sourceEntity.setStatus(0);
                qgNumSourceService.updateById(sourceEntity);
            }
        }

        // 设置星期几
        if (StringUtils.isNotBlank(entity.getOperaDate())) {
            entity.setWeekday(DateUtils.getWeekByDay(DateUtils.stringToDate(entity.getOperaDate(), "yyyy-MM-dd")));
        }

        baseDao.updateOpera(entity);

        if (hospitalCode.equalsIgnoreCase("NJYK")) {
            // The message text is fetched after the update, within the same transaction, so it
            // reflects the new values. The org name and ID number come from the row as it was
            // before the update. Code 31 is passed here; save passes 30.
            String smsContent = baseDao.getYuyueSuccessSms(entity.getId());
            if (StringUtils.isNotBlank(smsContent)) {
                String messageId = "YOUR_WX_YUYUE_SUCCESS_TEMPLATE_ID";
                Map<String, WxParam> paramMap = new HashMap<>();
                paramMap.put("first", new WxParam("预约成功提醒"));
                paramMap.put("keyword1", new WxParam(dbEntity.getOrgName()));
                paramMap.put("keyword2", new WxParam(smsContent));
                paramMap.put("keyword3", new WxParam(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss")));
                paramMap.put("remark", new WxParam("祝您早日康复"));
                wxService.sendMessage(messageId, paramMap, dbEntity.getPatientIdNumber(), null, 31, "更新手术", "更新手术");
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancelOpera(CancelOperaParam dto) {
        // Cancel type 3 is a full delete and goes through deleteOpera, which does its own
        // existence and completion checks.
        if (dto.getCancelType() == 3) {
            deleteOpera(dto.getId());
        } else {
            QgOperaDTO dbEntity = baseDao.getInfoById(dto.getId());
            if (null == dbEntity) {
                throw new RenException("此手术已不存在,请联系管理员");
            }
            if (dbEntity.getOperaStatus() == 400) {
                throw new RenException("手术已完成，无法操作");
            }
            // Type 1 returns the record to status 0, and every other type except 3 sets 800.
            // Either way the slot is then released.
            if (dto.getCancelType() == 1) {
                // 手术预约取消  --> 状态 0
                baseDao.cancelOpera(dto.getId(), 0);
            } else {
                // 直接取消  --> 状态 800
                baseDao.cancelOpera(dto.getId(), 800);
            }
            qgNumSourceService.batchUpdateSource(dbEntity.getMainNumSourceId(), null, 0);

            if (hospitalCode.equalsIgnoreCase("NJYK")) {
                // 微信公众号
                String messageId = "YOUR_WX_CANCEL_TEMPLATE_ID";
                Map<String, WxParam> paramMap = new HashMap<>();
                paramMap.put("first", new WxParam("预约取消通知"));
                paramMap.put("keynote1", new WxParam(dbEntity.getPatientName() + "，您已取消" + dbEntity.getOperaDate() + "的手术"));
                paramMap.put("keynote2", new WxParam(DateUtils.format(new Date(), "yyyy-MM-dd")));
                paramMap.put("keynote3", new WxParam(dbEntity.getMainDoctorName()));
                paramMap.put("keynote4", new WxParam(dbEntity.getOrgName()));
                paramMap.put("remark", new WxParam("您已取消" + dbEntity.getOperaDate() + "的手术"));
                wxService.sendMessage(messageId, paramMap, dbEntity.getPatientIdNumber(), null, 32, "取消手术", "取消手术");
            }
        }
    }

    /**
     * 删除手术并释放号源
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteOpera(String id) {
        // Reads the plain entity rather than the joined DTO, since only the status and slot id are
        // needed.
        QgOperaEntity dbEntity = baseDao.selectById(id);
        if (null == dbEntity) {
            throw new RenException("此手术已不存在,请联系管理员");
        }
        if (dbEntity.getOperaStatus() == 400) {
            throw new RenException("手术已完成，无法操作");
        }
        // The record is deleted first and its slot set back to 0 afterwards; both are undone if
        // the release throws.
        deleteById(id);
        qgNumSourceService.batchUpdateSource(dbEntity.getMainNumSourceId(), null, 0);
    }

    @Override
    public List<QgOperaBeforeVO> getOperaRemindList() {
        return baseDao.getOperaRemindList();
    }

    @Override
    public List<QgOperaBeforeVO> getOperaAfterRemindList() {
        return baseDao.getOperaAfterRemindList();
    }

    @Override
    public List<QgOperaBeforeVO> getWxOperaRemindList() {
        return baseDao.getWxOperaRemindList();
    }

    @Override
    public QgOperaDTO getInfo(String id) {
        return baseDao.getInfoById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateOperaStatus(QgOperaStatusDTO dto) {
        // Only the id and status are set, so under MyBatis-Plus's default null-skipping update
        // every other column keeps its value. No existence or completion check is made here.
        QgOperaEntity entity = new QgOperaEntity();
        entity.setId(dto.getId());
        entity.setOperaStatus(dto.getOperaStatus());
        updateById(entity);

        // 保存历史记录
        operaStatusLogService.insertLog(dto.getId(), dto.getOperaStatus());

        // 手术完成 推送术后检查  和 注意事项
        if (dto.getOperaStatus() == 400) {
            QgOperaBeforeVO vo = baseDao.getWxSendOperaInfo(dto.getId());
            xjService.operaPreachPush(vo, "术后检查", "术后复查流程", 50);
            xjService.operaPreachPush(vo, "术后宣教", "术后用药及注意事项", 20);
        }
    }

    @Override
    public List<QgReservationPatientVO> getPatientList(Map<String, Object> params) {
        return baseDao.getPatientList(params);
    }

    @Override
    public List<QgOperaVO> getOperaList(String patientId) {
        return baseDao.getOperaList(patientId);
    }

    @Override
    public void updateOperaSort(UpdateOperaSortParam dto) {
        // Passes the sort parameters straight to the DAO. No transaction is declared.
        baseDao.updateOperaSort(dto);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveNoYuYueOpera(SaveNoYuYueOperaDTO dto) {
        // Unlike saveOpera, this sets no operation number, slot, weekday or notification; the
        // record is simply stored at status 0.
        QgOperaEntity entity = ConvertUtils.sourceToTarget(dto, QgOperaEntity.class);
        entity.setOperaStatus(0);
        insert(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchYuYueOpera(BatchYuYueOperaDTO dto) {
        // A null or empty id list returns without any write or message.
        if (CollUtil.isEmpty(dto.getOperaIds())) {
            return;
        }
        // All ids share one date and time, so the morning/afternoon flag is computed once for the
        // whole batch.
        Integer isMorOrAft = null;
        if (StringUtils.isNotBlank(dto.getOperaDate()) && StringUtils.isNotBlank(dto.getOperaTime())) {
            isMorOrAft = DateUtils.judgeMorningOrAfternoon(DateUtils.stringToDate(dto.getOperaDate() + " " + dto.getOperaTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        for (String operaId : dto.getOperaIds()) {
            // Each id gets the same DTO fields, status 100 and checkNumberSource 0. This means
            // batch scheduling never ties a record to a slot.
            QgOperaEntity entity = ConvertUtils.sourceToTarget(dto, QgOperaEntity.class);
            entity.setId(operaId);
            entity.setOperaStatus(100);
            entity.setCheckNumberSource(0);
            entity.setIsMorOrAft(isMorOrAft);

            //手术号为 日期(计数最大)
            String datePrefix = DateUtils.format(new Date()).replaceAll("-", "");
            String maxOperaNumber = baseDao.selectMaxOperaNumber(datePrefix);
            if (StringUtils.isNotBlank(maxOperaNumber)) {
                Long number = Long.valueOf(maxOperaNumber) + 1;
                entity.setOperaNumber(String.valueOf(number));
            } else {
                entity.setOperaNumber(datePrefix + "001");
            }

            // 设置星期几
            if (StringUtils.isNotBlank(entity.getOperaDate())) {
                entity.setWeekday(DateUtils.getWeekByDay(DateUtils.stringToDate(entity.getOperaDate(), "yyyy-MM-dd")));
            }
            // updateById only changes existing rows, so ids that match no record are passed over
            // silently.
            updateById(entity);
        }
        // Notifications start only after every record is updated. A record whose message content
        // comes back blank is skipped, and the loop carries on.
        if (hospitalCode.equalsIgnoreCase("NJYK")) {
            for (String operaId : dto.getOperaIds()) {
                QgOperaDTO dbEntity = baseDao.getInfoById(operaId);
                String smsContent = baseDao.getYuyueSuccessSms(operaId);
                if (StringUtils.isNotBlank(smsContent)) {
                    String messageId = "YOUR_WX_YUYUE_SUCCESS_TEMPLATE_ID";
                    Map<String, WxParam> paramMap = new HashMap<>();
                    paramMap.put("first", new WxParam("预约成功提醒"));
                    paramMap.put("keyword1", new WxParam(dbEntity.getOrgName()));
                    paramMap.put("keyword2", new WxParam(smsContent));
                    paramMap.put("keyword3", new WxParam(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss")));
                    paramMap.put("remark", new WxParam("祝您早日康复"));
                    wxService.sendMessage(messageId, paramMap, dbEntity.getPatientIdNumber(), null, 30, "手术预约成功", "手术预约成功");
                }
            }
        }
    }

    @Override
    public void updateFinalOpera(FinalOperaParam dto) {
        // The sign-off user and time are always filled from the current security user and clock,
        // overwriting anything the caller sent.
        dto.setFinalUserCode(SecurityUser.getEmployeeId());
        dto.setFinalTime(new Date());
        dto.setFinalUserName(SecurityUser.getUser().getRealName());
        baseDao.updateFinalOpera(dto);
    }
}
