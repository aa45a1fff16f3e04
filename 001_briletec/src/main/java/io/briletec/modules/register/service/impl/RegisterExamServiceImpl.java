/*
 * Handles exam registrations. It lists and pages them within the caller's department scope,
 * updates an exam together with its patient, creates and deletes registrations, and forwards
 * manual-registration lookups and submissions to HTTP endpoints read from system configuration.
 * Creating a registration runs in one transaction with three steps: a HIS visit record is saved,
 * an exam row with a freshly built RIS number is inserted, and that RIS number is handed to the
 * item service to save the requested items. Exam detail reads combine the exam header from this
 * DAO with its item list from the item service.
 */
package io.briletec.modules.register.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.status.ExamStatus;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.hisregister.dto.HisRegisterDTO;
import io.briletec.modules.hisregister.entity.HisRegisterEntity;
import io.briletec.modules.hisregister.service.HisRegisterService;
import io.briletec.modules.register.dao.RegisterExamDao;
import io.briletec.modules.register.dto.RegisterExamDTO;
import io.briletec.modules.register.dto.UpdateRegisterExamDTO;
import io.briletec.modules.register.entity.RegisterExamEntity;
import io.briletec.modules.register.entity.RegisterPatientEntity;
import io.briletec.modules.register.param.DelRegisterParam;
import io.briletec.modules.register.param.GetPatientParam;
import io.briletec.modules.register.param.ManualRegisterParam;
import io.briletec.modules.register.param.QueryManualRegister;
import io.briletec.modules.register.service.RegisterExamService;
import io.briletec.modules.register.service.RegisterItemService;
import io.briletec.modules.register.service.RegisterPatientService;
import io.briletec.modules.register.vo.RegisterExamInfoVO;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

@Service
public class RegisterExamServiceImpl extends BaseServiceImpl<RegisterExamDao, RegisterExamEntity> implements RegisterExamService {
    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Autowired
    private RegisterPatientService registerPatientService;

    @Autowired
    private RegisterItemService registerItemService;

    @Autowired
    private SysUserDeptDataScopeService dataScopeService;

    @Autowired
    private HisRegisterService hisRegisterService;

    /**
     * Pages the exam list. params must carry numeric strings under page and limit, plus an org
     * code used to look up the current user's department scope.
     */
    @Override
    public PageData<RegisterExamInfoVO> page(Map<String, Object> params) {
        // The named filter keys go through the inherited paramsToLike helper before the mapper
        // reads params.
        paramsToLike(params, "patientId", "patientIdNumber", "patientName", "sqysName");
        String orgCode = (String) params.get("orgCode");
        List<String> deptCodes = dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
        // deptCodes is put into params only when the scope lookup returns at least one code. For a
        // null or empty result the key stays absent. params is changed in place, so the caller's
        // map sees the added key too.
        if (CollUtil.isNotEmpty(deptCodes)) {
            params.put("deptCodes", deptCodes);
        }
        String page = (String) params.get("page");
        String limit = (String) params.get("limit");
        // startPage must come right before getExamList, because PageHelper applies paging to the
        // next query run on this thread. For page 2 and limit 10, that query returns rows 11 to
        // 20.
        PageHelper.startPage(Integer.parseInt(page), Integer.parseInt(limit));
        List<RegisterExamInfoVO> list = baseDao.getExamList(params);
        // PageInfo reads the total that PageHelper recorded on the returned list, so the total
        // counts all matching rows, not just this page.
        PageInfo<RegisterExamInfoVO> pageInfo = new PageInfo(list);
        return getPageData(pageInfo.getList(), pageInfo.getTotal(), RegisterExamInfoVO.class);
    }

