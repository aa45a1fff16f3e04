package io.briletec.modules.qgpatientview.dao;

import io.briletec.modules.qgpatientview.vo.DiagnoseVO;
import io.briletec.modules.qgpatientview.vo.EchartsVO;
import io.briletec.modules.qgpatientview.vo.HistoryVO;
import io.briletec.modules.qgpatientview.vo.HospitalVO;
import io.briletec.modules.qgpatientview.vo.IopVO;
import io.briletec.modules.qgpatientview.vo.JcInfoVO;
import io.briletec.modules.qgpatientview.vo.MedicationVO;
import io.briletec.modules.qgpatientview.vo.OperationVO;
import io.briletec.modules.qgpatientview.vo.RegisterExamItemVO;
import io.briletec.modules.qgpatientview.vo.TimeAxisItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 患者360视图接口
 */
@Mapper
public interface Patient360Dao {

    /**
     * 获得时间轴数据
     * @param patientId
     * @return
     */
    List<TimeAxisItemVO> getTimeAxisData(@Param("patientId") String patientId);

    /**
     * 获得手术数据
     * @param patientId
     * @param date
     * @return
     */
    List<OperationVO> getOperation(@Param("patientId") String patientId, @Param("date") String date);

    /**
     * 获得诊断数据
     * @param patientId
     * @param date
     * @return
     */
    List<DiagnoseVO> getDiagnose(@Param("patientId") String patientId,@Param("date") String date);

    /**
     * 获得医嘱数据
     * @param patientId
     * @param date
     * @return
     */
    List<MedicationVO> getMedication(@Param("patientId") String patientId, @Param("date") String date);

    /**
     * 获得入院数据
     * @param patientId
     * @param date
     * @return
     */
    List<HospitalVO> getInHospital(@Param("patientId") String patientId ,@Param("date")String date);

    /**
     * 获得特检数据
     * @param patientId
     * @param date
     * @return
     */
    List<RegisterExamItemVO> getExamine(@Param("patientId") String patientId ,@Param("date") String date);

    /**
     * 获得病历总览中的数据
     * @param patientId
     * @return
     */
    List<HistoryVO> getHistory(@Param("patientId") String patientId);

    /**
     * 获得眼压图表list对象
     * @param patientId
     * @return
     */
    List<IopVO> getYanyaList(@Param("patientId") String patientId);

    /**
     * 获得眼轴图表list对象
     * @param patientId
     * @return
     */
    List<EchartsVO> getYanZhouList(@Param("patientId") String patientId);

    /**
     * 根据就诊号获得初诊信息
     * @param patientId
     * @param jzNumber
     * @return
     */
    JcInfoVO getJcInfoByJzNumber(@Param("patientId") String patientId ,@Param("jzNumber") String jzNumber);

    /**
     * 获得特检外链接
     * @param examNo
     * @return
     */
    String getExamItemOutlink(@Param("examNo") String examNo);
}
