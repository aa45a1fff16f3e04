/*
 * Serves the ICD dictionary through two POST endpoints under /icd. One passes a file path and a
 * flag to DictIcdService for loading into the database; the other runs a paged query. Both decrypt
 * their payload via @DecryptAndVerify and validate it before calling the service, and neither
 * carries @LogOperation.
 */
package io.briletec.modules.dict.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.dict.entity.DictIcdEntity;
import io.briletec.modules.dict.param.IcdPageParam;
import io.briletec.modules.dict.service.DictIcdService;
import io.briletec.modules.sys.param.ExportIcdParam;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/icd")
@Api(tags="icd字典")
public class DictIcdController {

    /**
     * Single service used by both endpoints.
     */
    @Autowired
    private DictIcdService dictIcdService;


    @PostMapping("exportData2Db")
    @ApiOperation("读取excel数据导入数据库")
    @DecryptAndVerify(decryptedClass = ExportIcdParam.class)
    public Result exportData2Db(@RequestBody EncryptedReq<ExportIcdParam> req) {
        ExportIcdParam param = req.getData();
        ValidatorUtils.validateEntity(param);
        // Only filePath and flag from ExportIcdParam reach the service, which does any reading of
        // the file; this controller only validates and forwards.
        dictIcdService.exportData2Db(param.getFilePath(), param.getFlag());
        // The import reply is a bare Result with no encode value and no data.
        return new Result();
    }

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = IcdPageParam.class)
    public Result<PageData<DictIcdEntity>> page(@RequestBody EncryptedReq<IcdPageParam> req) throws IllegalAccessException {
        IcdPageParam dto = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(dto, DefaultGroup.class);
        //查询数据
        PageData<DictIcdEntity> page = dictIcdService.page(MapUtils.object2Map(dto));
        // Page rows are DictIcdEntity objects sent back unconverted, unlike the DTO pages in the
        // other dictionary controllers.
        return new Result().ok(req.getEncode(), page);
    }

}
