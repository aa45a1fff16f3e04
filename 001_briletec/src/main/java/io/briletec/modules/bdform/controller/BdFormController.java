/*
 * REST endpoints under /bd/form for form templates, patient forms, saved records, review, locking,
 * hc status and WeChat pushes. Every handler takes an EncryptedReq body, reads its decoded object
 * with getData(), and checks it with ValidatorUtils or AssertUtils before it reaches
 * BdFormService. Handlers that return data wrap it with new Result().ok(req.getEncode(), data).
 * Other handlers either return the service's own Result or an empty one. Write operations also
 * carry a LogOperation tag, and its operationType differs between add, review and delete style
 * actions.
 */
package io.briletec.modules.bdform.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArchiveIdParam;
import io.briletec.common.param.FormIdParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.MenuIdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.bdform.dto.AddBdFormDTO;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.bdform.dto.CancelVerifyFormDTO;
import io.briletec.modules.bdform.dto.ChangeFormHcDTO;
import io.briletec.modules.bdform.dto.GetFormDataDTO;
import io.briletec.modules.bdform.dto.GetLastWjdcDataJsonDTO;
import io.briletec.modules.bdform.dto.GetTableTemplateDTO;
import io.briletec.modules.bdform.dto.PrintFormDTO;
import io.briletec.modules.bdform.dto.SaveFormDataDTO;
import io.briletec.modules.bdform.dto.VerifyFormDTO;
import io.briletec.modules.bdform.param.GetBdExamInfo;
import io.briletec.modules.bdform.param.GetVerifyFormPageParam;
import io.briletec.modules.bdform.param.SendFormToWxParam;
import io.briletec.modules.bdform.param.SendWxOperaXzParam;
import io.briletec.modules.bdform.service.BdFormService;
import io.briletec.modules.bdform.vo.BdFormDataVO;
import io.briletec.modules.bdform.vo.BdFormVO;
import io.briletec.modules.bdform.vo.BdSaveRecordVO;
import io.briletec.modules.bdform.vo.BdTemplateVo;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bd/form")
@Api(tags = "表单管理")
public class BdFormController {

    /**
     * The single service every handler here delegates to; this controller keeps no state of its
     * own.
     */
    @Autowired
    private BdFormService bdFormService;


    @PostMapping("getListByMenuId")
    @ApiOperation("根据菜单id，获取模板列表")
    @DecryptAndVerify(decryptedClass = MenuIdParam.class)
    public Result<Map<String, List<BdTemplateDTO>>> getListByMenuId(@RequestBody EncryptedReq<MenuIdParam> req) {
        MenuIdParam param = req.getData();
        // Only menuId is required. orgCode goes on to the service unchecked and may be null.
        AssertUtils.isBlank(param.getMenuId(),"菜单Id");

        Map<String, List<BdTemplateDTO>> resList = bdFormService.getListByMenuId(param.getMenuId(), param.getOrgCode());
        return new Result().ok(req.getEncode(), resList);
    }

    @PostMapping("getNoTypeListByMenuId")
    @ApiOperation("根据菜单id，获取模板列表,没有分类")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result<List<BdTemplateDTO>> getNoTypeListByMenuId(@RequestBody EncryptedReq<NoParam> req) {
        // The request carries no fields, and the service is called without arguments.
        List<BdTemplateDTO> resList = bdFormService.getNoTypeListByMenuId();
        return new Result().ok(req.getEncode(), resList);
    }

