/*
 * Stores and reads back extracted examination data for each device and each eye. saveExtractData
 * finds the device's extraction configuration, adds exam, patient, file and confirming-user fields
 * to each eye's map, and hands the map as JSON to the DAO with the configured database user and
 * table. getExtractData reads one row per eye from the same table by source file path. Both
 * methods stop early when the device has no configuration.
 */
package io.briletec.modules.dataextract.service;

import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.JsonUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.modules.dataextract.dao.DataExtractDao;
import io.briletec.modules.dataextract.param.DataExtractParam;
import io.briletec.modules.dataextract.param.GetExtractDataParam;
import io.briletec.modules.dataextract.vo.ExtractDataVO;
import io.briletec.modules.dict.service.DictDataExtractConfService;
import io.briletec.modules.dict.vo.DictDataExtractConfVO;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DataExtractService {

    @Autowired
    private DictDataExtractConfService dictDataExtractConfService;
    @Autowired
    private DataExtractDao dataExtractDao;

    /**
     * 保存数据提取
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveExtractData(DataExtractParam dto) {
        // The configuration supplies the database user and table name that every DAO call below
        // uses; without it there is nowhere to write, so the save is skipped without error.
        DictDataExtractConfVO extractConfInfo = dictDataExtractConfService.getExtractConfInfo(dto.getDeviceId());
        if(null == extractConfInfo){
            return;
        }

        // Right eye (od) and left eye (os) are handled independently: either map may be absent,
        // and each present map makes its own DAO call, all inside one transaction that rolls back
        // on any exception.
        if (null != dto.getOdDataMap()) {
            // The caller's map is filled in place, so the DTO's map holds the added keys after
            // this call.
            Map<String, String> dataMap = dto.getOdDataMap();
            // eye_type 1 marks the od row; getExtractData reads it back with the same value.
            dataMap.put("eye_type", "1");
            dataMap.put("exam_time", DateUtils.format(dto.getExamTime(), "yyyy-MM-dd HH:mm:ss"));
            dataMap.put("patient_id", dto.getPatientId());
            dataMap.put("hospital_code", dto.getOrgCode());
            // A blank path leaves file_source_path out of the JSON; otherwise C:\exam\a.pdf is
            // stored as C:/exam/a.pdf, the form getExtractData queries with.
            if(StringUtils.isNotBlank(dto.getFileSourcePath())){
                dataMap.put("file_source_path", dto.getFileSourcePath().replace("\\", "/"));
            }
            dataMap.put("file_name", dto.getFileName());
            dataMap.put("file_path", dto.getFilePath());
            dataMap.put("exam_no", dto.getExamNo());
            dataMap.put("exam_item", dto.getExamItem());
            dataMap.put("exam_item_code", dto.getExamItemCode());
            dataMap.put("device_id", dto.getDeviceId());
            // The confirming user comes from the current security context, not from the request.
            dataMap.put("confirm_user_id", SecurityUser.getEmployeeId());
            dataMap.put("confirm_user_name", SecurityUser.getUser().getRealName());
            dataMap.put("is_csv_pdf", dto.getIsCsvPdf().toString());
            dataExtractDao.callDataExtractProc(extractConfInfo.getDbUser(), extractConfInfo.getTableName(), JsonUtils.toJsonString(dataMap));
        }
        if (null != dto.getOsDataMap()) {
            Map<String, String> dataMap = dto.getOsDataMap();
            // eye_type 2 marks the os row; the remaining keys mirror the od branch.
            dataMap.put("eye_type", "2");
            dataMap.put("exam_time", DateUtils.format(dto.getExamTime(), "yyyy-MM-dd HH:mm:ss"));
            dataMap.put("patient_id", dto.getPatientId());
            dataMap.put("hospital_code", dto.getOrgCode());
            if(StringUtils.isNotBlank(dto.getFileSourcePath())){
                dataMap.put("file_source_path", dto.getFileSourcePath().replace("\\", "/"));
            }
            dataMap.put("file_name", dto.getFileName());
            dataMap.put("file_path", dto.getFilePath());
            dataMap.put("exam_no", dto.getExamNo());
            dataMap.put("exam_item", dto.getExamItem());
            dataMap.put("exam_item_code", dto.getExamItemCode());
            dataMap.put("device_id", dto.getDeviceId());
            dataMap.put("confirm_user_id", SecurityUser.getEmployeeId());
            dataMap.put("confirm_user_name", SecurityUser.getUser().getRealName());
            dataMap.put("is_csv_pdf", dto.getIsCsvPdf().toString());
            dataExtractDao.callDataExtractProc(extractConfInfo.getDbUser(), extractConfInfo.getTableName(), JsonUtils.toJsonString(dataMap));
        }

    }

    /**
     * Returns null when the device has no configuration, but an empty VO with both maps null when
     * it is configured and no rows match.
     */
    public ExtractDataVO getExtractData(GetExtractDataParam dto) {
        DictDataExtractConfVO extractConfInfo = dictDataExtractConfService.getExtractConfInfo(dto.getDeviceId());
        if(null == extractConfInfo){
            return null;
        }
        ExtractDataVO vo = new ExtractDataVO();
        // Eye type 1 selects the od row by the normalised source path, the same form
        // saveExtractData stores.
        Map<String, Object> odMap = dataExtractDao.getExtractData(extractConfInfo.getDbUser(), extractConfInfo.getTableName(),
                1, dto.getFileSourcePath().replace("\\", "/"));
        if (null != odMap) {
           // Row keys are re-mapped by mapKeyLowerCaseObject before the map is put on the VO.
           vo.setOdDataMap(MapUtils.mapKeyLowerCaseObject(odMap));
        }
        Map<String, Object> osMap = dataExtractDao.getExtractData(extractConfInfo.getDbUser(), extractConfInfo.getTableName(),
                2, dto.getFileSourcePath().replace("\\", "/"));
        if (null != osMap) {
            vo.setOsDataMap(MapUtils.mapKeyLowerCaseObject(osMap));
        }
        return vo;
    }
}
