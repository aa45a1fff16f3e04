/*
 * Exposes endpoints under /qg/opera that list, page, export, create, book, update, reorder, cancel
 * and delete operation records through QgOperaService. Most handlers follow one path:
 * @DecryptAndVerify declares the payload type, getData() reads the decrypted object,
 * ValidatorUtils or AssertUtils checks it, and the service does the work. Changing endpoints
 * return an empty Result and carry @LogOperation. Queries pass the request's getEncode() value
 * with the result to Result.ok. The two export endpoints instead write an Excel file straight into
 * the HttpServletResponse and return nothing. The GET export is the only handler that takes plain
 * query parameters instead of an encrypted body.
 */
package io.briletec.modules.opera.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.ExcelUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.opera.dto.BatchYuYueOperaDTO;
import io.briletec.modules.opera.dto.QgOperaDTO;
import io.briletec.modules.opera.dto.QgOperaStatusDTO;
import io.briletec.modules.opera.dto.SaveNoYuYueOperaDTO;
import io.briletec.modules.opera.excel.OperaListExcel;
import io.briletec.modules.opera.param.CancelOperaParam;
import io.briletec.modules.opera.param.FinalOperaParam;
import io.briletec.modules.opera.param.GetOperaListParam;
import io.briletec.modules.opera.param.GetQgOperaPageParam;
import io.briletec.modules.opera.param.GetQgYuYueOperaPageParam;
import io.briletec.modules.opera.param.GetYuYuePatientParam;
import io.briletec.modules.opera.param.PostExportOperaParam;
import io.briletec.modules.opera.param.UpdateOperaSortParam;
import io.briletec.modules.opera.service.QgOperaService;
import io.briletec.modules.opera.vo.QgOperaVO;
import io.briletec.modules.opera.vo.QgReservationPatientVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 屈光手术管理
 */
@RestController
@RequestMapping("/qg/opera")
@Api(tags="屈光手术管理")
public class QgOperaController {
    /**
     * The only collaborator; every handler delegates its work here after checking its input.
     */
    @Autowired
    private QgOperaService operaService;


