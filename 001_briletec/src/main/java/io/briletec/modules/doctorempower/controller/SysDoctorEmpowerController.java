/*
 * Exposes the doctor empowerment endpoints: saving a grant, reading the caller's own grant, paging
 * the records the caller granted or received, and fetching an operation's main surgeon signature.
 * Each handler takes an EncryptedReq typed by its @DecryptAndVerify class, reads the payload with
 * getData, and hands off to SysDoctorEmpowerService. Reads return req.getEncode() together with
 * the data through Result.ok, while saveOrUpdate returns an empty Result.
 */
package io.briletec.modules.doctorempower.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.doctorempower.dto.AddDoctorEmpowerDTO;
import io.briletec.modules.doctorempower.param.GetBsqListParam;
import io.briletec.modules.doctorempower.param.GetMainDoctorSignParam;
import io.briletec.modules.doctorempower.param.GetSqListParam;
import io.briletec.modules.doctorempower.service.SysDoctorEmpowerService;
import io.briletec.modules.doctorempower.vo.DoctorEmpowerVO;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 医生授权管理
 */
@RestController
@RequestMapping("/sys/doctor/empower")
@Api(tags = "医生授权管理")
public class SysDoctorEmpowerController {
    @Autowired
    private SysDoctorEmpowerService sysDoctorEmpowerService;

    @PostMapping("saveOrUpdate")
    @ApiOperation("医生授权")
    @LogOperation(value = "医生授权", module = "医生授权管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = AddDoctorEmpowerDTO.class)
    public Result saveOrUpdate(@RequestBody EncryptedReq<AddDoctorEmpowerDTO> req){
        AddDoctorEmpowerDTO dto = req.getData();
        // Validation runs before the service call, so a DTO that fails the DefaultGroup
        // constraints never reaches the password check or the delete-and-insert in saveOrUpdate.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        sysDoctorEmpowerService.saveOrUpdate(dto);
        return new Result();
    }

    @GetMapping("getEmpowerInfo")
    @ApiOperation("获取医生授权信息")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getEmpowerInfo(@RequestBody EncryptedReq<NoParam> req){
        // The employee id comes from the logged-in user, not from the request, so a caller only
        // ever sees their own grant; the NoParam payload carries nothing used here.
        DoctorEmpowerVO data = sysDoctorEmpowerService.getEmpowerInfo(SecurityUser.getUser().getEmployeeId());
        return new Result().ok(req.getEncode(),data);
    }

    @GetMapping("getSqList")
    @ApiOperation("获取授权列表")
    @DecryptAndVerify(decryptedClass = GetSqListParam.class)
    public Result getSqPage(@RequestBody EncryptedReq<GetSqListParam> req) throws IllegalAccessException {
        GetSqListParam dto = req.getData();
        // MapUtils.object2Map turns the param's paging fields into the map that the service's page
        // lookup reads, and its IllegalAccessException is passed on by this method.
        PageData page = sysDoctorEmpowerService.getSqPage(MapUtils.object2Map(dto));
        return new Result().ok(req.getEncode(),page);
    }

    @GetMapping("getBsqList")
    @ApiOperation("获取被授权列表")
    @DecryptAndVerify(decryptedClass = GetBsqListParam.class)
    public Result getBsqPage(@RequestBody EncryptedReq<GetBsqListParam> req) throws IllegalAccessException {
        GetBsqListParam dto = req.getData();
        // Uses the same map conversion as getSqPage, but the service matches records whose TO_USER
        // list contains the caller.
        PageData page = sysDoctorEmpowerService.getBsqPage(MapUtils.object2Map(dto));
        return new Result().ok(req.getEncode(),page);
    }

    @GetMapping("getMainDoctorSign")
    @ApiOperation("获取主刀医生签名")
    @DecryptAndVerify(decryptedClass = GetMainDoctorSignParam.class)
    public Result getMainDoctorSign(@RequestBody EncryptedReq<GetMainDoctorSignParam> req) {
        GetMainDoctorSignParam dto = req.getData();
        // Only the operation id is sent; the service finds the main surgeon from it and checks the
        // caller's grant before it returns that user.
        SysUserDTO data = sysDoctorEmpowerService.getMainDoctorSign(dto.getOperaPatientId());
        return new Result().ok(req.getEncode(),data);
    }
}
