/*
 * Exposes POST endpoints to create, update, read, list, page and delete visit plans, each passing
 * the work to VisitService. Each request arrives as an EncryptedReq whose body @DecryptAndVerify
 * turns into the declared class, and the handler reads it with getData(). Read endpoints wrap the
 * service result with Result.ok together with req.getEncode(). save and update return the
 * service's Result as is, and delete returns an empty Result. Only the three endpoints that change
 * data carry @LogOperation.
 */
package io.briletec.modules.visit.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.visit.dto.add.AddVisitDTO;
import io.briletec.modules.visit.dto.update.UpdateVisitDTO;
import io.briletec.modules.visit.param.GetVisitListParam;
import io.briletec.modules.visit.param.GetVisitPageParam;
import io.briletec.modules.visit.service.VisitService;
import io.briletec.modules.visit.vo.VisitInfoVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("visit")
@Api(tags = "随访设置")
public class VisitController {
    @Autowired
    private VisitService visitService;

    /**
     * The paging parameters are turned into a map by MapUtils.object2Map, and this method declares
     * that call's IllegalAccessException.
     */
    @PostMapping("page")
    @ApiOperation("方案-分页")
    @DecryptAndVerify(decryptedClass = GetVisitPageParam.class)
    public Result<PageData<VisitInfoVO>> page(@RequestBody EncryptedReq<GetVisitPageParam> req) throws IllegalAccessException {
        GetVisitPageParam param = req.getData();
        // Passing req.getEncode() lets Result.ok pair the page data with the value carried on the
        // request.
        return new Result().ok(req.getEncode(), visitService.page(MapUtils.object2Map(param)));
    }

    @PostMapping("getList")
    @ApiOperation("获取方案列表")
    @DecryptAndVerify(decryptedClass = GetVisitListParam.class)
    public Result<List<VisitInfoVO>> getList(@RequestBody EncryptedReq<GetVisitListParam> req) {
        // Only the orgCode of the decrypted param is used, and no validation runs on it here.
        GetVisitListParam param = req.getData();
        return new Result().ok(req.getEncode(), visitService.getList(param.getOrgCode()));
    }

    @PostMapping("saveVisit")
    @ApiOperation("新增随访")
    @LogOperation(value = "新增随访方案", module = "随访设置", operationType = 1)
    @DecryptAndVerify(decryptedClass = AddVisitDTO.class)
    public Result save(@RequestBody EncryptedReq<AddVisitDTO> req) {
        AddVisitDTO dto = req.getData();
        //校验
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        return visitService.save(dto);
    }

    @PostMapping("updateVisit")
    @ApiOperation("修改随访")
    @LogOperation(value = "修改随访方案", module = "随访设置", operationType = 2)
    @DecryptAndVerify(decryptedClass = UpdateVisitDTO.class)
    public Result update(@RequestBody EncryptedReq<UpdateVisitDTO> req) {
        UpdateVisitDTO dto = req.getData();
        //校验
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        return visitService.update(dto);
    }

    @PostMapping("getInfo")
    @ApiOperation("方案-详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result<VisitInfoVO> getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        // The id is checked with AssertUtils.isBlank under the name id before any lookup.
        AssertUtils.isBlank(param.getId(), "id");
        return new Result().ok(req.getEncode(), visitService.getInfo(param.getId()));
    }

    @PostMapping("delete")
    @ApiOperation("方案-删除")
    @LogOperation(value = "删除随访方案", module = "随访设置", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        AssertUtils.isBlank(param.getId(), "id");
        // delete returns nothing, so the response is an empty Result without the request's encode
        // value.
        visitService.delete(param.getId());
        return new Result();
    }
}
