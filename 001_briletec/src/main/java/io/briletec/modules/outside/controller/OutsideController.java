/*
 * Exposes the "/out/side" REST endpoints, most of which validate the request body against
 * DefaultGroup, hand it to one injected service and wrap the service's answer in a Result. The
 * OCR, licence-check and licence-save endpoints take an EncryptedReq wrapper: they read the
 * payload with getData() and pass req.getEncode() back into Result.ok together with the answer.
 * OCR is the only endpoint with real local work. It decodes a base64 upload into a fresh directory
 * under the configured storage root, renders PDF pages to JPEG files through pdf2Image, runs
 * Tesseract on each image and returns the joined text.
 */
package io.briletec.modules.outside.controller;

import com.alibaba.fastjson.JSON;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.exception.RenException;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.IDUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.bdform.dto.ChangeFormHcDTO;
import io.briletec.modules.bdform.service.BdFormService;
import io.briletec.modules.dict.service.DictOperaParamService;
import io.briletec.modules.license.dto.DecryptLicenseDTO;
import io.briletec.modules.license.dto.LicenseDTO;
import io.briletec.modules.license.service.LicenseService;
import io.briletec.modules.license.vo.LicenseVO;
import io.briletec.modules.littlecheck.param.GetExamDataParam;
import io.briletec.modules.littlecheck.service.LittleCheckService;
import io.briletec.modules.outside.dto.OcrFileDTO;
import io.briletec.modules.outside.dto.SaveWjdcDTO;
import io.briletec.modules.outside.dto.SaveWxFormDTO;
import io.briletec.modules.outside.dto.UploadSqwtsFileDTO;
import io.briletec.modules.outside.param.AsyncZeissFileParam;
import io.briletec.modules.outside.param.GetPatientExamItemListParam;
import io.briletec.modules.outside.param.GetWjdcCountParam;
import io.briletec.modules.outside.param.GetWxPatientInfoParam;
import io.briletec.modules.outside.param.GetWxXjListParam;
import io.briletec.modules.outside.param.QueryFormContentParam;
import io.briletec.modules.outside.param.QueryTemplateContentParam;
import io.briletec.modules.outside.param.SaveWxInfoParam;
import io.briletec.modules.outside.service.OutWjdcService;
import io.briletec.modules.outside.vo.OperaReturnVO;
import io.briletec.modules.outside.vo.WxExamResultVO;
import io.briletec.modules.outside.vo.WxPatientVO;
import io.briletec.modules.outside.vo.WxXjVO;
import io.briletec.modules.register.service.RegisterItemService;
import io.briletec.modules.sqwts.service.SqwtsService;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.upload.dto.ContentDTO;
import io.briletec.modules.upload.entity.UploadEntity;
import io.briletec.modules.upload.service.UploadService;
import io.briletec.modules.wx.service.WxOpenIdService;
import io.briletec.modules.wx.service.WxService;
import io.briletec.modules.xj.service.XjService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.imageio.ImageIO;

import net.sourceforge.tess4j.ITesseract;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对外接口
 */
@RestController
@RequestMapping("/out/side")
@Api(tags = "对外接口管理")
public class OutsideController {

    /**
     * Used only by pdf2Image, to log the cause of a failed render before it is turned into a
     * RenException.
     */
    private static final Logger log = LoggerFactory.getLogger(OutsideController.class);

    /**
     * Services are field-injected by Spring, and every endpoint delegates its real work to them.
     */
    @Autowired
    private OutWjdcService outWjdcService;
    @Autowired
    private SysSystemConfService sysSystemConfService;
    @Autowired
    private SqwtsService sqwtsService;
    @Autowired
    private WxService wxService;
    @Autowired
    private WxOpenIdService wxOpenIdService;
    @Autowired
    private RegisterItemService registerItemService;
    @Autowired
    private XjService xjService;
    @Autowired
    private DictOperaParamService dictOperaParamService;
    @Autowired
    private LittleCheckService littleCheckService;

