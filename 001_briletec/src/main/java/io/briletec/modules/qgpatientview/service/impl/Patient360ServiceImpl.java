/*
 * Builds the data for the patient 360 view by querying Patient360Dao and reshaping the rows into
 * nested maps or per-eye chart series. Timeline rows are grouped by year and then by day. Node
 * details are chosen by group name, and history rows get first-visit info looked up by visit
 * number. Eye-measure summaries are filled into one shared ConcurrentHashMap by four
 * TransferService calls, whose Futures are polled until all are done. Each method builds its
 * results locally, and no mutable state is kept between calls.
 */
package io.briletec.modules.qgpatientview.service.impl;

import cn.hutool.core.collection.CollUtil;

import io.briletec.modules.qgpatientview.dao.Patient360Dao;
import io.briletec.modules.qgpatientview.service.Patient360Service;
import io.briletec.modules.qgpatientview.vo.EchartsLineVO;
import io.briletec.modules.qgpatientview.vo.EchartsVO;
import io.briletec.modules.qgpatientview.vo.HistoryVO;
import io.briletec.modules.qgpatientview.vo.IopVO;
import io.briletec.modules.qgpatientview.vo.RegisterExamItemVO;
import io.briletec.modules.qgpatientview.vo.TimeAxisItemVO;
import io.briletec.modules.qgpatientview.vo.YanYaAndYanZhouVO;
import io.briletec.modules.transfer.service.TransferService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 患者360视图实现
 */
@Service
public class Patient360ServiceImpl implements Patient360Service {

    @Autowired
    private Patient360Dao patient360Dao;
    @Autowired
    private TransferService transferService;

    /**
     * 获得时间轴节点数据
     * @param patientId
     * @return
     */
    @Override
    public List<Map<String, Object>> getTimeAxisData(String patientId) {

        List<TimeAxisItemVO> list = null;

        list = patient360Dao.getTimeAxisData(patientId);

        List<Map<String, Object>> resList = new ArrayList<>();

        // Collectors.groupingBy throws on a null key, so every row needs a non-null year here and
        // a non-null opDate in the inner grouping.
        Map<String, List<TimeAxisItemVO>> groupMap = list.stream().collect(Collectors.groupingBy(TimeAxisItemVO::getYear));
        for (String key : groupMap.keySet()) {

            Map<String, Object> map = new HashMap<>();
            // 组装一级数据,年份
            map.put("year", key);

            // 某个年份中的数据
            List<TimeAxisItemVO> childList = groupMap.get(key);
            //根据日期分组
            Map<String, List<TimeAxisItemVO>> datGroup = childList.stream().collect(Collectors.groupingBy(TimeAxisItemVO::getOpDate));

            // 存放每天的数据
            List<Map<String, Object>> dayList = new ArrayList<>();

            for (String day : datGroup.keySet()) {
                Map<String, Object> dayMap = new HashMap<>();
                dayMap.put("date", day);
                dayMap.put("itemList", datGroup.get(day));
                // 每一天的数据
                dayList.add(dayMap);
            }

            // Days sort newest first by plain string comparison, which follows date order only
            // when all dates share one zero-padded format; for example "2022-11-01" comes before
            // "2022-03-05".
            dayList.sort((d1, d2) -> d2.get("date").toString().compareTo(d1.get("date").toString()));

            map.put("data" ,dayList);
            resList.add(map);
        }
        // Years sort newest first as numbers, so "2023" comes before "2022"; a year that is not an
        // integer string makes Integer.valueOf throw NumberFormatException.
        resList.sort((a , b) -> Integer.valueOf(b.get("year").toString()).compareTo(Integer.valueOf(a.get("year").toString())));
        return resList;
    }

    /**
     * 获得就诊时间轴节点信息
     * @param groupName
     * @param date
     * @param patientId
     * @return
     */
    @Override
    public List getTimeAxisNodeInfo(String groupName, String date,String patientId) {

        // 手术
        if (groupName.equalsIgnoreCase("手术")) {
            return patient360Dao.getOperation(patientId ,date);
        }


        //诊断
        if (groupName.equalsIgnoreCase("诊断")) {
            return patient360Dao.getDiagnose(patientId, date);
        }

        //医嘱
        if (groupName.equalsIgnoreCase("医嘱")) {
            return patient360Dao.getMedication(patientId ,date);
        }

        // 入院
        if (groupName.contains("院")) {
            // This substring test comes after the exact matches, so any remaining name that
            // contains 院 lands here; 特检 does not contain it and still reaches its own branch
            // below.
            return patient360Dao.getInHospital(patientId ,date);
        }

        // 特检
        if (groupName.equalsIgnoreCase("特检")) {
            List<RegisterExamItemVO> list = patient360Dao.getExamine(patientId ,date);

            if (CollUtil.isNotEmpty(list)) {
                for (RegisterExamItemVO vo : list) {
                    // Each exam row costs one extra query to fetch its outlink by examNo, so a
                    // list of n exams takes n + 1 queries.
                    vo.setOutLink(patient360Dao.getExamItemOutlink(vo.getExamNo()));
                }
            }
            return list;
        }
        // A group name that matches no branch yields an empty mutable list, not null.
        return new ArrayList<>();
    }

