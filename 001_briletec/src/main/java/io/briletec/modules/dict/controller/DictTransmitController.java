/*
 * Manages the local configuration for one-click transmission under /transmit/config through three
 * endpoints: save-or-update, lookup and delete. Lookup is keyed by a device id or a local IP taken
 * from GetTransmitInfoParam. Deletion is by record id, and all storage work is delegated to
 * DictTransmitService.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.dict.dto.DictTransmitDto;
import io.briletec.modules.dict.param.GetTransmitInfoParam;
import io.briletec.modules.dict.service.DictTransmitService;
import io.briletec.modules.dict.vo.DictTransmitVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/transmit/config")
@Api(tags = "一键传输本地配置")
public class DictTransmitController {
    @Autowired
    private DictTransmitService transmitService;

    @PostMapping("saveOrUpdate")
    @ApiOperation("保存或修改")
    @LogOperation(value = "新增", module = "一键传输本地配置", operationType = 1)
    @DecryptAndVerify(decryptedClass = DictTransmitDto.class)
    public Result save(@RequestBody EncryptedReq<DictTransmitDto> req) {
        DictTransmitDto dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The service chooses between insert and update, and the controller never inspects the id,
        // so the LogOperation entry records the call as an addition in both cases.
        transmitService.saveOrUpdate(dto);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = GetTransmitInfoParam.class)
    public Result getInfo(@RequestBody EncryptedReq<GetTransmitInfoParam> req) {
        GetTransmitInfoParam param = req.getData();
        // Either identifier is enough, and the request is rejected only when both are blank. For
        // example, deviceId "" with localIp null returns this error, while a blank deviceId with
        // any non-blank localIp goes on to the service. No ValidatorUtils call is made in this
        // handler, so this is its only input check.
        if (StringUtils.isBlank(param.getDeviceId()) && StringUtils.isBlank(param.getLocalIp())) {
            return new Result().error("缺少设备id或本地ip条件");
        }

        DictTransmitVO vo = transmitService.getInfo(param);
        return new Result().ok(req.getEncode(), vo);
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    @LogOperation(value = "删除", module = "一键传输本地配置", operationType = 3)
    public Result batchDel(@RequestBody EncryptedReq<IdParam> req) {
        // The method is named batchDel but deletes one record, the single id carried by IdParam,
        // after its constraints are checked.
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        transmitService.deleteById(dto.getId());
        return new Result();
    }
}