    @Autowired
    private LicenseService licenseService;

    @Autowired
    private UploadService uploadService;

    @Autowired
    private BdFormService bdFormService;


    /**
     * The answer is an empty Result with no payload, so callers learn only whether the save
     * completed.
     */
    @PostMapping("saveWjdcInfo")
    @ApiOperation("保存问卷调查")
    public Result saveWjdcInfo(@RequestBody SaveWjdcDTO param) throws IOException {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        outWjdcService.saveWjdcInfo(param);

        return new Result();
    }

    @PostMapping("getWjdcCount")
    @ApiOperation("获取问卷调查是否存在")
    public Result getWjdcCount(@RequestBody GetWjdcCountParam param) {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // The count itself is the payload, and callers decide from it whether a questionnaire
        // already exists.
        Integer count = outWjdcService.getWjdcCount(param);

        return new Result().ok(count);
    }

    @PostMapping("saveWxFormInfo")
    @ApiOperation("保存微信表单信息")
    public Result saveWxFormInfo(@RequestBody SaveWxFormDTO param) throws IOException {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        outWjdcService.saveWxFormInfo(param);

        return new Result();
    }

    @PostMapping("queryTemplateContent")
    @ApiOperation("获取表单内容")
    public Result queryTemplateContent(@RequestBody QueryTemplateContentParam param) {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        String content = outWjdcService.queryTemplateContent(param.getTemplateCode());

        return new Result().ok(content);
    }

    @PostMapping("queryFormContent")
    @ApiOperation("获取表单内容")
    public Result queryFormContent(@RequestBody QueryFormContentParam param) {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // The form is looked up by param.getFromId() and returned as a raw content string.
        String content = outWjdcService.queryFormContent(param.getFromId());

        return new Result().ok(content);
    }

    @PostMapping("saveWxInfo")
    @ApiOperation("保存微信信息")
    public Result saveWxInfo(@RequestBody SaveWxInfoParam param) {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // The code sent by the client is exchanged for an openid, and the mapping is stored only
        // when that openid is non-blank. A failed exchange still returns an empty success Result,
        // with nothing saved.
        String openid = wxService.getWebAccessTokenAndOpenid(param.getCode());
        if (StringUtils.isNotBlank(openid)) {
            wxOpenIdService.saveOrUpdate(param.getCode(),param.getPatientIdNumber() ,openid);
        }

        return new Result();
    }


    @PostMapping("getWxExamItemList")
    @ApiOperation("获取检查项列表")
    public Result getWxExamItemList(@RequestBody GetPatientExamItemListParam param) {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // Either identifier is enough on its own, and the request is refused only when both are
        // blank.
        if (StringUtils.isBlank(param.getPatientId()) && StringUtils.isBlank(param.getPatientIdNumber())) {
            throw new RenException("病历号和身份证至少传一个");
        }

        // 获取检查项
        WxExamResultVO dataVO = outWjdcService.getWxExamItemList(param);

        return new Result().ok(dataVO);
    }

    @PostMapping("getExamDataList")
    @ApiOperation("获取检查数据")
    public Result<List<LinkedHashMap<String, String>>> getExamDataList(@RequestBody GetExamDataParam req) {

        // 获取数据
        List<LinkedHashMap<String, String>> list = littleCheckService.getExamDataList(req);

        // Each row is a LinkedHashMap, so its fields keep the insertion order chosen by the
        // service when serialised.
        return new Result().ok(list);
    }

    @PostMapping("getWxPatientInfo")
    @ApiOperation("获取微信患者信息")
    public Result getWxPatientInfo(@RequestBody GetWxPatientInfoParam param) {

        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // 获取患者信息
        WxPatientVO dataVO = outWjdcService.getWxPatientInfo(param);

        return new Result().ok(dataVO);
    }

