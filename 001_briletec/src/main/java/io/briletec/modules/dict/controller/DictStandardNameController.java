/*
 * Exposes the standard-name dictionary as POST endpoints under /standard, each taking an
 * EncryptedReq wrapper whose payload class is named in its DecryptAndVerify annotation. Every
 * handler reads the payload with getData and validates it where there is one. It then delegates to
 * DictStandardNameService. Write handlers return an empty Result, while read handlers pass the
 * request's getEncode value into Result.ok together with the data. Save, update and batch delete
 * carry LogOperation metadata; the read endpoints do not.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.DictStandardNameDTO;
import io.briletec.modules.dict.param.DictStandardNamePageParam;
import io.briletec.modules.dict.service.DictStandardNameService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/standard")
@Api(tags = "标准名称管理")
public class DictStandardNameController {
    /**
     * The only collaborator and the only field, so the controller keeps no per-request state and
     * all persistence and query rules live in the service.
     */
    @Autowired
    private DictStandardNameService dictStandardNameService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = DictStandardNamePageParam.class)
    public Result<PageData<DictStandardNameDTO>> page(@RequestBody EncryptedReq<DictStandardNamePageParam> req) throws IllegalAccessException {
        DictStandardNamePageParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The validated page parameter object is turned into a map before the service call, so the
        // service receives the paging and filter values as map entries rather than as the typed
        // object.
        PageData<DictStandardNameDTO> page = dictStandardNameService.page(MapUtils.object2Map(dto));
        // The request's getEncode value is handed back with the page, as in every data-returning
        // handler here, so the response is built from what the caller sent.
        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @LogOperation(value = "新增", module = "标准名称管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = DictStandardNameDTO.class)
    public Result save(@RequestBody EncryptedReq<DictStandardNameDTO> req) {
        DictStandardNameDTO dto = req.getData();
        // Save checks only DefaultGroup constraints, so a rule placed only in UpdateGroup never
        // blocks a new record.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        dictStandardNameService.save(dto);
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @LogOperation(value = "修改", module = "标准名称管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = DictStandardNameDTO.class)
    public Result update(@RequestBody EncryptedReq<DictStandardNameDTO> req) {
        DictStandardNameDTO dto = req.getData();
        // Update checks UpdateGroup as well as DefaultGroup, so constraints meant only for
        // existing records apply here in addition to the ones save uses.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        dictStandardNameService.update(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        DictStandardNameDTO vo = dictStandardNameService.getInfo(dto.getId());
        return new Result().ok(req.getEncode(),vo);
    }

    @PostMapping("getList")
    @ApiOperation("获取列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getList(@RequestBody EncryptedReq<NoParam> req) {
        // No validation call is made for the NoParam payload; the whole list comes back
        // unfiltered.
        List<DictStandardNameDTO> list = dictStandardNameService.getList();
        return new Result().ok(req.getEncode(),list);
    }

    /**
     * 获取检查模态列表
     */
    @PostMapping("getExamModalityList")
    @ApiOperation("获取检查模态列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getExamModalityList(@RequestBody EncryptedReq<NoParam> req) {
        // Returns plain strings rather than DTOs, again with no input checks.
        List<String> list = dictStandardNameService.getExamModalityList();
        return new Result().ok(req.getEncode(),list);
    }

    @PostMapping("batchDel")
    @ApiOperation("批量删除")
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    @LogOperation(value = "批量删除", module = "标准名称管理", operationType = 3)
    public Result batchDel(@RequestBody EncryptedReq<ArraysParam> req) {
        ArraysParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The whole id collection goes to the service in a single call, after the ArraysParam
        // constraints are checked; how empty or unknown ids are treated is decided by the service.
        dictStandardNameService.batchDel(dto.getIds());
        return new Result();
    }

}
