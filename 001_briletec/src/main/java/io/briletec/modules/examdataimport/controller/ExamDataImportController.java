/*
 * Exposes POST endpoints for import settings, handled by ExamDataImportService, and for field note
 * configurations keyed by keyName, handled by ImportDataConfService. It also fetches a patient's
 * exam data and one-click import values. Every handler takes an EncryptedReq body and reads its
 * payload through getData, typed by the class named in @DecryptAndVerify. Successful replies pass
 * req.getEncode() into Result.ok with the data. Save and update handlers validate the DTO by group
 * before converting it to an entity, and write endpoints are tagged with @LogOperation
 * operationType 1, 2 or 3 for save, update and delete.
 */
package io.briletec.modules.examdataimport.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ExamPatientIdParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.KeyNoteParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.examdataimport.dto.DataConfDTO;
import io.briletec.modules.examdataimport.dto.ExamDataImportDTO;
import io.briletec.modules.examdataimport.entity.ExamDataImportEntity;
import io.briletec.modules.examdataimport.entity.ImportDataConfEntity;
import io.briletec.modules.examdataimport.service.ExamDataImportService;
import io.briletec.modules.examdataimport.service.ImportDataConfService;
import io.briletec.modules.examdataimport.vo.ImportDataListVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exam/data/import")
@Api(tags = "检查数据，一键引入管理")
public class ExamDataImportController {

    /**
     * Serves the settings CRUD calls and the getExamData and getImportData lookups.
     */
    @Autowired
    private ExamDataImportService examPortImportService;
    /**
     * Backs the paging, the CRUD keyed by keyName and the view listing.
     */
    @Autowired
    private ImportDataConfService dataConfService;

    @PostMapping("getList")
    @ApiOperation("获取列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result<List<ExamDataImportEntity>> getList(@RequestBody EncryptedReq<NoParam> req) {
        // The list goes out as entities, not converted to DTOs as getInfo does.
        List<ExamDataImportEntity> resList = examPortImportService.getList();
        return new Result<List<ExamDataImportEntity>>().ok(req.getEncode(), resList);
    }

