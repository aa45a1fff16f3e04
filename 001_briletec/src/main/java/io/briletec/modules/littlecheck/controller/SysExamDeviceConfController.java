/*
 * Exposes POST endpoints under /exam/device/conf for paging, adding, updating, promoting,
 * deleting, listing and reading exam device configurations. Each handler takes an EncryptedReq
 * whose typed payload (the class named in DecryptAndVerify) is read with getData, checked, then
 * handed to SysExamDeviceConfService. Read endpoints return their data through Result.ok together
 * with the request's encode value, while write endpoints return an empty Result. Writes carry
 * LogOperation tags with operation type 1 for save, 2 for update and changeAttribute, and 3 for
 * delete.
 */
package io.briletec.modules.littlecheck.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.littlecheck.dto.SysExamDeviceConfDTO;
import io.briletec.modules.littlecheck.param.ExamDeviceParam;
import io.briletec.modules.littlecheck.param.GetDevicePageParam;
import io.briletec.modules.littlecheck.service.SysExamDeviceConfService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/device/conf")
@Api(tags="常规检查-检查设备配置管理")
public class SysExamDeviceConfController {
    @Autowired
    private SysExamDeviceConfService sysExamDeviceConfService;

    @PostMapping("page")
    @ApiOperation("检查设备分页")
    @DecryptAndVerify(decryptedClass = GetDevicePageParam.class)
    public Result<PageData<SysExamDeviceConfDTO>> page(@RequestBody EncryptedReq<GetDevicePageParam> req)throws IllegalAccessException {
        GetDevicePageParam dto = req.getData();
        //效验参数
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);

        // The validated parameter object is turned into a map because the service page method
        // takes a map rather than the typed parameter.
        PageData<SysExamDeviceConfDTO> page = sysExamDeviceConfService.page(MapUtils.object2Map(dto));

        // The response is built with req.getEncode() alongside the page, so reads pair their data
        // with the encode value the request carried.
        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("save")
    @ApiOperation("新增检查设备配置")
    @LogOperation(value = "保存检查设备配置",module = "常规检查",operationType = 1)
    @DecryptAndVerify(decryptedClass = SysExamDeviceConfDTO.class)
    public Result save(@RequestBody EncryptedReq<SysExamDeviceConfDTO> req){
        SysExamDeviceConfDTO dto = req.getData();
        //效验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        sysExamDeviceConfService.save(dto);
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改检查设备配置")
    @LogOperation(value = "修改检查设备配置",module = "常规检查",operationType = 2)
    @DecryptAndVerify(decryptedClass = SysExamDeviceConfDTO.class)
    public Result update(@RequestBody EncryptedReq<SysExamDeviceConfDTO> req){
        SysExamDeviceConfDTO dto = req.getData();
        //效验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Same DefaultGroup-only check as save, and the whole DTO goes to the service update
        // unchanged.
        sysExamDeviceConfService.update(dto);
        return new Result();
    }

    @PostMapping("changeAttribute")
    @ApiOperation("设备转正")
    @LogOperation(value = "修改检查设备配置",module = "常规检查",operationType = 2)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result changeAttribute(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        //效验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Only the id from IdParam reaches the service, and the log entry reuses the update label
        // with operation type 2.
        sysExamDeviceConfService.changeAttribute(dto.getId());
        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除检查设备配置")
    @LogOperation(value = "删除检查设备配置",module = "常规检查",operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        // Delete calls the validator without naming any group, unlike the other write endpoints in
        // this class.
        ValidatorUtils.validateEntity(dto);
        sysExamDeviceConfService.delete(dto.getId());

        return new Result();
    }

    @PostMapping("getList")
    @ApiOperation("获取检查设备列表")
    @DecryptAndVerify(decryptedClass = ExamDeviceParam.class)
    public Result getList(@RequestBody EncryptedReq<ExamDeviceParam> req){
        ExamDeviceParam dto = req.getData();
        // Only orgCode must be non-blank; examTypeFlag and checkType are passed to the service as
        // given, null included.
        AssertUtils.isBlank(dto.getOrgCode(), "机构");
        List<SysExamDeviceConfDTO> list = sysExamDeviceConfService.getList(dto.getOrgCode(),dto.getExamTypeFlag()
        , dto.getCheckType());

        return new Result().ok(req.getEncode(),list);
    }

    @PostMapping("getConfInfo")
    @ApiOperation("获取检查设备配置")
    @DecryptAndVerify(decryptedClass = ExamDeviceParam.class)
    public Result getConfInfo(@RequestBody EncryptedReq<ExamDeviceParam> req){
        ExamDeviceParam dto = req.getData();
        // idKey must be non-blank, and whatever DTO the service returns is wrapped as is, even a
        // null one.
        AssertUtils.isBlank(dto.getIdKey(), "设备id");
        SysExamDeviceConfDTO deviceConfDTO = sysExamDeviceConfService.getConfInfo(dto.getIdKey());

        return new Result().ok(req.getEncode(),deviceConfDTO);
    }
}
