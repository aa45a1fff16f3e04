/*
 * Serves system configuration under /sys/conf: a paged search, lookup by id, editing and adding of
 * prompt messages, and two flag reads. The encrypted POST handlers receive their payload through
 * @DecryptAndVerify and EncryptedReq.getData(), validate it where shown, and call
 * SysSystemConfService. getEncryption is the one GET endpoint and takes no request body.
 */
package io.briletec.modules.sys.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.param.SystemConfSearchParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.sys.dto.SysSystemConfDTO;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.sys.vo.SysSystemConfVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统配置表
 */
@RestController
@RequestMapping("/sys/conf")
@Api(tags = "系统配置管理")
public class SysSystemConfController {
    /**
     * Sole collaborator of this controller, and every handler calls it.
     */
    @Autowired
    private SysSystemConfService sysSystemConfService;

    /**
     * 分页查询所有系统配置
     *
     * @param req 入参
     * @return 页面信息
     */

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = SystemConfSearchParam.class)
    public Result<PageData<SysSystemConfVO>> page(@RequestBody EncryptedReq<SystemConfSearchParam> req) throws IllegalAccessException {
        // MapUtils.object2Map turns the SystemConfSearchParam into a Map before paging, so the
        // service receives the search fields as map entries rather than as the typed param.
        PageData<SysSystemConfVO> list = sysSystemConfService.page(MapUtils.object2Map(req.getData()));

        return new Result().ok(req.getEncode(), list);
    }

    /**
     * 获取 系统配置信息
     *
     * @param req 入参
     * @return 数据
     */
    @PostMapping("getInfo")
    @ApiOperation("信息")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result<SysSystemConfVO> getInfo(@RequestBody EncryptedReq<IdParam> req) {
        IdParam dto = req.getData();
        // Validated without groups before the id is read and passed on.
        ValidatorUtils.validateEntity(dto);
        SysSystemConfVO data = sysSystemConfService.getInfo(dto.getId());
        return new Result().ok(req.getEncode(), data);
    }

    /**
     * 修改提示信息
     *
     * @param req 入参
     * @return 结果信息
     */
    @PostMapping("updateMsg")
    @ApiOperation("修改提示信息")
    @LogOperation(value = "修改提示信息", module = "系统配置", operationType = 2, logType = 1)
    @DecryptAndVerify(decryptedClass = SysSystemConfDTO.class)
    public Result updateMsg(@RequestBody EncryptedReq<SysSystemConfDTO> req) {
        SysSystemConfDTO dto = req.getData();
        // Update and default group constraints are checked, and the handler then returns a new
        // empty Result instead of anything from updateMsg.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        sysSystemConfService.updateMsg(dto);
        return new Result();
    }

    /**
     * 新增提示信息
     *
     * @param req 入参
     * @return 结果信息
     */
    @PostMapping("saveMsg")
    @ApiOperation("新增提示信息")
    @LogOperation(value = "新增提示信息", module = "系统配置", operationType = 1, logType = 1)
    @DecryptAndVerify(decryptedClass = SysSystemConfDTO.class)
    public Result saveMsg(@RequestBody EncryptedReq<SysSystemConfDTO> req) {
        SysSystemConfDTO dto = req.getData();
        // Uses the same UpdateGroup and DefaultGroup checks as updateMsg but, unlike it, returns
        // the service's Result directly.
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        return sysSystemConfService.saveMsg(dto);
    }

    /**
     * 获取加密信息
     *
     * @return 结果信息
     */
    @GetMapping("getEncryption")
    @ApiOperation("获取加密信息")
    public Result getEncryption() {
        // Reads the configuration value stored under the fixed key "100025", passing "0" as the
        // second argument. The result goes out through the one-argument ok with no encode value,
        // since there is no EncryptedReq here.
        String msg = sysSystemConfService.getConfValue("100025", "0");
        return new Result().ok(msg);
    }

    @PostMapping("getCaFlag")
    @ApiOperation("获取ca开关")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result getCaFlag(@RequestBody EncryptedReq<NoParam> req){

        // The NoParam payload is never read, but the request still goes through @DecryptAndVerify,
        // which supplies the encode value used in the response.
        String flag = sysSystemConfService.getCaFlag();

        return new Result().ok(req.getEncode(),flag);
    }

}
