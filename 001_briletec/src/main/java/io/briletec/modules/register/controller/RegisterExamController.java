/*
 * Exposes the exam-registration HTTP endpoints under /register/exam and forwards each one to
 * RegisterExamService. Most handlers take an EncryptedReq whose payload class is named in the
 * @DecryptAndVerify annotation, read it with getData, check it with ValidatorUtils and pass it on
 * either as the object itself or flattened into a map by MapUtils.object2Map. Read handlers build
 * their Result with the request's encode value next to the data; write handlers carry
 * @LogOperation and return either the service's own Result or an empty one. The export endpoint
 * differs: it is a plain GET whose query string goes straight to the service.
 */
package io.briletec.modules.register.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.ExcelUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.register.dto.RegisterExamDTO;
import io.briletec.modules.register.dto.UpdateRegisterExamDTO;
import io.briletec.modules.register.excel.RegisterExamExcel;
import io.briletec.modules.register.param.DelRegisterParam;
import io.briletec.modules.register.param.GetExamInfoParam;
import io.briletec.modules.register.param.GetPatientParam;
import io.briletec.modules.register.param.GetRegisterListParam;
import io.briletec.modules.register.param.GetRegisterPageParam;
import io.briletec.modules.register.param.ManualRegisterParam;
import io.briletec.modules.register.param.QueryManualRegister;
import io.briletec.modules.register.service.RegisterExamService;
import io.briletec.modules.register.vo.RegisterExamInfoVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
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

@RestController
@RequestMapping("/register/exam")
@Api(tags = "检查登记管理")
public class RegisterExamController {
    /**
     * Single collaborator; every endpoint in this controller delegates its work here.
     */
    @Autowired
    private RegisterExamService registerExamService;

