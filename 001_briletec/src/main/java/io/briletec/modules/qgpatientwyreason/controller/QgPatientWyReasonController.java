/*
 * Exposes POST endpoints under /qg/patient/wy/reason for adding, deleting, updating, fetching and
 * listing reason records tied to a patient. Each endpoint takes an EncryptedReq wrapper, reads its
 * payload with getData(), runs ValidatorUtils over it and then hands the work to
 * QgPatientWyReasonService. The two read endpoints return their data through Result.ok together
 * with the request's getEncode() value. The write endpoints carry LogOperation markers with
 * operationType 1 for add, 3 for delete and 2 for update.
 */
package io.briletec.modules.qgpatientwyreason.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.IdsParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.qgpatientwyreason.dto.QgPatientWyReasonDTO;
import io.briletec.modules.qgpatientwyreason.entity.QgPatientWyReasonEntity;
import io.briletec.modules.qgpatientwyreason.param.GetReasonListParam;
import io.briletec.modules.qgpatientwyreason.service.QgPatientWyReasonService;
import io.briletec.modules.security.user.SecurityUser;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/qg/patient/wy/reason")
@Api(tags = "屈光患者未约原因管理")
public class QgPatientWyReasonController {
    @Autowired
    private QgPatientWyReasonService qgPatientWyReasonService;


    /**
     * Only the DefaultGroup constraints are checked here, so no id is required. The service fills
     * in the creation time and user before inserting.
     */
    @PostMapping("saveReason")
    @ApiOperation("增加原因")
    @LogOperation(value = "增加原因", module = "屈光患者未约原因管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = QgPatientWyReasonDTO.class)
    public Result saveReason(@RequestBody EncryptedReq<QgPatientWyReasonDTO> req) {
        QgPatientWyReasonDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        qgPatientWyReasonService.saveReason(dto);
        return new Result();
    }

    /**
     * The whole id list from IdsParam goes to deleteBatchIds as one batch call.
     */
    @PostMapping("delete")
    @ApiOperation("删除原因")
    @LogOperation(value = "删除原因", module = "屈光患者未约原因管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdsParam.class)
    public Result delete(@RequestBody EncryptedReq<IdsParam> req) {
        IdsParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        qgPatientWyReasonService.deleteBatchIds(dto.getId());
        return new Result();
    }

    /**
     * Checks both the UpdateGroup and DefaultGroup constraints, then copies the DTO onto a fresh
     * entity.
     */
    @PostMapping("update")
    @ApiOperation("修改原因")
    @LogOperation(value = "修改原因", module = "屈光患者未约原因管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = QgPatientWyReasonDTO.class)
    public Result update(@RequestBody EncryptedReq<QgPatientWyReasonDTO> req) {
        QgPatientWyReasonDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        QgPatientWyReasonEntity entity = ConvertUtils.sourceToTarget(dto, QgPatientWyReasonEntity.class);
        // The same four create fields that saveReason stamps are overwritten here with the current
        // moment and caller on every update. After an edit they therefore record the last write
        // rather than the first, and that also changes the newest-first order of getList.
        entity.setCreateDate(DateUtils.format(new Date()));
        entity.setCreateTime(new Date());
        entity.setCreateUserCode(SecurityUser.getEmployeeId());
        entity.setCreateUserName(SecurityUser.getUser().getRealName());
        qgPatientWyReasonService.updateById(entity);
        return new Result();
    }

    @PostMapping("getInfo")
    @ApiOperation("获取信息")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        QgPatientWyReasonEntity entity = qgPatientWyReasonService.selectById(dto.getId());
        // The entity is converted to the DTO shape and returned with the request's encode value.
        return new Result().ok(req.getEncode(), ConvertUtils.sourceToTarget(entity, QgPatientWyReasonDTO.class));
    }


    /**
     * The route is getList even though the method is named getXjList. The rows arrive already
     * sorted by the service.
     */
    @PostMapping("getList")
    @ApiOperation("获取列表")
    @DecryptAndVerify(decryptedClass = GetReasonListParam.class)
    public Result<List<QgPatientWyReasonDTO>> getXjList(@RequestBody EncryptedReq<GetReasonListParam> req) {
        GetReasonListParam dto = req.getData();
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        List<QgPatientWyReasonDTO> list = qgPatientWyReasonService.getList(dto);
        return new Result().ok(req.getEncode(), list);
    }


}
