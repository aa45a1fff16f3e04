/*
 * Exposes scheduled-job management as POST endpoints under /sys/schedule: paging, lookup, create,
 * update, batch delete, and immediate run, pause and resume of jobs. Every handler takes its
 * payload from an EncryptedReq body, pulls the typed parameter object with getData, checks it, and
 * hands it to ScheduleJobService, which does the persistence and scheduling work. Query handlers
 * pass the request's encode value into Result.ok along with the data. Write handlers return a bare
 * Result.
 */
package io.briletec.modules.job.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.page.PageData;
import io.briletec.common.param.ArraysParam;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.job.dto.ScheduleJobDTO;
import io.briletec.modules.job.param.JobPageParam;
import io.briletec.modules.job.service.ScheduleJobService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 定时任务
 *
 */
@RestController
@RequestMapping("/sys/schedule")
@Api(tags="定时任务")
public class ScheduleJobController {
    /**
     * The only collaborator. The controller keeps no state of its own beyond this injected
     * service.
     */
    @Autowired
    private ScheduleJobService scheduleJobService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = JobPageParam.class)
    public Result<PageData<ScheduleJobDTO>> page(@RequestBody EncryptedReq<JobPageParam> req) throws IllegalAccessException {
        //效验参数
        JobPageParam params = req.getData();
        ValidatorUtils.validateEntity(params);
        // MapUtils.object2Map turns the page parameters into a map before they reach the service,
        // which is why the method declares IllegalAccessException.
        PageData<ScheduleJobDTO> page = scheduleJobService.page(MapUtils.object2Map(params));
        // The request's encode value goes back into Result.ok together with the page, so the
        // response is built from the same value the request carried.
        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("getInfo")
    @ApiOperation("信息")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result<ScheduleJobDTO> info(@RequestBody EncryptedReq<IdParam> req){
        //效验参数
        IdParam dto = req.getData();
        // Validation runs first, so the id is checked before the service sees it.
        ValidatorUtils.validateEntity(dto);
        ScheduleJobDTO schedule = scheduleJobService.get(dto.getId());
        return new Result().ok(req.getEncode(),schedule);
    }

    @PostMapping("save")
    @ApiOperation("保存")
    @DecryptAndVerify(decryptedClass = ScheduleJobDTO.class)
    public Result save( @RequestBody EncryptedReq<ScheduleJobDTO> req){
        //效验参数
        ScheduleJobDTO dto = req.getData();
        // Creation is validated with AddGroup plus DefaultGroup, while update below uses
        // UpdateGroup plus DefaultGroup. A constraint tied to only one of those groups applies
        // only to that operation.
        ValidatorUtils.validateEntity(dto, AddGroup.class, DefaultGroup.class);
        scheduleJobService.save(dto);
        return new Result();
    }

    @PostMapping("update")
    @ApiOperation("修改")
    @DecryptAndVerify(decryptedClass = ScheduleJobDTO.class)
    public Result update(@RequestBody EncryptedReq<ScheduleJobDTO> req){
        //效验参数
        ScheduleJobDTO dto = req.getData();
        ValidatorUtils.validateEntity(dto, UpdateGroup.class, DefaultGroup.class);
        scheduleJobService.update(dto);
        return new Result();
    }

    @PostMapping("delete")
    @ApiOperation("删除")
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result delete(@RequestBody EncryptedReq<ArraysParam> req){
        //效验参数
        ValidatorUtils.validateEntity(req.getData());
        String[] ids = req.getData().getIds();
        // Guards the id array against being empty, with a message naming the action, before the
        // batch delete. The run, pause and resume handlers repeat the same guard.
        AssertUtils.isArrayEmpty(ids, "请选择删除的任务");
        scheduleJobService.deleteBatch(ids);
        return new Result();
    }

    @PostMapping("/run")
    @ApiOperation("立即执行")
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result run(@RequestBody EncryptedReq<ArraysParam> req){
        // These state-change handlers read the ids straight from getData without calling
        // ValidatorUtils on the parameter object. Only the emptiness check below applies.
        String[] ids = req.getData().getIds();
        AssertUtils.isArrayEmpty(ids, "请选择立即执行的任务");
        scheduleJobService.run(ids);
        return new Result();
    }

    @PostMapping("/pause")
    @ApiOperation("暂停")
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result pause(@RequestBody EncryptedReq<ArraysParam> req){
        String[] ids = req.getData().getIds();
        AssertUtils.isArrayEmpty(ids, "请选择暂停的任务");
        scheduleJobService.pause(ids);
        return new Result();
    }

    @PostMapping("/resume")
    @ApiOperation("恢复")
    @DecryptAndVerify(decryptedClass = ArraysParam.class)
    public Result resume(@RequestBody EncryptedReq<ArraysParam> req){
        String[] ids = req.getData().getIds();
        AssertUtils.isArrayEmpty(ids, "请选择恢复的任务");
        scheduleJobService.resume(ids);
        return new Result();
    }

}
