/*
 * Exposes POST endpoints under /data/extract/js/version for managing data-extraction JS parsing
 * versions, handing every action to DataExtractJsService. Each handler takes an EncryptedReq whose
 * typed payload, the class named in DecryptAndVerify, is read through getData, validated, and
 * passed on. Handlers that return data give the request's encode value to Result.ok along with the
 * payload. Write actions carry LogOperation with operationType 1 for publishing, 2 for edits and
 * status changes and 3 for deletion; page, getInfo and getOpenJs carry no LogOperation.
 */
package io.briletec.modules.jsversion.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.jsversion.dto.DataExtractJsVersionDTO;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.jsversion.param.GetJsVersionPageParam;
import io.briletec.modules.jsversion.service.DataExtractJsService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/extract/js/version")
@Api(tags = "数据提取js解析版本管理")
public class DataExtractJsController {

    /**
     * The single service bean that every handler delegates to; the controller itself keeps no
     * state between requests.
     */
    @Autowired
    private DataExtractJsService jsVersionService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetJsVersionPageParam.class)
    public Result<PageData<DataExtractJsVersionDTO>> page(@RequestBody EncryptedReq<GetJsVersionPageParam> req) throws IllegalAccessException {
        GetJsVersionPageParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // The service's page method takes its criteria as a map, so the validated param object is
        // flattened with MapUtils before the call.
        PageData<DataExtractJsVersionDTO> page = jsVersionService.page(MapUtils.object2Map(dto));
        // Data-returning handlers pass the request's encode value together with the result to
        // Result.ok; page, getInfo and getOpenJs all follow this pattern.
        return new Result().ok(req.getEncode(), page);
    }


    @PostMapping("pushVersion")
    @ApiOperation("发布版本")
    @LogOperation(value = "发布版本", module = "数据提取js解析版本管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = DataExtractJsVersionDTO.class)
    public Result pushVersion(@RequestBody EncryptedReq<DataExtractJsVersionDTO> req) throws IOException {
        DataExtractJsVersionDTO dto = req.getData();
        // Publishing validates against AddGroup plus DefaultGroup, while updateVersion uses
        // UpdateGroup, so a constraint bound to only one group is enforced on only one of the two
        // endpoints.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // The handler returns an empty Result once the service call completes; an IOException from
        // the service propagates out, since the method declares it.
        jsVersionService.pushVersion(dto);
        return new Result();
    }

    @PostMapping("updateVersion")
    @ApiOperation("修改发布版本内容")
    @LogOperation(value = "修改发布版本内容", module = "数据提取js解析版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = DataExtractJsVersionDTO.class)
    public Result updateVersion(@RequestBody EncryptedReq<DataExtractJsVersionDTO> req) throws IOException {
        DataExtractJsVersionDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        jsVersionService.updateVersion(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取发布版本详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        // Only the default validation group is checked here, unlike publish and update, which name
        // their groups explicitly.
        ValidatorUtils.validateEntity(req.getData());
        DataExtractJsVersionDTO dto = jsVersionService.getInfo(req.getData().getId());
        return new Result().ok(req.getEncode(), dto);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @LogOperation(value = "删除发布版本内容", module = "数据提取js解析版本管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result delete(@RequestBody EncryptedReq<ArraysParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        String[] ids = req.getData().getIds();
        // An empty id selection is rejected with the message 请选择删除项 before deleteBatch is reached.
        AssertUtils.isArrayEmpty(ids, "请选择删除项");
        jsVersionService.deleteBatch(ids);

        return new Result();
    }

    @PostMapping("changeStatus")
    @ApiOperation("修改开启状态")
    @LogOperation(value = "修改开启状态", module = "数据提取js解析版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = ChangeOpenParam.class)
    public Result changeStatus(@RequestBody EncryptedReq<ChangeOpenParam> req) throws IOException {
        ValidatorUtils.validateEntity(req.getData());
        // The whole ChangeOpenParam goes to the service unchanged, so any rules about which
        // versions end up open live there.
        jsVersionService.changeStatus(req.getData());
        return new Result();
    }

    @PostMapping("getOpenJs")
    @ApiOperation("获取开启的js")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getOpenJs(@RequestBody EncryptedReq<NoParam> req) {
        // Nothing is read from the NoParam payload; the string the service returns becomes the
        // response data.
        String path = jsVersionService.getOpenJs();
        return new Result().ok(req.getEncode(), path);
    }
}
