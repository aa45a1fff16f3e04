/*
 * Exposes POST endpoints under /js/version for managing JS parsing versions by delegating each
 * action to JsVersionService. Every handler reads the typed payload from an EncryptedReq via
 * getData; the payload class matches the DecryptAndVerify annotation on the same method. The
 * payload is validated and handed to the service, and any result goes back through Result.ok
 * together with the request's encode value. Publishing, editing, status changes and deletion are
 * recorded by LogOperation under the module name js解析版本管理; the read endpoints are not logged.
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
import io.briletec.modules.jsversion.dto.JsVersionDTO;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.jsversion.param.GetJsVersionPageParam;
import io.briletec.modules.jsversion.service.JsVersionService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/js/version")
@Api(tags = "js解析版本管理")
public class JsVersionController {

    /**
     * The only collaborator; each endpoint is a thin wrapper that validates input and calls one
     * method on this service.
     */
    @Autowired
    private JsVersionService jsVersionService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetJsVersionPageParam.class)
    public Result<PageData<JsVersionDTO>> page(@RequestBody EncryptedReq<GetJsVersionPageParam> req) throws IllegalAccessException {
        GetJsVersionPageParam dto = req.getData();
        // Page queries are validated with AddGroup and DefaultGroup, the same groups as
        // publishing, then converted to a map because JsVersionService.page takes map criteria.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        PageData<JsVersionDTO> page = jsVersionService.page(MapUtils.object2Map(dto));
        // The encode value taken from the request is handed back to Result.ok with the page data.
        return new Result().ok(req.getEncode(), page);
    }


    @PostMapping("pushVersion")
    @ApiOperation("发布版本")
    @LogOperation(value = "发布版本", module = "js解析版本管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = JsVersionDTO.class)
    public Result pushVersion(@RequestBody EncryptedReq<JsVersionDTO> req) throws IOException {
        JsVersionDTO dto = req.getData();
        // Validation runs before the service call, so a DTO that fails its AddGroup or
        // DefaultGroup constraints never reaches pushVersion.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        jsVersionService.pushVersion(dto);
        return new Result();
    }

    @PostMapping("updateVersion")
    @ApiOperation("修改发布版本内容")
    @LogOperation(value = "修改发布版本内容", module = "js解析版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = JsVersionDTO.class)
    public Result updateVersion(@RequestBody EncryptedReq<JsVersionDTO> req) throws IOException {
        JsVersionDTO dto = req.getData();
        // Updates are checked with UpdateGroup instead of AddGroup, so update-only constraints on
        // JsVersionDTO apply here and not on publish.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        jsVersionService.updateVersion(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取发布版本详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        // The id comes from IdParam after default-group validation, and the service's DTO is
        // returned as the response data.
        JsVersionDTO dto = jsVersionService.getInfo(req.getData().getId());
        return new Result().ok(req.getEncode(), dto);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @LogOperation(value = "删除发布版本内容", module = "js解析版本管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result delete(@RequestBody EncryptedReq<ArraysParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        String[] ids = req.getData().getIds();
        // An empty ids array is rejected with 请选择删除项, so deleteBatch is only reached with at least
        // one id.
        AssertUtils.isArrayEmpty(ids, "请选择删除项");
        jsVersionService.deleteBatch(ids);

        return new Result();
    }

    @PostMapping("changeStatus")
    @ApiOperation("修改开启状态")
    @LogOperation(value = "修改开启状态", module = "js解析版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = ChangeOpenParam.class)
    public Result changeStatus(@RequestBody EncryptedReq<ChangeOpenParam> req) throws IOException {
        ValidatorUtils.validateEntity(req.getData());
        // The validated ChangeOpenParam is forwarded whole; the handler returns an empty Result
        // and lets any IOException from the service propagate.
        jsVersionService.changeStatus(req.getData());
        return new Result();
    }

    @PostMapping("getOpenJs")
    @ApiOperation("获取开启的js")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getOpenJs(@RequestBody EncryptedReq<NoParam> req) {
        // The NoParam payload carries no fields to read; only its encode value is reused when
        // building the response.
        String path = jsVersionService.getOpenJs();
        return new Result().ok(req.getEncode(), path);
    }
}
