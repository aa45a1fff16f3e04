/*
 * Exposes file endpoints under /upload: multipart uploads of a file, of a file with a target path,
 * and of a patient's electronic medical record PDF, plus encrypted JSON calls that write content
 * to a file, read a file as text or base64, and convert HTML to PDF. The encrypted calls carry
 * @DecryptAndVerify naming the DTO class, read the decrypted DTO from EncryptedReq.getData,
 * validate it with the DefaultGroup rules, call UploadService and hand req.getEncode with the
 * result to Result.ok. Multipart calls check their parts first and answer a missing one with an
 * error Result.
 */
package io.briletec.modules.upload.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.upload.dto.ContentDTO;
import io.briletec.modules.upload.entity.UploadEntity;
import io.briletec.modules.upload.param.GetFileContentParam;
import io.briletec.modules.upload.service.UploadService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件
 */
@RestController
@RequestMapping("/upload")
@Api(tags = "文件上传管理")
public class UploadController {

    @Autowired
    private UploadService uploadService;

    @PostMapping(value = "uploadFile", headers = "content-type=multipart/form-data")
    @ApiOperation("上传文件")
    public Result uploadFile(@RequestPart(value = "file", required = false) MultipartFile file) throws IOException {
        if (null == file) {
            return new Result().error("文件不能为空");
        }
        return uploadService.uploadFile(file);
    }

    @PostMapping(value = "uploadFileWithPath", headers = "content-type=multipart/form-data")
    @ApiOperation("上传文件")
    public Result uploadFileWithPath(@RequestPart(value = "file", required = false) MultipartFile file,
                            @RequestPart("path") String path) throws IOException {
        if (null == file) {
            return new Result().error("文件不能为空");
        }
        // Unlike uploadFile, this wraps whatever uploadFileWithPath returns in a success Result;
        // path is a required part.
        return new Result().ok(uploadService.uploadFileWithPath(file, path));
    }

    @PostMapping("writeToFile")
    @ApiOperation("内容写入文件")
    @DecryptAndVerify(decryptedClass = ContentDTO.class)
    public Result writeToFile(@RequestBody EncryptedReq<ContentDTO> req) throws IOException {
        ContentDTO dto = req.getData();
        // Validation runs on the decrypted DTO before the service writes anything.
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        UploadEntity entity = uploadService.writeToFile(dto);
        return new Result().ok(req.getEncode(), entity);
    }

    @PostMapping("getFileContent")
    @ApiOperation("获取文件内容")
    @DecryptAndVerify(decryptedClass = GetFileContentParam.class)
    public Result getFileContent(@RequestBody EncryptedReq<GetFileContentParam> req) {
        GetFileContentParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // Only the path field of the param is passed on, and the file text comes back as the
        // response payload.
        String content = uploadService.getFileContent(dto.getPath());
        return new Result().ok(req.getEncode(), content);
    }

    @PostMapping(value = "uploadEmrPdf", headers = "content-type=multipart/form-data")
    @ApiOperation("上传电子病历pdf")
    public Result uploadEmrPdf(@RequestParam("file") MultipartFile file,
                               @RequestPart("patientId") String patientId) throws IOException {
        // Here the file binds through @RequestParam, while patientId comes from a multipart part.
        if (null == file) {
            return new Result().error("文件不能为空");
        }
        // isBlank also rejects a whitespace-only patientId, answering with a "medical record
        // number must not be empty" error.
        if (StringUtils.isBlank(patientId)) {
            return new Result().error("病历号不能为空");
        }
        return uploadService.uploadEmrPdf(file, patientId);
    }

    @PostMapping("htmlToPdf")
    @ApiOperation("病历html转pdf")
    @DecryptAndVerify(decryptedClass = ContentDTO.class)
    public Result htmlToPdf(@RequestBody EncryptedReq<ContentDTO> req) throws Exception {
        ContentDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        UploadEntity uploadEntity = uploadService.htmlToPdf(dto);
        return new Result().ok(req.getEncode(), uploadEntity);
    }

    @PostMapping("htmlToPdfTest")
    @ApiOperation("病历html转pdf测试")
    @DecryptAndVerify(decryptedClass = ContentDTO.class)
    public Result htmlToPdfTest(@RequestBody EncryptedReq<ContentDTO> req) throws Exception {
        ContentDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // Same flow as htmlToPdf, but it calls the service's htmlToPdfTest.
        UploadEntity uploadEntity = uploadService.htmlToPdfTest(dto);
        return new Result().ok(req.getEncode(), uploadEntity);
    }

    @PostMapping("getFileBase")
    @ApiOperation("获取文件base64")
    @DecryptAndVerify(decryptedClass = GetFileContentParam.class)
    public Result getFileBase(@RequestBody EncryptedReq<GetFileContentParam> req) {
        GetFileContentParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // The service result, which the operation describes as the file's base64, is returned as a
        // string payload.
        String content = uploadService.getFileBase(dto.getPath());
        return new Result().ok(req.getEncode(), content);
    }
}
