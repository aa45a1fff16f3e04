/*
 * Exposes HTTP POST endpoints under /exam/file for uploading, linking, unlinking, listing and
 * deleting device exam files (PDF reports, DCM images, captured images and videos) by exam number.
 * Every handler follows the same path: take the request data, validate it with ValidatorUtils or
 * AssertUtils, pass it to the single ExamFilesService, and wrap any result in Result. Endpoints
 * marked @DecryptAndVerify take an EncryptedReq envelope, read the payload with getData(), and
 * hand getEncode() from that same envelope back to Result.ok together with the data. The remaining
 * endpoints take plain JSON, form-bound objects or multipart parts and reply with a plain Result.
 */
package io.briletec.modules.register.controller;

import com.alibaba.fastjson.JSON;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.register.dto.PauseUploadCjFilesDTO;
import io.briletec.modules.register.dto.PauseUploadVideoFilesDTO;
import io.briletec.modules.register.dto.SaveExamFilesDTO;
import io.briletec.modules.register.dto.UploadCjFilesDTO;
import io.briletec.modules.register.param.DeleteExamFilesParam;
import io.briletec.modules.register.param.GetCreateDcmXmlParam;
import io.briletec.modules.register.param.GetDataExtractPdfFileParam;
import io.briletec.modules.register.param.GetDeviceExamFileParam;
import io.briletec.modules.register.param.GetDevicePatientParam;
import io.briletec.modules.register.param.GetExamFileByExamNoPage;
import io.briletec.modules.register.param.GetExamNoParam;
import io.briletec.modules.register.param.GetRelieveExamFilesParam;
import io.briletec.modules.register.param.RelateDcmFilesParam;
import io.briletec.modules.register.param.RelateExamFilesParam;
import io.briletec.modules.register.param.RelieveDcmParam;
import io.briletec.modules.register.param.RelieveParam;
import io.briletec.modules.register.param.UploadDcmParam;
import io.briletec.modules.register.service.ExamFilesService;
import io.briletec.modules.register.vo.DataExtractFileVO;
import io.briletec.modules.register.vo.DcmStudyVO;
import io.briletec.modules.register.vo.ExamFilesVO;
import io.briletec.modules.register.vo.GetExamNoVO;
import io.briletec.modules.register.vo.PatientInfoVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 检查报告记录
 *
 */
@RestController
@RequestMapping("/exam/file")
@Api(tags = "检查报告管理")
public class ExamFilesController {

    /**
     * The only collaborator; each endpoint delegates its work to this service, and the controller
     * keeps no state of its own.
     */
    @Autowired
    private ExamFilesService examFilesService;

    @PostMapping("uploadPdfExamFiles")
    @ApiOperation("上传设备报告")
    public Result uploadPdfExamFiles(@RequestBody SaveExamFilesDTO dto) {
        // Logs before validation runs, so a request that fails validation still leaves this line
        // in the output.
        System.out.println("=============上传设备报告=============,设备ID:" + dto.getDeviceId() + ",检查号：" + dto.getExamNo() + ",原始路径" + dto.getFileSourcePath());
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The service's return value is not used, so callers get an empty Result on success, and
        // any exception ends the request instead.
        examFilesService.uploadPdfExamFiles(dto);
        return new Result();
    }

    @PostMapping("uploadDcmExamFiles")
    @ApiOperation("上传设备影像文件")
    public Result uploadDcmExamFiles(UploadDcmParam dto) throws IOException {
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // Comes after validateEntity and reads getZipFile().getSize(), so it depends on the zip
        // file being set once validation passes.
        System.out.println("=============上传设备影像文件=============,设备ID:" + dto.getDeviceId() + ",检查号：" + dto.getExamNo()
                + ",上传标志位：" + dto.getUploadFlag() + ",上传文件大小" + dto.getZipFile().getSize());
        System.out.println("通过参数校验");
        examFilesService.uploadDcmExamFiles(dto);
        return new Result();
    }

    /**
     * Plain JSON with no envelope; the returned GetExamNoVO is logged along with the request and
     * then returned unwrapped through Result.ok.
     */
    @PostMapping("getExamNo")
    @ApiOperation("获取检查号")
    public Result getExamNo(@RequestBody GetExamNoParam dto) {
        System.out.println("=============getExamNo=============" + JSON.toJSONString(dto));
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        GetExamNoVO examNo = examFilesService.getExamNo(dto);
        System.out.println("=============getExamNo=============" + JSON.toJSONString(dto) + "，结果：" + JSON.toJSONString(examNo));
        return new Result().ok(examNo);
    }

