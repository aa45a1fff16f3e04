/*
 * Serves POST endpoints under /patient/collect for a tree of collection nodes per organisation and
 * the patients filed under its nodes. Each handler takes an EncryptedReq, reads the payload typed
 * by the decryptedClass named in its @DecryptAndVerify, checks it, and hands it to
 * PatientCollectService, which holds all the logic. Write endpoints return an empty Result and are
 * logged by @LogOperation, with operationType 1 for add or collect and 3 for delete. Read
 * endpoints wrap their list with Result.ok, passing along the request's getEncode value.
 */
package io.briletec.modules.patientcollect.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.patientcollect.dto.PatientCollectDTO;
import io.briletec.modules.patientcollect.dto.PatientCollectTreeDTO;
import io.briletec.modules.patientcollect.param.GetTreeParam;
import io.briletec.modules.patientcollect.service.PatientCollectService;
import io.briletec.modules.patientcollect.vo.PatientCollectVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/patient/collect")
@Api(tags="患者收藏管理")
public class PatientCollectController {

    /**
     * The only field; the controller keeps no state of its own, so every request goes straight
     * through to this service.
     */
    @Autowired
    private PatientCollectService patientCollectService;


    @PostMapping("/addTree")
    @ApiOperation("添加或修改树结构")
    @LogOperation(value = "添加或修改树结构", module = "患者收藏管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = PatientCollectTreeDTO.class)
    public Result addTree(@RequestBody EncryptedReq<PatientCollectTreeDTO> req){
        // The same DTO and endpoint serve both adding and modifying a node, so what separates the
        // two cases happens in the service.
        PatientCollectTreeDTO dto = req.getData();
        // Constraints in DefaultGroup are checked before the service sees the DTO, so a malformed
        // node never reaches storage.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        patientCollectService.addTree(dto);
        return new Result();
    }

    @PostMapping("/getTree")
    @ApiOperation("获取结构树")
    @DecryptAndVerify(decryptedClass = GetTreeParam.class)
    public Result getTree(@RequestBody EncryptedReq<GetTreeParam> req){
        GetTreeParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        // Only orgCode is taken from the parameter, so the tree returned is scoped to one
        // organisation.
        List<PatientCollectTreeDTO> resList = patientCollectService.getTree(param.getOrgCode());
        return new Result().ok(req.getEncode(),resList);
    }

    @PostMapping("/deleteTree")
    @ApiOperation("删除树结构")
    @LogOperation(value = "删除树结构", module = "患者收藏管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result deleteTree(@RequestBody EncryptedReq<IdParam> req){
        IdParam idParam = req.getData();
        // Delete requests skip entity validation; the id is the only input, and it is checked for
        // blankness with the given message before the service call.
        AssertUtils.isBlank(idParam.getId(),"请选择需要删除的节点");
        patientCollectService.deleteTree(idParam.getId());
        return new Result();
    }

    @PostMapping("/collectPatient")
    @ApiOperation("收藏患者")
    @LogOperation(value = "收藏患者", module = "患者收藏管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = PatientCollectDTO.class)
    public Result collectPatient(@RequestBody EncryptedReq<PatientCollectDTO> req){
        PatientCollectDTO dto = req.getData();
        // Same DefaultGroup check as addTree, applied to the collection record before it is saved.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        patientCollectService.collectPatient(dto);
        return new Result();
    }

    @PostMapping("/deletePatient")
    @ApiOperation("取消收藏患者")
    @LogOperation(value = "取消收藏患者", module = "患者收藏管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result deletePatient(@RequestBody EncryptedReq<IdParam> req){
        IdParam idParam = req.getData();
        AssertUtils.isBlank(idParam.getId(),"请选择需要删除的患者");
        patientCollectService.deletePatient(idParam.getId());
        return new Result();
    }

    @PostMapping("/getPatientList")
    @ApiOperation("获取收藏的患者列表")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getPatientList(@RequestBody EncryptedReq<IdParam> req){
        IdParam idParam = req.getData();
        // Here the id names a tree node, as the message prompts, and the patients under that node
        // are listed.
        AssertUtils.isBlank(idParam.getId(),"请选择获取患者的节点");
        List<PatientCollectVO> resList = patientCollectService.getPatientList(idParam.getId());
        return new Result().ok(req.getEncode(),resList);
    }

}
