/*
 * Gives read-only HTTP access to job execution logs under /sys/scheduleLog, with a paged listing
 * and a single-entry lookup. Both handlers take the typed parameter from an EncryptedReq body,
 * validate it with ValidatorUtils and query ScheduleJobLogService. They return the result through
 * Result.ok together with the request's encode value.
 */
package io.briletec.modules.job.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.modules.job.dto.ScheduleJobLogDTO;
import io.briletec.modules.job.param.JobLogPageParam;
import io.briletec.modules.job.service.ScheduleJobLogService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 定时任务日志
 *
 */
@RestController
@RequestMapping("/sys/scheduleLog")
@Api(tags="定时任务日志")
public class ScheduleJobLogController {
    @Autowired
    private ScheduleJobLogService scheduleJobLogService;

    @PostMapping("page")
    @ApiOperation("分页")
    @DecryptAndVerify(decryptedClass = JobLogPageParam.class)
    public Result<PageData<ScheduleJobLogDTO>> page(@RequestBody EncryptedReq<JobLogPageParam> req) throws IllegalAccessException {
        //效验参数
        JobLogPageParam params = req.getData();
        ValidatorUtils.validateEntity(params);
        // As in the job controller, MapUtils.object2Map flattens the validated page parameters
        // into a map, and that call is where the declared IllegalAccessException comes from.
        PageData<ScheduleJobLogDTO> page = scheduleJobLogService.page(MapUtils.object2Map(params));
        return new Result().ok(req.getEncode(),page);
    }

    @PostMapping("info")
    @ApiOperation("信息")
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result<ScheduleJobLogDTO> info(@RequestBody EncryptedReq<IdParam> req){
        //效验参数
        IdParam dto = req.getData();
        ValidatorUtils.validateEntity(dto);
        // The entry is fetched by the id from IdParam only after validation, so the id is checked
        // before the service sees it.
        ScheduleJobLogDTO log = scheduleJobLogService.get(dto.getId());
        return new Result().ok(req.getEncode(),log);
    }
}
