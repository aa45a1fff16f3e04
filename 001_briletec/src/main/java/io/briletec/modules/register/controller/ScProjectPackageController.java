/*
 * Exposes POST endpoints under /sc/project/package that create, update, list, read and delete
 * packages. Each handler takes an EncryptedReq wrapper, reads the typed payload through getData
 * and validates it with ValidatorUtils before calling ScProjectPackageService, so a payload that
 * fails validation never reaches the service. Save and update return the service's Result as is,
 * and delete returns an empty Result. The read handlers wrap the service data in a new Result
 * together with the request's getEncode value.
 */
package io.briletec.modules.register.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.register.dto.ScProjectPackageDTO;
import io.briletec.modules.register.param.DelPackageParam;
import io.briletec.modules.register.param.PackageSearchParam;
import io.briletec.modules.register.param.ScProjectPackSearchParam;
import io.briletec.modules.register.service.ScProjectPackageService;
import io.briletec.modules.register.vo.ProjectPackageTreeVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sc/project/package")
@Api(tags="套餐管理")
public class ScProjectPackageController {

    /**
     * This is the only dependency, and all package logic lives behind it; the controller keeps no
     * other state.
     */
    @Autowired
    private ScProjectPackageService packageService;

    @PostMapping("savePackage")
    @ApiOperation("新增套餐")
    @LogOperation(value = "新增套餐",module = "套餐管理",operationType = 1)
    @DecryptAndVerify(decryptedClass = ScProjectPackageDTO.class)
    public Result savePackage(@RequestBody EncryptedReq<ScProjectPackageDTO> req){
        ScProjectPackageDTO dto = req.getData();
        // Save and update validate against DefaultGroup, while the read and delete handlers call
        // the one-argument validateEntity, so constraints tied to other groups are not checked
        // here.
        ValidatorUtils.validateEntity(dto,DefaultGroup.class);
        return packageService.savePackage(dto);
    }

    @PostMapping("updatePackage")
    @ApiOperation("更新套餐")
    @LogOperation(value = "更新套餐",module = "套餐管理",operationType = 2)
    @DecryptAndVerify(decryptedClass = ScProjectPackageDTO.class)
    public Result updatePackage(@RequestBody EncryptedReq<ScProjectPackageDTO> req){
        ScProjectPackageDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto,DefaultGroup.class);
        return packageService.updatePackage(dto);
    }

    @PostMapping("getList")
    @ApiOperation("获取套餐列表")
    @DecryptAndVerify(decryptedClass = ScProjectPackSearchParam.class)
    public Result getList(@RequestBody EncryptedReq<ScProjectPackSearchParam> req){
        ScProjectPackSearchParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // Only orgCode and packageType are forwarded, so any other fields of the search param have
        // no effect on this endpoint.
        List<ScProjectPackageDTO> list = packageService.getList(param.getOrgCode(),param.getPackageType());
        // ok receives the request's getEncode value along with the list, and every read endpoint
        // builds its response this way.
        return new Result().ok(req.getEncode(),list);
    }

    @PostMapping("getListContainProject")
    @ApiOperation("获取套餐列表--包含项目")
    @DecryptAndVerify(decryptedClass = ScProjectPackSearchParam.class)
    public Result getListContainProject(@RequestBody EncryptedReq<ScProjectPackSearchParam> req){
        ScProjectPackSearchParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // Takes the same inputs as getList, but the service returns ProjectPackageTreeVO entries
        // instead of flat DTOs.
        List<ProjectPackageTreeVO> list = packageService.getListContainProject(param.getOrgCode(),param.getPackageType());
        return new Result().ok(req.getEncode(),list);
    }

    @PostMapping("getInfo")
    @ApiOperation("获取套餐详情")
    @DecryptAndVerify(decryptedClass = PackageSearchParam.class)
    public Result getInfo(@RequestBody EncryptedReq<PackageSearchParam> req){
        PackageSearchParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        ScProjectPackageDTO dto = packageService.getInfo(param.getIdKey());
        return new Result().ok(req.getEncode(),dto);
    }

    @PostMapping("deletePackage")
    @ApiOperation("删除套餐")
    @LogOperation(value = "删除套餐",module = "套餐管理",operationType = 3)
    @DecryptAndVerify(decryptedClass = DelPackageParam.class)
    public Result deletePackage(@RequestBody EncryptedReq<DelPackageParam> req){
        DelPackageParam packageParam = req.getData();
        ValidatorUtils.validateEntity(packageParam);
        packageService.deletePackage(packageParam.getIdKey());
        // The delete outcome is not inspected, so a normal return always yields an empty Result
        // and only a thrown exception changes the response.
        return new Result();
    }
}
