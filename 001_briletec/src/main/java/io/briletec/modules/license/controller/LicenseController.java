/*
 * Serves two POST endpoints under /license that each take an EncryptedReq body, call
 * LicenseService and wrap the returned LicenseVO in a Result together with the request's getEncode
 * value. checkDeviceLicense needs no payload, while saveDeviceLicense validates its LicenseDTO
 * before handing it to the service.
 */
package io.briletec.modules.license.controller;

import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.license.dto.LicenseDTO;
import io.briletec.modules.license.service.LicenseService;
import io.briletec.modules.license.vo.LicenseVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/license")
@Api(tags="系统授权码管理")
public class LicenseController {
    @Autowired
    private LicenseService licenseService;

    @PostMapping("checkDeviceLicense")
    @ApiOperation("校验设备授权码")
    public Result checkDeviceLicense(@RequestBody EncryptedReq<NoParam> req) throws IOException {
        // The check uses nothing from the request body; the body is only read for its encode
        // value.
        LicenseVO vo=licenseService.checkDeviceLicense();
        return new Result().ok(req.getEncode(),vo);
    }

    @PostMapping("saveDeviceLicense")
    @ApiOperation("保存设备授权码")
    public Result saveDeviceLicense(@RequestBody EncryptedReq<LicenseDTO> req){
        LicenseDTO dto=req.getData();
        // Enforces the DefaultGroup constraints on LicenseDTO (non-null licenseType, non-blank
        // licenseSign and computerCode) before the service receives the DTO.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        LicenseVO vo=licenseService.saveDeviceLicense(dto);
        return new Result().ok(req.getEncode(),vo);
    }
}
