/*
 * Exposes POST endpoints under /sc/project to query and maintain examination projects, plus Excel
 * template export and import. Most handlers read the payload of an EncryptedReq whose type is
 * named in @DecryptAndVerify, then validate it or assert required fields. They call
 * ScProjectService and wrap the result with Result.ok and req.getEncode(). Paged and filtered
 * queries first turn the param object into a map with MapUtils.object2Map. The export,
 * uploadExamItemExcel and getProjectListByExcel endpoints take plain multipart or response objects
 * instead of an EncryptedReq, and the two upload endpoints parse rows with EasyExcel listeners
 * that collect them into a local list.
 */
package io.briletec.modules.register.controller;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.ExcelUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.register.dto.ScProjectDTO;
import io.briletec.modules.register.dto.SwitchProjectZsFlagDTO;
import io.briletec.modules.register.excel.ScProjectExcel;
import io.briletec.modules.register.param.ChangeProjectEnabledParam;
import io.briletec.modules.register.param.DelProjectParam;
import io.briletec.modules.register.param.GetCheckProjectSearchParam;
import io.briletec.modules.register.param.GetInfoByExamNoParam;
import io.briletec.modules.register.param.GetKnowParam;
import io.briletec.modules.register.param.ScProjectPageParam;
import io.briletec.modules.register.param.ScProjectSearchParam;
import io.briletec.modules.register.service.ScProjectService;
import io.briletec.modules.register.vo.ExamStatusVO;
import io.briletec.modules.register.vo.ScProjectTreeDTO;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/sc/project")
@Api(tags="检查项目管理")
public class ScProjectController {
    @Autowired
    private ScProjectService scProjectService;


