/*
 * Exposes three POST endpoints under /exam/data/browse that each take a wrapped request, read its
 * parameter object, validate it, insist on at least one patient identifier, then pass it to
 * ExamDataBrowseService. Each result goes back inside a Result together with the request's encode
 * value. The endpoints share only the injected service and keep no state between calls.
 */
package io.briletec.modules.examdatabrowse.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.exception.RenException;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.examdatabrowse.param.GetBrowsePatientParam;
import io.briletec.modules.examdatabrowse.param.GetExamFileParam;
import io.briletec.modules.examdatabrowse.param.GetExamItemParam;
import io.briletec.modules.examdatabrowse.service.ExamDataBrowseService;
import io.briletec.modules.examdatabrowse.vo.BrowseExamFilesVO;
import io.briletec.modules.examdatabrowse.vo.BrowseExamItemTreeVO;
import io.briletec.modules.examdatabrowse.vo.BrowsePatientVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/data/browse")
@Api(tags = "检查数据浏览")
public class ExamDataBrowseController {
    /**
     * Field-injected service that does all data lookups; the controller itself only checks input
     * and wraps output.
     */
    @Autowired
    private ExamDataBrowseService browseService;

    @PostMapping("getBrowsePatientInfo")
    @ApiOperation("获取患者详情")
    @DecryptAndVerify(decryptedClass = GetBrowsePatientParam.class)
    public Result<BrowsePatientVO> getBrowsePatientInfo(@RequestBody EncryptedReq<GetBrowsePatientParam> req) {
        GetBrowsePatientParam data = req.getData();
        // Entity validation runs before the identifier check below, so annotation-level
        // constraints are applied first.
        ValidatorUtils.validateEntity(data);

        // StringUtils.isBlank treats null, empty and whitespace alike, so patientId " " with
        // patientIdNumber null is rejected here, while patientId "123" alone passes on to the
        // service.
        if (StringUtils.isBlank(data.getPatientId()) && StringUtils.isBlank(data.getPatientIdNumber())) {
            throw new RenException("病历号和身份证至少传一个");
        }

        BrowsePatientVO vo = browseService.getBrowsePatientInfo(data);
        // The encode value read from the incoming request is handed to ok with the payload rather
        // than chosen here.
        return (new Result()).ok(req.getEncode(), vo);
    }

    @PostMapping("getExamItem")
    @ApiOperation("获取检查项树形结构")
    @DecryptAndVerify(decryptedClass = GetExamItemParam.class)
    public Result getExamItem(@RequestBody EncryptedReq<GetExamItemParam> req) {
        GetExamItemParam data = req.getData();
        ValidatorUtils.validateEntity(data);

        // Same either-identifier rule as the patient endpoint, enforced before any tree is built.
        if (StringUtils.isBlank(data.getPatientId()) && StringUtils.isBlank(data.getPatientIdNumber())) {
            throw new RenException("病历号和身份证至少传一个");
        }

        List<BrowseExamItemTreeVO> list = browseService.getExamItem(data);

        return (new Result()).ok(req.getEncode(), list);
    }

    @PostMapping("getExamFiles")
    @ApiOperation("获取检查报告文件")
    @DecryptAndVerify(decryptedClass = GetExamFileParam.class)
    public Result getExamFiles(@RequestBody EncryptedReq<GetExamFileParam> req) {
        GetExamFileParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);

        if (StringUtils.isBlank(dto.getPatientId()) && StringUtils.isBlank(dto.getPatientIdNumber())) {
            throw new RenException("病历号和身份证至少传一个");
        }

        // The service returns files grouped as a list of lists; that nesting reaches the caller
        // unchanged.
        List<List<BrowseExamFilesVO>> list = browseService.getExamFiles(dto);

        return (new Result()).ok(req.getEncode(), list);
    }
}
