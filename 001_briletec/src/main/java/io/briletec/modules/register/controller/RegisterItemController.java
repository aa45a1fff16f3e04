/*
 * Exposes the exam-item endpoints under /register/item: paging and counting items, listing
 * patients for automatic or manual matching, moving an item through cancel, call and finish, and
 * exporting. Each handler reads the typed payload from an EncryptedReq, validates it and delegates
 * to RegisterItemService, flattening the parameter object into a map for query-style calls and
 * passing just a risNo or examNo for single-record lookups. The export path first asks
 * DictMenuFieldDeviceService for the device's column headers and only then fetches rows.
 */
package io.briletec.modules.register.controller;

import cn.hutool.core.collection.CollUtil;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.DynamicExcelUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.dict.param.DictMenuFieldSearchParam;
import io.briletec.modules.dict.service.DictMenuFieldDeviceService;
import io.briletec.modules.dict.vo.DictMenuFieldVO;
import io.briletec.modules.register.param.ExportExamItemParam;
import io.briletec.modules.register.param.GetAutoMatchPatientListParam;
import io.briletec.modules.register.param.GetExamItemPageParam;
import io.briletec.modules.register.param.GetHandCancelPatientPageParam;
import io.briletec.modules.register.param.GetHandleOperaMatchPatientListParam;
import io.briletec.modules.register.param.GetHandleOperaMatchPatientPageParam;
import io.briletec.modules.register.param.RegisterItemParam;
import io.briletec.modules.register.param.UpdateExamStatusParam;
import io.briletec.modules.register.param.getExamItemListParam;
import io.briletec.modules.register.service.RegisterItemService;
import io.briletec.modules.register.vo.CheckCountFormartVO;
import io.briletec.modules.register.vo.OneKeyTansExamVO;
import io.briletec.modules.register.vo.RegisterExamInfoVO;
import io.briletec.modules.register.vo.RegisterItemInfoVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/register/item")
@Api(tags = "检查项管理")
public class RegisterItemController {
    /**
     * Handles all item queries and status changes.
     */
    @Autowired
    private RegisterItemService registerItemService;
    /**
     * Used only by the export endpoint, to look up the column headers configured for a device and
     * menu.
     */
    @Autowired
    private DictMenuFieldDeviceService dictMenuFieldDeviceService;

