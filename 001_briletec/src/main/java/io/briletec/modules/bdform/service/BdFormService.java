/*
 * Declares the report-form operations: adding, listing and deleting forms, loading and saving form
 * content and its save history, looking up templates, locking and unlocking, verifying and
 * cancelling verification, a paged form query, and pushing forms or notices over WeChat. Some
 * methods report their outcome through a Result wrapper while others return data or nothing.
 * getFormData, saveFormData and updateFormFileContent declare checked exceptions that callers must
 * catch or pass on. Entity-level operations on BdFormEntity come from BaseService.
 */
package io.briletec.modules.bdform.service;

import io.briletec.common.page.PageData;
import io.briletec.common.param.ArchiveIdParam;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.bdform.dto.AddBdFormDTO;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.bdform.dto.CancelVerifyFormDTO;
import io.briletec.modules.bdform.dto.ChangeFormHcDTO;
import io.briletec.modules.bdform.dto.GetLastWjdcDataJsonDTO;
import io.briletec.modules.bdform.dto.SaveFormDataDTO;
import io.briletec.modules.bdform.dto.VerifyFormDTO;
import io.briletec.modules.bdform.entity.BdFormEntity;
import io.briletec.modules.bdform.param.SendFormToWxParam;
import io.briletec.modules.bdform.param.SendWxOperaXzParam;
import io.briletec.modules.bdform.vo.BdFormDataVO;
import io.briletec.modules.bdform.vo.BdFormVO;
import io.briletec.modules.bdform.vo.BdSaveRecordVO;
import io.briletec.modules.bdform.vo.BdTemplateVo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * 报告单
 *
 */
public interface BdFormService extends BaseService<BdFormEntity> {

    //添加表单
    Result addForm(AddBdFormDTO dto);

    //表单列表查询
    List getFormList(ArchiveIdParam dto);

    //根据表单id，删除表单
    Result delForm(String dto);

    //获取表单具体报告内容
    BdFormDataVO getFormData(String archiveId, String formId, String menuId) throws InterruptedException;

    //保存表单内容
    Result saveFormData(SaveFormDataDTO dto) throws IOException;


    //获取关联该档案的报告单数
    Integer getCountByArchiveId(String id);

    /**
     * 获取报告单保存记录列表
     *
     * @return
     */
    List<BdSaveRecordVO> getFormSaveRecordList(String formId);

    /**
     * 获取报告保存记录中的数据
     *
     * @param formId
     * @param recordId
     * @return
     */
    String getFormSaveRecordData(String formId, String recordId);

    //获取模板list列表
    Map<String, List<BdTemplateDTO>> getListByMenuId(String menuId, String archivesId);

    //获取模板json
    List<BdTemplateVo> getTableTemplate(String tableId, String fileContent);

    /**
     * Takes no menu or archive id, unlike getListByMenuId, and returns a flat list rather than a
     * map of lists.
     */
    List<BdTemplateDTO> getNoTypeListByMenuId();

    //表单锁定
    Result lockTable(String formId);

    //表单解锁
    Result unlockTable(String formId);

    //保存报告单内容文件
    void updateFormFileContent(String formId, Map<String, String> fileContent) throws UnsupportedEncodingException;

    /**
     * Verification and its cancellation each take their own DTO and answer with a Result.
     */
    Result verifyForm(VerifyFormDTO verifyFormDTO);

    Result cancelVerifyForm(CancelVerifyFormDTO cancelVerifyFormDTO);

    /**
     * The criteria arrive as an untyped map, so key names and value types are not checked at
     * compile time; one page of BdFormVO comes back.
     */
    PageData<BdFormVO> getVerifyFormPage(Map<String, Object> params);

    /**
     * Returns loosely typed data keyed by string for a single form id.
     */
    Map<String, Object> getBdExamInfo(String formId);

    BdTemplateDTO getTemplateInfo(String templateId);

    //根据id获取表单信息
    BdFormVO getFormInfoById(String formId);

    /**
     * 微信发送手术须知
     *
     * @param param
     */
    void sendWxOperaXz(SendWxOperaXzParam param);

    /**
     * 推送报告表单到wx
     *
     * @param param
     */
    void sendFormToWx(SendFormToWxParam param);

    /**
     * 变更归档状态
     *
     * @param dto
     */
    void changeFormHc(ChangeFormHcDTO dto);

    /**
     * 获取上一条问卷调查数据
     *
     * @param dto
     * @return
     */
    String getLastWjdcDataJson(GetLastWjdcDataJsonDTO dto);
}
