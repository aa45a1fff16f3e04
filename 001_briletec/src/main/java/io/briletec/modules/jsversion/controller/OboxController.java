/*
 * Exposes POST endpoints under /obox/version for managing OBOX versions, delegating each to
 * OboxService. It mirrors the JS version controllers: payloads are read from an EncryptedReq,
 * validated by group, and passed to the service. Publish, update, status change and delete are
 * logged through LogOperation. getOpenObox differs from the rest: it takes no request body, has no
 * DecryptAndVerify annotation, and returns its data through Result.ok without an encode value.
 */
package io.briletec.modules.jsversion.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.jsversion.dto.OboxDTO;
import io.briletec.modules.jsversion.param.ChangeOpenParam;
import io.briletec.modules.jsversion.param.GetJsVersionPageParam;
import io.briletec.modules.jsversion.service.OboxService;
import io.briletec.modules.jsversion.vo.OboxVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/obox/version")
@Api(tags = "OBOX版本管理")
public class OboxController {

    /**
     * All endpoints delegate to this one service; no state is held in the controller.
     */
    @Autowired
    private OboxService oboxService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetJsVersionPageParam.class)
    public Result<PageData<OboxDTO>> page(@RequestBody EncryptedReq<GetJsVersionPageParam> req) throws IllegalAccessException {
        GetJsVersionPageParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // OBOX pages reuse GetJsVersionPageParam as their query type, flattened to a map for the
        // service.
        PageData<OboxDTO> page = oboxService.page(MapUtils.object2Map(dto));
        return new Result().ok(req.getEncode(), page);
    }


    @PostMapping("pushVersion")
    @ApiOperation("发布版本")
    @LogOperation(value = "发布版本", module = "OBOX版本管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = OboxDTO.class)
    public Result pushVersion(@RequestBody EncryptedReq<OboxDTO> req){
        OboxDTO dto = req.getData();
        // Unlike the JS controllers, the publish, update and status handlers here declare no
        // IOException, so the OboxService calls they make throw none.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        oboxService.pushVersion(dto);
        return new Result();
    }

    @PostMapping("updateVersion")
    @ApiOperation("修改发布版本内容")
    @LogOperation(value = "修改发布版本内容", module = "OBOX版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = OboxDTO.class)
    public Result updateVersion(@RequestBody EncryptedReq<OboxDTO> req){
        OboxDTO dto = req.getData();
        // Update validation uses UpdateGroup with DefaultGroup, in contrast to AddGroup on
        // publish.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        oboxService.updateVersion(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取发布版本详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        // The id is taken from IdParam after default-group validation and the matching OboxDTO is
        // returned with the request's encode value.
        OboxDTO dto = oboxService.getInfo(req.getData().getId());
        return new Result().ok(req.getEncode(), dto);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @LogOperation(value = "删除发布版本内容", module = "OBOX版本管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result delete(@RequestBody EncryptedReq<ArraysParam> req) {
        ValidatorUtils.validateEntity(req.getData());
        String[] ids = req.getData().getIds();
        // An empty selection of ids is rejected with 请选择删除项 before the batch delete runs.
        AssertUtils.isArrayEmpty(ids, "请选择删除项");
        oboxService.deleteBatch(ids);

        return new Result();
    }

    @PostMapping("changeStatus")
    @ApiOperation("修改开启状态")
    @LogOperation(value = "修改开启状态", module = "OBOX版本管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = ChangeOpenParam.class)
    public Result changeStatus(@RequestBody EncryptedReq<ChangeOpenParam> req){
        ValidatorUtils.validateEntity(req.getData());
        // Status changes take the same ChangeOpenParam type as the JS version controllers.
        oboxService.changeStatus(req.getData());
        return new Result();
    }

    @PostMapping("getOpenObox")
    @ApiOperation("获取开启的Obox")
    public Result getOpenObox() {
        // The result is an OboxVO rather than OboxDTO, and because no EncryptedReq is read here,
        // Result.ok is called with the data alone.
        OboxVO dto = oboxService.getOpenObox();
        return new Result().ok(dto);
    }
}