    @PostMapping("uploadSqwtsFile")
    @ApiOperation("上传授权委托书文件")
    public Result uploadSqwtsFile(@RequestBody UploadSqwtsFileDTO param) {
        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // 上传授权委托书文件
        sqwtsService.uploadSqwtsFile(param);

        return new Result();
    }

    @PostMapping("asyncZeissFile")
    @ApiOperation("同步蔡司文件")
    public Result asyncZeissFile(@RequestBody AsyncZeissFileParam param) {

        // 同步蔡司文件
        registerItemService.asyncZeissFile(param);

        return new Result();
    }

    @PostMapping("getWxXjList")
    @ApiOperation("获取微信宣教列表")
    public Result getWxXjList(@RequestBody GetWxXjListParam param) {

        // 校验参数
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // 获取宣教信息
        List<WxXjVO> list = xjService.getWxXjList(param.getPatientIdNumber(), param.getType());

        return new Result().ok(list);
    }

    @ApiOperation("ocr文件")
    @PostMapping("ocrFile")
    @DecryptAndVerify(decryptedClass = OcrFileDTO.class)
    public Result ocrImage(@RequestBody EncryptedReq<OcrFileDTO> req) throws IOException, TesseractException {
        // The payload comes from the wrapper's data field, and its encode flag is kept so it can
        // be passed back with the recognised text.
        OcrFileDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // The first configured value is used as the storage root for saved uploads, and the second
        // as Tesseract's data path.
        String ftpPath = sysSystemConfService.getConfValue("100007", null);
        String ocrDataPath = sysSystemConfService.getConfValue("100041", null);

        // 生成parentDir
        String parentDir = IDUtils.generateStringValue();

        // A new Tesseract instance is built per request, pointed at the configured data path and
        // set to English recognition data.
        ITesseract tesseract = new Tesseract();
        tesseract.setDatapath(ocrDataPath);
        tesseract.setLanguage("eng");

        // File type 1 is treated as an image and 2 as a PDF. Any other value, for example 3, skips
        // both branches and returns the error Result at the end.
        if (dto.getFileType() == 1) {
            // 上传文件
            UploadEntity entity = FileUtils.base64ToImg(dto.getBase(), ftpPath, "ocr_file/" + parentDir);

            // 文件路径
            String filePath = ftpPath + "/" + entity.getFilePath();

            // 识别
            File dirfile = new File(filePath);
            // The upload is first written to disk by FileUtils and then read back from storage
            // root + "/" + the entity's relative path.
            BufferedImage image = ImageIO.read(dirfile);
            String result = tesseract.doOCR(image);
            return new Result().ok(req.getEncode(), result);

        } else if (dto.getFileType() == 2) {
            // 上传文件
            UploadEntity entity = FileUtils.base64ToFile(dto.getBase(), "pdf", ftpPath, "ocr_file/" + parentDir);
            // pdf转图片
            List<String> images = pdf2Image(ftpPath + "/" + entity.getFileDirPath(), ftpPath + "/" + entity.getFilePath());
            // Page texts are appended in page order with no separator, so the text of page 1 runs
            // straight into the text of page 2.
            StringBuilder stringBuilder = new StringBuilder();
            for (String imagePath : images) {
                File dirfile = new File(imagePath);
                BufferedImage image = ImageIO.read(dirfile);
                stringBuilder.append(tesseract.doOCR(image));
            }
            return new Result().ok(req.getEncode(), stringBuilder.toString());
        }

        // Reached only when the file type is neither 1 nor 2, before any file has been written.
        return new Result().error("文件类型错误");
    }

