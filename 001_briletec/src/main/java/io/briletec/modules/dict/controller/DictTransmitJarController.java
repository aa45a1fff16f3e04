/*
 * Serves the POST endpoints under /transmit/jar that list, publish, edit, fetch, delete and toggle
 * transmit jar records. Each handler gets an EncryptedReq whose payload has been turned into the
 * class named in @DecryptAndVerify. It checks that payload with ValidatorUtils and hands the work
 * to DictTransmitJarService. Read endpoints return their data through Result.ok together with
 * req.getEncode(). Write endpoints return an empty Result and are recorded by @LogOperation, with
 * operationType 1 for publishing, 2 for edits and status changes, and 3 for deletion.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.DictTransmitJarDTO;
import io.briletec.modules.dict.param.GetTransmitInfoParam;
import io.briletec.modules.dict.param.GetTransmitJarPageParam;
import io.briletec.modules.dict.service.DictServerExeVersionService;
import io.briletec.modules.dict.service.DictTransmitJarService;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 一键传输包管理
 */
@RestController
@RequestMapping("/transmit/jar")
@Api(tags="一键传输包管理")
public class DictTransmitJarController {
    @Autowired
    private DictServerExeVersionService versionService;
    @Autowired
    private DictTransmitJarService jarService;

    /**
     * Turns the validated paging parameter object into a map with MapUtils.object2Map, which can
     * throw IllegalAccessException (hence the throws clause). The service builds the page from
     * that map.
     */
    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass= GetTransmitJarPageParam.class)
    public Result<PageData<DictTransmitJarDTO>> page(@RequestBody EncryptedReq<GetTransmitJarPageParam> req) throws IllegalAccessException {
        GetTransmitJarPageParam dto = req.getData();
        // Checks the payload against AddGroup and DefaultGroup, the same groups pushVersion uses.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);

        PageData<DictTransmitJarDTO> page = jarService.page(MapUtils.object2Map(dto));

        return new Result<PageData<DictTransmitJarDTO>>().ok(req.getEncode(), page);
    }

    /**
     * Publishes a new version and is checked under AddGroup. updateVersion uses UpdateGroup, so a
     * constraint placed in only one of those groups applies only to create or only to update.
     * IOException from the service is passed on to the caller.
     */
    @PostMapping("pushVersion")
    @ApiOperation("发布版本")
    @LogOperation(value = "发布版本" ,module = "一键传输包管理",operationType = 1)
    @DecryptAndVerify(decryptedClass = DictTransmitJarDTO.class)
    public Result pushVersion(@RequestBody EncryptedReq<DictTransmitJarDTO> req) throws IOException {
        DictTransmitJarDTO dto = req.getData();

        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);

        jarService.pushVersion(dto);

        return new Result();
    }

    @PostMapping("updateVersion")
    @ApiOperation("修改发布版本内容")
    @LogOperation(value = "修改发布版本内容",module = "一键传输包管理",operationType = 2)
    @DecryptAndVerify(decryptedClass = DictTransmitJarDTO.class)
    public Result updateVersion(@RequestBody EncryptedReq<DictTransmitJarDTO> req) {
        DictTransmitJarDTO dto = req.getData();

        // Checks under UpdateGroup plus DefaultGroup, unlike pushVersion, so constraints tied to
        // creation are not enforced here.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);

        jarService.updateVersion(dto);

        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取发布版本详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        // Calling validateEntity without groups checks only the default constraints on IdParam.
        ValidatorUtils.validateEntity(req.getData());

        DictTransmitJarDTO dto = jarService.getInfo(req.getData().getId());

        return new Result().ok(req.getEncode(), dto);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @LogOperation(value = "删除发布版本内容",module = "一键传输包管理",operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        // The id is read after validation, so any constraints on the id are checked before the
        // delete is issued.
        String id = req.getData().getId();
        jarService.deleteById(id);

        return new Result();
    }

    /**
     * Sends the whole ChangeOpenParam to the service, which applies the status change and may
     * throw IOException.
     */
    @PostMapping("changeStatus")
    @ApiOperation("修改开启状态")
    @LogOperation(value = "修改开启状态",module = "一键传输包管理",operationType = 2)
    @DecryptAndVerify(decryptedClass = ChangeOpenParam.class)
    public Result changeStatus(@RequestBody EncryptedReq<ChangeOpenParam> req) throws IOException {
        ValidatorUtils.validateEntity(req.getData());
        jarService.changeStatus(req.getData());
        return new Result();
    }

    @PostMapping("getJarContent")
    @ApiOperation("获取一键传输包内容")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getJarContent(@RequestBody EncryptedReq<IdParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        IdParam idParam = req.getData();
        // Returns the package content as a String in the result.
        String content = jarService.getJarContent(idParam.getId());
        return new Result().ok(req.getEncode(), content);
    }

    /**
     * Unlike the other handlers, this one calls no validator. deviceId, flag and isOpen reach the
     * service exactly as decrypted, including nulls.
     */
    @PostMapping("getJarList")
    @ApiOperation("根据设备id获取一键传输包列表")
    @DecryptAndVerify(decryptedClass = GetTransmitInfoParam.class)
    public Result getJarList(@RequestBody EncryptedReq<GetTransmitInfoParam> req) {
        GetTransmitInfoParam param = req.getData();

        List<DictTransmitJarDTO> vo = jarService.getJarList(param.getDeviceId(), param.getFlag(), param.getIsOpen());
        return new Result().ok(req.getEncode(), vo);
    }
}
