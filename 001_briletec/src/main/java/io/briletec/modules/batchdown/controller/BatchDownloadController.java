/*
 * Exposes a POST endpoint that takes a set of patient ids and returns the path of a zip archive
 * that BatchDownloadService builds for them.
 */
package io.briletec.modules.batchdown.controller;

import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.batchdown.param.BatchDownParam;
import io.briletec.modules.batchdown.service.BatchDownloadService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  批量打包下载接口
 */
@RestController
@RequestMapping("/batch/down")
@Api(tags = {"检查文件下载"})
public class BatchDownloadController {

    @Autowired
    private BatchDownloadService batchDownloadService;


    /**
     * 返回zip路径
     *
     * @Param dto
     * @Return Result
     */
    @PostMapping("/returnZipPath")
    @ApiOperation(value = "批量下载，返回zip路径")
    public Result returnZipPath(@RequestBody BatchDownParam dto){
        // The request body is validated before the service is called, so packaging starts only
        // after this check.
        ValidatorUtils.validateEntity(dto);
        String zipPath = batchDownloadService.returnZipPath(dto.getPatientIds());
        // The zip path is returned as the Result's data, so the client receives the path rather
        // than the archive contents.
        return new Result().ok(zipPath);
    }

}
