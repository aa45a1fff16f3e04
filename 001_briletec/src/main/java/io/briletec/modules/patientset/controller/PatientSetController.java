/*
 * Exposes POST endpoints under /patient/set to page, create, read, update and delete patient
 * settings. Each handler receives an EncryptedReq whose payload class is named in its
 * DecryptAndVerify annotation. It reads the payload through getData, validates it where the
 * handler does so, and delegates to the injected PatientSetService. Handlers that return data pass
 * req.getEncode() to Result.ok along with the data. The write handlers return an empty Result and
 * carry LogOperation metadata.
 */
package io.briletec.modules.patientset.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.IdsParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.patientset.dto.PatientSetDTO;
import io.briletec.modules.patientset.entity.PatientSetEntity;
import io.briletec.modules.patientset.param.PatientSetPageParam;
import io.briletec.modules.patientset.service.PatientSetService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 患者设置管理
 *
 */
@RestController
@RequestMapping("/patient/set")
@Api(tags="患者设置管理")
public class PatientSetController  {
    /**
     * Field-injected by Spring; every handler below goes through this one service instance.
     */
    @Autowired
    private PatientSetService patientSetService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = PatientSetPageParam.class)
    public Result<PageData<PatientSetDTO>> page(@RequestBody EncryptedReq<PatientSetPageParam> req ) throws IllegalAccessException {
        PatientSetPageParam data = req.getData();
        // Flattens the paging parameter object into a key-value map, the form the service's page
        // method takes; the IllegalAccessException the method declares is not caught here and
        // reaches the caller.
        Map<String, Object> params = MapUtils.object2Map(data);

        PageData<PatientSetDTO> page = patientSetService.page(params);

        // Passes the request's getEncode value into ok together with the page, the same pattern
        // getInfo uses for its single record.
        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("save")
    @ApiOperation("添加患者设置")
    @LogOperation(value = "添加患者设置", module = "患者设置管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = PatientSetDTO.class)
    public Result save(@RequestBody EncryptedReq<PatientSetDTO> req){
        PatientSetDTO dto = req.getData();
        // UpdateGroup is not validated here, so a blank id passes on create, while DefaultGroup
        // still requires patientId to be non-blank.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        patientSetService.save(dto);

        // An empty Result signals success; the saved record is not echoed back to the caller.
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // The id is used as-is for the primary-key lookup, and the entity is copied into a
        // PatientSetDTO before it leaves the controller.
        PatientSetEntity entity = patientSetService.selectById(dto.getId());
        return new Result().ok(req.getEncode(),ConvertUtils.sourceToTarget(entity,PatientSetDTO.class));
    }

    @PostMapping("update")
    @ApiOperation("修改患者设置")
    @LogOperation(value = "修改患者设置", module = "患者设置管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = PatientSetDTO.class)
    public Result update(@RequestBody EncryptedReq<PatientSetDTO> req){
        PatientSetDTO dto = req.getData();
        // Same groups as save, plus the UpdateGroup constraint on id, applied before update.
        ValidatorUtils.validateEntity(dto, AddGroup.class, UpdateGroup.class, DefaultGroup.class);
        patientSetService.update(dto);

        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除患者设置")
    @LogOperation(value = "删除患者设置", module = "患者设置管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = IdsParam.class)
    public Result delete(@RequestBody EncryptedReq<IdsParam> req){
        IdsParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Only DefaultGroup is checked, then the whole id collection goes to one batch delete
        // call.
        patientSetService.deleteBatchIds(dto.getId());
        return new Result();
    }
}
