/*
 * Exposes POST endpoints under tag/relation that attach tags to, detach tags from, and list tags
 * for three targets: patients, exam items (keyed by risNo and examNo) and exam files (keyed by
 * recId). Each handler reads its payload from an EncryptedReq, validates it in some cases, and
 * passes it to TagRelationService, which does all persistence. Save and delete handlers return an
 * empty Result. List handlers wrap the service's TagRelationVO list with ok and the request's
 * encode value. The controller holds no state of its own, so the endpoints do not depend on call
 * order.
 */
package io.briletec.modules.tag.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.modules.tag.dto.SaveExamFileTagDTO;
import io.briletec.modules.tag.dto.SaveExamItemTagDTO;
import io.briletec.modules.tag.dto.SavePatientTagDTO;
import io.briletec.modules.tag.param.DeleteTagRelationParam;
import io.briletec.modules.tag.param.GetExamFilesTagParam;
import io.briletec.modules.tag.param.GetExamItemTagParam;
import io.briletec.modules.tag.param.GetPatientTagParam;
import io.briletec.modules.tag.service.TagRelationService;
import io.briletec.modules.tag.vo.TagRelationVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 多模态浏览器标签关联关系 前端控制器
 * </p>
 */
@RestController
@RequestMapping("tag/relation")
@Api(tags = "多模态浏览器标签关联关系")
public class TagRelationController {

    /**
     * The only collaborator; every endpoint hands its work to this service.
     */
    @Autowired
    private TagRelationService tagRelationService;

    @PostMapping("savePatientTag")
    @ApiOperation(value = "给患者打标签")
    @LogOperation(value = "给患者打标签", module = "标签关联关系", operationType = 1)
    @DecryptAndVerify(decryptedClass = SavePatientTagDTO.class)
    public Result savePatientTag(@RequestBody EncryptedReq<SavePatientTagDTO> req) {
        SavePatientTagDTO dto = req.getData();
        // Save endpoints validate against AddGroup, so only constraints assigned to that group are
        // checked before the service is called.
        ValidatorUtils.validateEntity(dto, AddGroup.class);
        // The whole DTO is forwarded; whether existing patient tags are replaced or added to is
        // decided inside the service.
        tagRelationService.savePatientTag(dto);
        return new Result();
    }

    @PostMapping("getPatientTagList")
    @ApiOperation(value = "获取患者标签列表")
    @DecryptAndVerify(decryptedClass = GetPatientTagParam.class)
    public Result getPatientTagList(@RequestBody EncryptedReq<GetPatientTagParam> req) {

        GetPatientTagParam param = req.getData();
        // Called without groups, so GetPatientTagParam's default constraints apply before
        // patientId is read.
        ValidatorUtils.validateEntity(param);

        // Only patientId is taken from the param; the list comes back from the service unchanged.
        List<TagRelationVO> resList = tagRelationService.getPatientTagList(param.getPatientId());

        // Passing the request's encode value into ok builds the response with the same setting the
        // request carried.
        return new Result<List<TagRelationVO>>().ok(req.getEncode(), resList);
    }

    @PostMapping("deletePatientTag")
    @ApiOperation(value = "解除患者与标签的关系")
    @LogOperation(value = "解除患者与标签的关系", module = "标签关联关系", operationType = 3)
    @DecryptAndVerify(decryptedClass = DeleteTagRelationParam.class)
    public Result deletePatientTag(@RequestBody EncryptedReq<DeleteTagRelationParam> req) {
        DeleteTagRelationParam param = req.getData();
        // The full param object is forwarded, not just its id, so the service can use any of its
        // fields to find the relation.
        tagRelationService.deletePatientTagById(param);
        return new Result();
    }

    @PostMapping("saveExamItemTag")
    @ApiOperation(value = "给检查项打标签")
    @LogOperation(value = "给检查项打标签", module = "标签关联关系", operationType = 1)
    @DecryptAndVerify(decryptedClass = SaveExamItemTagDTO.class)
    public Result saveExamItemTag(@RequestBody EncryptedReq<SaveExamItemTagDTO> req) {
        SaveExamItemTagDTO dto = req.getData();
        // Same AddGroup check as the patient save, applied to the exam item DTO.
        ValidatorUtils.validateEntity(dto, AddGroup.class);
        tagRelationService.saveExamItemTag(dto);
        return new Result();
    }

    @PostMapping("deleteExamItemTag")
    @ApiOperation(value = "解除检查项与标签的关系")
    @LogOperation(value = "解除检查项与标签的关系", module = "标签关联关系", operationType = 3)
    @DecryptAndVerify(decryptedClass = DeleteTagRelationParam.class)
    public Result deleteExamItemTag(@RequestBody EncryptedReq<DeleteTagRelationParam> req) {
        DeleteTagRelationParam param = req.getData();
        // As with deletePatientTag, the whole param goes to the service rather than only its id.
        tagRelationService.deleteExamItemTag(param);
        return new Result();
    }

    @PostMapping("getExamItemTagList")
    @ApiOperation(value = "获取检查项标签列表")
    @DecryptAndVerify(decryptedClass = GetExamItemTagParam.class)
    public Result getExamItemTagList(@RequestBody EncryptedReq<GetExamItemTagParam> req) {

        GetExamItemTagParam param = req.getData();

        // risNo and examNo together identify the exam item. No validateEntity call comes before
        // this line, so both values reach the service exactly as received.
        List<TagRelationVO> resList = tagRelationService.getExamItemTagList(param.getRisNo(),param.getExamNo());

        return new Result<List<TagRelationVO>>().ok(req.getEncode(), resList);
    }

    @PostMapping("saveExamFilesTag")
    @ApiOperation(value = "给检查文件打标签")
    @LogOperation(value = "给检查文件打标签", module = "标签关联关系", operationType = 1)
    @DecryptAndVerify(decryptedClass = SaveExamFileTagDTO.class)
    public Result saveExamFilesTag(@RequestBody EncryptedReq<SaveExamFileTagDTO> req) {
        SaveExamFileTagDTO dto = req.getData();
        // AddGroup constraints on the exam file DTO are checked here before any tag is stored.
        ValidatorUtils.validateEntity(dto, AddGroup.class);
        tagRelationService.saveExamFilesTag(dto);
        return new Result();
    }

    @PostMapping("deleteExamFilesTag")
    @ApiOperation(value = "解除检查文件与标签的关系")
    @LogOperation(value = "解除检查文件与标签的关系", module = "标签关联关系", operationType = 3)
    @DecryptAndVerify(decryptedClass = DeleteTagRelationParam.class)
    public Result deleteExamFilesTag(@RequestBody EncryptedReq<DeleteTagRelationParam> req) {
        DeleteTagRelationParam param = req.getData();
        // Only the id field of DeleteTagRelationParam is forwarded here, unlike the patient and
        // exam item delete handlers, which pass the whole object.
        tagRelationService.deleteExamFilesTag(param.getId());
        return new Result();
    }

    @PostMapping("getExamFilesTagList")
    @ApiOperation(value = "获取检查文件标签列表")
    @DecryptAndVerify(decryptedClass = GetExamFilesTagParam.class)
    public Result getExamFilesTagList(@RequestBody EncryptedReq<GetExamFilesTagParam> req) {

        GetExamFilesTagParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // recId is the single key for an exam file's tags; it is read after default-group
        // validation of the param.
        List<TagRelationVO> resList = tagRelationService.getExamFilesTagList(param.getRecId());

        // Wrapped the same way as the other list endpoints, with the request's encode value passed
        // into ok.
        return new Result<List<TagRelationVO>>().ok(req.getEncode(), resList);
    }

}
