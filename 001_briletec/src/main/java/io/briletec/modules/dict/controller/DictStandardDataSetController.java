/*
 * Serves the national standard dataset dictionary under /standard/data/set. Two paged reads each
 * read their param from an EncryptedReq, validate it and pass its fields to the service as a map.
 * A multipart upload reads every sheet of an Excel workbook with EasyExcel into
 * DictStandardDataSetDTO rows and tags each row with the dataset type taken from its sheet name.
 * Only after the whole file has been read does it hand the collected list to batchSaveByExcel, in
 * one call.
 */
package io.briletec.modules.dict.controller;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.dict.dto.DictStandardDataSetDTO;
import io.briletec.modules.dict.excel.DictStandardDataSetExcel;
import io.briletec.modules.dict.param.GetDatasetTypeParam;
import io.briletec.modules.dict.param.GetStandardDataSetParam;
import io.briletec.modules.dict.service.DictStandardDataSetService;
import io.briletec.modules.dict.vo.DatasetTypeVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
* 国家电子病历标准数据集
*
*/
@RestController
@RequestMapping("/standard/data/set")
@Api(tags="国家电子病历标准数据集管理")
public class DictStandardDataSetController {
    /**
     * Backs both paged reads and the Excel batch save.
     */
    @Autowired
    private DictStandardDataSetService standardDataSetService;

    /**
     * 加载数据集名称列表
     * @param request 参数
     * @return 返回结构
     */
    @PostMapping("getDatasetTypePage")
    @ApiOperation(value = "获取数据集名称列表")
    @DecryptAndVerify(decryptedClass = GetDatasetTypeParam.class)
    public Result<PageData<DatasetTypeVO>> getDatasetTypePage(@RequestBody EncryptedReq<GetDatasetTypeParam> request) throws IllegalAccessException {
        GetDatasetTypeParam param = request.getData();
        //效验数据
        ValidatorUtils.validateEntity(param);
        // The dataset type page is built from the validated param converted to a map.
        PageData<DatasetTypeVO> pageData = standardDataSetService.getDatasetTypePage(MapUtils.object2Map(param));
        return new Result().ok(request.getEncode(),pageData);
    }

    /**
     * 加载标准数据集信息列表
     * @param request 参数
     * @return 返回结构
     */
    @PostMapping("page")
    @ApiOperation(value = "分页")
    @DecryptAndVerify(decryptedClass = GetStandardDataSetParam.class)
    public Result<PageData<DictStandardDataSetDTO>> page(@RequestBody EncryptedReq<GetStandardDataSetParam> request) throws IllegalAccessException {
        GetStandardDataSetParam params = request.getData();
        //效验数据
        ValidatorUtils.validateEntity(params);
        // The record page query uses the same map conversion as the type page above.
        PageData<DictStandardDataSetDTO> page =  standardDataSetService.page(MapUtils.object2Map(params));

        return new Result().ok(request.getEncode(),page);
    }

    @PostMapping(value = "uploadExcel",headers = ("content-type=multipart/form-data"))
    @ApiOperation("上传文件")
    @LogOperation(value = "上传文件",module = "国家电子病历标准数据集管理", operationType = 1,logType = 1)
    public Result uploadExcel(@RequestPart(value = "file",required = false) MultipartFile file) throws IOException {
        // The file part is declared optional, so a missing part arrives here as null and gets an
        // error Result instead of failing at binding.
        if(null == file){
            return new Result().error("文件不能为空");
        }

        // Rows from every sheet collect in this list, which the anonymous listener below captures
        // and fills.
        List<DictStandardDataSetDTO> list = new ArrayList<>();
        // the sheet name carries the dataset type of its rows
        EasyExcel.read(file.getInputStream(), DictStandardDataSetExcel.class, new AnalysisEventListener() {
            @Override
            public void invoke(Object o, AnalysisContext analysisContext) {
                // Read once per row, so rows from different sheets each get the name of their own
                // sheet.
                String sheetName = analysisContext.readSheetHolder().getSheetName();
                DictStandardDataSetDTO dto = ConvertUtils.sourceToTarget(o,DictStandardDataSetDTO.class);
                // Integer.valueOf turns a sheet named 3 into dataset type 3. A sheet name that is
                // not a whole number throws NumberFormatException, which leaves the method before
                // batchSaveByExcel, so no row from the file is saved.
                dto.setDatasetType(Integer.valueOf(sheetName));
                list.add(dto);
            }

            // Nothing is needed once parsing ends, because the save runs after doReadAll returns.
            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
            }
        }).doReadAll();

        // Called once with all rows; a workbook with no data rows gives an empty list here.
        standardDataSetService.batchSaveByExcel(list);
        return new Result();
    }
}
