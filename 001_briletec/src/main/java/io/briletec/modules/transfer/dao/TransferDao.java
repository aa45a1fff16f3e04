/*
 * MyBatis mapper with four queries, each taking one patient ID bound under the name patientId and
 * returning a list of VaVO, IopVO or RefGenVO rows; TransferService calls each one.
 */
package io.briletec.modules.transfer.dao;

import io.briletec.modules.qgpatientview.vo.IopVO;
import io.briletec.modules.qgpatientview.vo.RefGenVO;
import io.briletec.modules.qgpatientview.vo.VaVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TransferDao {
    List<VaVO> getShiLiGen(@Param("patientId") String patientId);

    List<IopVO> getYanyaGen(@Param("patientId") String patientId);

    List<RefGenVO> getDNYanguang(@Param("patientId") String patientId);

    List<RefGenVO> getZJYanguang(@Param("patientId") String patientId);
}