    @PostMapping("addForm")
    @ApiOperation("添加表单")
    @LogOperation(value = "添加表单", module = "表单管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = AddBdFormDTO.class)
    public Result addForm(@RequestBody EncryptedReq<AddBdFormDTO> req) {
        AddBdFormDTO dto = req.getData();
        // The DTO is checked against DefaultGroup, and the service's Result is returned unchanged,
        // including any error it reports.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        return bdFormService.addForm(dto);
    }

    @PostMapping("getFormList")
    @ApiOperation("获取患者表单列表")
    @DecryptAndVerify(decryptedClass = ArchiveIdParam.class)
    public Result getFormList(@RequestBody EncryptedReq<ArchiveIdParam> req) {
        ArchiveIdParam data = req.getData();
        // validateEntity is called without a group here, unlike most handlers in this class.
        ValidatorUtils.validateEntity(data);
        List resList = bdFormService.getFormList(data);
        return new Result().ok(req.getEncode(), resList);
    }

    @PostMapping("delForm")
    @ApiOperation("删除表单")
    @LogOperation(value = "删除表单", module = "表单管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delForm(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        // A blank id is rejected before the delete is attempted. The outcome comes straight from
        // the service's Result.
        AssertUtils.isBlank(param.getId(), "表单id");

        return bdFormService.delForm(param.getId());
    }

    @PostMapping("getFormData")
    @ApiOperation("获取表单数据")
    @DecryptAndVerify(decryptedClass = GetFormDataDTO.class)
    public Result getFormData(@RequestBody EncryptedReq<GetFormDataDTO> req) throws InterruptedException {
        GetFormDataDTO data = req.getData();
        // Patient id, form id and org code are passed separately, in that order, to the service.
        ValidatorUtils.validateEntity(data);
        BdFormDataVO vo = bdFormService.getFormData(data.getPatientId(), data.getFormId(), data.getOrgCode());
        return new Result().ok(req.getEncode(), vo);
    }

    @PostMapping("saveFormData")
    @ApiOperation("保存表单数据")
    @LogOperation(value = "保存表单数据", module = "表单管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = SaveFormDataDTO.class)
    public Result saveFormData(@RequestBody EncryptedReq<SaveFormDataDTO> req) throws IOException {
        SaveFormDataDTO dto = req.getData();
        // The save may throw IOException, which the handler passes on instead of catching.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        return bdFormService.saveFormData(dto);
    }

    @PostMapping("getVerifyFormPage")
    @ApiOperation("获取审核的表单分页")
    @DecryptAndVerify(decryptedClass = GetVerifyFormPageParam.class)
    public Result<PageData<BdFormVO>> getVerifyFormPage(@RequestBody EncryptedReq<GetVerifyFormPageParam> req) throws IllegalAccessException {
        GetVerifyFormPageParam params = req.getData();
        ValidatorUtils.validateEntity(params, DefaultGroup.class);
        // The param object is flattened into a Map by MapUtils.object2Map for the paging query.
        // Its checked IllegalAccessException is declared by this handler.
        PageData<BdFormVO> page = bdFormService.getVerifyFormPage(MapUtils.object2Map(params));
        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping("verifyForm")
    @ApiOperation("审核表单")
    @LogOperation(value = "审核表单", module = "表单管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = VerifyFormDTO.class)
    public Result verifyForm(@RequestBody EncryptedReq<VerifyFormDTO> req){
        VerifyFormDTO dto = req.getData();
        // Validated against DefaultGroup. Success or failure is decided by the Result the service
        // builds.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        return bdFormService.verifyForm(dto);
    }

    @PostMapping("cancelVerifyForm")
    @ApiOperation("取消审核表单")
    @LogOperation(value = "取消审核表单", module = "表单管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = CancelVerifyFormDTO.class)
    public Result cancelVerifyForm(@RequestBody EncryptedReq<CancelVerifyFormDTO> req){
        CancelVerifyFormDTO dto = req.getData();
        // Mirrors verifyForm, with its own DTO and log label.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        return bdFormService.cancelVerifyForm(dto);
    }

    @PostMapping("getFormSaveRecordList")
    @ApiOperation("获取表单保存记录列表")
    @DecryptAndVerify(decryptedClass = FormIdParam.class)
    public Result getFormSaveRecordList(@RequestBody EncryptedReq<FormIdParam> req){
        FormIdParam param = req.getData();
        // The form id is required, and the records found for it are returned as a list.
        AssertUtils.isBlank(param.getFormId(), "表单");

        List<BdSaveRecordVO> recordList = bdFormService.getFormSaveRecordList(param.getFormId());
        return new Result().ok(req.getEncode(), recordList);
    }

    @PostMapping("getFormSaveRecordData")
    @ApiOperation("获取表单保存记录数据")
    @DecryptAndVerify(decryptedClass = FormIdParam.class)
    public Result getFormSaveRecordData(@RequestBody EncryptedReq<FormIdParam> req){
        FormIdParam param = req.getData();
        AssertUtils.isBlank(param.getFormId(), "表单");
        // Both the form id and the record id must be non-blank. The service takes them as (id,
        // formId), the reverse of the check order.
        AssertUtils.isBlank(param.getId(), "id");

        String content = bdFormService.getFormSaveRecordData(param.getId(),param.getFormId());
        return new Result().ok(req.getEncode(), content);
    }

    @PostMapping("getTableTemplate")
    @ApiOperation("获取系统表单模板信息")
    @DecryptAndVerify(decryptedClass = GetTableTemplateDTO.class)
    public Result getTableTemplate(@RequestBody EncryptedReq<GetTableTemplateDTO> req){
        GetTableTemplateDTO dto = req.getData();
        // Template code and type code are taken from the DTO after a group-less validation.
        ValidatorUtils.validateEntity(dto);
        List<BdTemplateVo> list = bdFormService.getTableTemplate(dto.getTemplateCode(), dto.getTypeCode());
        return new Result().ok(req.getEncode(), list);
    }

    /*
     * 锁定表单
     * */
    @PostMapping("lockTable")
    @ApiOperation("锁定表单")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "锁定表单", module = "表单管理", operationType = 2)
    public Result lockTable(@RequestBody EncryptedReq<IdParam> req){
        IdParam data = req.getData();

        // The id is handed to the service without a blank check, and the service's Result is
        // returned as is.
        return bdFormService.lockTable(data.getId());
    }

    /*
     * 解锁表单
     * */
    @PostMapping("unlockTable")
    @ApiOperation("解锁表单")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "解锁表单", module = "表单管理", operationType = 2)
    public Result unlockTable(@RequestBody EncryptedReq<IdParam> req){
        IdParam data = req.getData();

        // Same flow as lockTable, routed to the unlock operation.
        return bdFormService.unlockTable(data.getId());
    }

    /*
     * 根据检查号获取患者基本信息
     * */
    @PostMapping("getBdExamInfo")
    @ApiOperation("根据检查号获取患者基本信息")
    @DecryptAndVerify(decryptedClass = GetBdExamInfo.class)
    public Result getBdExamInfo(@RequestBody EncryptedReq<GetBdExamInfo> req){
        GetBdExamInfo data = req.getData();
        ValidatorUtils.validateEntity(data, DefaultGroup.class);

        // The exam number selects the record. The service returns a loose key/value map, not a
        // typed VO.
        Map<String, Object> dataVO = bdFormService.getBdExamInfo(data.getExamNo());
        return new Result().ok(req.getEncode(), dataVO);
    }

    /**
     * 推送微信手术须知表单
     */
    @PostMapping("sendWxOperaXz")
    @ApiOperation("推送微信手术须知表单")
    @DecryptAndVerify(decryptedClass = SendWxOperaXzParam.class)
    public Result sendWxOperaXz(@RequestBody EncryptedReq<SendWxOperaXzParam> req) {
        SendWxOperaXzParam data = req.getData();
        ValidatorUtils.validateEntity(data, DefaultGroup.class);

        // After validation the push is delegated, and an empty Result is returned; no data comes
        // back to the caller.
        bdFormService.sendWxOperaXz(data);
        return new Result();
    }

    /**
     * 推送表单到微信
     */
    @PostMapping("sendFormToWx")
    @ApiOperation("推送表单到微信")
    @DecryptAndVerify(decryptedClass = SendFormToWxParam.class)
    public Result sendFormToWx(@RequestBody EncryptedReq<SendFormToWxParam> req) {
        SendFormToWxParam data = req.getData();
        ValidatorUtils.validateEntity(data, DefaultGroup.class);

        // Same pattern as sendWxOperaXz: validate, delegate, return an empty Result.
        bdFormService.sendFormToWx(data);
        return new Result();
    }

    /**
     * @Description 改变表单核查状态
     * @param req
     * @return Result
     */
    @PostMapping("changeFormHc")
    @ApiOperation("改变表单核查状态")
    @DecryptAndVerify(decryptedClass = ChangeFormHcDTO.class)
    @LogOperation(value = "核查表单", module = "表单管理", operationType = 2)
    public Result changeFormHc(@RequestBody EncryptedReq<ChangeFormHcDTO> req) {
        ChangeFormHcDTO data = req.getData();
        ValidatorUtils.validateEntity(data, DefaultGroup.class);
        // The new hc status is applied by the service. The response carries no data.
        bdFormService.changeFormHc(data);
        return new Result();
    }

    @PostMapping("getLastWjdcDataJson")
    @ApiOperation("获取最新问卷json数据")
    @DecryptAndVerify(decryptedClass = GetLastWjdcDataJsonDTO.class)
    public Result getLastWjdcDataJson(@RequestBody EncryptedReq<GetLastWjdcDataJsonDTO> req){
        GetLastWjdcDataJsonDTO data = req.getData();
        ValidatorUtils.validateEntity(data,DefaultGroup.class);
        String json = bdFormService.getLastWjdcDataJson(data);
        // Unlike the other data-returning handlers, the JSON string is wrapped without
        // req.getEncode().
        return new Result().ok(json);
    }


    /**
     * @Description 打印表单
     * @param req
     * @return Result
     */
    @PostMapping("printForm")
    @ApiOperation("打印表单")
    @DecryptAndVerify(decryptedClass = PrintFormDTO.class)
    @LogOperation(value = "打印表单", module = "表单管理", operationType = 1)
    public Result printForm(@RequestBody EncryptedReq<PrintFormDTO> req){
        PrintFormDTO data = req.getData();
        // The DTO is validated against DefaultGroup and an empty Result is returned; no service is
        // called.
        ValidatorUtils.validateEntity(data,DefaultGroup.class);
        return new Result();
    }

}
