/*
 * Manages versions of a local service executable through POST endpoints under /exe/version:
 * paging, publishing, editing, reading, deleting, switching an open status, and reporting the path
 * of the open exe. Each endpoint unwraps its decrypted payload from EncryptedReq, validates it
 * where a payload exists, and delegates to DictServerExeVersionService. Changes are logged by
 * @LogOperation: type 1 for publishing, 2 for edits and status changes, 3 for deletion.
 * pushVersion and changeStatus declare IOException, so that exception from the service reaches the
 * caller instead of being handled here.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.ExeVersionDTO;
import io.briletec.modules.dict.param.GetExeVersionPageParam;
import io.briletec.modules.dict.service.DictServerExeVersionService;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exe/version")
@Api(tags = "本地服务exe版本管理")
public class DictExeVersionController {

    /**
     * Shared service behind every endpoint; the controller keeps no version data itself.
     */
    @Autowired
    private DictServerExeVersionService versionService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetExeVersionPageParam.class)
    public Result<PageData<ExeVersionDTO>> page(@RequestBody EncryptedReq<GetExeVersionPageParam> req) throws IllegalAccessException {
        // The page query is checked against AddGroup and DefaultGroup, the same groups used when
        // publishing.
        GetExeVersionPageParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        //查询数据
        PageData<ExeVersionDTO> page = versionService.page(MapUtils.object2Map(dto));
        // The criteria reach the service as a map built by object2Map; the page is returned with
        // the request's encode value.
        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping("pushVersion")
    @ApiOperation("发布版本")
    @LogOperation(value = "发布版本", module = "本地服务exe版本管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = ExeVersionDTO.class)
    public Result pushVersion(@RequestBody EncryptedReq<ExeVersionDTO> req) throws IOException {
        ExeVersionDTO dto = req.getData();
        // Publishing checks AddGroup and DefaultGroup, while updateVersion checks UpdateGroup and
        // DefaultGroup on the same ExeVersionDTO, so the group choice decides which constraints
        // apply to each operation.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        versionService.pushVersion(dto);
        return new Result();
    }

    @PostMapping("updateVersion")
    @ApiOperation("修改发布版本内容")
    @LogOperation(value = "修改发布版本内容", module = "本地服务exe版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = ExeVersionDTO.class)
    public Result updateVersion(@RequestBody EncryptedReq<ExeVersionDTO> req) {
        ExeVersionDTO dto = req.getData();
        // Edits go through updateVersion, which is separate from pushVersion and declares no
        // IOException.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        versionService.updateVersion(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取发布版本详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        // After validation, only the id is read from the payload, and the service returns the DTO
        // ready to send.
        ExeVersionDTO dto = versionService.getInfo(req.getData().getId());
        return new Result().ok(req.getEncode(), dto);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @LogOperation(value = "删除发布版本内容", module = "本地服务exe版本管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        // The id is a String and is passed unchanged to deleteById.
        String id = req.getData().getId();
        versionService.deleteById(id);
        return new Result();
    }

    @PostMapping("changeStatus")
    @ApiOperation("修改开启状态")
    @LogOperation(value = "修改开启状态", module = "本地服务exe版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = ChangeOpenParam.class)
    public Result changeStatus(@RequestBody EncryptedReq<ChangeOpenParam> req) throws IOException {
        ValidatorUtils.validateEntity(req.getData());
        // The whole ChangeOpenParam, a class from the jsversion module, goes to the service, which
        // decides how the open status changes.
        versionService.changeStatus(req.getData());
        return new Result();
    }

    @PostMapping("getExePath")
    @ApiOperation("获取开启的exe文件路径")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getExePath(@RequestBody EncryptedReq<NoParam> req) {
        // The NoParam payload carries nothing, so no validation runs, and the service alone
        // decides which path to return.
        String path = versionService.getExePath();
        return new Result().ok(req.getEncode(), path);
    }

}
