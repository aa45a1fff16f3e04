/*
 * REST endpoint under /bd/form/file that records a file linked to a form. The body arrives as an
 * EncryptedReq whose decoded SaveBdFileParam is validated against DefaultGroup. It is then passed
 * to BdFormFileService.saveOrUpdate, which decides between inserting and updating.
 */
package io.briletec.modules.bdform.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.bdform.param.SaveBdFileParam;
import io.briletec.modules.bdform.service.BdFormFileService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bd/form/file")
@Api(tags = "表单文件管理")
public class BdFormFileController {

    @Autowired
    private BdFormFileService bdFormFileService;

    @PostMapping("saveFormFile")
    @ApiOperation("保存表单关联的文件")
    @LogOperation(value = "保存表单关联的文件", module = "表单文件管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = SaveBdFileParam.class)
    public Result saveFormFile(@RequestBody EncryptedReq<SaveBdFileParam> req) {
        SaveBdFileParam dto = req.getData();
        // Invalid input is stopped before the save. Success is answered with an empty Result, so
        // the caller gets back no id or record.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        bdFormFileService.saveOrUpdate(dto);
        return new Result();
    }
}
