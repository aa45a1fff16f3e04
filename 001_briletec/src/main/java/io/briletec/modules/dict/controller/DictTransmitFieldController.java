/*
 * Maintains the field dictionary for one-click transmission under /transmit/field, with list,
 * save, update, detail, per-device selection and delete endpoints. Each handler unwraps an
 * EncryptedReq, validates the payload where there is one, and calls DictTransmitFieldService. For
 * reads it passes req.getEncode() into Result.ok with the data. getList returns DTOs, while
 * getInfo and getInfoList return DictTransmitFieldEntity objects straight from the service.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.DictTransmitFieldDTO;
import io.briletec.modules.dict.entity.DictTransmitFieldEntity;
import io.briletec.modules.dict.param.DeviceIdParam;
import io.briletec.modules.dict.service.DictTransmitFieldService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/transmit/field")
@Api(tags = "一键传输字段管理")
public class DictTransmitFieldController {
    /**
     * The only field, and the sole path to stored field records.
     */
    @Autowired
    private DictTransmitFieldService fieldService;

    @PostMapping("getList")
    @ApiOperation("获取字段字典列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result<List<DictTransmitFieldDTO>> getList(@RequestBody EncryptedReq<NoParam> req) throws IllegalAccessException {
        // The whole dictionary is returned with no validation, since NoParam carries nothing to
        // check here.
        List<DictTransmitFieldDTO> list = fieldService.getList();
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @LogOperation(value = "新增", module = "一键传输字段字典", operationType = 1)
    @DecryptAndVerify(decryptedClass = DictTransmitFieldDTO.class)
    public Result save(@RequestBody EncryptedReq<DictTransmitFieldDTO> req) {
        DictTransmitFieldDTO dto = req.getData();
        // Save checks DefaultGroup only, so constraints kept in UpdateGroup do not apply to new
        // fields.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        fieldService.save(dto);
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @LogOperation(value = "修改", module = "一键传输字段字典", operationType = 2)
    @DecryptAndVerify(decryptedClass = DictTransmitFieldDTO.class)
    public Result update(@RequestBody EncryptedReq<DictTransmitFieldDTO> req) {
        DictTransmitFieldDTO dto = req.getData();
        // Update checks UpdateGroup together with DefaultGroup, so it can reject payloads that
        // save would accept.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        fieldService.update(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The entity goes into the response as returned by the service, with no conversion to
        // DictTransmitFieldDTO, unlike the DTO list from getList.
        DictTransmitFieldEntity vo = fieldService.getInfo(dto.getId());
        return new Result().ok(req.getEncode(), vo);
    }

    /**
     * 获取设备id选中字段详情
     */
    @PostMapping("getInfoList")
    @ApiOperation("获取勾选的字段详情")
    @DecryptAndVerify(decryptedClass = DeviceIdParam.class)
    public Result getInfoList(@RequestBody EncryptedReq<DeviceIdParam> req) {
        DeviceIdParam deviceIdParam = req.getData();
        ValidatorUtils.validateEntity(deviceIdParam);
        // Returns the field entities selected for the given device. The device id is first checked
        // against DeviceIdParam's constraints, and the list comes back as the service built it.
        List<DictTransmitFieldEntity> list = fieldService.getInfoList(deviceIdParam.getDeviceId());
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "删除", module = "一键传输字段字典", operationType = 3)
    public Result batchDel(@RequestBody EncryptedReq<IdParam> req) {
        // The method is named batchDel but removes only the one record identified by IdParam; no
        // id collection is accepted.
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        fieldService.deleteById(dto.getId());
        return new Result();
    }
}
