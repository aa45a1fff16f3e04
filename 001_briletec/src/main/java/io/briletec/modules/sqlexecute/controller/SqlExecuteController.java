/*
 * REST endpoints under /sql/execute for paging, uploading and executing stored SQL files, plus a
 * string encode/decode helper. The page and executeSqlFile endpoints take an EncryptedReq body
 * marked @DecryptAndVerify. They read the decrypted payload through getData, validate it, then
 * delegate to SqlExecuteService. Executing files and encoding or decoding strings are limited to
 * super-admins, checked through SecurityUser. Upload only rejects a missing file.
 */
package io.briletec.modules.sqlexecute.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sqlexecute.dto.EncodeOrDecodeDTO;
import io.briletec.modules.sqlexecute.entity.SqlExecuteEntity;
import io.briletec.modules.sqlexecute.param.GetSqlExecutePageParam;
import io.briletec.modules.sqlexecute.service.SqlExecuteService;
import io.briletec.modules.sys.enums.SuperAdminEnum;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description:SqlExecuteController
 */
@RestController
@RequestMapping("/sql/execute")
@Api(tags = "sql文件管理")
public class SqlExecuteController {
    @Autowired
    private SqlExecuteService sqlExecuteService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = GetSqlExecutePageParam.class)
    public Result<PageData<SqlExecuteEntity>> page(@RequestBody EncryptedReq<GetSqlExecutePageParam> req) throws IllegalAccessException {
        GetSqlExecutePageParam params = req.getData();
        ValidatorUtils.validateEntity(params);
        // The validated parameter object is flattened into a Map, which is the form the service's
        // page method accepts.
        PageData<SqlExecuteEntity> page = sqlExecuteService.page(MapUtils.object2Map(params));

        // Reuses the request's encode flag, so the reply takes the same form the caller asked for.
        return new Result().ok(req.getEncode(), page);
    }

    @PostMapping(value = "uploadFile", headers = "content-type=multipart/form-data")
    @ApiOperation("上传sql文件")
    @LogOperation(value = "上传sql文件",module = "sql文件管理",operationType = 1,logType = 1)
    public Result uploadFile(@RequestPart("file") MultipartFile file) throws IOException {
        if (null == file) {
            return new Result().error("文件不能为空");
        }

        // Any IOException from storing the file propagates to the caller instead of producing an
        // error Result.
        sqlExecuteService.uploadFile(file);

        return new Result();
    }


    @PostMapping("/executeSqlFile")
    @ApiOperation("执行sql文件")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result executeSqlFile(@RequestBody EncryptedReq<IdParam> req){
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // Validation runs before the admin check, so a bad id is reported even to a non-admin
        // caller.
        if (SecurityUser.getSuperAdmin() != SuperAdminEnum.YES.value()) {
            return new Result().error("无权执行该操作");
        }
        sqlExecuteService.executeSqlFile(dto.getId());
        return new Result();
    }

    @PostMapping("encodeOrDecode")
    @ApiOperation("在线加解密")
    public Result getCaFlag(@RequestBody EncodeOrDecodeDTO dto){
        ValidatorUtils.validateEntity(dto);
        if (SecurityUser.getSuperAdmin() != SuperAdminEnum.YES.value()) {
            return new Result().error("无权执行该操作");
        }
        // Flag 1 decodes the string with HutoolSm4Utils and flag 2 encodes it. Any other value
        // falls through to the "参数错误" error.
        if (dto.getFlag() == 1) {
            return new Result().ok(HutoolSm4Utils.decode(dto.getStr()));
        }else if (dto.getFlag() == 2) {
            return new Result().ok(HutoolSm4Utils.encode(dto.getStr()));
        }
        return new Result().error("参数错误");
    }
}