    @PostMapping("getInfo")
    @ApiOperation("获取详情")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result<ExamDataImportDTO> getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam data = req.getData();
        // The id is checked before the lookup, and the second argument names the field in the
        // error.
        AssertUtils.isBlank(data.getId(), "id");
        ExamDataImportEntity entity = examPortImportService.selectById(data.getId());
        return new Result<ExamDataImportDTO>().ok(req.getEncode(), ConvertUtils.sourceToTarget(entity, ExamDataImportDTO.class));
    }

    @PostMapping("save")
    @ApiOperation("保存设置")
    @LogOperation(value = "保存设置", module = "检查数据，一键引入管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = ExamDataImportDTO.class)
    public Result save(@RequestBody EncryptedReq<ExamDataImportDTO> req) {
        ExamDataImportDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        examPortImportService.insert(ConvertUtils.sourceToTarget(dto, ExamDataImportEntity.class));
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改设置")
    @LogOperation(value = "修改设置", module = "检查数据，一键引入管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = ExamDataImportDTO.class)
    public Result update(@RequestBody EncryptedReq<ExamDataImportDTO> req) {
        ExamDataImportDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        // The update targets the row by the id carried inside the DTO.
        examPortImportService.updateById(ConvertUtils.sourceToTarget(dto, ExamDataImportEntity.class));
        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除设置")
    @LogOperation(value = "删除设置", module = "检查数据，一键引入管理", operationType = 3, logType = 1)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result delete(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        AssertUtils.isBlank(param.getId(), "id");
        examPortImportService.deleteById(param.getId());
        return new Result();
    }

    @PostMapping("getExamData")
    @ApiOperation("获取检查数据")
    @DecryptAndVerify(decryptedClass = ExamPatientIdParam.class)
    public Result<ImportDataListVO> getExamData(@RequestBody EncryptedReq<ExamPatientIdParam> req){
        ExamPatientIdParam param = req.getData();
        AssertUtils.isBlank(param.getId(), "id");
        AssertUtils.isBlank(param.getPatientId(), "患者id");
        // Only id and patientId are checked, and orgCode is passed on as received, even if absent.
        ImportDataListVO vo= examPortImportService.getExamData(param.getId(), param.getPatientId(), param.getOrgCode());
        return new Result<ImportDataListVO>().ok(req.getEncode(),vo);
    }
    @PostMapping("page")
    @ApiOperation("字段注释配置分页")
    @DecryptAndVerify(decryptedClass = KeyNoteParam.class)
    public Result<PageData<ImportDataConfEntity>> page(@RequestBody EncryptedReq<KeyNoteParam> req) throws IllegalAccessException {
        KeyNoteParam param = req.getData();
        // The param's fields are turned into a map for the paging query, which is why this method
        // declares IllegalAccessException.
        Map<String, Object> params = MapUtils.object2Map(param);
        PageData<ImportDataConfEntity> page = dataConfService.page(params);
        return new Result<PageData<ImportDataConfEntity>>().ok(req.getEncode(), page);
    }
    @PostMapping("saveDataConf")
    @ApiOperation("保存字段注释")
    @LogOperation(value = "保存字段注释", module = "检查数据，一键引入管理", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = DataConfDTO.class)
    public Result saveDataConf(@RequestBody EncryptedReq<DataConfDTO> req) {
        DataConfDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // keyName serves as the lookup key, so a second save with the same keyName finds the first
        // row and returns the error without inserting.
        ImportDataConfEntity confEntity=dataConfService.selectById(dto.getKeyName());
        if(confEntity!=null){
            return new Result().error("该字段已添加注释配置");
        }
        dataConfService.insert(ConvertUtils.sourceToTarget(dto, ImportDataConfEntity.class));
        return new Result();
    }

    @PostMapping("updateDataConf")
    @ApiOperation("修改字段注释")
    @LogOperation(value = "修改字段注释", module = "检查数据，一键引入管理", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = DataConfDTO.class)
    public Result updateDataConf(@RequestBody EncryptedReq<DataConfDTO> req) {
        DataConfDTO dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        // Unlike saveDataConf, there is no existence check before writing.
        dataConfService.updateById(ConvertUtils.sourceToTarget(dto, ImportDataConfEntity.class));
        return new Result();
    }

    @PostMapping("deleteDataConf")
    @ApiOperation("删除字段注释设置")
    @LogOperation(value ="删除字段注释设置", module = "检查数据，一键引入管理", operationType = 3, logType = 1)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result deleteDataConf(@RequestBody EncryptedReq<IdParam> req) {
        IdParam param = req.getData();
        // The IdParam id carries the keyName here, as the field label in the check shows.
        AssertUtils.isBlank(param.getId(), "keyName");
        dataConfService.deleteById(param.getId());
        return new Result();
    }

    @PostMapping("getImportData")
    @ApiOperation("一键引入数据")
    @DecryptAndVerify(decryptedClass = ExamPatientIdParam.class)
    public Result getImportData(@RequestBody EncryptedReq<ExamPatientIdParam> req){
        ExamPatientIdParam param = req.getData();
        // flag must be present and patientId non-blank, but id and orgCode pass through unchecked.
        // In getExamData, by contrast, id is required.
        AssertUtils.isNull(param.getFlag(), "标志位");
        AssertUtils.isBlank(param.getPatientId(), "患者id");
        Map<String, String> resMap=examPortImportService.getImportData(param.getPatientId(),param.getFlag(),param.getId(), param.getOrgCode());
        // The service's string-to-string map is returned as is.
        return new Result<Map<String,String>>().ok(req.getEncode(),resMap);
    }

    @PostMapping("getAllView")
    @ApiOperation("获取系统全部视图")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getAllView(@RequestBody EncryptedReq<NoParam> req) {
        // View names come back as a plain list of strings.
        List<String> views = dataConfService.getAllView();
        return new Result<List<String>>().ok(req.getEncode(), views);
    }
}