    @Override
    public List<RegisterExamInfoVO> getList(Map<String, Object> params) {
        String orgCode = (String) params.get("orgCode");
        List<String> deptCodes = dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
        if (CollUtil.isNotEmpty(deptCodes)) {
            params.put("deptCodes", deptCodes);
        }
        return baseDao.getExamList(params);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateExam(UpdateRegisterExamDTO dto) {
        // The same DTO feeds both updates. Its fields are copied once into an exam entity matched
        // by RIS number, and again into a patient entity matched by patient id and hospital org
        // code.
        RegisterExamEntity entity = ConvertUtils.sourceToTarget(dto, RegisterExamEntity.class);
        update(entity, new QueryWrapper<RegisterExamEntity>().eq("RIS_NO", entity.getRisNo()));

        RegisterPatientEntity patientEntity = ConvertUtils.sourceToTarget(dto, RegisterPatientEntity.class);
        // Both updates share the transaction, so an exception in the patient update also undoes
        // the exam update.
        registerPatientService.update(patientEntity, new QueryWrapper<RegisterPatientEntity>().eq("PATIENT_ID", dto.getPatientId()).eq("HOSPITAL_ORG_CODE", dto.getHospitalOrgCode()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result addExam(RegisterExamDTO dto) {
        // The patient is looked up in HIS by org code and patient id so that a missing jzNumber
        // can be filled before anything is written.
        Map<String, Object> param = new HashMap<>();
        param.put("orgCode", dto.getHospitalOrgCode());
        param.put("patientId", dto.getPatientId());
        HisRegisterDTO hisRegisterDTO = hisRegisterService.getPatientInfo(param);
        // A jzNumber already on the DTO is always kept. Only a blank one is filled: from the found
        // HIS record, or, when no record exists, from a newly selected number.
        if (null != hisRegisterDTO) {
            if (StringUtils.isBlank(dto.getJzNumber())) {
                dto.setJzNumber(hisRegisterDTO.getJzNumber());
            }
        } else {
            if (StringUtils.isBlank(dto.getJzNumber())) {
                dto.setJzNumber(hisRegisterService.selectJzNumber());
            }
        }

        // A HIS record is saved for every new exam, whether or not the patient was found above.
        // The doctor fields come from the logged-in user, and the department and patient fields
        // come from the DTO.
        HisRegisterEntity hisRegisterEntity = new HisRegisterEntity();
        hisRegisterEntity.setJzNumber(dto.getJzNumber());
        hisRegisterEntity.setGhKsCode(dto.getReqDeptCode());
        hisRegisterEntity.setGhKsName(dto.getReqDept());
        hisRegisterEntity.setGhDoctorCode(SecurityUser.getEmployeeId());
        hisRegisterEntity.setGhDoctorName(SecurityUser.getUser().getRealName());
        hisRegisterEntity.setHisTime(new Date());
        hisRegisterEntity.setHospitalCode(dto.getHospitalOrgCode());
        hisRegisterEntity.setPatientAddress(dto.getPatientAddress());
        hisRegisterEntity.setPatientBirthday(dto.getPatientBirthday());
        hisRegisterEntity.setPatientId(dto.getPatientId());
        hisRegisterEntity.setPatientIdNumber(dto.getPatientIdNumber());
        hisRegisterEntity.setPatientName(dto.getPatientName());
        hisRegisterEntity.setPatientPhone(dto.getPatientPhone());
        hisRegisterEntity.setPatientSex(dto.getPatientSex());
        hisRegisterEntity.setPatientSource(dto.getPatientSource());
        hisRegisterEntity.setMzNumber(dto.getMzNumber());
        hisRegisterEntity.setHisFlag(0);
        hisRegisterEntity.setZyNumber(dto.getZyNumber());
        hisRegisterService.saveHisRecord(hisRegisterEntity);

        RegisterExamEntity entity = ConvertUtils.sourceToTarget(dto, RegisterExamEntity.class);
        // The RIS number is OEIS, then the current date as yyMMdd, then the DAO's sequence value.
        // For a sequence value of 0001 it reads OEIS, six date digits, then 0001.
        String risNoSeq = baseDao.getRisNoSeq();
        String risNo = "OEIS" + DateUtils.format(new Date(), "yyMMdd") + risNoSeq;
        entity.setRisNo(risNo);
        entity.setRegisterType(1);
        entity.setReqPhysicianCode(SecurityUser.getUser().getEmployeeId());
        entity.setReqPhysician(SecurityUser.getUser().getRealName());
        entity.setReqDept(dto.getReqDept());
        // zyNumber and mzNumber are stored again on the exam as its patient input and output ids.
        entity.setPatientInputId(dto.getZyNumber());
        entity.setPatientOutputId(dto.getMzNumber());
        insert(entity);
        // Items are saved after the insert, using the RIS number built above, which ties them to
        // this exam. An exception here rolls back this method's transaction, including the exam
        // insert.
        registerItemService.save(dto.getPatientId(), risNo, dto.getReqDeptCode(), dto.getHospitalOrgCode(), dto.getPrjList());
        // The result carries the patient id, not the new RIS number.
        return new Result().ok(dto.getPatientId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteExam(DelRegisterParam dto) {
        // Deletion is refused when the item service counts any item of this RIS number in the
        // finished status. The message comes from configuration key 100020, with a built-in
        // default text.
        Integer count = registerItemService.getExecuteItem(dto.getRisNo(), ExamStatus.EXAM_FINISH);
        if (count > 0) {
            throw new RenException(sysSystemConfService.getConfValue("100020", "存在已执行的项目，无法进行此操作"));
        }
        // Only the item service's deleteByRisNo runs here; this method issues no delete on the
        // exam table itself.
        registerItemService.deleteByRisNo(dto);
    }

    @Override
    public RegisterExamInfoVO getExamInfo(String risNo) {
        RegisterExamInfoVO vo = baseDao.getExamInfo(risNo);
        // Items are attached only when the exam header exists, so an unknown RIS number returns
        // null.
        if (null != vo) {
            vo.setItemList(registerItemService.getExamItemList(risNo));
        }
        return vo;
    }

    @Override
    public RegisterExamInfoVO getPatientInfo(GetPatientParam dto) throws IllegalAccessException, IOException {
        // The request object is turned into a map of its fields for the HIS lookup. A found record
        // is copied into the exam view; otherwise the method returns null.
        HisRegisterDTO hisRegisterDTO = hisRegisterService.getPatientInfo(MapUtils.object2Map(dto));
        if (null != hisRegisterDTO) {
            return ConvertUtils.sourceToTarget(hisRegisterDTO, RegisterExamInfoVO.class);
        }
        return null;
    }

    @Override
    public List<RegisterExamInfoVO> getExcelList(Map<String, Object> params) {
        String orgCode = (String) params.get("orgCode");
        List<String> deptCodes = dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
        if (CollUtil.isNotEmpty(deptCodes)) {
            params.put("deptCodes", deptCodes);
        }
        return baseDao.getExamList(params);
    }

    @Override
    public Object queryManualRegister(QueryManualRegister dto) throws IllegalAccessException {
        // The endpoint URL comes from configuration key 100050. When it is blank, no request is
        // sent and the method returns null.
        String queryManualRegisterUrl = sysSystemConfService.getConfValue("100050", "");
        if (StringUtils.isNotBlank(queryManualRegisterUrl)) {
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", "application/json");
            // The query object is sent as a JSON body built from a map of its fields.
            HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<>(MapUtils.object2Map(dto), headers);
            ResponseEntity<JSONObject> responseResult = null;
            try {
                System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",获取his患者请求参数：" + JSONObject.toJSONString(httpEntity, SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteMapNullValue));
                // Any failure of the HTTP call itself is rethrown as RenException, with a
                // timestamp and the cause's message.
                responseResult = restTemplate.exchange(queryManualRegisterUrl, HttpMethod.POST, httpEntity, JSONObject.class);
            } catch (Exception e) {
                throw new RenException(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ".....获取his患者调用失败：信息：" + e.getMessage());
            }
            if (null != responseResult) {
                JSONObject jsonObject = responseResult.getBody();
                if (null != jsonObject) {
                    // The reply must hold an integer code. A code of 0 returns the data field
                    // unchanged, and any other value throws with the reply's msg text. A missing
                    // body or response throws as well.
                    int code = (Integer) jsonObject.get("code");
                    if (code == 0) {
                        return jsonObject.get("data");
                    } else {
                        throw new RenException((String) jsonObject.get("msg"));
                    }
                } else {
                    throw new RenException("查询手工登记返回为空");
                }
            } else {
                throw new RenException("查询手工登记返回为空");
            }
        }
        return null;
    }

    @Override
    public Result manualRegister(ManualRegisterParam dto) {
        // The submission URL comes from configuration key 100051.
        String queryManualRegisterUrl = sysSystemConfService.getConfValue("100051", "");
        if (StringUtils.isNotBlank(queryManualRegisterUrl)) {
            // The registering user's id and name and a fixed source text are set on the caller's
            // DTO before it is posted, so they overwrite whatever the client sent.
            dto.setRegisterUserId(SecurityUser.getEmployeeId());
            dto.setRegisterUserName(SecurityUser.getUser().getRealName());
            dto.setRegisterSource("人工");
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", "application/json");
            HttpEntity<ManualRegisterParam> httpEntity = new HttpEntity<>(dto, headers);
            ResponseEntity<JSONObject> responseResult = null;
            try {
                System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",人工登记请求参数：" + JSONObject.toJSONString(httpEntity, SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteMapNullValue));
                responseResult = restTemplate.exchange(queryManualRegisterUrl, HttpMethod.POST, httpEntity, JSONObject.class);
            } catch (Exception e) {
                throw new RenException(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ".....人工登记调用失败：信息：" + e.getMessage());
            }
            if (null != responseResult) {
                JSONObject jsonObject = responseResult.getBody();
                if (null != jsonObject) {
                    int code = (Integer) jsonObject.get("code");
                    if (code == 0) {
                        // Success returns an empty Result; the remote reply's data is not passed
                        // back.
                        return new Result();
                    } else {
                        throw new RenException((String) jsonObject.get("msg"));
                    }
                } else {
                    throw new RenException("人工登记返回为空");
                }
            } else {
                throw new RenException("人工登记返回为空");
            }
        }
        // Unlike queryManualRegister, a blank URL here yields an error Result instead of null.
        return new Result().error("人工登记接口为空，请联系管理员");
    }
}
