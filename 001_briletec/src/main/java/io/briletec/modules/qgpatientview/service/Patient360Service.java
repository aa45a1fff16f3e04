package io.briletec.modules.qgpatientview.service;

import io.briletec.modules.qgpatientview.vo.HistoryVO;
import io.briletec.modules.qgpatientview.vo.YanYaAndYanZhouVO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 患者360视图service
 */
public interface Patient360Service {

    /**
     * 获得时间轴节点数据
     * @param patientId
     * @return
     */
    List<Map<String, Object>> getTimeAxisData(String patientId);

    /**
     * 获得就诊时间轴节点信息
     * @param groupName
     * @param date
     * @param patientId
     * @return
     */
    List getTimeAxisNodeInfo(String groupName, String date, String patientId);

    /**
     * 获得病史总览中的数据
     * @param patientId
     * @remark 不需要根据机构号去查询
     * @return
     */
    List<HistoryVO> getHistory(String patientId, String orgCode);

    /**
     * 异步获得色觉和视力眼压屈光电脑最近视力
     * @param patientId
     * @return
     * @throws InterruptedException
     */
    ConcurrentHashMap<String, Object> getVaAndIopAndRefLast(String patientId) throws InterruptedException;

    /**
     * 获得眼压和眼轴折线图
     * @param patientId
     * @return
     */
    YanYaAndYanZhouVO getYanZouAndYanYaData(String patientId);
}
