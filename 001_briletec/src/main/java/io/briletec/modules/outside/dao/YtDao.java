/*
 * MyBatis mapper for patient data: it deletes by patient ID number, inserts a YtPatient, and reads
 * PDF details by file ID.
 */
package io.briletec.modules.outside.dao;

import io.briletec.modules.outside.dto.AsyncYtPdfDTO;
import io.briletec.modules.outside.response.YtPatient;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface YtDao {



    void deleteYtPatient(@Param("patientIdNumber")String patientIdNumber);

    void insertYtPatient(YtPatient ytPatient);

    /**
     * MyBatis returns null here when no row matches fileId.
     */
    AsyncYtPdfDTO getAsyncPdfInfo(@Param("fileId") String fileId);
}