    /**
     * 获得病史总览中的数据
     * @remark 不需要根据机构号去查询
     * @param patientId
     * @param orgCode
     * @return
     */
    @Override
    public List<HistoryVO> getHistory(String patientId, String orgCode) {

        List<HistoryVO> list = patient360Dao.getHistory(patientId);

        for (HistoryVO historyVo : list) {
            // Rows without a visit number are skipped and keep no JcInfoVO; each remaining row
            // costs one extra lookup keyed by patientId and that number.
            if (StringUtils.isBlank(historyVo.getJzNumber())) {
                continue;
            }
            // 根据就诊去获得病史信息
            historyVo.setJcInfoVO(patient360Dao.getJcInfoByJzNumber(patientId ,historyVo.getJzNumber()));

        }
        return list;
    }

    /**
     * 异步获得色觉和视力眼压屈光电脑最近视力
     * @param patientId
     * @return
     * @throws InterruptedException
     */
    @Override
    public ConcurrentHashMap<String, Object> getVaAndIopAndRefLast(String patientId) throws InterruptedException {

        List<Future<Boolean>> futureList = new ArrayList<>();
        // The same map instance goes to all four TransferService calls, which is why a thread-safe
        // map is used; it is returned once every Future reports done.
        ConcurrentHashMap<String ,Object> resMap= new ConcurrentHashMap<>();
        Future<Boolean> shili = transferService.getShiLiGen(patientId ,resMap);
        futureList.add(shili);
        Future<Boolean> yanya = transferService.getYanyaGen(patientId ,resMap);
        futureList.add(yanya);
        Future<Boolean> dNYanguang = transferService.getDNYanguang(patientId ,resMap);
        futureList.add(dNYanguang);
        Future<Boolean> zJYanguang = transferService.getZJYanguang(patientId ,resMap);
        futureList.add(zJYanguang);

        // 循环判断返回的线程是否已经执行完成
        for (Future<?> future:futureList) {
            // isDone() also turns true when a task ends by exception or is cancelled, and get() is
            // never called, so such outcomes are not raised here; the map is returned with
            // whatever entries it then holds.
            while (!future.isDone()) {
                // Polls every millisecond instead of blocking on get(); an interrupt during the
                // sleep ends the wait with InterruptedException.
                Thread.sleep(1);
            }
        }
        return resMap;
    }

    @Override
    public YanYaAndYanZhouVO getYanZouAndYanYaData(String patientId) {

        YanYaAndYanZhouVO vo = new YanYaAndYanZhouVO();

        List<EchartsLineVO> yyOdList = new ArrayList<>();
        List<EchartsLineVO> yyOsList = new ArrayList<>();

        List<EchartsLineVO> yzOdList = new ArrayList<>();
        List<EchartsLineVO> yzOsList = new ArrayList<>();

        List<IopVO> yyList = patient360Dao.getYanyaList(patientId);
        if (CollUtil.isNotEmpty(yyList)) {
            // Each IOP row yields one right-eye point and one left-eye point with the same exam
            // time, so the two pressure lists always have equal length.
            for (IopVO iop : yyList) {
                EchartsLineVO od = new EchartsLineVO();
                EchartsLineVO os = new EchartsLineVO();
                od.setExamTime(iop.getExamTime());
                os.setExamTime(iop.getExamTime());

                od.setVal(iop.getOdIop());
                os.setVal(iop.getOsIop());
                yyOdList.add(od);
                yyOsList.add(os);
            }
            // These setters run only when rows exist; with no rows, the VO's pressure fields are
            // left untouched.
            vo.setYanYaOd(yyOdList);
            vo.setYanYaOs(yyOsList);
        }

       List<EchartsVO> yzList =  patient360Dao.getYanZhouList(patientId);
        if (CollUtil.isNotEmpty(yzList)) {
            for (EchartsVO e : yzList) {
                // Eye type matches "OD" case-insensitively; every other value, including "os" or
                // unknown codes, goes to the left-eye list, and a null eye type throws.
                if (e.getEyeType().equalsIgnoreCase("OD")) {
                    EchartsLineVO od = new EchartsLineVO();
                    od.setVal(e.getVal());
                    od.setExamTime(e.getExamTime());
                    yzOdList.add(od);
                    continue;
                }
                EchartsLineVO os = new EchartsLineVO();
                os.setVal(e.getVal());
                os.setExamTime(e.getExamTime());
                yzOsList.add(os);
            }
            vo.setYanZhouOd(yzOdList);
            vo.setYanZhouOs(yzOsList);
        }
        return vo;
    }
}
