/*
 * Exposes POST endpoints that bind or unbind a patient to a visit plan and to visit targets, list
 * visits, read a patient's bindings and count visits for an organisation code, each passing the
 * work to VisitPatientService. @DecryptAndVerify decrypts each request into the declared class,
 * and ValidatorUtils validates it against DefaultGroup, plus AddGroup for the two bind endpoints.
 * Unbind endpoints find the binding by patientId and orgCode and return an empty Result. Bind
 * endpoints return the service's Result as is, and queries wrap their data with req.getEncode().
 * Only the four endpoints that change bindings carry @LogOperation.
 */
package io.briletec.modules.visit.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.visit.dto.SfCountDTO;
import io.briletec.modules.visit.dto.VisitTargetDTO;
import io.briletec.modules.visit.dto.add.BindPatientDTO;
import io.briletec.modules.visit.param.CancelBindParam;
import io.briletec.modules.visit.param.CancelTargetParam;
import io.briletec.modules.visit.param.GetPatientVisitParam;
import io.briletec.modules.visit.param.GetSfCountParam;
import io.briletec.modules.visit.param.GetSfListParam;
import io.briletec.modules.visit.param.GetTargetParam;
import io.briletec.modules.visit.service.VisitPatientService;
import io.briletec.modules.visit.vo.VisitListInfoVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("visit/patient")
@Api(tags = "随访-患者管理")
public class VisitPatientController {
    @Autowired
    private VisitPatientService visitPatientService;

    @PostMapping("bindPat")
    @ApiOperation("方案-绑定患者")
    @LogOperation(value = "绑定患者随访方案", module = "随访-患者管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = BindPatientDTO.class)
    public Result saveVisitPatient(@RequestBody EncryptedReq<BindPatientDTO> req) {
        BindPatientDTO dto = req.getData();
        //校验
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // The validated DTO goes to saveOrUpdateVisitPatient whole; the service, not this handler,
        // decides whether to insert or update.
        return visitPatientService.saveOrUpdateVisitPatient(dto);
    }

    @PostMapping("sfList")
    @ApiOperation("随访列表")
    @DecryptAndVerify(decryptedClass = GetSfListParam.class)
    public Result<PageData<VisitListInfoVO>> page(@RequestBody EncryptedReq<GetSfListParam> req) throws IllegalAccessException {
        GetSfListParam params = req.getData();
        //校验
        ValidatorUtils.validateEntity(params, DefaultGroup.class);
        // The param object is validated first, then MapUtils.object2Map flattens it into the map
        // that sfList builds the page from.
        return new Result().ok(req.getEncode(), visitPatientService.sfList(MapUtils.object2Map(params)));
    }

    @PostMapping("cancelBind")
    @ApiOperation("取消绑定随访方案")
    @LogOperation(value = "取消绑定随访方案", module = "随访-患者管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = CancelBindParam.class)
    public Result cancelBind(@RequestBody EncryptedReq<CancelBindParam> req) {
        CancelBindParam dto = req.getData();
        //校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Removes the plan binding by patient id within the given orgCode, and the handler returns
        // an empty Result unless the service throws.
        visitPatientService.deleteByPid(dto.getPatientId(), dto.getOrgCode());
        return new Result();
    }

    @PostMapping("bindVisitTarget")
    @ApiOperation("绑定患者随访指标")
    @LogOperation(value = "绑定患者随访指标", module = "随访-患者管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = VisitTargetDTO.class)
    public Result bindVisitTarget(@RequestBody EncryptedReq<VisitTargetDTO> req) {
        VisitTargetDTO dto = req.getData();
        //校验
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        return visitPatientService.bindVisitTarget(dto);
    }

    @PostMapping("cancelTarget")
    @ApiOperation("取消绑定随访指标")
    @LogOperation(value = "取消绑定随访指标", module = "随访-患者管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = CancelTargetParam.class)
    public Result cancelTarget(@RequestBody EncryptedReq<CancelTargetParam> req) {
        CancelTargetParam param = req.getData();
        //校验
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        // Unbinding targets uses the same patientId plus orgCode key as cancelBind and takes no
        // target id.
        visitPatientService.cancelTarget(param.getPatientId(),param.getOrgCode());
        return new Result();
    }

    @PostMapping("getTarget")
    @ApiOperation("获取绑定随访指标")
    @DecryptAndVerify(decryptedClass = GetTargetParam.class)
    public Result getTarget(@RequestBody EncryptedReq<GetTargetParam> req) {
        GetTargetParam param = req.getData();
        //校验
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        // The service returns a VisitTargetDTO, the same type bindVisitTarget accepts, so a client
        // can read, edit and send it back.
        VisitTargetDTO dto = visitPatientService.getTarget(param.getPatientId(), param.getOrgCode());
        return new Result().ok(req.getEncode(),dto);
    }

    @PostMapping("getPatientVisitInfo")
    @ApiOperation("获取绑定随访指标")
    @DecryptAndVerify(decryptedClass = GetPatientVisitParam.class)
    public Result getPatientVisitInfo(@RequestBody EncryptedReq<GetPatientVisitParam> req) {
        GetPatientVisitParam param = req.getData();
        //校验
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        // Returns the patient's plan binding as a BindPatientDTO, the same type bindPat accepts.
        BindPatientDTO dto = visitPatientService.getPatientVisitInfo(param.getPatientId(), param.getOrgCode());
        return new Result().ok(req.getEncode(),dto);
    }

    @PostMapping("sfCount")
    @ApiOperation("随访统计")
    @DecryptAndVerify(decryptedClass = GetSfCountParam.class)
    public Result<SfCountDTO> sfCount(@RequestBody EncryptedReq<GetSfCountParam> req) {
        GetSfCountParam param = req.getData();
        //校验
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        // Only orgCode is passed, so the counts cover the whole organisation rather than one
        // patient.
        SfCountDTO dto = visitPatientService.sfCount(param.getOrgCode());
        return new Result().ok(req.getEncode(),dto);
    }
}
