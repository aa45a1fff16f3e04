/*
 * Exposes POST endpoints under /qg/num/source that save, generate, copy, update, delete and query
 * records through QgNumSourceService. Each handler takes an EncryptedReq whose decrypted payload
 * type is declared by @DecryptAndVerify, reads it with getData(), and checks it with
 * ValidatorUtils or AssertUtils before calling the service. Endpoints that change data return an
 * empty Result and carry @LogOperation, with operationType 1 for adds, 2 for updates and 3 for
 * deletes. Query endpoints hand the request's getEncode() value and the service result to
 * Result.ok.
 */
package io.briletec.modules.opera.controller;

import com.alibaba.fastjson.JSON;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.opera.dto.CopyQgNumberSourceDTO;
import io.briletec.modules.opera.dto.CreateQgNumSourceDTO;
import io.briletec.modules.opera.dto.QgNumSourceDTO;
import io.briletec.modules.opera.param.GetNumSourceListParam;
import io.briletec.modules.opera.param.GetScheduleParam;
import io.briletec.modules.opera.service.QgNumSourceService;
import io.briletec.modules.opera.vo.DoctorOperaScheduleVO;
import io.briletec.modules.opera.vo.QgNumSourceVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 屈光号源管理
 */
@RestController
@RequestMapping("/qg/num/source")
@Api(tags = "屈光号源管理")
public class QgNumSourceController {
    /**
     * The only collaborator; the controller keeps no state of its own and does nothing beyond
     * unpacking, validating and delegating.
     */
    @Autowired
    private QgNumSourceService qgNumSourceService;


    /**
     * The body is decrypted with List.class, whose elements are then read as QgNumSourceDTO, and the
     * whole list is passed once to validateEntity under AddGroup and DefaultGroup. On success the
     * caller gets an empty Result with no data.
     */
    @PostMapping("saveSource")
    @ApiOperation("保存号源")
    @LogOperation(value = "保存屈光号源", module = "屈光号源管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = List.class)
    public Result saveSource(@RequestBody EncryptedReq<List<QgNumSourceDTO>> req){
        // Writing the decrypted list to a JSON string and parsing it back with fastjson turns
        // whatever element type the List.class decryption produced into real QgNumSourceDTO
        // instances, so the generic type holds before validation and the service use the elements.
        List<QgNumSourceDTO> body = JSON.parseArray(JSON.toJSONString(req.getData()), QgNumSourceDTO.class);
        ValidatorUtils.validateEntity(body, AddGroup.class, DefaultGroup.class);
        qgNumSourceService.saveSource(body);
        return new Result();
    }


    @PostMapping("createNumSource")
    @ApiOperation("生成号源")
    @LogOperation(value = "生成号源", module = "屈光号源管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = CreateQgNumSourceDTO.class)
    public Result createNumSource(@RequestBody EncryptedReq<CreateQgNumSourceDTO> req){
        // Unlike saveSource, this endpoint sends the generated list back to the caller rather than
        // an empty Result.
        CreateQgNumSourceDTO dto = req.getData();
        // AddGroup together with DefaultGroup selects the constraints for creation, the same pair
        // saveSource uses.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        List<QgNumSourceDTO> list = qgNumSourceService.createNumSource(dto);
        return new Result().ok(req.getEncode(), list);
    }


    @PostMapping("deleteQgNumSource")
    @ApiOperation("删除号源")
    @LogOperation(value = "删除号源", module = "屈光号源管理", operationType = 3, logType = 1)
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result delete(@RequestBody EncryptedReq<ArraysParam> req){
        String[] ids = req.getData().getIds();
        // The id array is checked for absence or emptiness here, with "id" as the reported name,
        // because there is no DTO to run through ValidatorUtils.
        AssertUtils.isArrayEmpty(ids, "id");
        qgNumSourceService.delete(ids);
        return new Result();
    }


    @PostMapping("updateSource")
    @ApiOperation("修改号源")
    @LogOperation(value = "修改号源", module = "屈光号源管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = QgNumSourceDTO.class)
    public Result updateSource(@RequestBody EncryptedReq<QgNumSourceDTO> req){
        QgNumSourceDTO dto = req.getData();
        // UpdateGroup takes the place of AddGroup, so the DTO is checked against its update
        // constraints rather than its creation ones.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        qgNumSourceService.updateSource(dto);
        return new Result();
    }


    @PostMapping("getList")
    @ApiOperation("获取号源列表")
    @DecryptAndVerify(decryptedClass = GetNumSourceListParam.class)
    public Result getList(@RequestBody EncryptedReq<GetNumSourceListParam> req){
        GetNumSourceListParam param = req.getData();
        // Read endpoints validate only DefaultGroup, as no add or update constraints apply.
        ValidatorUtils.validateEntity(param, DefaultGroup.class);
        List<QgNumSourceVO> list = qgNumSourceService.getList(param);
        return new Result().ok(req.getEncode(), list);
    }


    @PostMapping("copyNumberSource")
    @ApiOperation("复制号源")
    @LogOperation(value = "复制号源", module = "屈光号源管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = CopyQgNumberSourceDTO.class)
    public Result copyNumberSource(@RequestBody EncryptedReq<CopyQgNumberSourceDTO> req){
        CopyQgNumberSourceDTO dto = req.getData();
        // Copying is checked with DefaultGroup alone, although it is logged with operationType 1
        // like the other adds.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        qgNumSourceService.copyNumberSource(dto);
        return new Result();
    }


    @PostMapping("getScheduleList")
    @ApiOperation("获取手术日程")
    @DecryptAndVerify(decryptedClass = GetScheduleParam.class)
    public Result<List<DoctorOperaScheduleVO>> getScheduleList(@RequestBody EncryptedReq<GetScheduleParam> req) throws IllegalAccessException {
        GetScheduleParam params = req.getData();
        ValidatorUtils.validateEntity(params, DefaultGroup.class);
        // The validated param object is converted to a map by MapUtils.object2Map, and the service
        // receives only that map.
        List<DoctorOperaScheduleVO> list = qgNumSourceService.getScheduleList(MapUtils.object2Map(params));
        return new Result().ok(req.getEncode(), list);
    }
}
