/*
 * MyBatis mapper for forms that adds queries and updates on top of the BaseDao operations for
 * BdFormEntity. Many methods take a table or view name as an argument, such as bindTableName,
 * viewName, selectViewName or tableName, so the caller decides which table each call reads or
 * writes. Those parameter names match BdTemplateDTO fields of the same name. Each @Param value is
 * the name the SQL mapping must use, whatever the Java parameter is called.
 */
package io.briletec.modules.bdform.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.common.param.ArchiveIdParam;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.bdform.dto.BdTemplateTypeDTO;
import io.briletec.modules.bdform.entity.BdFormEntity;
import io.briletec.modules.bdform.vo.BdFormVO;
import io.briletec.modules.bdform.vo.BdSaveRecordVO;
import io.briletec.modules.bdform.vo.BdTemplateVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 表单
 *
 */
@Mapper
public interface BdFormDao extends BaseDao<BdFormEntity> {

    /**
     * Takes its arguments as an untyped map, so the key names must match the mapping exactly.
     */
    void callDelForm(Map<String, Object> map);


    /**
     * Reads a single row from the named view for one patient and organisation, with columns as map
     * keys.
     */
    Map<String,Object> selectViewData(@Param("viewName") String viewName, @Param("patientId") String patientId, @Param("orgCode") String orgCode);

    Map<String, Object> getFormData(@Param("bindTableName")String bindTableName, @Param("formId")String formId);

    List<BdFormVO> getFormList(ArchiveIdParam archiveIdParam);


    /**
     * Receives a StringBuffer assembled by the caller and bound as sqlBuffer, with no other
     * arguments.
     */
    void saveFormData(@Param("sqlBuffer") StringBuffer sqlBuffer);


    void deleteFormData(@Param("tableName")String bindTableName,@Param("formId")String formId);


    BdFormVO getInfoById(@Param("id")String formId);


    List<BdSaveRecordVO> getFormSaveRecordList(@Param("formId") String formId, @Param("tableName")String tableName);


    Map<String,Object> getFormSaveRecordData(@Param("id")String id,@Param("selectViewName")String selectViewName);


    /**
     * Filters by both menu and organisation.
     */
    List<String> getTemplateIdListByMenuId(@Param("menuId")String menuId,@Param("orgCode") String orgCode);


    List<BdTemplateTypeDTO> getTemplateTypeList();


    BdTemplateDTO getBdTemplateInfoById(@Param("templateCode") String templateCode);

    /**
     * Binds the id list under the name list for the mapping to iterate.
     */
    List<BdTemplateDTO> selectTemplateList(@Param("list")List<String> showTemplateIdList);

    Map<String,Object> selectDoctorInfo(@Param("viewName") String viewName, @Param("employeeId") String employeeId);

    List<BdTemplateVo> getTableTemplate(@Param("templateCode") String templateCode, @Param("typeCode") String typeCode);

    String getFormSaveRecordFile(@Param("id") String id, @Param("tableName") String tableName);

    /**
     * Takes only the menu id and no organisation code.
     */
    List<String> getShowTemplateIdByMenuId(@Param("menuId") String menuId);

    List<BdTemplateDTO> getNoTypeListByMenuId();

    /**
     * Returns an Integer rather than an int, so no matching row yields null and callers must check
     * for it.
     */
    Integer getUnlockAuthority(@Param("employeeId")  String employeeId);

    /**
     * Has one unannotated parameter, which MyBatis binds as the single argument.
     */
    Map<String,Object> getReportFormData(String id);

    List<BdFormVO> getVerifyFormList(Map<String, Object> param);

    void resetVerifyFormStatus(@Param("formId") String id);

    Map<String, Object> getBdExamInfo(@Param("examNo")String examNo);

    BdTemplateDTO getTemplateInfo(@Param("templateCode") String templateCode);

    /**
     * Binds the id under the name fromId, not formId, so the mapping must refer to fromId.
     */
    BdFormVO getFormInfoById(@Param("fromId") String formId);

    String getLastWjdcDataJson(@Param("patientId") String patientId);
}