    @PostMapping("getPage")
    @ApiOperation("检查项目分页")
    @DecryptAndVerify(decryptedClass = ScProjectPageParam.class)
    public Result<PageData<ScProjectDTO>> getPage(@RequestBody EncryptedReq<ScProjectPageParam> req) throws IllegalAccessException {
        ScProjectPageParam params = req.getData();
        ValidatorUtils.validateEntity( params );
        // The declared IllegalAccessException comes from object2Map, which turns the validated
        // param into the map the service pages by.
        PageData<ScProjectDTO> page = scProjectService.getPage(MapUtils.object2Map(params));
        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("getPageByPagId")
    @ApiOperation("根据套餐id，获取项目分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "当前页码，从1开始", paramType = "query", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "limit", value = "每页显示记录数", paramType = "query", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "packageId", value = "套餐id", paramType = "query", required = true, dataTypeClass = String.class),
    })
    @DecryptAndVerify(decryptedClass = ScProjectPageParam.class)
    public Result<PageData<ScProjectDTO>> getPageByPagId(@RequestBody EncryptedReq<ScProjectPageParam> req) throws IllegalAccessException {
        ScProjectPageParam params = req.getData();
        ValidatorUtils.validateEntity( params );
        // packageId is asserted on top of general validation because this endpoint needs it, while
        // getPage, which shares ScProjectPageParam, does not check it here; the second argument
        // names the field for the error.
        AssertUtils.isBlank( params.getPackageId(), "套餐id");
        PageData<ScProjectDTO> page = scProjectService.getPageByPagId(MapUtils.object2Map(params));

        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("getListByPagId")
    @ApiOperation("根据套餐id，获取项目列表")
    @DecryptAndVerify(decryptedClass = ScProjectSearchParam.class)
    public Result<List<ScProjectDTO>> getListByPagId(@RequestBody EncryptedReq<ScProjectSearchParam> req) {
        ScProjectSearchParam param = req.getData();
        // There is no validateEntity call here, unlike getPageByPagId. packageId is the only field
        // checked and the only value passed to the service.
        AssertUtils.isBlank( param.getPackageId(), "套餐id");
        List<ScProjectDTO> list = scProjectService.getListByPagId(param.getPackageId());

        return new Result().ok(req.getEncode(),list);
    }

    @PostMapping("getList")
    @ApiOperation("获取筛查项目列表")
    @DecryptAndVerify(decryptedClass = ScProjectSearchParam.class)
    public Result<List<ScProjectDTO>> getList(@RequestBody EncryptedReq<ScProjectSearchParam> req) throws IllegalAccessException {
        ScProjectSearchParam param = req.getData();
        // No validation runs, and every field of the search param goes into the map, so the
        // service decides which keys filter the list.
        List<ScProjectDTO> resList = scProjectService.getList(MapUtils.object2Map(param));
        return new Result().ok(req.getEncode(),resList);
    }

    @PostMapping("getCheckProjectList")
    @ApiOperation("获取检查项目列表")
    @DecryptAndVerify(decryptedClass = GetCheckProjectSearchParam.class)
    public Result<List<ScProjectDTO>> getCheckProjectList(@RequestBody EncryptedReq<GetCheckProjectSearchParam> req) throws IllegalAccessException {
        GetCheckProjectSearchParam param = req.getData();
        // The param object is passed whole, with no validation and no map conversion.
        List<ScProjectDTO> resList = scProjectService.getCheckProjectList(param);
        return new Result().ok(req.getEncode(),resList);
    }

    @PostMapping("getTreeList")
    @ApiOperation("获取检查项目树形结构列表")
    @DecryptAndVerify(decryptedClass = ScProjectSearchParam.class)
    public Result<List<ScProjectTreeDTO>> getTreeList(@RequestBody EncryptedReq<ScProjectSearchParam> req) {
        ScProjectSearchParam param = req.getData();
        // Only orgCode is taken from the shared search param; its other fields play no part in
        // building the tree.
        List<ScProjectTreeDTO> resList = scProjectService.getTreeList(param.getOrgCode());
        return new Result().ok(req.getEncode(),resList);
    }

    @PostMapping("getInfo")
    @ApiOperation("获取项目详情")
    @DecryptAndVerify(decryptedClass = ScProjectSearchParam.class)
    public Result<ScProjectDTO> getInfo(@RequestBody EncryptedReq<ScProjectSearchParam> req) {
        ScProjectSearchParam param = req.getData();
        // Validation covers the whole param, but only idKey is used for the lookup.
        ValidatorUtils.validateEntity( param);
        ScProjectDTO dto = scProjectService.getInfo( param.getIdKey());
        return new Result().ok(req.getEncode(),dto);
    }

    @PostMapping("getInfoByExamNo")
    @ApiOperation("根据检查号，获取项目详情")
    @DecryptAndVerify(decryptedClass = GetInfoByExamNoParam.class)
    public Result<ScProjectDTO> getInfoByExamNo(@RequestBody EncryptedReq<GetInfoByExamNoParam> req) {
        GetInfoByExamNoParam param = req.getData();
        ValidatorUtils.validateEntity( param);
        // The lookup key is the pair examNo and orgCode.
        ScProjectDTO dto = scProjectService.getInfoByExamNo( param.getExamNo(), param.getOrgCode());
        return new Result().ok(req.getEncode(),dto);
    }

    @PostMapping("getRelationBdTemplateList")
    @ApiOperation("获取关联的表单模板列表")
    @DecryptAndVerify(decryptedClass = ScProjectSearchParam.class)
    public Result<List<BdTemplateDTO>> getRelationBdTemplateList(@RequestBody EncryptedReq<ScProjectSearchParam> req) {
        ScProjectSearchParam param = req.getData();
        // Both the organisation code and the examination code are required, and the related form
        // templates are fetched by that pair.
        AssertUtils.isBlank( param.getOrgCode(),"机构code");
        AssertUtils.isBlank( param.getExamineCode(),"检查项目code");
        List<BdTemplateDTO> dto = scProjectService.getRelationBdTemplateList( param.getOrgCode(), param.getExamineCode());
        return new Result().ok(req.getEncode(),dto);
    }


    @PostMapping("updateProject")
    @ApiOperation("修改检查项目")
    @LogOperation(value = "修改检查项目",module = "检查项目管理",operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = ScProjectDTO.class)
    public Result updateProject(@RequestBody EncryptedReq<ScProjectDTO> req){
        ScProjectDTO dto = req.getData();
        // An update is checked against both UpdateGroup and DefaultGroup, while saveProject uses
        // DefaultGroup only.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class,DefaultGroup.class);
        // The service builds the Result itself, so whatever it returns, including an error result,
        // reaches the caller unchanged instead of a fixed empty Result.
        return scProjectService.updateProject(dto);
    }

    @PostMapping("saveProject")
    @ApiOperation("新增检查项目")
    @LogOperation(value = "新增筛查项目",module = "检查项目管理",operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = ScProjectDTO.class)
    public Result saveProject(@RequestBody EncryptedReq<ScProjectDTO> req){
        ScProjectDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto,  DefaultGroup.class);
        // As in updateProject, the service's own Result is returned directly.
        return  scProjectService.saveProject(dto);
    }

