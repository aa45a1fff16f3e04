/*
 * Endpoints under /little/check for routine check data. They list XjcPatient records, save YanYa,
 * YanGuang and ShiLi data, list and delete exam data, and fetch each of the three data kinds by
 * date. Every handler takes an EncryptedReq envelope, validates the decrypted payload, and
 * delegates to LittleCheckService. Reads return their data through ok with the request's encode
 * value. Saves return an empty Result, and delExamData returns whatever Result the service builds.
 */
package io.briletec.modules.littlecheck.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.littlecheck.dto.SaveShiLiDTO;
import io.briletec.modules.littlecheck.dto.SaveYanGuangDTO;
import io.briletec.modules.littlecheck.dto.SaveYanYaDTO;
import io.briletec.modules.littlecheck.dto.XjcPatientDTO;
import io.briletec.modules.littlecheck.param.DelExamDataParam;
import io.briletec.modules.littlecheck.param.GetExamDataParam;
import io.briletec.modules.littlecheck.param.GetShiLiByDateParam;
import io.briletec.modules.littlecheck.param.GetYanGuangByDateParam;
import io.briletec.modules.littlecheck.param.GetYanYaByDateParam;
import io.briletec.modules.littlecheck.param.XjcPatientParam;
import io.briletec.modules.littlecheck.service.LittleCheckService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 常规检查管理
 * </p>
 */
@RestController
@RequestMapping("/little/check")
@Api(tags = "常规检查管理")
public class LittleCheckController {

    /**
     * Injected service behind every endpoint here.
     */
    @Autowired
    private LittleCheckService littleCheckService;

    @PostMapping("getXjcPatientList")
    @ApiOperation("获取小检查患者列表")
    @DecryptAndVerify(decryptedClass = XjcPatientParam.class)
    public Result<List<XjcPatientDTO>> getXjcPatientList(@RequestBody EncryptedReq<XjcPatientParam> req) {
        XjcPatientParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // An extra rule that annotation validation does not express: when dataType is 3, ygType
        // must be non-blank. For example, dataType 3 with ygType set to spaces is rejected, while
        // dataType 1 skips this check entirely.
        if (dto.getDataType() == 3 && StringUtils.isBlank(dto.getYgType())) {
           // Returns before the service is called. The error is built on a plain Result, without
           // the encode value used on success.
           return new Result().error("验光类型不能为空");
        }
        List<XjcPatientDTO> list = littleCheckService.getXjcPatientList(dto);
        return new Result<List<XjcPatientDTO>>().ok(req.getEncode(), list);
    }

    @PostMapping("saveYanYaData")
    @ApiOperation("保存眼压数据")
    @LogOperation(value = "保存眼压数据", module = "常规检查", operationType = 1)
    @DecryptAndVerify(decryptedClass = SaveYanYaDTO.class)
    public Result saveYanYaData(@RequestBody EncryptedReq<SaveYanYaDTO> req) throws IllegalAccessException {
        SaveYanYaDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        littleCheckService.saveYanYaData(dto);
        return new Result();
    }

    @PostMapping("saveYanGuangData")
    @ApiOperation("保存验光数据")
    @LogOperation(value = "保存验光数据", module = "常规检查", operationType = 1)
    @DecryptAndVerify(decryptedClass = SaveYanGuangDTO.class)
    public Result saveYanGuangData(@RequestBody EncryptedReq<SaveYanGuangDTO> req) throws IllegalAccessException {
        SaveYanGuangDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        littleCheckService.saveYanGuangData(dto);
        return new Result();
    }

    @PostMapping("saveShiLiData")
    @ApiOperation("保存视力数据")
    @LogOperation(value = "保存视力数据", module = "常规检查", operationType = 1)
    @DecryptAndVerify(decryptedClass = SaveShiLiDTO.class)
    public Result saveShiLiData(@RequestBody EncryptedReq<SaveShiLiDTO> req) throws IllegalAccessException {
        SaveShiLiDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto);
        littleCheckService.saveShiLiData(dto);
        return new Result();
    }

    @PostMapping("getExamDataList")
    @ApiOperation("获取检查数据")
    @DecryptAndVerify(decryptedClass = GetExamDataParam.class)
    public Result<List<LinkedHashMap<String, String>>> getExamDataList(@RequestBody EncryptedReq<GetExamDataParam> req) {
        GetExamDataParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Each row is a LinkedHashMap, so the key order the service inserted is kept in the
        // response.
        List<LinkedHashMap<String, String>> list = littleCheckService.getExamDataList(dto);
        return new Result<List<LinkedHashMap<String, String>>>().ok(req.getEncode(), list);
    }

    @PostMapping("delExamData")
    @ApiOperation("删除检查数据")
    @DecryptAndVerify(decryptedClass = DelExamDataParam.class)
    @LogOperation(value = "删除检查数据", module = "常规检查", operationType = 3)
    public Result delExamData(@RequestBody EncryptedReq<DelExamDataParam> req) throws IllegalAccessException {
        DelExamDataParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The service's own Result is returned unchanged, so success or error text is decided
        // there and no encode value is added here.
        Result result = littleCheckService.delExamData(dto);
        return result;
    }

    @PostMapping("getShiLiByDate")
    @ApiOperation("根据日期获取视力数据")
    @DecryptAndVerify(decryptedClass = GetShiLiByDateParam.class)
    public Result getShiLiByDate(@RequestBody EncryptedReq<GetShiLiByDateParam> req) {
        GetShiLiByDateParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The date lookup's result goes straight into ok with the request's encode value. The
        // YanYa and YanGuang handlers below follow the same shape.
        return new Result().ok(req.getEncode(), littleCheckService.getShiLiByDate(dto));
    }

    @PostMapping("getYanYaByDate")
    @ApiOperation("根据日期获取眼压数据")
    @DecryptAndVerify(decryptedClass = GetYanYaByDateParam.class)
    public Result getYanYaByDate(@RequestBody EncryptedReq<GetYanYaByDateParam> req) {
        GetYanYaByDateParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Same shape as getShiLiByDate, using the YanYa date lookup.
        return new Result().ok(req.getEncode(), littleCheckService.getYanYaByDate(dto));
    }

    @PostMapping("getYanGuangByDate")
    @ApiOperation("根据日期获取验光数据")
    @DecryptAndVerify(decryptedClass = GetYanGuangByDateParam.class)
    public Result getYanGuangByDate(@RequestBody EncryptedReq<GetYanGuangByDateParam> req) {
        GetYanGuangByDateParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Same shape again, using the YanGuang date lookup.
        return new Result().ok(req.getEncode(), littleCheckService.getYanGuangByDate(dto));
    }
}
