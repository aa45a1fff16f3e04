/*
 * Serves the POST endpoints under /yxbgbj that save, read and delete the image report edit
 * configuration for a device. Each handler decrypts its payload into the class named in
 * @DecryptAndVerify and checks it with ValidatorUtils default constraints. It then calls
 * DictYxbgbjService and wraps the outcome in a Result. Reads and deletes are keyed by device id
 * rather than by a record id.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.dict.dto.DictYxbgbjDto;
import io.briletec.modules.dict.entity.DictYxbgbjEntity;
import io.briletec.modules.dict.param.DeviceIdParam;
import io.briletec.modules.dict.service.DictYxbgbjService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 影像报告编辑
 */
@RestController
@RequestMapping("/yxbgbj")
@Api(tags="影像报告编辑")
public class DictYxbgbjController {
    @Autowired
    private DictYxbgbjService yxbgbjService;

    @PostMapping("saveOrUpdate")
    @ApiOperation("保存或修改")
    @LogOperation(value = "新增",module = "影像报告编辑配置",operationType = 1)
    @DecryptAndVerify(decryptedClass = DictYxbgbjDto.class)
    public Result save(@RequestBody EncryptedReq<DictYxbgbjDto> req) {
        DictYxbgbjDto dto = req.getData();

        ValidatorUtils.validateEntity(dto);

        yxbgbjService.saveOrUpdate(dto);

        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = DeviceIdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<DeviceIdParam> req) {
        DeviceIdParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // Returns the entity itself rather than a DTO, so every entity field goes into the
        // response.
        DictYxbgbjEntity vo = yxbgbjService.getInfo(param.getDeviceId());

        return new Result().ok(req.getEncode(), vo);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = DeviceIdParam.class)
    @LogOperation(value = "删除",module = "影像报告编辑配置",operationType = 3)
    public Result batchDel(@RequestBody EncryptedReq<DeviceIdParam> req) {
        DeviceIdParam dto = req.getData();

        ValidatorUtils.validateEntity(dto);
        // Passes the device id as the key to deleteById, so removal is by device.
        yxbgbjService.deleteById(dto.getDeviceId());

        return new Result();
    }
}
