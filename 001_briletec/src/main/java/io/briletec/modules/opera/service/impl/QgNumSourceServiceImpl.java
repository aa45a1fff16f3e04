/*
 * Manages slot rows per doctor, date, half-day (MOR_OR_AFT) and source flag. createNumSource
 * computes a candidate list without storing it and saveSource inserts it; saveSource, updateSource
 * and delete each finish by calling reSortNumSource to renumber SERIAL_NO for the affected group
 * in time order. copyNumberSource clones the previous week's rows into the current week, and
 * getScheduleList builds a per-doctor weekly grid of slot and status-1 counts. Status 0 is the
 * state copied rows reset to, 1 is counted as an order in the grid, and 2 marks slots whose time
 * has passed.
 */
package io.briletec.modules.opera.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.MyDateUtils;
import io.briletec.modules.opera.dao.QgNumSourceDao;
import io.briletec.modules.opera.dto.CopyQgNumberSourceDTO;
import io.briletec.modules.opera.dto.CreateQgNumSourceDTO;
import io.briletec.modules.opera.dto.QgNumSourceDTO;
import io.briletec.modules.opera.entity.QgNumSourceEntity;
import io.briletec.modules.opera.param.GetNumSourceListParam;
import io.briletec.modules.opera.service.QgNumSourceService;
import io.briletec.modules.opera.vo.DoctorOperaScheduleVO;
import io.briletec.modules.opera.vo.EveryDayInfoVO;
import io.briletec.modules.opera.vo.QgNumSourceVO;
import io.briletec.modules.opera.vo.WeekInfoVO;
import io.briletec.modules.sys.service.SysUserService;
import io.briletec.modules.sys.vo.DoctorVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QgNumSourceServiceImpl extends BaseServiceImpl<QgNumSourceDao, QgNumSourceEntity> implements QgNumSourceService {

    /**
     * Supplies the doctor list that getScheduleList builds one row for.
     */
    @Autowired
    private SysUserService sysUserService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveSource(List<QgNumSourceDTO> qgNumSource) {
        // Only the first element's group is renumbered, so the list must be non-empty (get(0)
        // throws otherwise) and every element should share doctor, date, half-day and flag.
        insertBatch(ConvertUtils.sourceToTarget(qgNumSource, QgNumSourceEntity.class));
        //重新规整排序
        reSortNumSource(qgNumSource.get(0).getDoctorCode(), qgNumSource.get(0).getAppointmentDate(), qgNumSource.get(0).getMorOrAft(),qgNumSource.get(0).getSourceFlag());
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(String[] ids) {
        //拿到入参的第一个id,判断要删除的是上午还是下午
        QgNumSourceEntity delEntity = baseDao.selectById(ids[0]);
        // Rows with STATUS 1 are left out of the delete, so they survive and are renumbered along
        // with the rest of the group.
        baseDao.delete(new QueryWrapper<QgNumSourceEntity>().in("ID", Arrays.asList(ids)).ne("STATUS", 1));
        //重新规整排序
        reSortNumSource(delEntity.getDoctorCode(), delEntity.getAppointmentDate(), delEntity.getMorOrAft(),delEntity.getSourceFlag());
    }


    //重新规整排序
    private void reSortNumSource(String doctorCode, String appointmentDate, Integer morOrAft,Integer sourceFlag) {
        // Loads the whole group in time order; times are zero-padded "HH:mm:ss" strings, so string
        // order equals clock order.
        List<QgNumSourceEntity> list = baseDao.selectList(new QueryWrapper<QgNumSourceEntity>()
                .eq("DOCTOR_CODE", doctorCode).eq("APPOINTMENT_DATE", appointmentDate).eq("SOURCE_FLAG",sourceFlag).eq("MOR_OR_AFT", morOrAft)
                .orderByAsc("APPOINTMENT_TIME"));
        List<QgNumSourceEntity> updateList = new ArrayList<>();
        // Builds partial entities carrying only id and the new position. For example, rows at
        // 08:00, 08:15 and 08:30 become 1, 2 and 3 whatever their old numbers were.
        for (int i = 0; i < list.size(); i++) {
            QgNumSourceEntity entity=new QgNumSourceEntity();
            entity.setId(list.get(i).getId());
            entity.setSerialNo(i+1);
            updateList.add(entity);
        }
        // Skipped when the group is empty, for instance after all its rows were deleted.
        if (CollUtil.isNotEmpty(updateList)) {
            this.updateBatchById(updateList);
        }
    }

    @Override
    public List<QgNumSourceDTO> createNumSource(CreateQgNumSourceDTO dto) {
        Date baseDate = DateUtils.stringToDate(dto.getAppointmentDate() + " " + dto.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        // The half-day value is derived from the requested start time and selects both the
        // existing group and the value stored on each new slot.
        Integer morOrAft = MyDateUtils.judgeMorningOrAfternoon(baseDate);
        //获取当前最大号
        QgNumSourceEntity existNumSource = baseDao.getLastNumSource(dto.getDoctorCode(), dto.getAppointmentDate(),dto.getSourceFlag(), morOrAft);
        // When the group already has slots, the new batch must continue after that last slot: its
        // start number must exceed the last serial number and its start time must be later than
        // the last time.
        if (null != existNumSource) {
            if (dto.getStartNum() <= existNumSource.getSerialNo()) throw new RenException("起始号需要排在最大排台号后");
            Date existMaxDate = DateUtils.stringToDate(existNumSource.getAppointmentDate() + " " + existNumSource.getAppointmentTime(), "yyyy-MM-dd HH:mm:ss");
            if (baseDate.getTime() <= existMaxDate.getTime()) throw new RenException("开始时间必须大于已生成的最大预约时间");
            // The start time is replaced by the existing last time plus one interval, e.g. last
            // 10:30 with interval 15 gives 10:45.
            Date date = DateUtils.addDateMinutes(DateUtils.stringToDate(dto.getAppointmentDate() + " " + existNumSource.getAppointmentTime(), "yyyy-MM-dd HH:mm:ss"), dto.getInterval());
            int changeDay = Integer.valueOf(DateUtils.format(date, "dd"));
            int sourceDay = Integer.valueOf(StringUtils.split(dto.getAppointmentDate(), "-")[2]);
            // Rejects the batch when that step crosses midnight, e.g. last 23:50 plus 15 minutes
            // lands on the next day, so the day-of-month values differ.
            if (changeDay != sourceDay) throw new RenException("生成的预约时间已经不属于当天");
            dto.setStartTime(DateUtils.format(date, "HH:mm:ss"));
        }
        // Day of month taken from the third part of "yyyy-MM-dd", compared against every generated
        // time below.
        int day = Integer.valueOf(StringUtils.split(dto.getAppointmentDate(), "-")[2]);
        List<QgNumSourceDTO> resList = new ArrayList<>();
        QgNumSourceDTO dto1 = null;
        // Generates up to total slots at baseDate plus i times interval, stopping at the first one
        // on another day or, for a morning group, at 12:00 or later. For example, a morning start
        // of 11:00, interval 20 and total 5 yields 11:00, 11:20 and 11:40, then 12:00 stops the
        // loop.
        for (int i = 0; i < dto.getTotal(); i++) {
            dto1 = new QgNumSourceDTO();
            Date appointmentDate = DateUtils.addDateMinutes(baseDate, i * dto.getInterval());
            int d = Integer.valueOf(DateUtils.format(appointmentDate, "dd"));
            if (day != d) break;
            String appointmentTime = DateUtils.format(appointmentDate, "HH:mm:ss");
            int hour = Integer.valueOf(StringUtils.split(appointmentTime, ":")[0]);
            if ((morOrAft == 1 && hour >= 12) || (morOrAft == 2 && hour >= 24)) break;
            dto1.setDoctorCode(dto.getDoctorCode());
            // Serial numbers run consecutively from startNum, e.g. startNum 5 gives 5, 6, 7.
            dto1.setSerialNo(dto.getStartNum() + i);
            dto1.setAppointmentDate(dto.getAppointmentDate());
            dto1.setAppointmentTime(appointmentTime);
            dto1.setMorOrAft(morOrAft);
            dto1.setOrgCode(dto.getOrgCode());
            Date date = DateUtils.stringToDate(dto.getAppointmentDate() + " " + appointmentTime, "yyyy-MM-dd HH:mm:ss");
            // Slots whose time is already past are created with status 2, all others with 0.
            if (date.getTime() < System.currentTimeMillis()) {
                dto1.setStatus(2);
            } else {
                dto1.setStatus(0);
            }
            resList.add(dto1);
            dto1.setSourceFlag(dto.getSourceFlag());
        }
        return resList;
    }


    @Override
    public List<QgNumSourceVO> getList(GetNumSourceListParam param) {
        // Sorted by serial number, then by time for equal numbers.
        List<QgNumSourceEntity> resList = baseDao.selectList(new QueryWrapper<QgNumSourceEntity>().eq("ORG_CODE", param.getOrgCode()).eq("DOCTOR_CODE", param.getDoctorCode())
                .eq("APPOINTMENT_DATE", param.getSearchDate()).eq("SOURCE_FLAG",param.getSourceFlag())
                .eq("MOR_OR_AFT", param.getMorOrAft()).orderByAsc("SERIAL_NO,APPOINTMENT_TIME"));
        for (QgNumSourceEntity entity : resList) {
            Date date = DateUtils.stringToDate(entity.getAppointmentDate() + " " + entity.getAppointmentTime(), "yyyy-MM-dd HH:mm:ss");
            // Past slots still at status 0 are shown as 2 on the returned copies only; the stored
            // rows are not updated.
            if (date.getTime() < System.currentTimeMillis() && entity.getStatus() == 0) entity.setStatus(2);
        }

        return  ConvertUtils.sourceToTarget(resList, QgNumSourceVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void copyNumberSource(CopyQgNumberSourceDTO dto) {
        Date paramDate = DateUtils.stringToDate(dto.getSearchDate(), "yyyy-MM-dd");
        // The list of date strings for the week containing searchDate, used as the
        // APPOINTMENT_DATE filter.
        List<String> oneWeekendList = MyDateUtils.getOneWeekend(paramDate);
        /**
         * 判断当前周是否有数据 有则不让复制
         */
        int count = baseDao.selectCount(new QueryWrapper<QgNumSourceEntity>().eq("ORG_CODE", dto.getOrgCode()).eq("SOURCE_FLAG", dto.getType()).in("APPOINTMENT_DATE", oneWeekendList));
        if (count > 0) {
            throw new RenException("当前周已存在放号数据，无法复制上周号源数据");
        }
        // Stepping back 7 days gives a date inside the previous week, whose dates are then
        // collected the same way.
        Date lastDay = DateUtils.addDateDays(paramDate, -7);
        List<String> lastOneWeekendList = MyDateUtils.getOneWeekend(lastDay);
        List<QgNumSourceEntity> lastOneWeekend = baseDao.selectList(new QueryWrapper<QgNumSourceEntity>().eq("ORG_CODE", dto.getOrgCode()).eq("SOURCE_FLAG", dto.getType())
                .in("APPOINTMENT_DATE", lastOneWeekendList));
        if (null == lastOneWeekend || lastOneWeekend.size() <= 0) {
            throw new RenException("上周不存在号源数据");
        } else {
            // peek mutates each entity in place and the collected list is discarded; the changes
            // land on lastOneWeekend itself. Clearing the id makes insertBatch create new rows,
            // and adding 7 days moves each slot to the same weekday of the current week. Serial
            // numbers and times are copied unchanged, and no re-sort runs.
            lastOneWeekend.stream().peek(x -> {
                x.setId(null);
                //状态重置成可预约
                x.setStatus(0);
                //更新创建时间
                x.setCreateDate(new Date());
                Date date = DateUtils.addDateDays(DateUtils.stringToDate(x.getAppointmentDate(),"yyyy-MM-dd"), 7);
                x.setAppointmentDate(DateUtils.format(date));
            }).collect(Collectors.toList());
            //批量插入 每次插入100条
            List<List<QgNumSourceEntity>> parts = ListUtils.partition(lastOneWeekend, 100);
            parts.stream().forEach(list -> insertBatch(list));
        }
    }

    @Override
    public List<DoctorOperaScheduleVO> getScheduleList(Map<String, Object> params) {
        String searchDate = (String) params.get("searchDate");
        // type must be stored in the map as an Integer, or the cast throws ClassCastException; a
        // blank searchDate falls back to today.
        Integer type = (Integer) params.get("type");
        String orgCode = (String) params.get("orgCode");
        List<DoctorOperaScheduleVO> resList = new ArrayList<>();
        List<DoctorVO> doctorVOList = sysUserService.getDoctorList(type, orgCode);
        // The week's rows are loaded once and shared across all doctors; with no doctors the
        // result is an empty list.
        if (null != doctorVOList && doctorVOList.size() > 0) {
            List<QgNumSourceEntity> numSourceList = baseDao.selectList(new QueryWrapper<QgNumSourceEntity>().eq("ORG_CODE",orgCode)
                    .eq("SOURCE_FLAG", type).in("APPOINTMENT_DATE", MyDateUtils.getOneWeekend(DateUtils.stringToDate(StringUtils.isNotBlank(searchDate) ? searchDate : DateUtils.format(new Date()), "yyyy-MM-dd"))));
            for (DoctorVO vo : doctorVOList) {
                // One grid per doctor in doctor-list order; doctors without slots still get a full
                // week with no counts added.
                resList.add(handleSchedule(StringUtils.isNotBlank(searchDate) ? searchDate : DateUtils.format(new Date()), vo, numSourceList));
            }
        }
        return resList;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateSource(QgNumSourceDTO numSourceDTO) {
        // Updates the row, then renumbers the group named by the DTO's doctor, date, half-day and
        // flag, so a changed time moves the slot to its new position.
        updateById(ConvertUtils.sourceToTarget(numSourceDTO, QgNumSourceEntity.class));
        //重新规整排序
        reSortNumSource(numSourceDTO.getDoctorCode(), numSourceDTO.getAppointmentDate(), numSourceDTO.getMorOrAft(),numSourceDTO.getSourceFlag());
    }

    /**
     * Starts from the week skeleton, then scans every row. Rows of this doctor (matched
     * case-insensitively) whose date is in the week add one to the morning cell when MOR_OR_AFT is
     * 1, otherwise to the afternoon cell, and also add to the order count when status is 1. For
     * example, three morning rows with one at status 1 give total 3 and orders 1.
     */
    public DoctorOperaScheduleVO handleSchedule(String searchDate, DoctorVO doctor, List<QgNumSourceEntity> dataList) {
        DoctorOperaScheduleVO resultVO = new DoctorOperaScheduleVO();
        resultVO.setWeekInfo(pretreatmentWeekend(searchDate));
        resultVO.setDoctorCode(doctor.getDoctorCode());
        resultVO.setDoctorName(doctor.getDoctorName());
        for (QgNumSourceEntity vo : dataList) {
            if (vo.getDoctorCode().equalsIgnoreCase(doctor.getDoctorCode())) {
                WeekInfoVO weekInfoVO = resultVO.getWeekInfo().stream().filter(s -> Objects.equals(s.getDate(), vo.getAppointmentDate())).findFirst().orElse(null);
                if (null != weekInfoVO) {
                    if (vo.getMorOrAft() == 1) {
                        EveryDayInfoVO everyDayInfoVO = weekInfoVO.getMorning();
                        everyDayInfoVO.setNumSourceTotal(everyDayInfoVO.getNumSourceTotal() + 1);
                        if (vo.getStatus() == 1) {
                            everyDayInfoVO.setOrderNum(everyDayInfoVO.getOrderNum() + 1);
                        }
                        weekInfoVO.setMorning(everyDayInfoVO);
                    } else {
                        EveryDayInfoVO everyDayInfoVO = weekInfoVO.getAfter();
                        everyDayInfoVO.setNumSourceTotal(everyDayInfoVO.getNumSourceTotal() + 1);
                        if (vo.getStatus() == 1) {
                            everyDayInfoVO.setOrderNum(everyDayInfoVO.getOrderNum() + 1);
                        }
                        weekInfoVO.setAfter(everyDayInfoVO);
                    }
                }
            }
        }
        return resultVO;
    }

    public List<WeekInfoVO> pretreatmentWeekend(String searchDate) {
        List<WeekInfoVO> resList = new ArrayList<>();
        // Produces one entry per date returned for the week of searchDate, each labelled with a
        // weekday name.
        List<String> weekendDays = MyDateUtils.getOneWeekend(DateUtils.stringToDate(searchDate, "yyyy-MM-dd"));
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        for (String day : weekendDays) {
            WeekInfoVO vo = new WeekInfoVO();
            vo.setDate(day);
            Date date = DateUtils.parse(day, "yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // the array from 0; a Monday gives 2 - 1 = 1.
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
            vo.setWeekName(weekDays[w]);
            resList.add(vo);
        }
        return resList;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void batchUpdateSource(String mainSourceId, String checkSourceId, Integer status) {
        List<QgNumSourceEntity> numSourceEntities = new ArrayList<>();
        QgNumSourceEntity sourceEntity = new QgNumSourceEntity();
        if (StringUtils.isNotBlank(mainSourceId)) {
            sourceEntity.setId(mainSourceId);
            sourceEntity.setStatus(status);
            numSourceEntities.add(sourceEntity);
        }
        if (StringUtils.isNotBlank(checkSourceId)) {
            sourceEntity = new QgNumSourceEntity();
            sourceEntity.setId(checkSourceId);
            sourceEntity.setStatus(status);
            numSourceEntities.add(sourceEntity);
        }
        if (CollUtil.isNotEmpty(numSourceEntities)) {
            this.updateBatchById(numSourceEntities);
        }
    }

    @Override
    public QgNumSourceDTO getInfo(String id) {
        // The DAO returns the DTO directly, with no entity conversion here.
        return  baseDao.getInfo(id);
    }


}