    @PostMapping("page")
    @ApiOperation("屈光手术列表分页")
    @DecryptAndVerify(decryptedClass = GetQgOperaPageParam.class)
    public Result<PageData<QgOperaVO>> page(@RequestBody EncryptedReq<GetQgOperaPageParam> req) throws IllegalAccessException {
        GetQgOperaPageParam pageParam = req.getData();
        // Called without any group, unlike the other handlers in this class, which all name
        // DefaultGroup or a pair including it.
        ValidatorUtils.validateEntity(pageParam);
        // The page parameters reach the service as a map built by MapUtils.object2Map, not as the
        // typed object.
        PageData<QgOperaVO> page = operaService.page(MapUtils.object2Map(pageParam));
        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping("postExportOpera")
    @ApiOperation("post导出手术")
    @DecryptAndVerify(decryptedClass = PostExportOperaParam.class)
    public void postExportOpera(@RequestBody EncryptedReq<PostExportOperaParam> req, HttpServletResponse response) throws Exception {
        PostExportOperaParam pageParam = req.getData();
        ValidatorUtils.validateEntity(pageParam);
        // The same service method serves the GET export below, so both exports filter the rows the
        // same way and differ only in how the parameters arrive.
        List<QgOperaVO> list = operaService.getExportOperaList(MapUtils.object2Map(pageParam));
        // The rows are written into the response as an Excel file named "手术列表" with columns
        // defined by OperaListExcel, which is why the method returns void instead of a Result.
        ExcelUtils.exportExcelToTarget(response, null, "手术列表", list, OperaListExcel.class);
    }


    @GetMapping("exportOpera")
    @ApiOperation("导出手术")
    @ApiImplicitParams({
            // These entries only document the query parameters; the handler itself receives them
            // all as an untyped map, and @ApiIgnore keeps that map out of the generated docs.
            @ApiImplicitParam(name="orgCode", value="机构code", paramType="query", dataTypeClass=String.class, required = true),
            @ApiImplicitParam(name="patientId", value="病历号", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="patientName", value="患者姓名", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="beginDate", value="开始时间", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="endDate", value="结束日期", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="operaName", value="手术方式", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="doctorCode", value="主刀医生code", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="operaStatus", value="手术状态，0:未预约，100:已预约未手术，200：呼叫中，300：手术中，400：手术完成", paramType="query", dataTypeClass=Integer.class),
            @ApiImplicitParam(name="remark", value="备注", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="orderField", value="排序字段", paramType="query", dataTypeClass=String.class),
            @ApiImplicitParam(name="order", value="排序方式", paramType="query", dataTypeClass=String.class),
    })
    public void exportOpera(@ApiIgnore @RequestParam Map<String, Object> params, HttpServletResponse response) throws Exception {
        // The raw query map goes to the service as is, with no ValidatorUtils step, so the keys
        // and values arrive exactly as the client sent them.
        List<QgOperaVO> list = operaService.getExportOperaList(params);
        ExcelUtils.exportExcelToTarget(response, null, "手术列表", list, OperaListExcel.class);
    }


    @PostMapping("getOperaList")
    @ApiOperation("获取患者屈光手术列表")
    @DecryptAndVerify(decryptedClass = GetOperaListParam.class)
    public Result<List<QgOperaVO>> getOperaList(@RequestBody EncryptedReq<GetOperaListParam> req){
        GetOperaListParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        // Only the patient id is taken from the validated parameter; no other field of
        // GetOperaListParam reaches the service.
        List<QgOperaVO> list = operaService.getOperaList(param.getPatientId());
        return new Result().ok(req.getEncode(), list);
    }


    @PostMapping("getYuYuePage")
    @ApiOperation("获取屈光预约分页")
    @DecryptAndVerify(decryptedClass = GetQgYuYueOperaPageParam.class)
    public Result<PageData<QgOperaVO>> getYuYuePage(@RequestBody EncryptedReq<GetQgYuYueOperaPageParam> req) throws IllegalAccessException {
        GetQgYuYueOperaPageParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        // As with page, the validated parameter object is flattened to a map before the service
        // sees it.
        PageData<QgOperaVO> page = operaService.getYuYuePage(MapUtils.object2Map(param));
        return new Result().ok(req.getEncode(), page);
    }


    @PostMapping("saveNoYuYueOpera")
    @ApiOperation("保存屈光手术未预约信息")
    @LogOperation(value = "保存屈光手术未预约信息", module = "屈光手术管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = SaveNoYuYueOperaDTO.class)
    public Result saveNoYuYueOpera(@RequestBody EncryptedReq<SaveNoYuYueOperaDTO> req){
        SaveNoYuYueOperaDTO dto = req.getData();
        // Creation constraints (AddGroup) are checked along with the defaults before the record is
        // saved.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        operaService.saveNoYuYueOpera(dto);
        return new Result();
    }


    @PostMapping("batchYuYueOpera")
    @ApiOperation("批量预约屈光手术")
    @LogOperation(value = "批量预约屈光手术", module = "屈光手术管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = BatchYuYueOperaDTO.class)
    public Result batchYuYueOpera(@RequestBody EncryptedReq<BatchYuYueOperaDTO> req){
        BatchYuYueOperaDTO dto = req.getData();
        // Batch booking is validated with DefaultGroup only, so no creation-specific constraints
        // apply to it.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        operaService.batchYuYueOpera(dto);
        return new Result();
    }


    @PostMapping("saveOpera")
    @ApiOperation("保存屈光手术预约信息")
    @LogOperation(value = "保存屈光手术预约信息", module = "屈光手术管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = QgOperaDTO.class)
    public Result saveOpera(@RequestBody EncryptedReq<QgOperaDTO> req){
        QgOperaDTO dto = req.getData();
        // Shares QgOperaDTO with updateOpera; AddGroup here and UpdateGroup there decide which
        // field constraints are enforced.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        operaService.saveOpera(dto);
        return new Result();
    }


    @PostMapping("updateOpera")
    @ApiOperation("修改屈光手术预约信息")
    @LogOperation(value = "修改屈光手术预约信息", module = "屈光手术管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = QgOperaDTO.class)
    public Result updateOpera(@RequestBody EncryptedReq<QgOperaDTO> req){
        QgOperaDTO dto = req.getData();
        // UpdateGroup replaces AddGroup, so the same DTO class is checked against its update
        // constraints.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        operaService.updateOpera(dto);
        return new Result();
    }


    private void judgeMainOperaEye(QgOperaDTO dto){
        List<String> mainEye = new ArrayList<>();
        if(StringUtils.isNotBlank(dto.getOuOpera())){
            // 有设置ou眼手术
            mainEye.add("OU");
        }
        if(StringUtils.isNotBlank(dto.getOdOpera())){
            // 有设置od手术
            mainEye.add("OD");
        }
        if(StringUtils.isNotBlank(dto.getOsOpera())){
            // 有设置os手术
            mainEye.add("OS");
        }
        if(mainEye.indexOf(dto.getMainOperaEye()) < 0){
            throw new RenException("主手术眼别选择有误");
        }
    }


    @PostMapping("updateOperaStatus")
    @ApiOperation("更新屈光手术状态")
    @LogOperation(value = "更新屈光手术状态", module = "屈光手术管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = QgOperaStatusDTO.class)
    public Result updateOperaStatus(@RequestBody EncryptedReq<QgOperaStatusDTO> req){
        QgOperaStatusDTO dto = req.getData();
        // A status change is checked only against DefaultGroup on QgOperaStatusDTO before the
        // service applies it.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        operaService.updateOperaStatus(dto);
        return new Result();
    }


    @PostMapping("updateOperaSort")
    @ApiOperation("更新手术排序")
    @LogOperation(value = "更新手术排序", module = "屈光手术管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = UpdateOperaSortParam.class)
    public Result updateOperaSort(@RequestBody EncryptedReq<UpdateOperaSortParam> req){
        UpdateOperaSortParam dto = req.getData();
        // The new ordering is checked with DefaultGroup and passed whole to the service, which
        // does the reordering.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        operaService.updateOperaSort(dto);
        return new Result();
    }


    @PostMapping("getInfo")
    @ApiOperation("获取屈光手术详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        // IdParam is not run through ValidatorUtils; a blank id is instead checked directly and
        // reported as "手术id".
        AssertUtils.isBlank(dto.getId(), "手术id");
        // Returns a QgOperaDTO rather than a view object, so the detail response has the same
        // shape that saveOpera and updateOpera accept.
        QgOperaDTO qgOperaDTO = operaService.getInfo(dto.getId());
        return new Result().ok(req.getEncode(), qgOperaDTO);
    }


    @PostMapping("cancelOpera")
    @ApiOperation("取消屈光手术")
    @LogOperation(value = "取消屈光手术", module = "屈光手术管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = CancelOperaParam.class)
    public Result cancelOpera(@RequestBody EncryptedReq<CancelOperaParam> req){
        CancelOperaParam dto = req.getData();
        // Cancelling is logged as an update (operationType 2), not a delete, and its parameters
        // are checked against DefaultGroup.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        operaService.cancelOpera(dto);
        return new Result();
    }


    @PostMapping("deleteOpera")
    @ApiOperation("删除屈光手术")
    @LogOperation(value = "删除屈光手术", module = "屈光手术管理", operationType = 3, logType = 1)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result deleteOpera(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        // Same blank-id check as getInfo, done before the service is asked to delete anything.
        AssertUtils.isBlank(dto.getId(), "手术id");
        operaService.deleteOpera(dto.getId());
        return new Result();
    }


    @PostMapping("updateFinalOpera")
    @ApiOperation("更新最终屈光手术")
    @LogOperation(value = "更新最终屈光手术", module = "屈光手术管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = FinalOperaParam.class)
    public Result updateFinalOpera(@RequestBody EncryptedReq<FinalOperaParam> req){
        FinalOperaParam dto = req.getData();
        // The final-operation parameters are checked with DefaultGroup only before the service
        // records them.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        operaService.updateFinalOpera(dto);
        return new Result();
    }


    @PostMapping("getPatientList")
    @ApiOperation("获取预约的患者列表（日程中的详情）")
    @DecryptAndVerify(decryptedClass = GetYuYuePatientParam.class)
    public Result<List<QgReservationPatientVO>> getPatientList(@RequestBody EncryptedReq<GetYuYuePatientParam> req) throws IllegalAccessException {
        GetYuYuePatientParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The validated parameter object is converted with MapUtils.object2Map, matching the other
        // map-based queries in this class.
        List<QgReservationPatientVO> list = operaService.getPatientList(MapUtils.object2Map(dto));
        // The encode flag is applied, as for the other queries in this class.
        return new Result().ok(req.getEncode(), list);
    }
}
