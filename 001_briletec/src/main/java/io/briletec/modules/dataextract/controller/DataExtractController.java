/*
 * Exposes two POST endpoints under /data/extract. Each takes an EncryptedReq wrapper, takes the
 * typed parameter out of it, validates it against the DefaultGroup constraints and passes it to
 * DataExtractService. Saving returns an empty Result. Fetching returns the service's ExtractDataVO
 * together with the request's encode value.
 */
package io.briletec.modules.dataextract.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.dataextract.param.DataExtractParam;
import io.briletec.modules.dataextract.param.GetExtractDataParam;
import io.briletec.modules.dataextract.service.DataExtractService;
import io.briletec.modules.dataextract.vo.ExtractDataVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 数据提取
 */
@RestController
@RequestMapping("/data/extract")
@Api(tags = "数据核查")
public class DataExtractController {

    @Autowired
    private DataExtractService dataExtractService;

    @PostMapping("saveExtractData")
    @ApiOperation("保存核查数据")
    @LogOperation(value = "保存核查数据", module = "数据核查", operationType = 1)
    @DecryptAndVerify(decryptedClass = DataExtractParam.class)
    public Result saveExtractData(@RequestBody EncryptedReq<DataExtractParam> req){
        DataExtractParam dto = req.getData();
        // Only constraints tagged DefaultGroup are checked here, so for DataExtractParam a blank
        // or null deviceId, examTime, examNo, patientId, orgCode or isCsvPdf is caught before the
        // service is reached.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        dataExtractService.saveExtractData(dto);

        return new Result();
    }

    @PostMapping("getExtractData")
    @ApiOperation("获取核查数据")
    @DecryptAndVerify(decryptedClass = GetExtractDataParam.class)
    public Result getExtractData(@RequestBody EncryptedReq<GetExtractDataParam> req){
        GetExtractDataParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        ExtractDataVO vo = dataExtractService.getExtractData(dto);

        // The encode value read from the incoming request is passed to ok along with vo, so the
        // reply is built from what this caller sent.
        return new Result().ok(req.getEncode(), vo);
    }


}
