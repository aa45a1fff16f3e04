/*
 * Exposes POST endpoints under /archive for listing, adding and deleting patient archive records.
 * Each handler reads its typed payload from an EncryptedReq with getData, checks it, and passes
 * the fields to PatientArchiveService. The list handler wraps the service's list in a new Result
 * together with the request's encode value. The add and delete handlers return the Result the
 * service builds, unchanged. Add and delete carry LogOperation markers with operation types 1 and
 * 3.
 */
package io.briletec.modules.patient.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.patient.dto.PatientArchiveDTO;
import io.briletec.modules.patient.param.GetArchiveListParam;
import io.briletec.modules.patient.service.PatientArchiveService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 患者档案管理
 */
@RestController
@RequestMapping("/archive")
@Api(tags = "患者档案管理")
public class PatientArchiveController {

    /**
     * Spring injects this service, and each handler below delegates its work to it.
     */
    @Autowired
    private PatientArchiveService patientArchiveService;

    /**
     * Only DefaultGroup is passed to the validator, so constraints that GetArchiveListParam
     * declares for other groups are not checked on this path.
     */
    @PostMapping("getList")
    @ApiOperation(value = "获取档案列表")
    @DecryptAndVerify(decryptedClass = GetArchiveListParam.class)
    public Result<List<PatientArchiveDTO>> getList(@RequestBody EncryptedReq<GetArchiveListParam> req){
        GetArchiveListParam data = req.getData();
        // 数据校验
        ValidatorUtils.validateEntity(data, DefaultGroup.class);
        // Both the patient id and the id number are forwarded as received; the service decides how
        // a missing one affects the search.
        List<PatientArchiveDTO> resList = patientArchiveService.getList(data.getPatientId(), data.getPatientIdNumber());
        // Result is used as a raw type here, so the declared List element type is not checked by
        // the compiler; the request's encode value travels with the list into ok.
        return new Result().ok(req.getEncode(), resList);
    }

    /**
     * Constraints from both AddGroup and DefaultGroup apply before the service runs; the service's
     * Result goes back as is, with no encode value attached.
     */
    @PostMapping("addArchive")
    @ApiOperation(value = "添加档案")
    @LogOperation(value = "添加档案", module = "患者档案管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = PatientArchiveDTO.class)
    public Result addArchive(@RequestBody EncryptedReq<PatientArchiveDTO> req){
        PatientArchiveDTO dto = req.getData();
        // 数据校验
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        return patientArchiveService.addArchive(dto);
    }

    @PostMapping("deleteArchive")
    @ApiOperation(value = "删除档案")
    @LogOperation(value = "删除档案", module = "患者档案管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result deleteArchive(@RequestBody EncryptedReq<IdParam> req){
        IdParam param = req.getData();
        // 数据校验
        AssertUtils.isBlank(param.getId(), "档案");
        return patientArchiveService.deleteArchive(param.getId());
    }
}