    /**
     * Paged registration list; the payload is validated with no group argument, then turned into a
     * map so the service can read filter and paging keys by name.
     */
    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetRegisterPageParam.class)
    public Result<PageData<RegisterExamInfoVO>> page(@RequestBody EncryptedReq<GetRegisterPageParam> req) throws IllegalAccessException {
        GetRegisterPageParam params = req.getData();

        ValidatorUtils.validateEntity(params);
        PageData<RegisterExamInfoVO> page = registerExamService.page(MapUtils.object2Map(params));
        // The encode value taken from the request is handed back with the page, so the response
        // follows the same setting the caller sent.
        return new Result<PageData<RegisterExamInfoVO>>().ok(req.getEncode(), page);
    }

    /**
     * Unlike the other endpoints this is a GET with no EncryptedReq wrapper; the declared query
     * parameters are for the API docs only, and Spring collects every query pair into the map.
     */
    @GetMapping("export")
    @ApiOperation("导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "orgCode", value = "机构code", paramType = "query", dataTypeClass = String.class, required = true),
            @ApiImplicitParam(name = "patientId", value = "病历号", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "szm", value = "首字母", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "beginDate", value = "开始时间", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "endDate", value = "结束日期", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "examItemCode", value = "检查项目code", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "sqksCode", value = "申请科室code", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "sqysCode", value = "申请医生code", paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "patientName", value = "姓名", paramType = "query", dataTypeClass = String.class)
    })
    public void export(@ApiIgnore @RequestParam Map<String, Object> params, HttpServletResponse response) throws Exception {
        // The raw query map is passed through unvalidated, so orgCode being marked required in the
        // docs is not enforced in this method.
        List<RegisterExamInfoVO> list = registerExamService.getExcelList(params);
        // Writes the workbook straight into the servlet response using RegisterExamExcel as the
        // column layout; the method returns nothing because the body is the file.
        ExcelUtils.exportExcelToTarget(response, null, "登记列表", list, RegisterExamExcel.class);
    }

    @PostMapping("getPatientInfo")
    @ApiOperation("获取最近一次检查登记时患者信息")
    @DecryptAndVerify(decryptedClass = GetPatientParam.class)
    public Result getPatientInfo(@RequestBody EncryptedReq<GetPatientParam> req) throws IllegalAccessException, IOException {
        GetPatientParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // At least one patient identifier must be present; isBlank treats null, empty and
        // whitespace-only alike, so a patientId of "  " with a null patientIdNumber is rejected
        // here.
        if (StringUtils.isBlank(dto.getPatientId()) && StringUtils.isBlank(dto.getPatientIdNumber())) {
            throw new RenException("病历号和身份证不能都为空");
        }
        // The service receives the whole parameter object, not a map, so both identifiers reach
        // it.
        RegisterExamInfoVO vo = registerExamService.getPatientInfo(dto);
        return new Result().ok(req.getEncode(), vo);
    }

    @PostMapping("getList")
    @ApiOperation("获取开单记录列表")
    @DecryptAndVerify(decryptedClass = GetRegisterListParam.class)
    public Result<List<RegisterExamInfoVO>> getList(@RequestBody EncryptedReq<GetRegisterListParam> req) throws IllegalAccessException {
        GetRegisterListParam params = req.getData();

        ValidatorUtils.validateEntity(params);
        // Same flow as page, but the service returns a full list with no paging wrapper.
        List<RegisterExamInfoVO> page = registerExamService.getList(MapUtils.object2Map(params));
        return new Result<List<RegisterExamInfoVO>>().ok(req.getEncode(), page);
    }

    @PostMapping("addExam")
    @ApiOperation("保存检查登记")
    @LogOperation(value = "保存检查登记", module = "检查登记管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = RegisterExamDTO.class)
    public Result addExam(@RequestBody EncryptedReq<RegisterExamDTO> req) {
        RegisterExamDTO dto = req.getData();
        // Only the DefaultGroup constraints are checked on create; compare updateExam, which adds
        // UpdateGroup.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // The service's Result is returned as is, so any message or data it sets reaches the
        // caller unchanged.
        return registerExamService.addExam(dto);
    }

    @PostMapping("updateExam")
    @ApiOperation("编辑检查登记")
    @LogOperation(value = "编辑检查登记", module = "检查登记管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = UpdateRegisterExamDTO.class)
    public Result updateExam(@RequestBody EncryptedReq<UpdateRegisterExamDTO> req) {
        UpdateRegisterExamDTO dto = req.getData();
        // Both groups are checked, so constraints declared for DefaultGroup and for UpdateGroup
        // apply together on edit.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class, UpdateGroup.class);

        registerExamService.updateExam(dto);
        // An empty Result signals success; failures from the service surface as exceptions rather
        // than through this object.
        return new Result();
    }

    @PostMapping("getExamInfo")
    @ApiOperation("获取检查登记信息")
    @DecryptAndVerify(decryptedClass = GetExamInfoParam.class)
    public Result getExamInfo(@RequestBody EncryptedReq<GetExamInfoParam> req) {
        GetExamInfoParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // Only the risNo from the payload is used to find the registration.
        RegisterExamInfoVO vo = registerExamService.getExamInfo(dto.getRisNo());
        return new Result().ok(req.getEncode(), vo);
    }

    @PostMapping("deleteExam")
    @ApiOperation("取消检查登记")
    @LogOperation(value = "取消检查登记", module = "检查登记管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = DelRegisterParam.class)
    public Result deleteExam(@RequestBody EncryptedReq<DelRegisterParam> req) {
        DelRegisterParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // Cancels the registration through the service; like updateExam, success is an empty
        // Result.
        registerExamService.deleteExam(dto);
        return new Result();
    }

    @PostMapping("queryManualRegister")
    @ApiOperation("手工登记查询")
    @DecryptAndVerify(decryptedClass = QueryManualRegister.class)
    public Result queryManualRegister(@RequestBody EncryptedReq<QueryManualRegister> req) throws IllegalAccessException {
        QueryManualRegister dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // The service's return type is Object here, so the response shape is whatever the service
        // decides.
        Object object = registerExamService.queryManualRegister(dto);
        return new Result().ok(req.getEncode(), object);
    }

    @PostMapping("manualRegister")
    @ApiOperation("人工登记")
    @DecryptAndVerify(decryptedClass = ManualRegisterParam.class)
    @LogOperation(value = "人工登记", module = "检查登记管理", operationType = 1)
    public Result manualRegister(@RequestBody EncryptedReq<ManualRegisterParam> req) {
        ManualRegisterParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        // Manual registration returns the service's Result directly, as addExam does.
        return registerExamService.manualRegister(dto);
    }

}