    /**
     * Renders every page of the PDF at filePath into a JPEG inside parentPath and returns those
     * image paths in page order. A 3-page PDF yields parentPath/0.JPEG, 1.JPEG and 2.JPEG.
     * Try-with-resources closes the document even when rendering fails. Any IOException is logged
     * and rethrown as RenException, which ends the OCR request.
     */
    private List<String> pdf2Image(String parentPath, String filePath) {
        List<String> imagePaths = new ArrayList<>();

        try (PDDocument document = PDDocument.load(new File(filePath))) {
            PDFRenderer renderer = new PDFRenderer(document);

            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // At 300 DPI an A4 page (8.27 × 11.69 in) becomes an image of about 2481 × 3507
                // pixels.
                BufferedImage img = renderer.renderImageWithDPI(i, 300);
                // Files are named by zero-based page index, so a later call with the same
                // parentPath would overwrite earlier images.
                File file = new File(parentPath + "/" + i + ".JPEG");
                ImageIO.write(img, "JPEG", file);
                imagePaths.add(parentPath + "/" + i + ".JPEG");
            }

        } catch (IOException e) {
            log.error("pdf转图片失败", e);
            throw new RenException("pdf转图片失败");
        }

        return imagePaths;

    }

    @GetMapping("getOperaList")
    @ApiOperation("获取屈光手术列表")
    public List<OperaReturnVO> getOperaList() {
        // The list is returned bare rather than wrapped in Result, so this response has a
        // different shape from the other endpoints.
        List<OperaReturnVO> list = dictOperaParamService.getOperaNameList();
        return list;
    }

    /* 授权码相关 */

    @PostMapping("checkLicense")
    @ApiOperation("校验系统授权码")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result<LicenseVO> checkLicense(@RequestBody EncryptedReq<NoParam> req) throws IOException {

        // 校验授权码
        LicenseVO dto = licenseService.checkLicense();
        // The NoParam body carries nothing that is used; only its encode flag is passed back with
        // the check result.
        return new Result().ok(req.getEncode(), dto);
    }

    @PostMapping("saveLicense")
    @ApiOperation("保存授权码")
    public Result saveLicense(@RequestBody EncryptedReq<LicenseDTO> req) {
        // Unlike ocrFile and checkLicense, this endpoint has no DecryptAndVerify annotation, so
        // the DTO is taken straight from the wrapper as Spring bound it.
        LicenseDTO dto = req.getData();
        // 校验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
       LicenseVO vo =  licenseService.saveLicense(dto);

        return new Result().ok(req.getEncode(),vo);
    }

    @PostMapping("createLicense")
    @ApiOperation("生成授权码")
    public Result createLicense(@RequestBody DecryptLicenseDTO dto) {
        // 校验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // 生成授权码
        String license = licenseService.createLicense(dto);
        // The generated licence string is returned as a plain payload, without the encode flag
        // used by the other licence endpoints.
        return new Result().ok(license);
    }

    @PostMapping("writeToFile")
    @ApiOperation("内容写入文件")
    public Result writeToFile(@RequestBody ContentDTO dto) throws IOException {
        // 校验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // 内容写入文件
        UploadEntity entity =  uploadService.writeToFile(dto);
        // The returned UploadEntity describes the file the service wrote for the submitted
        // content.
        return new Result().ok(entity);
    }

    @PostMapping("htmlToPdf")
    @ApiOperation("病历html转pdf")
    public Result htmlToPdf(@RequestBody ContentDTO dto) throws IOException {
        // 校验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);

        // html转成pdf
        UploadEntity uploadEntity = uploadService.htmlToPdf(dto);
        // The HTML in the ContentDTO is converted to a PDF by the service, and the stored file's
        // UploadEntity is returned.
        return new Result().ok(uploadEntity);
    }

    @PostMapping("changeFormHc")
    @ApiOperation("改变表单核查状态")
    public Result changeFormHc(@RequestBody ChangeFormHcDTO dto) {
        // 校验参数
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        // The whole DTO is serialised to JSON and written to standard output before the status
        // change, not through the class logger.
        System.out.println("改变核查状态：" + JSON.toJSONString(dto));
        // 改变表单核查状态
        bdFormService.changeFormHc(dto);

        // An empty Result signals that the status change finished without an exception.
        return new Result();
    }

}
