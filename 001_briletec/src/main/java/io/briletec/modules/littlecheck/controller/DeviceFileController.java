/*
 * REST endpoints under /device/file for device data files. Each handler receives an EncryptedReq
 * envelope whose @DecryptAndVerify annotation names the payload class. The handler takes that
 * typed payload with getData, validates it, and hands it to DeviceFileService. The page endpoint
 * sends its result back through ok together with the request's encode value, while save returns an
 * empty Result.
 */
package io.briletec.modules.littlecheck.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.littlecheck.dto.DeviceFileDTO;
import io.briletec.modules.littlecheck.entity.DeviceFileEntity;
import io.briletec.modules.littlecheck.param.GetDeviceDataPageParam;
import io.briletec.modules.littlecheck.service.DeviceFileService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 常规检查，设备数据文件管理
 * </p>
 */
@RestController
@RequestMapping("/device/file")
@Api(tags = "常规检查-设备数据文件管理")
public class DeviceFileController {

    /**
     * The single service bean all handlers delegate to, injected by field.
     */
    @Autowired
    private DeviceFileService deviceFileService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetDeviceDataPageParam.class)
    public Result<PageData<DeviceFileEntity>> page(@RequestBody EncryptedReq<GetDeviceDataPageParam> req) throws IllegalAccessException {
        GetDeviceDataPageParam dto = req.getData();
        // No validation groups are passed, so only constraints outside any named group apply.
        ValidatorUtils.validateEntity(dto);
        // object2Map turns the param's fields into the map the service's paging query takes. Its
        // reflective access is why this method declares IllegalAccessException.
        PageData<DeviceFileEntity> page = deviceFileService.page(MapUtils.object2Map(dto));
        // The request's encode value is passed into ok alongside the page.
        return new Result<PageData<DeviceFileEntity>>().ok(req.getEncode(), page);
    }

    @PostMapping("save")
    @ApiOperation("保存设备原始检查数据")
    @DecryptAndVerify(decryptedClass = DeviceFileDTO.class)
    @LogOperation(value = "保存设备原始检查数据", module = "设备原始数据管理", operationType = 1)
    public Result save(@RequestBody EncryptedReq<DeviceFileDTO> req) throws IOException {
        DeviceFileDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        deviceFileService.save(dto);
        // Success carries no data payload.
        return new Result();
    }

}