    @PostMapping("switchZsFlag")
    @ApiOperation("切换项目知识库状态")
    @LogOperation(value = "切换项目知识库状态",module = "检查项目管理",operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = SwitchProjectZsFlagDTO.class)
    public Result switchZsFlag(@RequestBody EncryptedReq<SwitchProjectZsFlagDTO> req){
        SwitchProjectZsFlagDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto );
        // switchZsFlag returns nothing here, so the handler answers with an empty Result once that
        // call completes.
        scProjectService.switchZsFlag(dto);
        return  new Result();
    }

    @PostMapping("deleteProject")
    @ApiOperation("删除检查项目")
    @LogOperation(value = "删除检查项目",module = "检查项目管理",operationType = 3)
    @DecryptAndVerify(decryptedClass = DelProjectParam.class)
    public Result deleteProject(@RequestBody EncryptedReq<DelProjectParam> req) {
        DelProjectParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // Deletion takes the single idKey of DelProjectParam.
        scProjectService.deleteProject( param.getIdKey());
        return new Result();
    }

    @PostMapping("changeProjectEnabled")
    @ApiOperation("修改检查项目状态")
    @LogOperation(value = "修改检查项目状态",module = "检查项目管理",operationType = 2)
    @DecryptAndVerify(decryptedClass = ChangeProjectEnabledParam.class)
    public Result changeProjectEnabled(@RequestBody EncryptedReq<ChangeProjectEnabledParam> req) {
        ChangeProjectEnabledParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // The whole param goes to the service, which applies the enabled state it carries.
        scProjectService.changeProjectEnabled(param);
        return new Result();
    }

    @PostMapping("getKnowByStandardCode")
    @ApiOperation("根据检查项目获取知识库内容")
    @DecryptAndVerify(decryptedClass = GetKnowParam.class)
    public Result getKnowByStandardCode(@RequestBody EncryptedReq<GetKnowParam> req){
        GetKnowParam param = req.getData();
        // standardCode is the only required input, and the matching knowledge entries come back as
        // a list.
        AssertUtils.isBlank( param.getStandardCode(),"标准名称code");
        List<SysKnowledgeDTO> list = scProjectService.getKnowByStandardCode( param.getStandardCode());
        return new Result().ok(req.getEncode(),list);

    }

    @PostMapping("export")
    @ApiOperation("导出模板")
    public void export(HttpServletResponse response) throws Exception{
        // Writing an empty list with ScProjectExcel as the row class gives a sheet with no data
        // rows, offered as the import template under the name 项目列表.
        ExcelUtils.exportExcelToTarget(response, null, "项目列表", new ArrayList<>(), ScProjectExcel.class);
    }

    @PostMapping(value = "uploadExamItemExcel",headers = {"content-type=multipart/form-data"})
    @ApiOperation(value = "上传检查项目excel")
    @LogOperation(value = "上传检查项目excel",module = "检查项目管理",operationType = 1)
    public Result uploadExamItemExcel(@RequestPart(value = "file",required = false) MultipartFile file,
                                       @RequestPart(value = "orgCode")   String orgCode)throws IOException {
        // file is declared optional, so a missing part reaches this check and gets an error Result
        // rather than failing at binding; orgCode, by contrast, is a required part.
        if(null == file){
            return new Result().error("文件不能为空");
        }
        List<ScProjectDTO> list = new ArrayList<>();
        // doReadAll reads every sheet and calls invoke once per row. Converted rows collect in
        // list, and the batch save below runs only after reading has finished.
        EasyExcel.read(file.getInputStream(), ScProjectExcel.class, new AnalysisEventListener() {
            @Override
            public void invoke(Object o, AnalysisContext analysisContext) {
                ScProjectDTO dto = ConvertUtils.sourceToTarget(o,ScProjectDTO.class);

                // The examination code alone becomes idKey here. For example, row code X01
                // uploaded for org A gets idKey X01, whereas getProjectListByExcel builds X01-A.
                dto.setIdKey( dto.getExamineCode() );
                dto.setCategory("HIS");
                // orgCode comes from the request part, not from the row, so every imported row is
                // assigned to the uploading organisation.
                dto.setOrgCode(orgCode);
                // Imported rows start with serial number 0 and zsFlag 0.
                dto.setSerialNo( 0);
                dto.setZsFlag( 0);
                list.add(dto);
            }

            // Nothing is needed after parsing, because the save happens only after doReadAll
            // returns.
            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
            }
        }).doReadAll();

        // A workbook with no data rows passes an empty list here.
        scProjectService.batchSaveByExcel(list);
        return new Result();
    }

    @PostMapping("getProjectListByExcel")
    @ApiOperation(value = "读取excel中的数据")
    public Result getProjectListByExcel(@RequestPart(value = "file",required = true) MultipartFile file)throws IOException{
        // This is a preview: rows are parsed and enriched but not saved here, and the list goes
        // back through ok without an encode value.
        List<ScProjectDTO> list = new ArrayList<>();
        EasyExcel.read(file.getInputStream(), ScProjectExcel.class, new AnalysisEventListener() {
            @Override
            public void invoke(Object o, AnalysisContext analysisContext) {
                ScProjectDTO dto = ConvertUtils.sourceToTarget(o,ScProjectDTO.class);
                // getCount runs once per row while parsing, so a sheet with 200 rows makes 200
                // service calls; here orgCode comes from the row itself.
                Integer count = scProjectService.getCount(dto.getOrgCode(), dto.getExamineCode() );
                // idKey joins the examination code and the org code with a hyphen, so X01 and A
                // give X01-A.
                dto.setIdKey( dto.getExamineCode() +"-"+ dto.getOrgCode() );
                dto.setCategory("HIS");
                dto.setCount( count);

                dto.setSerialNo( 0);
                dto.setZsFlag( 0);
                list.add(dto);
            }
            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
            }
        }).doReadAll();

        return new Result().ok(list);
    }

    @PostMapping("getExamItemStatusList")
    @ApiOperation("根据检查项目状态列表")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getExamItemStatusList(@RequestBody EncryptedReq<NoParam> req) {
        // NoParam carries no input, and the status list comes entirely from the service.
        List<ExamStatusVO> list = scProjectService.getExamItemStatusList();
        return new Result().ok( req.getEncode(),list);
    }
}
