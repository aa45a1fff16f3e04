/*
 * MyBatis mapper for the statistics: operaCensus yields one QgDoctorOperaCensusVO and
 * doctorOperaCensus a list, each taking type and the split searchDate values.
 */
package io.briletec.modules.qgdataanalyse.dao;

import io.briletec.modules.qgdataanalyse.vo.QgDoctorOperaCensusVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 屈光统计dao
 */
@Mapper
public interface QgDataAnalyseDao {

    QgDoctorOperaCensusVO operaCensus(String type,
        List<String> list);

    List<QgDoctorOperaCensusVO> doctorOperaCensus(String type,
        List<String> list);
}