    /**
     * Paged item query; the parameter object becomes a map so the service can read filter keys by
     * name, and the response carries the request's encode value.
     */
    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetExamItemPageParam.class)
    public Result<PageData<RegisterExamInfoVO>> page(@RequestBody EncryptedReq<GetExamItemPageParam> req) throws IllegalAccessException {
        GetExamItemPageParam params = req.getData();

        ValidatorUtils.validateEntity(params);
        PageData<RegisterExamInfoVO> page = registerItemService.page(MapUtils.object2Map(params));
        return new Result<PageData<RegisterExamInfoVO>>().ok(req.getEncode(), page);
    }

    /**
     * The matching endpoints validate with DefaultGroup, so only constraints in that group are
     * checked for these parameter classes.
     */
    @PostMapping("getAutoMatchPatient")
    @ApiOperation("获取自动匹配患者列表")
    @DecryptAndVerify(decryptedClass = GetAutoMatchPatientListParam.class)
    public Result<List<OneKeyTansExamVO>> getAutoMatchPatient(@RequestBody EncryptedReq<GetAutoMatchPatientListParam> req) throws IllegalAccessException {
        GetAutoMatchPatientListParam params = req.getData();

        ValidatorUtils.validateEntity(params, DefaultGroup.class);
        List<OneKeyTansExamVO> list = registerItemService.getAutoMatchPatient(MapUtils.object2Map(params));
        return new Result<List<OneKeyTansExamVO>>().ok(req.getEncode(), list);
    }

    /**
     * Paged variant of the manual-match query; getHandleOperaMatchPatientList below returns the
     * same element type without paging.
     */
    @PostMapping("getHandleOperaMatchPatientPage")
    @ApiOperation("获取手动匹配患者分页")
    @DecryptAndVerify(decryptedClass = GetHandleOperaMatchPatientPageParam.class)
    public Result<PageData<OneKeyTansExamVO>> getHandleOperaMatchPatientPage(@RequestBody EncryptedReq<GetHandleOperaMatchPatientPageParam> req) throws IllegalAccessException {
        GetHandleOperaMatchPatientPageParam params = req.getData();

        ValidatorUtils.validateEntity(params, DefaultGroup.class);
        PageData<OneKeyTansExamVO> list = registerItemService.getHandleOperaMatchPatientPage(MapUtils.object2Map(params));
        return new Result<PageData<OneKeyTansExamVO>>().ok(req.getEncode(), list);
    }

    @PostMapping("getHandleOperaMatchPatientList")
    @ApiOperation("获取手动匹配患者列表")
    @DecryptAndVerify(decryptedClass = GetHandleOperaMatchPatientListParam.class)
    public Result<List<OneKeyTansExamVO>> getHandleOperaMatchPatientList(@RequestBody EncryptedReq<GetHandleOperaMatchPatientListParam> req) throws IllegalAccessException {
        GetHandleOperaMatchPatientListParam params = req.getData();

        ValidatorUtils.validateEntity(params, DefaultGroup.class);
        List<OneKeyTansExamVO> list = registerItemService.getHandleOperaMatchPatientList(MapUtils.object2Map(params));
        return new Result<List<OneKeyTansExamVO>>().ok(req.getEncode(), list);
    }

    /**
     * Despite the List in its name, this returns a PageData of registrations, driven by a
     * page-style parameter class.
     */
    @PostMapping("getHandCancelPatientList")
    @ApiOperation("获取手动取消关联文件的患者列表")
    @DecryptAndVerify(decryptedClass = GetHandCancelPatientPageParam.class)
    public Result<PageData<RegisterExamInfoVO>> getHandCancelPatientList(@RequestBody EncryptedReq<GetHandCancelPatientPageParam> req) throws IllegalAccessException {
        GetHandCancelPatientPageParam params = req.getData();

        ValidatorUtils.validateEntity(params);
        PageData<RegisterExamInfoVO> list = registerItemService.getHandCancelPatientList(MapUtils.object2Map(params));
        return new Result<PageData<RegisterExamInfoVO>>().ok(req.getEncode(), list);
    }

    /**
     * Cancel, call and finish all take UpdateExamStatusParam and return an empty Result, so
     * callers learn of failure only through an exception from the service.
     */
    @PostMapping("cancelExamItem")
    @ApiOperation("取消检查项目")
    @LogOperation(value = "取消检查项目", module = "检查管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = UpdateExamStatusParam.class)
    public Result cancelExamItem(@RequestBody EncryptedReq<UpdateExamStatusParam> req) {
        UpdateExamStatusParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        registerItemService.cancelExamItem(dto);
        return new Result();
    }

    /**
     * Same shape as cancelExamItem but triggers the call action for the item.
     */
    @PostMapping("callExamItemHj")
    @ApiOperation("呼叫检查项目")
    @LogOperation(value = "呼叫检查项目", module = "检查管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = UpdateExamStatusParam.class)
    public Result callExamItemHj(@RequestBody EncryptedReq<UpdateExamStatusParam> req) {
        UpdateExamStatusParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        registerItemService.callExamItemHj(dto);
        return new Result();
    }

    @PostMapping("getExamItemList")
    @ApiOperation("获取检查项目列表")
    @DecryptAndVerify(decryptedClass = getExamItemListParam.class)
    public Result getExamItemList(@RequestBody EncryptedReq<getExamItemListParam> req) {
        getExamItemListParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // Only risNo is used, so the list covers the items under that one registration.
        List<RegisterItemInfoVO> list = registerItemService.getExamItemList(dto.getRisNo());
        return new Result().ok(req.getEncode(), list);
    }

    /**
     * Takes the same parameter as getExamItemList; the service variant additionally includes
     * cancelled items.
     */
    @PostMapping("getExamItemListWithLog")
    @ApiOperation("获取检查项目列表--包含取消的项目信息")
    @DecryptAndVerify(decryptedClass = getExamItemListParam.class)
    public Result getExamItemListWithLog(@RequestBody EncryptedReq<getExamItemListParam> req) {
        getExamItemListParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        List<RegisterItemInfoVO> list = registerItemService.getExamItemListWithLog(dto.getRisNo());
        return new Result().ok(req.getEncode(), list);
    }

    /**
     * Reuses GetExamItemPageParam, so the counts are computed over the same filter fields that the
     * page endpoint accepts.
     */
    @PostMapping("checkCount")
    @ApiOperation("检查计数")
    @DecryptAndVerify(decryptedClass = GetExamItemPageParam.class)
    public Result<CheckCountFormartVO> checkCount(@RequestBody EncryptedReq<GetExamItemPageParam> req) throws IllegalAccessException {
        GetExamItemPageParam params = req.getData();

        ValidatorUtils.validateEntity(params);
        // The parameter map goes to the service, which returns the counts already shaped as a
        // CheckCountFormartVO.
        CheckCountFormartVO vo = registerItemService.checkCount(MapUtils.object2Map(params));
        return new Result<CheckCountFormartVO>().ok(req.getEncode(), vo);
    }

    @PostMapping("updateOneKeyTransStatus")
    @ApiOperation("修改一键传输状态")
    @DecryptAndVerify(decryptedClass = RegisterItemParam.class)
    @LogOperation(value = "修改一键传输状态", module = "检查管理", operationType = 2)
    public Result updateOneKeyTransStatus(@RequestBody EncryptedReq<RegisterItemParam> req) {
        RegisterItemParam params = req.getData();
        ValidatorUtils.validateEntity(params);

        // Only examNo from the payload reaches the service; any other fields of RegisterItemParam
        // are ignored here.
        registerItemService.updateOneKeyTransStatus(params.getExamNo());
        return new Result();
    }

    @PostMapping("finishExamItem")
    @ApiOperation("完成检查项目")
    @LogOperation(value = "完成检查项目", module = "检查管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = UpdateExamStatusParam.class)
    public Result finishExamItem(@RequestBody EncryptedReq<UpdateExamStatusParam> req) {
        UpdateExamStatusParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        registerItemService.finishExamItem(dto);
        return new Result();
    }

    /**
     * Looks up a single item by examNo.
     */
    @PostMapping("getExamItemInfo")
    @ApiOperation("获取检查项目信息")
    @DecryptAndVerify(decryptedClass = RegisterItemParam.class)
    public Result getExamItemInfo(@RequestBody EncryptedReq<RegisterItemParam> req) {
        RegisterItemParam params = req.getData();
        ValidatorUtils.validateEntity(params);

        RegisterItemInfoVO vo = registerItemService.getExamItemInfo(params.getExamNo());
        // This response is built with ok(vo) alone, without the encode value from the request that
        // the other read endpoints pass.
        return new Result().ok(vo);
    }


    /**
     * POST export that writes a spreadsheet into the response; DefaultGroup validation is applied,
     * so deviceId and menuUrl rules in that group are checked before any lookup.
     */
    @PostMapping("export")
    @ApiOperation("导出检查项目")
    @DecryptAndVerify(decryptedClass = ExportExamItemParam.class)
    public void postExportOpera(@RequestBody EncryptedReq<ExportExamItemParam> req, HttpServletResponse response) throws Exception {
        ExportExamItemParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // column headers come from the device's configured menu fields
        DictMenuFieldSearchParam fieldSearchParam = new DictMenuFieldSearchParam();
        fieldSearchParam.setDeviceId(param.getDeviceId());
        fieldSearchParam.setMenuUrl(param.getMenuUrl());
        List<DictMenuFieldVO> dictMenuFieldVOS = dictMenuFieldDeviceService.getDeviceDynamicTitleList(fieldSearchParam);
        // Stopping here when no headers are configured means the item query below never runs for a
        // device without a column setup.
        if (CollUtil.isEmpty(dictMenuFieldVOS)) {
            throw new RenException("表头信息为空，请联系管理员");
        }
        // Rows are fetched with the same map conversion as the other queries, so the export
        // filters by the fields of ExportExamItemParam.
        List<RegisterExamInfoVO> list = registerItemService.getExportItemList(MapUtils.object2Map(param));
        // The file name is a fixed prefix plus the current date as formatted by DateUtils.format;
        // the header list and rows are handed over together so the columns follow the device
        // configuration.
        DynamicExcelUtils.export(response, "检查信息-" + DateUtils.format(new Date()), dictMenuFieldVOS, list);
    }
}
