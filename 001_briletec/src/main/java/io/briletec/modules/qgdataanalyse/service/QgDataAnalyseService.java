/*
 * Splits the comma-separated searchDate into a list and hands it with type to QgDataAnalyseDao.
 * The returned statistics are wrapped in Result.ok.
 */
package io.briletec.modules.qgdataanalyse.service;

import io.briletec.common.utils.Result;
import io.briletec.modules.qgdataanalyse.dao.QgDataAnalyseDao;
import io.briletec.modules.qgdataanalyse.vo.QgDoctorOperaCensusVO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 屈光统计
 */
@Service
public class QgDataAnalyseService {

    @Autowired
    private QgDataAnalyseDao dataAnalyseDao;

    public Result operaCensus(String type, String searchDate) {
        //检索日期，按逗号切分
        List<String> list = Arrays.asList(searchDate.split(","));
        QgDoctorOperaCensusVO vo = dataAnalyseDao.operaCensus(type, list);
        return new Result().ok(vo);
    }

    public Result doctorOperaCensus(String type, String searchDate) {
        //检索日期，按逗号切分
        List<String> list = Arrays.asList(searchDate.split(","));
        List<QgDoctorOperaCensusVO> resList = dataAnalyseDao.doctorOperaCensus(type, list);
        return new Result().ok(resList);
    }
}
