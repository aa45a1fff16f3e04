/*
 * Stores questionnaire forms filled in by patients from outside the hospital system and serves
 * templates, filled forms, patient details and exam items back to that channel. Saving has two
 * paths: saveWjdcInfo creates a new form row, and saveWxFormInfo overwrites the data of an
 * existing form. Both write JSON and XML copies of the answers, then build INSERT statements by
 * hand for the template's bound table and its "_RECORD" twin. Every user value goes through
 * escapeSqlLiteral and every dynamic column name through checkColumnName. The shared dataBaseType
 * setting picks the SQL date function and the escaping rules.
 */
package io.briletec.modules.outside.service;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.IDUtils;
import io.briletec.common.utils.JsonUtils;
import io.briletec.common.utils.XmlUtils;
import io.briletec.modules.bdform.dao.BdFormDao;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.bdform.dto.FormKeyValueDTO;
import io.briletec.modules.bdform.entity.BdFormEntity;
import io.briletec.modules.bdform.vo.BdFormVO;
import io.briletec.modules.examdatabrowse.dao.ExamDataBrowseDao;
import io.briletec.modules.examdatabrowse.vo.RegisterPatientVO;
import io.briletec.modules.hisregister.entity.HisRegisterEntity;
import io.briletec.modules.hisregister.service.HisRegisterService;
import io.briletec.modules.outside.dao.WjdcDao;
import io.briletec.modules.outside.dto.SaveWjdcDTO;
import io.briletec.modules.outside.dto.SaveWxFormDTO;
import io.briletec.modules.outside.param.GetPatientExamItemListParam;
import io.briletec.modules.outside.param.GetWjdcCountParam;
import io.briletec.modules.outside.param.GetWxPatientInfoParam;
import io.briletec.modules.outside.vo.WxExamResultVO;
import io.briletec.modules.outside.vo.WxPatientVO;
import io.briletec.modules.patient.dto.PatientDTO;
import io.briletec.modules.patient.service.PatientArchiveService;
import io.briletec.modules.patient.service.PatientService;
import io.briletec.modules.register.service.RegisterItemService;
import io.briletec.modules.upload.dto.ContentDTO;
import io.briletec.modules.upload.entity.UploadEntity;
import io.briletec.modules.upload.service.UploadService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OutWjdcService {
    @Autowired
    private HisRegisterService hisRegisterService;
    @Autowired
    private PatientArchiveService patientArchiveService;
    @Autowired
    private BdFormDao bdFormDao;
    @Autowired
    private WjdcDao wjdcDao;
    @Autowired
    private ExamDataBrowseDao browseDao;
    @Autowired
    private RegisterItemService registerItemService;
    @Autowired
    private UploadService uploadService;

    /**
     * Compared case-insensitively with "oracle": it decides between "sysdate" and "sysdate()" and
     * whether backslashes are doubled in escapeSqlLiteral; any other value is treated the MySQL
     * way.
     */
    @Value("${dataBaseType}")
    private String dataBaseType;

    /**
     * The whole key must be one or more ASCII letters, digits or underscores, so spaces, quotes,
     * commas and an empty key are all rejected.
     */
    private static final Pattern COLUMN_NAME_PATTERN = Pattern.compile("[A-Za-z0-9_]+");

    @Autowired
    private PatientService patientService;

    /**
     * Creates a new form for a patient identified by ID number. It writes the filled HTML and the
     * JSON and XML data files first, then inserts the BdFormEntity, then two dynamic rows that
     * carry that entity's id as FORM_ID. The database steps share one transaction, so a failing
     * dynamic insert also undoes the form row.
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveWjdcInfo(SaveWjdcDTO param) throws IOException {
        // A missing template ends in the RenException of the final else branch before any file is
        // written.
        BdTemplateDTO bdTemplateDTO = bdFormDao.getTemplateInfo(param.getTemplateCode());
        if (null != bdTemplateDTO) {
            ContentDTO contentDTO = new ContentDTO();
            contentDTO.setContent(param.getContent());
            contentDTO.setPath(param.getPath());
            // 将htmlPath生成填写好的HTML文件
            UploadEntity uploadEntity = uploadService.writeToFile(contentDTO);

            // Both data files go in a folder named after the patient ID number under the
            // template's FTP path; the JSON and XML hold the same dataList in two formats.
            UploadEntity jsonDataFileDTO = FileUtils.writeToFile(JsonUtils.toJsonString(param.getDataList()),
                    bdTemplateDTO.getFtpPath(), "jsonData/" + param.getPatientIdNumber(), null, "txt");

            UploadEntity xmlDataFileDTO = FileUtils.writeToFile(XmlUtils.createXmlString(param.getDataList()),
                    bdTemplateDTO.getFtpPath(), "xmlData/" + param.getPatientIdNumber(), null, "txt");

            String formId = "";

            // One generated id serves as the form's FORM_DATA_RECORD_ID and as the ID column of
            // both dynamic rows, which links the form to its data.
            String dataRecordId = IDUtils.generateStringValue();

            // If a HIS registration exists for this org and ID number, the form is tied to that
            // patient id, visit number and latest archive; otherwise only the ID number is stored
            // and the archive is looked up by ID number.
            HisRegisterEntity hisRegisterEntity = hisRegisterService.selectPatientId(param.getOrgCode(),
                    param.getPatientIdNumber());
            if (null != hisRegisterEntity) {

                // patientId有就走patientId
                // 查询归档id
                String archiveId = patientArchiveService.getPatientLastArchiveId(hisRegisterEntity.getPatientId());

                BdFormEntity bdFormEntity = new BdFormEntity();
                bdFormEntity.setFormDataRecordId(dataRecordId);
                bdFormEntity.setPatientId(hisRegisterEntity.getPatientId());
                bdFormEntity.setPatientIdNumber(param.getPatientIdNumber());
                bdFormEntity.setJzNumber(hisRegisterEntity.getJzNumber());
                bdFormEntity.setArchiveId(archiveId);
                bdFormEntity.setFormDate(DateUtils.format(new Date()));
                bdFormEntity.setTemplateCode(param.getTemplateCode());
                bdFormEntity.setOrgCode(param.getOrgCode());
                // saveWxFormInfo writes the same status 10 and save flag 5, so both save paths
                // leave a form in the same state.
                bdFormEntity.setFormStatus(10);
                bdFormEntity.setCreateDate(new Date());
                bdFormEntity.setIsDelete(0);
                bdFormEntity.setIsSave(5);
                bdFormEntity.setSaveDate(new Date());
                bdFormEntity.setSaveUserName(param.getPatientName());
                bdFormEntity.setSaveUserCode(param.getPatientIdNumber());
                bdFormEntity.setJsonDataFilePath(jsonDataFileDTO.getFilePath());
                bdFormEntity.setXmlDataFilePath(xmlDataFileDTO.getFilePath());
                bdFormEntity.setHtmlPath(uploadEntity.getFilePath());
                bdFormEntity.setSaveNum(1);
                bdFormDao.insert(bdFormEntity);
                // No id is set on the entity before the insert, so the id read here is the one the
                // insert put back on it; FORM_ID in the dynamic rows depends on this.
                formId = bdFormEntity.getId();
            } else {

                // 没有就看身份证号码
                String archiveId = patientArchiveService
                        .getPatientLastArchiveIdByPatientIdNumber(param.getPatientIdNumber());

                BdFormEntity bdFormEntity = new BdFormEntity();
                bdFormEntity.setFormDataRecordId(dataRecordId);
                bdFormEntity.setPatientIdNumber(param.getPatientIdNumber());
                bdFormEntity.setArchiveId(archiveId);
                bdFormEntity.setFormDate(DateUtils.format(new Date()));
                bdFormEntity.setTemplateCode(param.getTemplateCode());
                bdFormEntity.setOrgCode(param.getOrgCode());
                bdFormEntity.setFormStatus(10);
                bdFormEntity.setIsSave(5);
                bdFormEntity.setCreateDate(new Date());
                bdFormEntity.setIsDelete(0);
                // 保存信息
                bdFormEntity.setSaveDate(new Date());
                bdFormEntity.setSaveUserName(param.getPatientName());
                bdFormEntity.setSaveUserCode(param.getPatientIdNumber());
                bdFormEntity.setJsonDataFilePath(jsonDataFileDTO.getFilePath());
                bdFormEntity.setXmlDataFilePath(xmlDataFileDTO.getFilePath());
                bdFormEntity.setHtmlPath(uploadEntity.getFilePath());
                bdFormEntity.setSaveNum(1);
                bdFormDao.insert(bdFormEntity);
                formId = bdFormEntity.getId();
            }

            // The fixed column list and the value list must stay in the same order and count (15
            // each); adding a column means changing both buffers together.
            StringBuffer fieldBuffer = new StringBuffer();
            StringBuffer valueBuffer = new StringBuffer();
            fieldBuffer.append(
                    "ID,FORM_ID,IS_DELETE,CREATE_DATE,SAVE_USER_CODE,SAVE_USER_NAME,SAVE_DATE,HTML_PATH,PDF_PATH,IS_CA,CA_PDF_PATH,JSON_DATA_FILE_PATH,XML_DATA_FILE_PATH,ORG_CODE,DEPT_CODE");
            // Traced values: ID, FORM_ID, IS_DELETE 0, CREATE_DATE as the database time, the ID
            // number and the patient name as save user, SAVE_DATE as the database time, and empty
            // strings for HTML_PATH and PDF_PATH. Then come IS_CA 0, CA_PDF_PATH null, the two
            // data file paths, ORG_CODE and an empty DEPT_CODE. Each blank optional value becomes
            // the bare word null instead of a quoted string.
            valueBuffer.append("'").append(dataRecordId).append("', ").append("'").append(formId).append("', ")
                    .append(0).append(", ")
                    .append(dataBaseType.equalsIgnoreCase("oracle") ? "sysdate " : "sysdate() ").append(", ")
                    .append(StringUtils.isBlank(param.getPatientIdNumber()) ? (null + ",")
                            : "'" + escapeSqlLiteral(param.getPatientIdNumber()) + "', ")
                    .append(StringUtils.isBlank(param.getPatientName()) ? (null + ",")
                            : "'" + escapeSqlLiteral(param.getPatientName()) + "', ")
                    .append(dataBaseType.equalsIgnoreCase("oracle") ? "sysdate " : "sysdate() ").append(", ")
                    .append("'").append("', ").append("'").append("', ")
                    .append("0").append(", ")
                    .append("null").append(", ")
                    .append(StringUtils.isBlank(jsonDataFileDTO.getFilePath()) ? (null + ",")
                            : "'" + escapeSqlLiteral(jsonDataFileDTO.getFilePath()) + "', ")
                    .append(StringUtils.isBlank(xmlDataFileDTO.getFilePath()) ? (null + ",")
                            : "'" + escapeSqlLiteral(xmlDataFileDTO.getFilePath()) + "', ")
                    .append(StringUtils.isBlank(param.getOrgCode()) ? (null + ",")
                            : "'" + escapeSqlLiteral(param.getOrgCode()) + "', ")
                    .append("'").append("' ");
            // fieldList starts with the reserved base columns, so a form key that matches one of
            // them cannot add a second value for a column already filled above.
            if (CollUtil.isNotEmpty(param.getDataList())) {
                List<String> fieldList = new ArrayList<String>() {{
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
                }};
                // Keys that start with SIGN, EIMG or IIMG are left out of the table, and each key
                // is added to fieldList when used, so only its first occurrence counts. For
                // example, keys A=1, A=2, ID=x produce only the extra column A with value '1'.
                for (FormKeyValueDTO valueDTO : param.getDataList()) {
                    if (!valueDTO.getKey().startsWith("SIGN") && !valueDTO.getKey().startsWith("EIMG")
                            && !valueDTO.getKey().startsWith("IIMG") && !fieldList.contains(valueDTO.getKey())) {
                        fieldBuffer.append(",").append(checkColumnName(valueDTO.getKey()));
                        // A blank value is inserted as SQL null rather than '', so an empty answer
                        // and a missing answer are stored the same way.
                        valueBuffer.append(StringUtils.isBlank(valueDTO.getValue()) ? (","+null): (",'" + escapeSqlLiteral(valueDTO.getValue()) + "'"));
                        fieldList.add(valueDTO.getKey());
                    }
                }
            }

            // The target table is the template's bound table name, appended as it is configured.
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append("insert into ")
                    .append(bdTemplateDTO.getBindTableName())
                    .append(" (")
                    .append(fieldBuffer).append(" ) values ").append("( ")
                    .append(valueBuffer).append(")");
            wjdcDao.insertWjdc(sqlBuffer.toString());

            // The history table gets exactly the same columns and values, including the same ID,
            // so each save leaves a matching copy in the _RECORD table.
            StringBuffer sqlBufferRecord = new StringBuffer();
            sqlBufferRecord.append("insert into ")
                    .append(bdTemplateDTO.getBindTableName() + "_RECORD")
                    .append(" (")
                    .append(fieldBuffer).append(" ) values ").append("( ")
                    .append(valueBuffer).append(")");
            wjdcDao.insertWjdc(sqlBufferRecord.toString());

        } else {
            throw new RenException("表单信息不存在，请联系管理员");
        }
    }

    /**
     * Collects patient ids from the ID number lookup plus the given patientId, so exam items from
     * several registrations of the same person are returned together. It fails only when neither
     * source yields an id. The patient header is filled from getBrowsePatientInfo, and an empty
     * result object is used when that lookup finds nothing.
     */
    public WxExamResultVO getWxExamItemList(GetPatientExamItemListParam param) {
        // 获取姓名 通过pids 获取 其他检验医院
        List<String> pids = new ArrayList<>();
        if(StringUtils.isNotBlank(param.getPatientIdNumber())){
            pids = browseDao.getPIdsByIdNumber(param.getPatientIdNumber());
        }
        // The DAO result is replaced by an empty list when null, so the add below cannot fail on a
        // missing lookup result.
        if(null == pids){
            pids = new ArrayList<>();
        }
        if(StringUtils.isNotBlank(param.getPatientId())){
            pids.add(param.getPatientId());
        }
        if(CollUtil.isNotEmpty(pids)){
            // Both the id and the ID number go to the header lookup, not the collected list, so
            // the header may come from just one of the registrations.
            RegisterPatientVO registerPatientVO = browseDao.getBrowsePatientInfo(param.getPatientId(),param.getPatientIdNumber());
            WxExamResultVO vo = ConvertUtils.sourceToTarget(registerPatientVO, WxExamResultVO.class);
            if(null==vo){
                vo = new WxExamResultVO();
            }
            if(CollUtil.isNotEmpty(pids)){
                vo.setExamItemList(registerItemService.getWxExamItemList(pids,param.getBeginDate(),param.getEndDate()));
            }
            return vo;
        }
        throw new RenException("找不到患者信息");
    }

    /**
     * Returns the blank template HTML; both the FTP path and the HTML path must be non-blank,
     * otherwise it throws instead of returning empty content.
     */
    public String queryTemplateContent(String templateCode) {
        BdTemplateDTO templateDTO = bdFormDao.getTemplateInfo(templateCode);
        if (null != templateDTO) {
            if (StringUtils.isNotBlank(templateDTO.getFtpPath()) && StringUtils.isNotBlank(templateDTO.getHtmlPath())) {
                return FileUtils.getFileContent(
                        templateDTO.getHtmlPath(), templateDTO.getFtpPath());
            } else {
                throw new RenException("配置信息缺少FTP地址，请联系管理员");
            }
        } else {
            throw new RenException("模板信息不存在");
        }
    }

    /**
     * Same rule as queryTemplateContent, but it reads the filled HTML saved for one form, looked
     * up by form id.
     */
    public String queryFormContent(String fromId) {
        BdFormVO formVO = bdFormDao.getFormInfoById(fromId);
        if (null != formVO) {
            if (StringUtils.isNotBlank(formVO.getFtpPath()) && StringUtils.isNotBlank(formVO.getHtmlPath())) {
                return FileUtils.getFileContent(
                        formVO.getHtmlPath(), formVO.getFtpPath());
            } else {
                throw new RenException("配置信息缺少FTP地址，请联系管理员");
            }
        } else {
            throw new RenException("内容不存在,请联系管理员");
        }
    }

    /**
     * Passes the ID number straight through, so a blank or unknown number gives whatever the DAO
     * returns, possibly null.
     */
    public WxPatientVO getWxPatientInfo(GetWxPatientInfoParam param) {
        return  browseDao.getWxPatientInfo(param.getPatientIdNumber());
    }

    /**
     * Overwrites the data of an existing form. It checks that the form exists and is not deleted,
     * and that its patient exists for the form's org code. It then rewrites the data files,
     * deletes the form's old rows from the bound table and inserts new ones, and finally updates
     * the form row.
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveWxFormInfo(SaveWxFormDTO param) throws IOException {
        // A form whose IS_DELETE is 1 is refused, and the message names the user who deleted it.
        BdFormVO formVO = bdFormDao.getFormInfoById(param.getFormId());
        if(null == formVO){
            throw new RenException("未查询到表单");
        }else  if (1 == formVO.getIsDelete()) {
            throw new RenException("表单已被[" + formVO.getDelUserName() + "]删除");
        }
        // The patient is looked up by the form's own patient id and org code, not by anything in
        // the request, so the save user always comes from the stored form.
        PatientDTO patientDTO = patientService.getInfo(formVO.getPatientId(), formVO.getOrgCode());
        if(null == patientDTO){
            throw new RenException("患者信息不存在");
        }
        // 生成填写好的JSON和XML
        UploadEntity jsonDataFileDTO = FileUtils.writeToFile(JsonUtils.toJsonString(param.getDataList()),
                formVO.getFtpPath(), "jsonData/" + formVO.getPatientId(), null, "txt");

        // Unlike saveWjdcInfo, these data files go in a folder named after the patient id rather
        // than the ID number.
        UploadEntity xmlDataFileDTO = FileUtils.writeToFile(XmlUtils.createXmlString(param.getDataList()),
                formVO.getFtpPath(), "xmlData/" + formVO.getPatientId(), null, "txt");

        // The old rows are removed before the empty-list check, so a save with no data clears the
        // form's stored answers and leaves no new row. This runs in the same transaction as the
        // inserts below.
        bdFormDao.deleteFormData(formVO.getBindTableName(), param.getFormId());
        List<FormKeyValueDTO> dataList = param.getDataList();
        // 如果不传不保存
        String dataRecordId = null;
        // A new data record id is created only when there is data; otherwise it stays null and is
        // written as null to the form row.
        if (CollUtil.isNotEmpty(dataList)) {
            dataRecordId = IDUtils.generateStringValue();
            List<String> fieldList = new ArrayList<String>() {{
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
            }};
            StringBuffer fieldBuffer = new StringBuffer();
            StringBuffer valueBuffer = new StringBuffer();
            fieldBuffer.append(
                    "ID,FORM_ID,IS_DELETE,CREATE_DATE,SAVE_USER_CODE,SAVE_USER_NAME,SAVE_DATE,HTML_PATH,PDF_PATH,IS_CA,CA_PDF_PATH,JSON_DATA_FILE_PATH,XML_DATA_FILE_PATH,ORG_CODE,DEPT_CODE ");
            // 主信息表
            valueBuffer.append("'").append(dataRecordId).append("', ").append("'").append(param.getFormId()).append("', ")
                    //传0
                    .append(0).append(", ")
                    .append(dataBaseType.equalsIgnoreCase("oracle") ? "sysdate " : "sysdate() ").append(", ")
                    .append("'").append(escapeSqlLiteral(patientDTO.getPatientId())).append("', ")
                    .append("'").append(escapeSqlLiteral(patientDTO.getPatientName())).append("', ")
                    .append(dataBaseType.equalsIgnoreCase("oracle") ? "sysdate " : "sysdate() ").append(", ")
                    .append(StringUtils.isBlank(param.getHtmlPath()) ? null + "," : "'" + escapeSqlLiteral(param.getHtmlPath()) + "', ")
                    .append(StringUtils.isBlank(param.getPdfPath()) ? null + "," : "'" + escapeSqlLiteral(param.getPdfPath()) + "', ")
                    //传0
                    .append("0").append(",")
                    // 表单签名
                    .append(StringUtils.isBlank(param.getPdfPath()) ? null + "," : "'" + escapeSqlLiteral(param.getPdfPath()) + "', ")
                    .append(StringUtils.isBlank(jsonDataFileDTO.getFilePath()) ? null + "," : "'" + escapeSqlLiteral(jsonDataFileDTO.getFilePath()) + "', ")
                    .append(StringUtils.isBlank(xmlDataFileDTO.getFilePath()) ? null + "," : "'" + escapeSqlLiteral(xmlDataFileDTO.getFilePath()) + "', ")
                    .append(StringUtils.isBlank(formVO.getOrgCode()) ? null + "," : "'" + escapeSqlLiteral(formVO.getOrgCode()) + "', ")
                    // 最后一个固定字段，后面不带逗号
                    .append(StringUtils.isBlank(formVO.getDeptCode()) ? null + " " : "'" + escapeSqlLiteral(formVO.getDeptCode()) + "' ");

            // The same filtering as in saveWjdcInfo: signature and image keys, reserved columns
            // and repeated keys add no column.
            for (FormKeyValueDTO valueDTO : dataList) {
                if (!valueDTO.getKey().startsWith("SIGN") && !valueDTO.getKey().startsWith("EIMG")
                        && !valueDTO.getKey().startsWith("IIMG") && !fieldList.contains(valueDTO.getKey())) {
                    fieldBuffer.append(",").append(checkColumnName(valueDTO.getKey()));
                    valueBuffer.append(StringUtils.isBlank(valueDTO.getValue()) ? (","+null): (",'" + escapeSqlLiteral(valueDTO.getValue()) + "'"));
                    fieldList.add(valueDTO.getKey());
                }
            }
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append("insert into ")
                    .append(formVO.getBindTableName())
                    .append(" (")
                    .append(fieldBuffer)
                    .append(" ) values ").append("( ")
                    .append(valueBuffer).append(")");
            // Main table and _RECORD table get the same column list and values, so the history
            // keeps a copy of each save with the same ID.
            bdFormDao.saveFormData(sqlBuffer);

            StringBuffer recordSqlBuffer = new StringBuffer();
            recordSqlBuffer.append("insert into ")
                    .append(formVO.getBindTableName())
                    .append("_RECORD")
                    .append(" (")
                    .append(fieldBuffer)
                    .append(" ) values ").append("( ")
                    .append(valueBuffer).append(")");
            bdFormDao.saveFormData(recordSqlBuffer);
        }

        // 更新主表是否保存字段和填写人
        BdFormEntity entity = new BdFormEntity();
        // The update also clears any lock (lock flag 0, empty lock user) and reuses the PDF path
        // as the CA PDF path while IS_CA stays 0.
        entity.setId(param.getFormId());
        entity.setIsSave(5);
        entity.setSaveDate(new Date());
        entity.setFormDataRecordId(dataRecordId);
        entity.setIsLock(0);
        entity.setLockUserCode("");
        entity.setLockUserName("");
        entity.setSaveUserCode(formVO.getPatientId());
        entity.setSaveUserName(patientDTO.getPatientName());
        entity.setHtmlPath(param.getHtmlPath());
        entity.setPdfPath(param.getPdfPath());
        // 是否CA签名
        entity.setIsCa(0);
        entity.setCaPdfPath(param.getPdfPath());
        //更新json xml文件地址
        entity.setJsonDataFilePath(jsonDataFileDTO.getFilePath());
        entity.setXmlDataFilePath(xmlDataFileDTO.getFilePath());
        entity.setOrgCode(formVO.getOrgCode());
        entity.setDeptCode(formVO.getDeptCode());
        // The save counter counts saves: a form created by saveWjdcInfo starts at 1, so its first
        // overwrite here sets it to 2.
        entity.setSaveNum(formVO.getSaveNum() + 1);
        entity.setFormStatus(10);
        bdFormDao.updateById(entity);
    }

    /**
     * Makes a value safe to place between single quotes in the built SQL by doubling each quote,
     * so O'Neil becomes O''Neil. On non-Oracle databases backslashes are doubled too, so a\b
     * becomes a\\b. A null input gives null.
     */
    private String escapeSqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        String escaped = value.replace("'", "''");
        if (!dataBaseType.equalsIgnoreCase("oracle")) {
            escaped = escaped.replace("\\", "\\\\");
        }
        return escaped;
    }

    /**
     * Checks each dynamic column name, since names cannot be quoted like values; "NAME_1" passes,
     * while "NAME-1", "A B" or null throw a RenException.
     */
    private static String checkColumnName(String key) {
        if (key == null || !COLUMN_NAME_PATTERN.matcher(key).matches()) {
            throw new RenException("字段名称不合法");
        }
        return key;
    }

    /**
     * Counts today's undeleted forms for one ID number and template. It matches form_date against
     * DateUtils.format of the current date, the same formatting saveWjdcInfo uses when it sets
     * formDate, so forms created today are counted.
     */
    public Integer getWjdcCount(GetWjdcCountParam param) {
        Integer count =  bdFormDao.selectCount(new QueryWrapper<BdFormEntity>().eq("patient_id_number",param.getPatientIdNumber())
                .eq("template_code",param.getTemplateCode())
                .eq("form_date",DateUtils.format(new Date()))
                .eq("is_delete",0));
        return count;
    }
}
