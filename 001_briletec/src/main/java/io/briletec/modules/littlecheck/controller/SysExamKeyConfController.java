/*
 * Handles keyboard configuration items for routine checks through POST endpoints under
 * /exam/key/conf: paged search, filtered list, add, update and delete. Each handler reads the
 * typed payload from an EncryptedReq, validates it and calls SysExamKeyConfService; reads wrap
 * their data with the request's encode value in Result.ok, while writes return an empty Result.
 * Add validates with AddGroup plus DefaultGroup and update with UpdateGroup plus DefaultGroup.
 * Update converts the DTO into SysExamKeyConfEntity before calling updateById, while save hands
 * the DTO to the service unchanged.
 */
package io.briletec.modules.littlecheck.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.littlecheck.dto.SysExamKeyConfDTO;
import io.briletec.modules.littlecheck.entity.SysExamKeyConfEntity;
import io.briletec.modules.littlecheck.param.ExamKeyConfListParam;
import io.briletec.modules.littlecheck.param.ExamKeyConfPagParam;
import io.briletec.modules.littlecheck.service.SysExamKeyConfService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/key/conf")
@Api(tags="常规检查-键盘配置管理")
public class SysExamKeyConfController {
    @Autowired
    private SysExamKeyConfService sysExamKeyConfService;

    @PostMapping("page")
    @ApiOperation("分页")
    @ApiImplicitParams({
            // These Swagger entries describe page, limit, confType and confKey as query
            // parameters, but the handler reads them from the request body payload.
            @ApiImplicitParam(name = "page", value = "当前页码，从1开始", paramType = "query", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "limit", value = "每页显示记录数", paramType = "query", required = true,dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "confType", value = "配置类型，1：视力，2：眼压，3：验光", paramType = "query",  dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "confKey", value = "配置项", paramType = "query",  dataTypeClass = String.class),
    })
    @DecryptAndVerify(decryptedClass = ExamKeyConfPagParam.class)
    public Result<PageData<SysExamKeyConfDTO>> page(@RequestBody EncryptedReq<ExamKeyConfPagParam> req)throws IllegalAccessException{
        ExamKeyConfPagParam params= req.getData();
        // Validation here runs without explicit groups before the parameters are used.
        ValidatorUtils.validateEntity(params);
        // The parameter object becomes a map for the service page query; the checked
        // IllegalAccessException declared on the method is not caught here and propagates to the
        // caller.
        PageData<SysExamKeyConfDTO> page = sysExamKeyConfService.page(MapUtils.object2Map(params));

        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("getList")
    @ApiOperation("获取列表")
    @DecryptAndVerify(decryptedClass = ExamKeyConfListParam.class)
    public Result<List<SysExamKeyConfDTO>> getList(@RequestBody EncryptedReq<ExamKeyConfListParam> req){
        ExamKeyConfListParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // The four filters are passed positionally, so the order confType, keyType, fzFlag,
        // confKey must match the service getList signature.
        List<SysExamKeyConfDTO> list = sysExamKeyConfService.getList(param.getConfType(),param.getKeyType(),param.getFzFlag(),param.getConfKey());

        return new Result().ok(req.getEncode(),list);
    }

    @PostMapping("save")
    @ApiOperation("新增小检查键盘配置项")
    @LogOperation(value = "新增小检查键盘配置项", module = "常规检查键盘管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = SysExamKeyConfDTO.class)
    public Result save(@RequestBody EncryptedReq<SysExamKeyConfDTO> req){
        SysExamKeyConfDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // Save passes the DTO itself to the service, unlike update, which converts it to an entity
        // first.
        sysExamKeyConfService.save(dto);

        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改小检查键盘配置项")
    @LogOperation(value = "修改小检查键盘配置项", module = "常规检查键盘管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = SysExamKeyConfDTO.class)
    public Result update(@RequestBody EncryptedReq<SysExamKeyConfDTO> req){
        SysExamKeyConfDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        // ConvertUtils copies the DTO fields into a new SysExamKeyConfEntity so that the
        // entity-based updateById can be called directly.
        sysExamKeyConfService.updateById(ConvertUtils.sourceToTarget(dto, SysExamKeyConfEntity.class));

        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除小检查键盘配置项")
    @LogOperation(value = "删除小检查键盘配置项", module = "常规检查键盘管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // The record is removed through deleteById using only the id carried in IdParam.
        sysExamKeyConfService.deleteById(dto.getId());
        return new Result();
    }
}
