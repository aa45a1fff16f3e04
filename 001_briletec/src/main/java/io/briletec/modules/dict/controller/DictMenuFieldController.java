/*
 * Exposes the menu header field dictionary as POST endpoints under /menu/field. Each handler reads
 * the decoded payload from its EncryptedReq with getData, checks it with ValidatorUtils and then
 * passes it to a service. Plain field records go through DictMenuFieldService for paging, save,
 * update, detail and batch delete. The dynamic title endpoints go through
 * DictMenuFieldDeviceService. Read endpoints pass the request's getEncode value into Result.ok
 * along with the data, and write endpoints return an empty Result.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.dto.DictMenuFieldDTO;
import io.briletec.modules.dict.dto.SetDynamicTitleDTO;
import io.briletec.modules.dict.param.DictMenuFieldPageParam;
import io.briletec.modules.dict.param.DictMenuFieldSearchParam;
import io.briletec.modules.dict.service.DictMenuFieldDeviceService;
import io.briletec.modules.dict.service.DictMenuFieldService;
import io.briletec.modules.dict.vo.DictMenuFieldVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 菜单表头管理
 *
 */
@RestController
@RequestMapping("/menu/field")
@Api(tags = "菜单表头管理")
public class DictMenuFieldController {

    /**
     * Handles the field records themselves; its methods receive the DTO, a single id or the id
     * list directly, without conversion to an entity.
     */
    @Autowired
    private DictMenuFieldService dictMenuFieldService;

    /**
     * Used only by the three dynamic title endpoints at the end of the class.
     */
    @Autowired
    private DictMenuFieldDeviceService dictMenuFieldDeviceService;

    @PostMapping("getPage")
    @ApiOperation("获取分页列表")
    @DecryptAndVerify(decryptedClass = DictMenuFieldPageParam.class)
    public Result<PageData<DictMenuFieldVO>> getPage(@RequestBody EncryptedReq<DictMenuFieldPageParam> req) throws IllegalAccessException {
        DictMenuFieldPageParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The validated param is flattened into a map because the service's getPage takes its
        // query conditions as a map rather than as the param object.
        PageData<DictMenuFieldVO> page = dictMenuFieldService.getPage(MapUtils.object2Map(dto));

        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @LogOperation(value = "新增",module = "菜单表头管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = DictMenuFieldDTO.class)
    public Result save(@RequestBody EncryptedReq<DictMenuFieldDTO> req) {
        //效验数据
        DictMenuFieldDTO dto = req.getData();
        // Only DefaultGroup constraints are checked on create, so rules tagged with UpdateGroup do
        // not stop a new record.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        dictMenuFieldService.save(dto);

        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @LogOperation(value = "修改",module = "菜单表头管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = DictMenuFieldDTO.class)
    public Result update(@RequestBody EncryptedReq<DictMenuFieldDTO> req) {
        //效验数据
        DictMenuFieldDTO dto = req.getData();
        // Checks both groups, so the UpdateGroup rules that save skips are enforced here in
        // addition to the DefaultGroup ones.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);

        dictMenuFieldService.update(dto);

        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        DictMenuFieldVO vo = dictMenuFieldService.getInfo(dto.getId());

        // The VO from the service is copied through ConvertUtils into a new DictMenuFieldVO before
        // it is placed in the result.
        return new Result().ok(req.getEncode(), ConvertUtils.sourceToTarget(vo, DictMenuFieldVO.class));
    }


    @PostMapping("batchDel")
    @ApiOperation("批量删除")
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    @LogOperation(value = "批量删除",module = "菜单表头管理", operationType = 3)
    public Result batchDel(@RequestBody EncryptedReq<ArraysParam> req) {
        ArraysParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The whole id list from ArraysParam goes to the service in a single call rather than one
        // delete per id.
        dictMenuFieldService.batchDel(dto.getIds());
        return new Result();
    }

    @PostMapping("setDynamicTitle")
    @ApiOperation("设置动态表头")
    @DecryptAndVerify(decryptedClass = SetDynamicTitleDTO.class)
    @LogOperation(value = "设置动态表头",module = "检查数据管理", operationType = 1,logType = 1)
    public Result setDynamicTitle(@RequestBody EncryptedReq<SetDynamicTitleDTO> req) {
        SetDynamicTitleDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // A single saveOrUpdate call covers both the first setting of a dynamic title and any
        // later change to it.
        dictMenuFieldDeviceService.saveOrUpdate(dto);
        return new Result();
    }

    @PostMapping("getDynamicTitleList")
    @ApiOperation("获取动态表头列表")
    @DecryptAndVerify(decryptedClass = DictMenuFieldSearchParam.class)
    public Result getDynamicTitleList(@RequestBody EncryptedReq<DictMenuFieldSearchParam> req) {
        DictMenuFieldSearchParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // Takes the same search param type as getDeviceDynamicTitleList; the two endpoints differ
        // only in which device-service method builds the list.
        List<DictMenuFieldVO> list = dictMenuFieldDeviceService.getDynamicTitleList(dto);
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("getDeviceDynamicTitleList")
    @ApiOperation("获取设备动态表头列表")
    @DecryptAndVerify(decryptedClass = DictMenuFieldSearchParam.class)
    public Result getDeviceDynamicTitleList(@RequestBody EncryptedReq<DictMenuFieldSearchParam> req) {
        DictMenuFieldSearchParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The device variant of the list above, returned to the caller in the same way.
        List<DictMenuFieldVO> list = dictMenuFieldDeviceService.getDeviceDynamicTitleList(dto);
        return new Result().ok(req.getEncode(), list);
    }
}
