/*
 * Manages the link between devices and examination items through POST endpoints for paging, saving
 * or updating, reading one device's entry and deleting it. Each handler reads its decrypted
 * payload from EncryptedReq, validates it where shown, and delegates to DictDeviceExamItemService
 * by device id. It returns data in a Result with the request's encode value, or an empty Result
 * for writes.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.dict.param.DeviceIdParam;
import io.briletec.modules.dict.param.GetDeviceItemPageParam;
import io.briletec.modules.dict.param.UpdateDeviceItemParam;
import io.briletec.modules.dict.service.DictDeviceExamItemService;
import io.briletec.modules.dict.vo.DictDeviceItemVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/deviceItem")
@Api(tags = "设备和检查项目关系")
public class DictDeviceIdItemController {

    @Autowired
    private DictDeviceExamItemService examItemService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetDeviceItemPageParam.class)
    public Result<PageData<DictDeviceItemVO>> page(@RequestBody EncryptedReq<GetDeviceItemPageParam> req) throws IllegalAccessException {
        GetDeviceItemPageParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The page param is turned into a map by MapUtils.object2Map, so the service's page method
        // reads the request fields by key.
        PageData<DictDeviceItemVO> page = examItemService.page(MapUtils.object2Map(dto));
        return new Result<PageData<DictDeviceItemVO>>().ok(req.getEncode(), page);
    }

    /**
     * 保存或修改
     */
    @PostMapping("saveOrUpdate")
    @ApiOperation("保存或修改")
    @LogOperation(value = "新增", module = "设备和检查项目关系", operationType = 1)
    @DecryptAndVerify(decryptedClass = UpdateDeviceItemParam.class)
    public Result save(@RequestBody EncryptedReq<UpdateDeviceItemParam> req) {
        UpdateDeviceItemParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // One endpoint covers both insert and update; the service's saveOrUpdate makes that
        // choice.
        examItemService.saveOrUpdate(dto);
        return new Result<>();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = DeviceIdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<DeviceIdParam> req) {
        DeviceIdParam param = req.getData();
        // Returns the relation for one device id as a DictDeviceItemVO, together with the
        // request's encode value.
        DictDeviceItemVO vo = examItemService.getInfo(param.getDeviceId());
        return new Result<>().ok(req.getEncode(), vo);
    }

    /**
     * 删除
     */
    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = DeviceIdParam.class)
    @LogOperation(value = "删除", module = "设备和检查项目关系", operationType = 3)
    public Result delete(@RequestBody EncryptedReq<DeviceIdParam> req) {
        DeviceIdParam dto = req.getData();
        // Validated without naming a group, unlike page and saveOrUpdate, which use DefaultGroup.
        ValidatorUtils.validateEntity(dto);

        // Deletion is keyed by device id rather than by a row id.
        examItemService.delete(dto.getDeviceId());

        return new Result<>();
    }

}