    /**
     * Plain JSON lookup of a device's patient data, checked against the same DefaultGroup rules as
     * the other device-facing endpoints.
     */
    @PostMapping("getDevicePatientInfo")
    @ApiOperation("获取设备患者基本信息")
    public Result getDevicePatientInfo(@RequestBody GetDevicePatientParam dto) {
        System.out.println("=============getDevicePatientInfo=============" + JSON.toJSONString(dto));
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        PatientInfoVO vo = examFilesService.getDevicePatientInfo(dto);
        return new Result().ok(vo);
    }

    /**
     * Device-side variant that may infer the conversion type from the input file's extension when
     * the caller leaves it out.
     */
    @PostMapping("getCreateDcmXml")
    @ApiOperation("获取生成dcm的xml文件")
    public Result getCreateDcmXml(@RequestBody GetCreateDcmXmlParam dto) {
        System.out.println("=============获取生成dcm的xml文件=============" + JSON.toJSONString(dto));
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        if (org.apache.commons.lang3.StringUtils.isNotBlank(dto.getFileNameIn())) {
            // Backslashes become forward slashes before the extension lookup below, so a path such
            // as C:\scan\report.Pdf is passed on as C:/scan/report.Pdf.
            dto.setFileNameIn(dto.getFileNameIn().replace("\\", "/"));
        }
        // A conversion type the caller supplies is kept as is, and the input path is then not
        // checked for an extension.
        if (null == dto.getConvertType()) {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(dto.getFileNameIn())) {
                // Tracing C:/scan/report.Pdf, the extension is Pdf, which matches PDF ignoring
                // case and sets the type to 2000, while a path ending in .jpg sets 1000.
                String extensionName = FileUtils.getExtensionName(dto.getFileNameIn());
                if (org.apache.commons.lang3.StringUtils.isNotBlank(extensionName)) {
                    if (org.apache.commons.lang3.StringUtils.upperCase(extensionName).equalsIgnoreCase("PDF")) {
                        dto.setConvertType(2000);
                    } else {
                        dto.setConvertType(1000);
                    }
                } else {
                    // A path whose extension is blank cannot be classified, so the request is
                    // rejected instead of getting a default type.
                    throw new RenException("输入文件路径后缀名有误");
                }
            } else {
                // Neither a conversion type nor an input path was given, which leaves nothing to
                // decide the type from.
                throw new RenException("转换类型和输入文件路径至少传一个");
            }
        }
        return new Result().ok(examFilesService.getCreateDcmXml(dto));
    }

    /**
     * Web-side variant that reads an EncryptedReq payload and does not infer anything, so the
     * caller must send the conversion type, and the input path is not normalised.
     */
    @PostMapping("getCreateDcmXmlPc")
    @DecryptAndVerify(decryptedClass = GetCreateDcmXmlParam.class)
    @ApiOperation("web端，获取生成dcm的xml文件")
    public Result getCreateDcmXmlPc(@RequestBody EncryptedReq<GetCreateDcmXmlParam> req) {
        GetCreateDcmXmlParam dto = req.getData();
        System.out.println("=============web端，获取生成dcm的xml文件=============" + JSON.toJSONString(dto));
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        if (null == dto.getConvertType()) {
            throw new RenException("转换类型不能为空");
        }
        // Passing req.getEncode() links the response to the request's envelope, unlike the
        // device-side variant, which returns plain data.
        return new Result().ok(req.getEncode(), examFilesService.getCreateDcmXml(dto));
    }

    @PostMapping("relieve")
    @DecryptAndVerify(decryptedClass = RelieveParam.class)
    @ApiOperation("解除检查文件与检查项目的关系")
    @LogOperation(value = "解除检查文件与检查项目的关系", module = "检查报告管理", operationType = 3)
    public Result relieve(@RequestBody EncryptedReq<RelieveParam> req) {
        RelieveParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        examFilesService.relieve(dto);
        return new Result();
    }

    @PostMapping("getRelieveExamFiles")
    @DecryptAndVerify(decryptedClass = GetRelieveExamFilesParam.class)
    @ApiOperation("获取解除关系的PDF检查文件")
    public Result getRelieveExamFiles(@RequestBody EncryptedReq<GetRelieveExamFilesParam> req) throws IllegalAccessException {
        GetRelieveExamFilesParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        List<ExamFilesVO> examFilesVOList = examFilesService.getRelieveExamFiles(MapUtils.object2Map(dto));
        return new Result().ok(req.getEncode(), examFilesVOList);
    }

    @PostMapping("getDeviceExamFileByExamNo")
    @DecryptAndVerify(decryptedClass = GetDeviceExamFileParam.class)
    @ApiOperation("根据检查号获取设备原始文件--报告匹配用")
    public Result getDeviceExamFileByExamNo(@RequestBody EncryptedReq<GetDeviceExamFileParam> req) {
        GetDeviceExamFileParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        List<ExamFilesVO> examFilesVOList = examFilesService.getDeviceExamFileByExamNo(dto.getExamNo());
        return new Result().ok(req.getEncode(), examFilesVOList);
    }

    @PostMapping("getRelieveDcmExamFileByExamNo")
    @DecryptAndVerify(decryptedClass = GetRelieveExamFilesParam.class)
    @ApiOperation("获取解除关系的DCM--DCM匹配用")
    public Result getRelieveDcmExamFileByExamNo(@RequestBody EncryptedReq<GetRelieveExamFilesParam> req) throws IllegalAccessException {
        GetRelieveExamFilesParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        List<DcmStudyVO> examFilesVOList = examFilesService.getRelieveDcmExamFileByExamNo(MapUtils.object2Map(dto));
        return new Result().ok(req.getEncode(), examFilesVOList);
    }

    @PostMapping("getDeviceDcmExamFileByExamNo")
    @DecryptAndVerify(decryptedClass = GetDeviceExamFileParam.class)
    @ApiOperation("根据检查号获取设备原始DCM文件--DCM匹配用")
    public Result getDeviceDcmExamFileByExamNo(@RequestBody EncryptedReq<GetDeviceExamFileParam> req) {
        GetDeviceExamFileParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        List<DcmStudyVO> examFilesVOList = examFilesService.getDeviceDcmExamFileByExamNo(dto.getExamNo());
        return new Result().ok(req.getEncode(), examFilesVOList);
    }


    @PostMapping("relieveDcm")
    @DecryptAndVerify(decryptedClass = RelieveDcmParam.class)
    @ApiOperation("解除dcm与检查项目的关系")
    @LogOperation(value = "解除dcm与检查项目的关系", module = "检查报告管理", operationType = 3)
    public Result relieveDcm(@RequestBody EncryptedReq<RelieveDcmParam> req) {
        RelieveDcmParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        examFilesService.relieveDcm(dto);
        return new Result();
    }

    @PostMapping("relateDcmFiles")
    @DecryptAndVerify(decryptedClass = RelateDcmFilesParam.class)
    @ApiOperation("关联DCM文件")
    @LogOperation(value = "关联DCM文件", module = "检查报告管理", operationType = 2)
    public Result relateDcmFiles(@RequestBody EncryptedReq<RelateDcmFilesParam> req) {
        RelateDcmFilesParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        examFilesService.relateDcmFiles(dto);
        return new Result();
    }

    @PostMapping("getExamFileByExamNo")
    @DecryptAndVerify(decryptedClass = GetExamFileByExamNoPage.class)
    @ApiOperation("根据检查号获取原始文件--二次编辑用")
    public Result<PageData<List<List<ExamFilesVO>>>> getExamFileByExamNo(@RequestBody EncryptedReq<GetExamFileByExamNoPage> req) {
        GetExamFileByExamNoPage dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        PageData<List<List<ExamFilesVO>>> examFilesVOList = examFilesService.getExamFileByExamNo(dto);
        return new Result().ok(req.getEncode(), examFilesVOList);
    }

    @PostMapping("relateExamFiles")
    @DecryptAndVerify(decryptedClass = RelateExamFilesParam.class)
    @ApiOperation("关联检查文件")
    @LogOperation(value = "关联检查文件", module = "检查报告管理", operationType = 2)
    public Result relateExamFiles(@RequestBody EncryptedReq<RelateExamFilesParam> req) {
        RelateExamFilesParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        examFilesService.relateExamFiles(dto);
        return new Result();
    }

    @PostMapping("deleteExamFiles")
    @DecryptAndVerify(decryptedClass = DeleteExamFilesParam.class)
    @ApiOperation("删除检查文件")
    @LogOperation(value = "删除检查文件", module = "检查报告管理", operationType = 3)
    public Result deleteExamFiles(@RequestBody EncryptedReq<DeleteExamFilesParam> req) {
        DeleteExamFilesParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto);
        examFilesService.deleteExamFiles(dto.getRecId());
        return new Result();
    }

    @PostMapping("pauseUploadCjFiles")
    @DecryptAndVerify(decryptedClass = PauseUploadCjFilesDTO.class)
    @ApiOperation("暂存采集的文件--二次编辑用")
    public Result pauseUploadCjFiles(@RequestBody EncryptedReq<PauseUploadCjFilesDTO> req) {
        PauseUploadCjFilesDTO dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        examFilesService.pauseUploadCjFiles(dto);
        return new Result();
    }

    /**
     * The headers condition makes this mapping match only requests whose content type is
     * multipart/form-data, and each value arrives as a separate named part.
     */
    @PostMapping(value = {"pauseUploadCjMulti"}, headers = {"content-type=multipart/form-data"})
    @ApiOperation("暂存手动选择的文件--二次编辑用")
    public Result pauseUploadCjMulti(@RequestPart("file") MultipartFile file,
                                     @RequestPart("examNo") String examNo,
                                     @RequestPart("deviceId") String deviceId,
                                     @RequestPart("orgCode") String orgCode) throws IOException {
        // 参数校验
        AssertUtils.isNull(file, "文件");
        // Every part is checked with AssertUtils.isNull before the service call, each check
        // carrying a label for its field, so no part reaches the service unchecked.
        AssertUtils.isNull(examNo, "检查号");
        AssertUtils.isNull(deviceId, "设备ID");
        AssertUtils.isNull(orgCode, "机构号");
        examFilesService.pauseUploadCjMulti(file, examNo, deviceId, orgCode);
        return new Result();
    }

    @PostMapping("pauseUploadVideoFiles")
    @ApiOperation("暂存采集的视频文件--二次编辑用")
    public Result pauseUploadVideoFiles(PauseUploadVideoFilesDTO dto) throws IOException {
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        examFilesService.pauseUploadVideoFiles(dto);
        return new Result();
    }

    @PostMapping("cancelUploadCjFiles")
    @DecryptAndVerify(decryptedClass = UploadCjFilesDTO.class)
    @ApiOperation("取消上传采集的文件--二次编辑用")
    @LogOperation(value = "取消上传采集的文件", module = "检查报告管理", operationType = 2)
    public Result cancelUploadCjFiles(@RequestBody EncryptedReq<UploadCjFilesDTO> req) {
        UploadCjFilesDTO dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        examFilesService.cancelUploadCjFiles(dto);
        return new Result();
    }

    @PostMapping("uploadCjFiles")
    @DecryptAndVerify(decryptedClass = UploadCjFilesDTO.class)
    @ApiOperation("上传采集的文件--二次编辑用")
    @LogOperation(value = "上传采集的文件", module = "检查报告管理", operationType = 1)
    public Result uploadCjFiles(@RequestBody EncryptedReq<UploadCjFilesDTO> req) {
        UploadCjFilesDTO dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        List<String> list = examFilesService.uploadCjFiles(dto);
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("deleteCjFiles")
    @DecryptAndVerify(decryptedClass = UploadCjFilesDTO.class)
    @ApiOperation("删除采集的文件--二次编辑用")
    @LogOperation(value = "删除采集的文件", module = "检查报告管理", operationType = 3)
    public Result deleteCjFiles(@RequestBody EncryptedReq<UploadCjFilesDTO> req) {
        UploadCjFilesDTO dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        examFilesService.deleteCjFiles(dto);
        return new Result();
    }

    @PostMapping("getDataExtractPdfFile")
    @DecryptAndVerify(decryptedClass = GetDataExtractPdfFileParam.class)
    @ApiOperation("获取数据核查pdf文件")
    public Result getDataExtractPdfFile(@RequestBody EncryptedReq<GetDataExtractPdfFileParam> req) {
        GetDataExtractPdfFileParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        List<DataExtractFileVO> list = examFilesService.getDataExtractPdfFile(dto);
        return new Result().ok(req.getEncode(), list);
    }

    @PostMapping("getDataExtractDcmFile")
    @DecryptAndVerify(decryptedClass = GetDataExtractPdfFileParam.class)
    @ApiOperation("获取数据核查DCM文件")
    public Result getDataExtractDcmFile(@RequestBody EncryptedReq<GetDataExtractPdfFileParam> req) {
        GetDataExtractPdfFileParam dto = req.getData();
        // 参数校验
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        List<List<DataExtractFileVO>> list = examFilesService.getDataExtractDcmFile(dto);
        return new Result().ok(req.getEncode(), list);
    }


}
