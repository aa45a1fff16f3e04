/*
 * Serves POST endpoints under /patient for paging, viewing, updating, adding and deleting local
 * patient records, plus queryHisPatient. Each handler takes its typed payload from an
 * EncryptedReq. The page and getInfo handlers wrap their data in a new Result with
 * req.getEncode(), while the others return the service's Result directly. Local record work goes
 * to PatientService, and only queryHisPatient goes to QueryPatientService. Update, add and delete
 * carry LogOperation markers with operation types 2, 1 and 3.
 */
package io.briletec.modules.patient.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.PatientIdParam;
import io.briletec.common.param.PatientPageParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.outside.service.QueryPatientService;
import io.briletec.modules.patient.dto.PatientDTO;
import io.briletec.modules.patient.param.QueryHisPatientParam;
import io.briletec.modules.patient.service.PatientService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 患者管理
 */
@RestController
@RequestMapping("/patient")
@Api(tags="患者管理")
public class PatientController {
    /**
     * Handles paging, detail, update, add and delete for stored patients.
     */
    @Autowired
    private PatientService patientService;
    /**
     * Used only by queryHisPatient.
     */
    @Autowired
    private QueryPatientService queryPatientService;

    /**
     * No validation runs on the paging parameters; the converted map is the only input the service
     * gets.
     */
    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = PatientPageParam.class)
    public Result<PageData<PatientDTO>> page(@RequestBody EncryptedReq<PatientPageParam> req) throws IllegalAccessException {
        PatientPageParam data = req.getData();

        // The checked IllegalAccessException declared on page can only come from this conversion
        // or the service call, and it propagates to the caller unhandled.
        Map<String, Object> params = MapUtils.object2Map(data);
        PageData<PatientDTO> page = patientService.page(params);

        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping("getInfo")
    @ApiOperation(value = "获取患者详情")
    @DecryptAndVerify(decryptedClass = PatientIdParam.class)
    public Result<PatientDTO> getInfo(@RequestBody EncryptedReq<PatientIdParam> req){
        // Unlike the other handlers, validateEntity is called here without any group argument.
        PatientIdParam data = req.getData();
        // 数据校验
        ValidatorUtils.validateEntity(data);

        // A patient is looked up by the pair of patient id and org code, mirroring the
        // two-parameter getInfo on PatientDao.
        PatientDTO dto = patientService.getInfo(data.getPatientId(), data.getOrgCode());
        return new Result().ok(req.getEncode(), dto);
    }

    /**
     * Update is checked with UpdateGroup and DefaultGroup. Through DefaultGroup, PatientDTO
     * requires patientId and patientName to be non-blank.
     */
    @PostMapping("updatePatient")
    @ApiOperation(value = "修改患者")
    @LogOperation(value = "修改患者", module = "患者管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = PatientDTO.class)
    public Result updatePatient(@RequestBody EncryptedReq<PatientDTO> req){
        PatientDTO dto = req.getData();
        // 数据校验
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        return patientService.updatePatient(dto);
    }

    /**
     * Uses the same DTO as update, but validates with AddGroup instead of UpdateGroup, so the two
     * endpoints differ in which group constraints apply and which service method runs.
     */
    @PostMapping("savePatient")
    @ApiOperation(value = "添加患者")
    @LogOperation(value = "添加患者", module = "患者管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = PatientDTO.class)
    public Result savePatient(@RequestBody EncryptedReq<PatientDTO> req){
        PatientDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        return patientService.savePatient(dto);
    }

    @PostMapping("deletePatient")
    @ApiOperation(value = "删除患者")
    @LogOperation(value = "删除患者", module = "患者管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = PatientIdParam.class)
    public Result deletePatient(@RequestBody EncryptedReq<PatientIdParam> req){
        PatientIdParam data = req.getData();
        // 数据校验
        ValidatorUtils.validateEntity(data);

        // Deletion is keyed by patient id plus org code, the same pair getInfo uses.
        return patientService.deletePatient(data.getPatientId(), data.getOrgCode());
    }


    /**
     * The declared IOException can only come from the call into QueryPatientService. That
     * service's Result is returned as is, without the encode value.
     */
    @PostMapping("queryHisPatient")
    @ApiOperation(value = "查询his患者")
    @DecryptAndVerify(decryptedClass = QueryHisPatientParam.class)
    public Result queryHisPatient(@RequestBody EncryptedReq<QueryHisPatientParam> req) throws IOException {
        QueryHisPatientParam data = req.getData();
        // 数据校验
        ValidatorUtils.validateEntity(data, DefaultGroup.class);
        return queryPatientService.queryHisPatient(data);
    }
}
