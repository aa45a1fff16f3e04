/*
 * Creates, deletes, fills, saves, locks and verifies patient forms built from templates, and also
 * looks up templates and sends form links through the WeChat service. Each form row names a
 * template whose bound table holds the field values. saveFormData deletes the form's rows in that
 * table, inserts one new row, inserts an identical row into the same table name with a _RECORD
 * suffix, and writes JSON and XML copies of the data as files. Locks live in IS_LOCK and
 * LOCK_USER_CODE on the form. A forced unlock by another user is remembered in LocalCacheUtil
 * under the form id until the former holder calls lockTable again or the entry expires.
 * Verification changes FORM_STATUS, writes a verify log entry and pushes the register item over
 * the WebSocket server.
 */
package io.briletec.modules.bdform.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArchiveIdParam;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.HtmlUtils;
import io.briletec.common.utils.IDUtils;
import io.briletec.common.utils.JsonUtils;
import io.briletec.common.utils.LocalCacheUtil;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.utils.XmlUtils;
import io.briletec.modules.bdform.dao.BdFormDao;
import io.briletec.modules.bdform.dto.AddBdFormDTO;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.bdform.dto.BdTemplateTypeDTO;
import io.briletec.modules.bdform.dto.CancelVerifyFormDTO;
import io.briletec.modules.bdform.dto.ChangeFormHcDTO;
import io.briletec.modules.bdform.dto.FormKeyValueDTO;
import io.briletec.modules.bdform.dto.GetLastWjdcDataJsonDTO;
import io.briletec.modules.bdform.dto.SaveFormDataDTO;
import io.briletec.modules.bdform.dto.VerifyFormDTO;
import io.briletec.modules.bdform.entity.BdFormEntity;
import io.briletec.modules.bdform.entity.BdReportVerifyLogEntity;
import io.briletec.modules.bdform.param.SendFormToWxParam;
import io.briletec.modules.bdform.param.SendWxOperaXzParam;
import io.briletec.modules.bdform.service.BdFormFileService;
import io.briletec.modules.bdform.service.BdFormService;
import io.briletec.modules.bdform.service.BdReportVerifyLogService;
import io.briletec.modules.bdform.vo.BdFormDataVO;
import io.briletec.modules.bdform.vo.BdFormVO;
import io.briletec.modules.bdform.vo.BdSaveRecordVO;
import io.briletec.modules.bdform.vo.BdTemplateVo;
import io.briletec.modules.patient.service.PatientArchiveService;
import io.briletec.modules.register.entity.RegisterItemEntity;
import io.briletec.modules.register.service.ExamFilesService;
import io.briletec.modules.register.service.RegisterItemService;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;
import io.briletec.modules.upload.entity.UploadEntity;
import io.briletec.modules.upload.service.UploadService;
import io.briletec.modules.websocket.WebSocketServer;
import io.briletec.modules.websocket.data.MessageData;
import io.briletec.modules.wx.param.WxParam;
import io.briletec.modules.wx.service.WxService;
import io.briletec.modules.xj.entity.XjEntity;
import io.briletec.modules.xj.service.XjService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class BdFormServiceImpl extends BaseServiceImpl<BdFormDao, BdFormEntity> implements BdFormService {

    /**
     * A column name must start with a letter or underscore and then contain only letters, digits
     * and underscores. saveFormData checks each data key against this before splicing it into the
     * INSERT column list; for example "AGE_1" passes, while "1AGE" and "AGE-1" are rejected.
     */
    private static final Pattern COLUMN_NAME_PATTERN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    @Autowired
    private PatientArchiveService patientArchiveService;

    @Autowired
    private ExamFilesService examFilesService;

    @Autowired
    private BdReportVerifyLogService verifyLogService;

    @Autowired
    private SysUserDeptDataScopeService dataScopeService;

    @Autowired
    private WebSocketServer webSocketServer;

    @Autowired
    private RegisterItemService registerItemService;

    @Autowired
    private BdFormFileService bdFormFileService;

    /**
     * Compared case-insensitively with "oracle" to choose "sysdate" or "sysdate()" in the
     * generated INSERT, and to decide whether sqlLiteral also doubles backslashes.
     */
    @Value("${dataBaseType}")
    private String dataBaseType;

    @Autowired
    private WxService wxService;

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Autowired
    private XjService xjService;

    @Autowired
    private UploadService uploadService;

    /**
     * Returns an error Result instead of throwing, so nothing is inserted when a check fails.
     */
    @Override
    public Result addForm(AddBdFormDTO dto) {
        // The duplicate check runs only when an exam number is given. Any non-deleted form on that
        // exam with FORM_STATUS below 20 blocks creation, so a form at 10 or 15 blocks it and one
        // at 20 does not.
        if (StringUtils.isNotBlank(dto.getExamNo())) {
            Integer count = baseDao.selectCount(new QueryWrapper<BdFormEntity>().eq("EXAM_NO", dto.getExamNo()).eq("IS_DELETE", 0).lt("FORM_STATUS", 20));
            if (count > 0) {
                return new Result().error("该检查项目已存在未审核的表单，无法重复新增");
            }
        }
        String archiveId = dto.getArchiveId();
        // When no archive is supplied, the form is attached to the patient's latest archive as
        // returned by the patient archive service.
        if (StringUtils.isBlank(archiveId)) {
            archiveId = patientArchiveService.getPatientLastArchiveId(dto.getPatientId());
        }
        BdTemplateDTO templateEntity = baseDao.getBdTemplateInfoById(dto.getTemplateCode());
        if (null == templateEntity) {
            return new Result().error("表单模板不存在");
        }
        BdFormEntity entity = new BdFormEntity();
        entity.setTemplateCode(dto.getTemplateCode());
        entity.setCreateDate(new Date());
        entity.setFormDate(dto.getFormDate());
        entity.setPatientId(dto.getPatientId());
        // A new form starts with IS_SAVE 0. getFormData fills the default data map only in that
        // state.
        entity.setIsSave(0);
        entity.setIsDelete(0);
        entity.setArchiveId(archiveId);
        entity.setDeptCode(dto.getDeptCode());
        entity.setOrgCode(dto.getOrgCode());
        entity.setJzNumber(dto.getJzNumber());
        entity.setCreateUserCode(dto.getCreateUserCode());
        entity.setFormName(dto.getFormName());
        entity.setExamNo(dto.getExamNo());
        entity.setPatientIdNumber(dto.getPatientIdNumber());
        insert(entity);
        return new Result();
    }

    /**
     * Runs in a transaction, so the RenException thrown for a failed stored procedure also rolls
     * back anything written before it in this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result delForm(String id) {
        BdFormVO formVO = baseDao.getInfoById(id);
        if (null == formVO) {
            return new Result().error("未查询到表单");
        }
        // 判断是否被锁定
        if (1 == formVO.getIsLock() && !SecurityUser.getEmployeeId().equals(formVO.getLockUserCode())) {
            return new Result().error("表单已被[" + formVO.getLockUserName() + "]锁定");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tableName", formVO.getBindTableName());
        param.put("formId", id);
        param.put("delUserCode", SecurityUser.getEmployeeId());
        param.put("delUserName", SecurityUser.getUser().getRealName());
        // 调用存储过程
        baseDao.callDelForm(param);
        Integer result = (Integer) param.get("result");
        // Both a missing result and zero count as failure. The exception stops the soft delete
        // below from running.
        if (null == result || result == 0) {
            throw new RenException("删除失败");
        } else {
            BdFormEntity updateEntity = new BdFormEntity();
            updateEntity.setId(id);
            updateEntity.setIsDelete(1);
            updateEntity.setDelDate(new Date());
            updateEntity.setDelUserCode(SecurityUser.getEmployeeId());
            updateEntity.setDelUserName(SecurityUser.getUser().getRealName());
            // This is a soft delete that sets IS_DELETE to 1 and stamps who deleted the form and
            // when; the row itself stays.
            baseDao.updateById(updateEntity);
            // 删除表单附件关系
            bdFormFileService.deleteByFormId(id);
            // 删除状态
            if (formVO.getTemplateCode().startsWith("BGMB")) {
                if (StringUtils.isNotBlank(formVO.getExamNo())) {
                    // The count runs after the soft delete above, so it already excludes this
                    // form. It tells examFilesService how many live forms the exam still has.
                    int existCount = baseDao.selectCount(new QueryWrapper<BdFormEntity>().eq("EXAM_NO", formVO.getExamNo()).eq("IS_DELETE", 0));
                    examFilesService.deleteByFormId(id, formVO.getExamNo(), existCount);
                }
            }
        }
        return new Result();
    }

    @Override
    public BdFormDataVO getFormData(String patientId, String formId, String orgCode) throws InterruptedException {
        BdFormVO formVO = baseDao.getInfoById(formId);
        if (null == formVO) {
            throw new RenException("未查询到表单");
        }
        if (1 == formVO.getIsDelete()) {
            throw new RenException("表单已被[" + formVO.getDelUserName() + "]删除");
        }
        BdFormDataVO formDataVO = new BdFormDataVO();
        formDataVO.setFilePath(formVO.getPdfPath());
        formDataVO.setSaveNum(formVO.getSaveNum());
        formDataVO.setIsSave(formVO.getIsSave());
        formDataVO.setExamNo(formVO.getExamNo());
        formDataVO.setFormStatus(formVO.getFormStatus());
        formDataVO.setSaveUserName(formVO.getSaveUserName());
        formDataVO.setSaveDate(formVO.getSaveDate());
        formDataVO.setIsLock(formVO.getIsLock());
        formDataVO.setLockUserCode(formVO.getLockUserCode());
        formDataVO.setLockUserName(formVO.getLockUserName());
        if (StringUtils.isNotBlank(formVO.getFtpPath()) && StringUtils.isNotBlank(formVO.getHtmlPath())) {
            // html内容
            formDataVO.setContent(FileUtils.getFileContent(formVO.getHtmlPath(), formVO.getFtpPath()));
            // Saved forms get only their content. Initial values are computed only for unsaved
            // forms.
            if (formVO.getIsSave() == 0) {
                if (formVO.getTemplateCode().startsWith("BGMB")) {
                    Map<String, Object> resMap = new HashMap<>();
                    if (StringUtils.isNotBlank(formVO.getExamNo())) {
                        // For these templates the exam's report data is loaded first. Any
                        // VIEW_DOCTOR_ view merged afterwards overwrites keys with the same name,
                        // because putAll keeps the last value.
                        Map<String, Object> dataMap = baseDao.getReportFormData(formVO.getExamNo());
                        if (!CollectionUtils.isEmpty(dataMap)) {
                            resMap.putAll(dataMap);
                        }
                    }
                    if (StringUtils.isNotBlank(formVO.getSelectViewName())) {
                        // Only view names starting with VIEW_DOCTOR_ are queried in this branch.
                        // Other names in the comma-separated list are ignored here.
                        String[] viewArray = formVO.getSelectViewName().split(",");
                        for (String viewName : viewArray) {
                            if (viewName.startsWith("VIEW_DOCTOR_")) {
                                Map<String, Object> map = baseDao.selectDoctorInfo(viewName, SecurityUser.getEmployeeId());
                                if (!CollectionUtils.isEmpty(map)) {
                                    resMap.putAll(map);
                                }
                            }
                        }
                    }
                    formDataVO.setDataMap(MapUtils.mapKeyUpperCaseObject(resMap));
                }  else {
                    if (StringUtils.isNotBlank(formVO.getSelectViewName())) {
                        List<String> viewArray = Arrays.asList(formVO.getSelectViewName().split(","));
                        // 取数
                        Map<String, Object> resMap = new HashMap<>();
                        // The employee id is read once on the calling thread and passed into every
                        // task, so the tasks never call SecurityUser from a pool thread.
                        String employeeId = SecurityUser.getEmployeeId();
                        // One asynchronous task per view name runs on the default
                        // CompletableFuture executor. If any task fails, the join below throws a
                        // CompletionException.
                        List<CompletableFuture<Map<String, Object>>> futures = viewArray.stream()
                                .map(viewName -> CompletableFuture.supplyAsync(() -> handleData(viewName, patientId, orgCode, employeeId))).collect(Collectors.toList());

                        CompletableFuture<Void> allFutures = CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));
                        allFutures.join();
                        List<Map<String, Object>> results = futures.stream().map(CompletableFuture::join).collect(Collectors.toList());
                        // Results are merged in the order of the configured view list, so a later
                        // view overwrites an earlier one on equal keys. For example, with
                        // "V_A,V_B" both returning NAME, V_B's value wins. Empty or null results
                        // are skipped.
                        for (Map<String, Object> map : results) {
                            if (!CollectionUtils.isEmpty(map)) {
                                resMap.putAll(map);
                            }
                        }
                        formDataVO.setDataMap(MapUtils.mapKeyUpperCaseObject(resMap));
                    }
                }
            }
        } else {
            throw new RenException("配置信息缺少FTP地址，请联系管理员");
        }
        return formDataVO;
    }

    /**
     * Picks the doctor query, keyed by employee, for names starting with VIEW_DOCTOR_, and the
     * patient and organisation query for every other view. It may return null, which the caller
     * skips.
     */
    public Map<String, Object> handleData(String viewName, String patientId, String orgCode, String employeeId) {
        Map<String, Object> resMap;
        if (viewName.startsWith("VIEW_DOCTOR_")) {
            resMap = baseDao.selectDoctorInfo(viewName, employeeId);
        } else {
            resMap = baseDao.selectViewData(viewName, patientId, orgCode);
        }
        return resMap;
    }

    @Override
    public List getFormList(ArchiveIdParam param) {
        /**
         * 接诊
         *  1. 有patientId
         *         更新当前表单
         */
        if (StringUtils.isNotBlank(param.getPatientId())) {
            BdFormEntity entity = new BdFormEntity();
            entity.setPatientId(param.getPatientId());
            entity.setJzNumber(param.getJzNumber());
            // Forms in this archive that have no patient yet get the given patient id and JZ
            // number before the list is read, so the read below already sees them linked.
            baseDao.update(entity, new QueryWrapper<BdFormEntity>().eq("ARCHIVE_ID", param.getArchiveId()).isNull("PATIENT_ID"));
        }

        List resList = new ArrayList<>();
        List<BdFormVO> formList = baseDao.getFormList(param);
        List<BdTemplateTypeDTO> typeList = baseDao.getTemplateTypeList();
        for (BdTemplateTypeDTO type : typeList) {
            Map<String, Object> map = new HashMap<>();
            List<BdFormVO> tempList = formList.stream().filter(info -> info.getTypeCode().equalsIgnoreCase(type.getTypeCode())).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(tempList)) {
                // Newest form date comes first. Forms with the same form date are ordered by
                // newest creation date.
                tempList.sort(Comparator.comparing(BdFormVO::getFormDate, Comparator.reverseOrder()).thenComparing(BdFormVO::getCreateDate, Comparator.reverseOrder()));
                map.put("typeName", type.getName());
                map.put("list", tempList);
                resList.add(map);
            }
        }
        return resList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result saveFormData(SaveFormDataDTO dto) throws IOException {
        BdFormVO formVO = baseDao.getInfoById(dto.getFormId());
        if (null == formVO) {
            return new Result().error("未查询到表单");
        }
        if (1 == formVO.getIsDelete()) {
            return new Result().error("表单已被[" + formVO.getDelUserName() + "]删除");
        }
        // 判断是否是暂存且暂存人不是当前用户
        if (formVO.getIsSave() == 3 && !formVO.getSaveUserCode().equalsIgnoreCase(SecurityUser.getEmployeeId())) {
            return new Result().error("表单已被[" + formVO.getSaveUserName() + "]暂存，无法继续保存");
        }
        Integer itemPushFlag = registerItemService.getItemPushFlagByExamNo(formVO.getExamNo());
        // 如果表单已审核完毕且检查项目已推送，则表单已不能再次保存
        if (formVO.getFormStatus() == 20 && null != itemPushFlag && itemPushFlag == 3) {
            return new Result().error("表单已被[" + formVO.getVerifyReportUserName() + "]审核完毕，无法再次保存");
        }
        // A non-blank cache entry equal to the current user means another user force-unlocked this
        // user's lock. The save is refused until lockTable clears the entry.
        if (StringUtils.isNotBlank(LocalCacheUtil.get(dto.getFormId())) && SecurityUser.getEmployeeId().equals(LocalCacheUtil.get(dto.getFormId()))) {
            return new Result().error("表单已被强制解锁，如需再次编辑请重新刷新页面查看此表单是否处于其他医生编辑锁定状态！");
        }
        if (1 == formVO.getIsLock() && !SecurityUser.getEmployeeId().equals(formVO.getLockUserCode())) {
            return new Result().error("表单已被[" + formVO.getLockUserName() + "]锁定");
        }
        // Both data files are written before the table rows are replaced, using the FTP path from
        // the form's template and a per-patient folder. Their paths go into the inserted row and
        // into the form update.
        UploadEntity jsonDataFileDTO = FileUtils.writeToFile(JsonUtils.toJsonString(dto.getDataList()), formVO.getFtpPath(), "jsonData/" + formVO.getPatientId(), null, "txt");
        UploadEntity xmlDataFileDTO = FileUtils.writeToFile(XmlUtils.createXmlString(dto.getDataList()), formVO.getFtpPath(), "xmlData/" + formVO.getPatientId(), null, "txt");

        /**
         * 插入基础表和历史表
         *  1, 删除表单原有数据
         *  2, 重新插入到基础表和历史表
         */
        baseDao.deleteFormData(formVO.getBindTableName(), dto.getFormId());
        List<FormKeyValueDTO> dataList = dto.getDataList();
        String dataRecordId = null;
        if (CollUtil.isNotEmpty(dataList)) {
            // The same generated id becomes the ID of both the bound-table row and the _RECORD
            // row, and is stored on the form as FORM_DATA_RECORD_ID.
            dataRecordId = IDUtils.generateStringValue();
            // Column names owned by the system. A submitted key that matches one of them in any
            // letter case is never inserted as a data column. The list also grows with each data
            // column that is added.
            List<String> fieldList = new ArrayList<String>() {
                {
                    add("ID");
                    add("FORM_ID");
                    add("ORG_CODE");
                    add("DEPT_CODE");
                    add("IS_DELETE");
                    add("DEL_USER_CODE");
                    add("DEL_USER_NAME");
                    add("DEL_DATE");
                    add("CREATE_DATE");
                    add("SAVE_USER_CODE");
                    add("SAVE_USER_NAME");
                    add("SAVE_DATE");
                    add("HTML_PATH");
                    add("PDF_PATH");
                    add("IS_CA");
                    add("CA_PDF_PATH");
                    add("JSON_DATA_FILE_PATH");
                    add("XML_DATA_FILE_PATH");
                }
            };
            StringBuffer fieldBuffer = new StringBuffer();
            StringBuffer valueBuffer = new StringBuffer();
            // The fixed column list and the values appended below must stay in the same order and
            // count, which is 15 entries each, because they are joined positionally into one
            // INSERT.
            fieldBuffer.append("ID,FORM_ID,IS_DELETE,CREATE_DATE,SAVE_USER_CODE,SAVE_USER_NAME,SAVE_DATE,HTML_PATH,PDF_PATH,IS_CA,CA_PDF_PATH,JSON_DATA_FILE_PATH,XML_DATA_FILE_PATH,ORG_CODE,DEPT_CODE ");
            // Blank optional values become the bare SQL keyword null. Text values go through
            // sqlLiteral, while the record id and employee id are quoted directly.
            valueBuffer.append("'" + dataRecordId + "', ")
                    .append(sqlLiteral(dto.getFormId()) + ", ")
                    .append(0 + ", ")
                    .append((dataBaseType.equalsIgnoreCase("oracle") ? "sysdate " : "sysdate() ") + ", ")
                    .append("'" + SecurityUser.getEmployeeId() + "', ")
                    .append(sqlLiteral(SecurityUser.getUser().getRealName()) + ", ")
                    .append((dataBaseType.equalsIgnoreCase("oracle") ? "sysdate " : "sysdate() ") + ", ")
                    .append(StringUtils.isBlank(dto.getHtmlPath()) ? (null + ",") : (sqlLiteral(dto.getHtmlPath()) + ", "))
                    .append(StringUtils.isBlank(dto.getPdfPath()) ? (null + ",") : (sqlLiteral(dto.getPdfPath()) + ", "))
                    .append("0,")
                    .append(StringUtils.isBlank(dto.getCaPdfPath()) ? (null + ",") : (sqlLiteral(dto.getCaPdfPath()) + ", "))
                    .append(StringUtils.isBlank(jsonDataFileDTO.getFilePath()) ? (null + ",") : (sqlLiteral(jsonDataFileDTO.getFilePath()) + ", "))
                    .append(StringUtils.isBlank(xmlDataFileDTO.getFilePath()) ? (null + ",") : (sqlLiteral(xmlDataFileDTO.getFilePath()) + ", "))
                    .append(StringUtils.isBlank(dto.getOrgCode()) ? (null + ",") : (sqlLiteral(dto.getOrgCode()) + ", "))
                    .append(StringUtils.isBlank(dto.getDeptCode()) ? (null + " ") : (sqlLiteral(dto.getDeptCode()) + " "));
            for (FormKeyValueDTO valueDTO : dataList) {
                // Keys starting with SIGN, EIMG or IIMG are not stored as columns. A key is also
                // skipped when its upper-case form is already in fieldList, so of "name", "NAME",
                // "ID" and "SIGN1" only "name" becomes a column.
                if (!(valueDTO.getKey().startsWith("SIGN") || valueDTO.getKey().startsWith("EIMG") || valueDTO.getKey().startsWith("IIMG") || fieldList.contains(valueDTO.getKey().toUpperCase(Locale.ROOT)))) {
                    if (!COLUMN_NAME_PATTERN.matcher(valueDTO.getKey()).matches()) {
                        // A bad key throws inside the transaction, which rolls back the delete of
                        // the old rows.
                        throw new RenException("表单字段名称格式错误");
                    }
                    fieldBuffer.append(",").append(valueDTO.getKey());
                    // 单引号转义，避免拼接SQL出错
                    valueBuffer.append(StringUtils.isBlank(valueDTO.getValue()) ? ("," + null) : ("," + sqlLiteral(valueDTO.getValue())));
                    // Recording the added key prevents a second column with the same name, in any
                    // case, within the same INSERT.
                    fieldList.add(valueDTO.getKey().toUpperCase(Locale.ROOT));
                }
            }
            StringBuffer sqlBuffer = new StringBuffer();
            // The table name comes from the template's bind table configuration, not from the
            // request.
            sqlBuffer.append("insert into ").append(formVO.getBindTableName()).append(" (")
                    .append(fieldBuffer)
                    .append(" ) values ")
                    .append("( ")
                    .append(valueBuffer)
                    .append(")");
            baseDao.saveFormData(sqlBuffer);

            StringBuffer recordSqlBuffer = new StringBuffer();
            // The history table gets exactly the same columns and values, so every save leaves one
            // history row per save in the _RECORD table.
            recordSqlBuffer.append("insert into ").append(formVO.getBindTableName()).append("_RECORD").append(" (")
                    .append(fieldBuffer)
                    .append(" ) values ")
                    .append("( ")
                    .append(valueBuffer)
                    .append(")");
            baseDao.saveFormData(recordSqlBuffer);
        }
        // Only the fields set here are written by updateById. Saving always clears the lock and
        // increments SAVE_NUM from the value read at the start.
        BdFormEntity entity = new BdFormEntity();
        entity.setId(dto.getFormId());
        entity.setIsSave(dto.getIsSave());
        entity.setSaveDate(new Date());
        entity.setFormDataRecordId(dataRecordId);
        entity.setIsLock(0);
        entity.setLockUserCode("");
        entity.setLockUserName("");
        entity.setSaveUserCode(SecurityUser.getEmployeeId());
        entity.setSaveUserName(SecurityUser.getUser().getRealName());
        entity.setHtmlPath(dto.getHtmlPath());
        entity.setPdfPath(dto.getPdfPath());
        entity.setIsCa(0);
        entity.setCaPdfPath(dto.getCaPdfPath());
        entity.setJsonDataFilePath(jsonDataFileDTO.getFilePath());
        entity.setXmlDataFilePath(xmlDataFileDTO.getFilePath());
        entity.setOrgCode(dto.getOrgCode());
        entity.setDeptCode(dto.getDeptCode());
        entity.setSaveNum(formVO.getSaveNum() + 1);

        // The form becomes verified (20) with the current user as verifier only when the exam item
        // has a push flag other than 3 and this is not a temporary save (IS_SAVE 3). For example,
        // push flag 1 with IS_SAVE 1 gives 20, while a null flag or IS_SAVE 3 gives 10.
        if (null != itemPushFlag) {
            if (itemPushFlag != 3 && dto.getIsSave() != 3) {
                // 审核通过
                entity.setFormStatus(20);
                entity.setVerifyReportUserCode(SecurityUser.getEmployeeId());
                entity.setVerifyReportUserName(SecurityUser.getUser().getRealName());
                entity.setVerifyReportTime(new Date());
            } else {
                // 未提交状态
                entity.setFormStatus(10);
            }
        } else {
            entity.setFormStatus(10);
        }
        // 表单编辑日志记录
        entity.setEditReportUserName(SecurityUser.getUser().getRealName());
        entity.setEditReportUserCode(SecurityUser.getEmployeeId());
        entity.setEditReportTime(new Date());

        // A form at status 15 has its verify state reset through resetVerifyFormStatus before the
        // new status is written.
        if (formVO.getFormStatus() == 15) {
            baseDao.resetVerifyFormStatus(dto.getFormId());
        }
        baseDao.updateById(entity);

        // Only an IS_SAVE of 5 on a BGMB template with an exam number forwards the PDF to
        // examFilesService, together with the push flag read earlier.
        if (dto.getIsSave() == 5 && formVO.getTemplateCode().startsWith("BGMB") && StringUtils.isNotBlank(formVO.getExamNo())) {
            examFilesService.uploadSecondFiles(dto.getOrgCode(), dto.getDeptCode(), dto.getPdfFilePath(), dto.getPdfFileName(), formVO.getExamNo(), dto.getDeviceId(), dto.getFormId(), itemPushFlag);
        }
        return new Result();
    }

    /**
     * Wraps a value in single quotes for the generated SQL and doubles embedded quotes, so O'Brien
     * becomes 'O''Brien'. On non-Oracle databases backslashes are doubled as well, so a\b becomes
     * 'a\\b'.
     */
    private String sqlLiteral(String value) {
        String escaped = value.replace("'", "''");
        if (!dataBaseType.equalsIgnoreCase("oracle")) {
            escaped = escaped.replace("\\", "\\\\");
        }
        return "'" + escaped + "'";
    }

    @Override
    public Integer getCountByArchiveId(String archiveId) {
        return baseDao.selectCount(new QueryWrapper<BdFormEntity>().eq("ARCHIVE_ID", archiveId).eq("IS_DELETE", 0));
    }

    /**
     * Reads the history rows from the template's bound table plus the _RECORD suffix, which is the
     * table saveFormData writes history into.
     */
    @Override
    public List<BdSaveRecordVO> getFormSaveRecordList(String formId) {
        BdFormEntity formEntity = baseDao.selectById(formId);
        BdTemplateDTO templateDTO = baseDao.getBdTemplateInfoById(formEntity.getTemplateCode());
        return baseDao.getFormSaveRecordList(formId, templateDTO.getBindTableName() + "_RECORD");
    }

    @Override
    public String getFormSaveRecordData(String id, String formId) {
        BdFormEntity formEntity = baseDao.selectById(formId);
        BdTemplateDTO templateDTO = baseDao.getBdTemplateInfoById(formEntity.getTemplateCode());
        // The file path is looked up in the history row with the given id, and its content is read
        // from the template's FTP location.
        String filePath = baseDao.getFormSaveRecordFile(id, templateDTO.getBindTableName() + "_RECORD");
        return FileUtils.getFileContent(filePath, templateDTO.getFtpPath());
    }

    @Override
    public Map<String, List<BdTemplateDTO>> getListByMenuId(String menuId, String orgCode) {
        Map<String, List<BdTemplateDTO>> resMap = new HashMap<>();
        List<String> tempCodeList = baseDao.getTemplateIdListByMenuId(menuId, orgCode);
        if (CollUtil.isNotEmpty(tempCodeList)) {
            List<BdTemplateDTO> tempList = baseDao.selectTemplateList(tempCodeList);
            List<BdTemplateTypeDTO> typeList = baseDao.getTemplateTypeList();
            for (BdTemplateTypeDTO type : typeList) {
                List<BdTemplateDTO> bdList = tempList.stream().filter(info -> info.getTypeCode().equalsIgnoreCase(type.getTypeCode())).collect(Collectors.toList());
                if (CollUtil.isNotEmpty(bdList)) {
                    // 排序
                    bdList.sort(Comparator.comparing(BdTemplateDTO::getSortIndex, Comparator.naturalOrder()));
                    resMap.put(type.getName(), ConvertUtils.sourceToTarget(bdList, BdTemplateDTO.class));
                }
            }
        }
        return resMap;
    }

    @Override
    public List<BdTemplateDTO> getNoTypeListByMenuId() {
        return baseDao.getNoTypeListByMenuId();
    }

    @Override
    public List<BdTemplateVo> getTableTemplate(String templateCode, String typeCode) {
        List<BdTemplateVo> list = baseDao.getTableTemplate(templateCode, typeCode);
        return list;
    }

    @Override
    public Result lockTable(String id) {
        BdFormEntity bdFormEntity = baseDao.selectById(id);
        if (bdFormEntity == null) {
            return new Result().error("表单不存在");
        }
        if (bdFormEntity.getIsLock() == 1 && !SecurityUser.getEmployeeId().equals(bdFormEntity.getLockUserCode())) {
            return new Result().error("表单已被[" + bdFormEntity.getLockUserName() + "]锁定");
        }
        // 清空强制解锁值
        if (StringUtils.isNotBlank(LocalCacheUtil.get(id)) && SecurityUser.getEmployeeId().equals(LocalCacheUtil.get(id))) {
            LocalCacheUtil.remove(id);
        }
        bdFormEntity.setIsLock(1);
        bdFormEntity.setLockUserCode(SecurityUser.getEmployeeId());
        bdFormEntity.setLockUserName(SecurityUser.getUser().getRealName());
        baseDao.updateById(bdFormEntity);
        return new Result();
    }

    @Override
    public Result unlockTable(String id) {
        BdFormEntity bdFormEntity = baseDao.selectById(id);
        if (bdFormEntity == null || bdFormEntity.getIsDelete() == 1) {
            return new Result().error("表单不存在或已被删除");
        }
        if (!SecurityUser.getEmployeeId().equals(bdFormEntity.getLockUserCode())) {
            // 查询当前用户是否配置有权限
            Integer flag = baseDao.getUnlockAuthority(SecurityUser.getEmployeeId());
            if (flag != null && flag == 1) {
                // 不是本人的有权限用户强制解锁记录保留一天
                LocalCacheUtil.put(id, bdFormEntity.getLockUserCode(), 86400L);
            } else {
                return new Result().error("没有权限");
            }
        }
        bdFormEntity.setIsLock(0);
        bdFormEntity.setLockUserName("");
        bdFormEntity.setLockUserCode("");
        baseDao.updateById(bdFormEntity);
        return new Result();
    }

    @Override
    public void updateFormFileContent(String formId, Map<String, String> dataMap) throws UnsupportedEncodingException {
        if (null != dataMap) {
            BdFormVO formVO = baseDao.getInfoById(formId);
            if ((null != formVO) && formVO.getIsDelete() == 0 && formVO.getIsSave() > 0) {
                // 更新json文件
                String jsonStr = FileUtils.getFileContent(formVO.getJsonDataFilePath(), formVO.getFtpPath());
                List<FormKeyValueDTO> dtoList = JSONArray.parseArray(jsonStr, FormKeyValueDTO.class);
                if (CollUtil.isNotEmpty(dtoList)) {
                    // Only keys already in the saved JSON are updated, and only the first entry
                    // with that key. Keys that are not present are ignored for the JSON and XML
                    // files but are still passed to the HTML replacement below.
                    for (String key : dataMap.keySet()) {
                        Optional<FormKeyValueDTO> valueDTO =
                                dtoList.stream().filter(f -> f.getKey().equals(key)).findFirst();
                        if (valueDTO.isPresent()) {
                            FormKeyValueDTO keyValueDTO = valueDTO.get();
                            keyValueDTO.setValue(dataMap.get(key));
                        }
                    }
                }
                FileUtils.reWriteTxtContent(formVO.getFtpPath(), formVO.getJsonDataFilePath(), JsonUtils.toJsonString(dtoList));

                // 更新xml文件
                FileUtils.reWriteTxtContent(formVO.getFtpPath(), formVO.getXmlDataFilePath(), XmlUtils.createXmlString(dtoList));

                // 更新html文件内容
                String htmlStr = FileUtils.getFileContent(formVO.getHtmlPath(), formVO.getFtpPath());
                // The stored HTML is URL-encoded. It is decoded as UTF-8, edited by element id and
                // encoded again before it is written back.
                String newStr = HtmlUtils.replaceValueByIds(URLDecoder.decode(htmlStr, "UTF-8"), dataMap);
                FileUtils.reWriteTxtContent(formVO.getFtpPath(), formVO.getHtmlPath(), URLEncoder.encode(newStr, "UTF-8"));
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result verifyForm(VerifyFormDTO dto) {
        BdFormVO formVO = baseDao.getInfoById(dto.getFormId());
        if (null == formVO) {
            return new Result().error("未查询到表单");
        }
        if (1 == formVO.getIsDelete()) {
            return new Result().error("表单已被[" + formVO.getDelUserName() + "]删除");
        }

        Integer itemPushFlag = registerItemService.getItemPushFlagByExamNo(formVO.getExamNo());
        // 表单是审核通过，且检查项目推送字段为已推送的状态下，不允许重复审核
        if (formVO.getFormStatus() == 20 && null != itemPushFlag && itemPushFlag == 3) {
            return new Result().error("表单已被[" + formVO.getVerifyReportUserName() + "]审核完毕，无法再次审核");
        }
        BdFormEntity entity = new BdFormEntity();
        entity.setFormStatus(dto.getVerifyFlag());
        entity.setVerifyReportTime(new Date());
        entity.setVerifyReportUserCode(SecurityUser.getEmployeeId());
        entity.setVerifyReportUserName(SecurityUser.getUser().getRealName());
        entity.setVerifyMsg(dto.getVerifyMsg());
        entity.setId(dto.getFormId());
        updateById(entity);
        if (StringUtils.isNotBlank(formVO.getExamNo())) {
            // The first argument 1 and the verify flag are passed to examFilesService only for
            // forms tied to an exam.
            examFilesService.verifyReport(1, dto.getVerifyFlag(), dto.getFormId(), dto.getVerifyMsg(), dto.getDeptCode(), dto.getOrgCode());
        }

        // A verify log row is written on every verification, whether or not the form has an exam
        // number.
        BdReportVerifyLogEntity verifyLogEntity = new BdReportVerifyLogEntity();
        verifyLogEntity.setExamNo(formVO.getExamNo());
        verifyLogEntity.setFormId(formVO.getId());
        verifyLogEntity.setVerifyFlag(dto.getVerifyFlag());
        verifyLogEntity.setVerifyMsg(dto.getVerifyMsg());
        verifyLogEntity.setVerifyUserCode(SecurityUser.getEmployeeId());
        verifyLogEntity.setVerifyUserName(SecurityUser.getUser().getRealName());
        verifyLogEntity.setVerifyTime(new Date());
        verifyLogService.insert(verifyLogEntity);

        if (StringUtils.isNotBlank(formVO.getExamNo())) {
            RegisterItemEntity itemInfoVO = registerItemService.selectInfoByExamNo(formVO.getExamNo());
            if (null != itemInfoVO) {
                // websocket推送信息
                MessageData messageData = new MessageData();
                messageData.setData(itemInfoVO);
                messageData.setType(1);
                // The register item for the exam is pushed as message type 1 to the caller's
                // device id. Nothing is sent when there is no exam or no item.
                webSocketServer.sendMessage(dto.getDeviceId(), messageData);
            }
        }
        return new Result();
    }

    @Override
    public Result cancelVerifyForm(CancelVerifyFormDTO dto) {
        BdFormVO formVO = baseDao.getInfoById(dto.getFormId());
        if (null == formVO) {
            return new Result().error("未查询到表单");
        }
        if (1 == formVO.getIsDelete()) {
            return new Result().error("表单已被[" + formVO.getDelUserName() + "]删除");
        }
        BdFormEntity entity = new BdFormEntity();
        entity.setFormStatus(10);
        entity.setVerifyReportTime(null);
        entity.setVerifyReportUserCode(null);
        entity.setVerifyReportUserName(null);
        entity.setVerifyMsg(null);
        entity.setId(dto.getFormId());
        updateById(entity);
        baseDao.resetVerifyFormStatus(dto.getFormId());

        if (StringUtils.isNotBlank(formVO.getExamNo())) {
            examFilesService.cancelVerifyForm(dto.getFormId());
        }

        BdReportVerifyLogEntity verifyLogEntity = new BdReportVerifyLogEntity();
        verifyLogEntity.setExamNo(formVO.getExamNo());
        verifyLogEntity.setFormId(formVO.getId());
        verifyLogEntity.setVerifyFlag(30);
        verifyLogEntity.setVerifyMsg(dto.getVerifyMsg());
        verifyLogEntity.setVerifyUserCode(SecurityUser.getEmployeeId());
        verifyLogEntity.setVerifyUserName(SecurityUser.getUser().getRealName());
        verifyLogEntity.setVerifyTime(new Date());
        verifyLogService.insert(verifyLogEntity);
        if (StringUtils.isNotBlank(formVO.getExamNo())) {
            RegisterItemEntity itemInfoVO = registerItemService.selectInfoByExamNo(formVO.getExamNo());
            if (null != itemInfoVO) {
                // websocket推送信息
                MessageData messageData = new MessageData();
                messageData.setData(itemInfoVO);
                messageData.setType(1);
                webSocketServer.sendMessage(dto.getDeviceId(), messageData);
            }
        }
        return new Result();
    }

    @Override
    public PageData<BdFormVO> getVerifyFormPage(Map<String, Object> params) {
        paramsToLike(params, "patientName", "patientId");
        String orgCode = (String)params.get("orgCode");
        // 控制数据权限
        List<String> deptCodes = dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
        if (CollUtil.isNotEmpty(deptCodes)) {
            params.put("deptCodes", deptCodes);
        }
        String page = (String)params.get("page");
        String limit = (String)params.get("limit");
        // page and limit must be present numeric strings, otherwise parsing throws. PageHelper
        // pages the next query on this thread, so startPage must come directly before
        // getVerifyFormList.
        PageHelper.startPage(Integer.parseInt(page), Integer.parseInt(limit));
        List<BdFormVO> list = baseDao.getVerifyFormList(params);
        PageInfo<BdFormVO> pageInfo = new PageInfo(list);
        return getPageData(pageInfo.getList(), pageInfo.getTotal(), BdFormVO.class);
    }

    @Override
    public Map<String, Object> getBdExamInfo(String examNo) {
        Map<String, Object> resMap = baseDao.getBdExamInfo(examNo);
        return MapUtils.mapKeyUpperCaseObject(resMap);
    }

    @Override
    public BdTemplateDTO getTemplateInfo(String templateCode) {
        return baseDao.getTemplateInfo(templateCode);
    }

    @Override
    public BdFormVO getFormInfoById(String fromId) {
        return baseDao.getFormInfoById(fromId);
    }

    @Override
    public void sendWxOperaXz(SendWxOperaXzParam data) {
        List<XjEntity> xjEntityList = xjService.getListByNodeAndTitle("术前宣教", "患者须知");
        if (CollUtil.isEmpty(xjEntityList)) {
            throw new RenException("宣教推送配置为空，请联系管理员");
        }
        // The template id comes from system setting 100044, which sendFormToWx reads as well.
        String wxTemplateId = sysSystemConfService.getConfValue("100044", null);
        if (StringUtils.isBlank(wxTemplateId)) {
            throw new RenException("微信模板为空，请联系管理员");
        }
        Map<String, WxParam> wxParamMap = wxService.getSendWxMsgParam(data.getOrgName(), data.getPatientName(), "请点击详情，仔细阅读手术须知内容");
        for (XjEntity entity : xjEntityList) {
            wxService.sendMessage(wxTemplateId, wxParamMap, data.getPatientIdNumber(), entity.getUrl() + data.getFormId(), 10, entity.getTitle(), entity.getXjName());
        }
    }

    @Override
    public void sendFormToWx(SendFormToWxParam data) {
        String wxTemplateId = sysSystemConfService.getConfValue("100044", null);
        if (StringUtils.isBlank(wxTemplateId)) {
            throw new RenException("微信模板为空，请联系管理员");
        }
        // The base URL comes from system setting 100047. The form id, patient id and form name are
        // added as encoded query parameters.
        String sendUrl = sysSystemConfService.getConfValue("100047", null);
        if (StringUtils.isBlank(sendUrl)) {
            throw new RenException("发送表单至微信URL为空，请联系管理员");
        }
        Map<String, WxParam> wxParamMap = wxService.getSendWxMsgParam(data.getOrgName(), data.getPatientName(), data.getRemark());
        wxService.sendMessage(wxTemplateId, wxParamMap, data.getPatientIdNumber(), sendUrl + "?formId=" + urlParam(data.getFormId()) + "&patientId=" + urlParam(data.getPatientId()) + "&formName=" + urlParam(data.getFormName()),  60, "患者表单", data.getFormName());
    }

    private String urlParam(String value) {
        // String.valueOf turns a null into the text "null" before encoding. The encoding is UTF-8,
        // so spaces become "+".
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    @Override
    public void changeFormHc(ChangeFormHcDTO data) {
        BdFormEntity entity = new BdFormEntity();
        entity.setId(data.getFormId());
        entity.setIsHc(data.getIsHc());
        updateById(entity);
    }

    @Override
    public String getLastWjdcDataJson(GetLastWjdcDataJsonDTO data) {
        // The DAO supplies the JSON file path for the patient, and the upload service reads the
        // file's content.
        String jsonPath = baseDao.getLastWjdcDataJson(data.getPatientId());
        return uploadService.getFileContent(jsonPath);
    }
}
