/*
 * Endpoints under /device/param that create, update, fetch, toggle, list and delete device
 * parameter records, which form a parent/child hierarchy by pid. Each takes an EncryptedReq
 * envelope, validates the decrypted payload, delegates to DeviceParamService and returns a Result.
 * Query responses go through ok with the request's encode value. save and update validate a
 * DeviceParamDTO with validation groups. The remaining endpoints share DeviceParamParam, so each
 * one asserts the specific fields it needs. The write endpoints are tagged with @LogOperation
 * using operationType 1 for saves, 2 for updates and 3 for deletes.
 */
package io.briletec.modules.littlecheck.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.littlecheck.dto.DeviceParamChildrenDTO;
import io.briletec.modules.littlecheck.dto.DeviceParamDTO;
import io.briletec.modules.littlecheck.param.DeviceParamParam;
import io.briletec.modules.littlecheck.service.DeviceParamService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 常规检查-设备参数
 * </p>
 */
@RestController
@RequestMapping("/device/param")
@Api(tags = "常规检查-设备参数管理")
public class DeviceParamController {

    /**
     * Injected service; every handler delegates to it.
     */
    @Autowired
    private DeviceParamService deviceParamService;

    @PostMapping("save")
    @ApiOperation("保存设备参数")
    @DecryptAndVerify(decryptedClass = DeviceParamDTO.class)
    @LogOperation(value = "保存设备参数", module = "设备参数", operationType = 1)
    public Result save(@RequestBody EncryptedReq<DeviceParamDTO> req){
        DeviceParamDTO dto = req.getData();
        // Only DefaultGroup constraints apply on create. Constraints tagged solely with
        // UpdateGroup are not enforced here.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        deviceParamService.save(dto);
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改设备参数")
    @DecryptAndVerify(decryptedClass = DeviceParamDTO.class)
    @LogOperation(value = "修改设备参数", module = "设备参数", operationType = 2)
    public Result update(@RequestBody EncryptedReq<DeviceParamDTO> req){
        DeviceParamDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class, UpdateGroup.class);
        deviceParamService.update(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取设备参数信息")
    @DecryptAndVerify(decryptedClass = DeviceParamParam.class)
    public Result getInfo(@RequestBody EncryptedReq<DeviceParamParam> req) {
        DeviceParamParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        // DeviceParamParam is shared by several endpoints, so the id requirement is asserted here
        // rather than relied on from validateEntity. "id" is the name reported when it is blank.
        AssertUtils.isBlank(dto.getId(), "id");
        DeviceParamDTO data = deviceParamService.getInfo(dto.getId());
        return new Result().ok(req.getEncode(), data);
    }

    @PostMapping("updateOpen")
    @ApiOperation("修改开启状态")
    @LogOperation(value = "修改开启状态", module = "设备参数", operationType = 2)
    @DecryptAndVerify(decryptedClass = DeviceParamParam.class)
    public Result updateOpen(@RequestBody EncryptedReq<DeviceParamParam> req) {
        DeviceParamParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        AssertUtils.isBlank(dto.getId(), "id");
        // Both the id and the new state must be present before the toggle is applied.
        AssertUtils.isNull(dto.getIsOpen(), "状态");
        deviceParamService.updateOpen(dto.getId(), dto.getIsOpen());
        return new Result();
    }

    @PostMapping("getListByPid")
    @ApiOperation("根据父级id，获取设备参数列表信息")
    @DecryptAndVerify(decryptedClass = DeviceParamParam.class)
    public Result getListByPid(@RequestBody EncryptedReq<DeviceParamParam> req) {
        DeviceParamParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        AssertUtils.isBlank(dto.getPid(), "父级ID");
        // Only pid is required. isOpen and category are forwarded as given and may be null, so any
        // filtering on them is left to the service.
        List<DeviceParamDTO> list= deviceParamService.getListByPid(dto.getPid(), dto.getIsOpen(), dto.getCategory());
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("getChildrenList")
    @ApiOperation("根据树形结构")
    @DecryptAndVerify(decryptedClass = DeviceParamParam.class)
    public Result getChildrenList(@RequestBody EncryptedReq<DeviceParamParam> req) {
        DeviceParamParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        // Needs no pid: the whole tree is requested, filtered only by isOpen and category as
        // supplied, either of which may be null.
        List<DeviceParamChildrenDTO> list = deviceParamService.getChildrenList(dto.getIsOpen(), dto.getCategory());
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = DeviceParamParam.class)
    @LogOperation(value = "删除设备参数", module = "设备参数", operationType = 3)
    public Result delete(@RequestBody EncryptedReq<DeviceParamParam> req) {
        DeviceParamParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        // Rejects an empty ids array before the batch delete is attempted.
        AssertUtils.isArrayEmpty(dto.getIds(), "ids");
        deviceParamService.delete(dto.getIds());
        return new Result();
    }

}
