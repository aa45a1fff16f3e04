/*
 * Exposes two GET endpoints under qg/data/analyse that check their query parameters and pass them
 * unchanged to QgDataAnalyseService. Each returns the service's Result as the response body. type
 * is documented as 1 for yearly and 2 for monthly. searchDate is a comma-separated string that the
 * service splits before querying.
 */
package io.briletec.modules.qgdataanalyse.controller;

import io.briletec.common.utils.Result;
import io.briletec.common.validator.AssertUtils;
import io.briletec.modules.qgdataanalyse.service.QgDataAnalyseService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 屈光统计控制器
 */
@RestController
@RequestMapping("qg/data/analyse")
@Api(tags = "屈光统计管理")
public class QgDataAnalyseController {

    @Autowired
    private QgDataAnalyseService dataAnalyseService;

    @GetMapping("operaCensus")
    @ApiOperation("手术量统计")
    @ApiImplicitParams({
        // Both parameters are bound by name from the query string. Checking searchDate matters
        // because the service calls split on it, and a null would throw NullPointerException
        // there.
        @ApiImplicitParam(name = "type", value = "1:按年，2:按月", paramType = "query", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "searchDate", value = "检索日期", paramType = "query", required = true, dataTypeClass = String.class)
    })
    public Result operaCensus(String type, String searchDate) {
        //参数效验
        AssertUtils.isBlank(type, "类型");
        AssertUtils.isBlank(searchDate, "检索日期");
        return dataAnalyseService.operaCensus(type, searchDate);
    }

    @GetMapping("doctorOperaCensus")
    @ApiOperation("医生手术量统计")
    @ApiImplicitParams({
        // Same parameter contract as operaCensus; only the service method differs, returning one
        // row per doctor instead of a single row.
        @ApiImplicitParam(name = "type", value = "1:按年，2:按月", paramType = "query", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "searchDate", value = "检索日期", paramType = "query", required = true, dataTypeClass = String.class)
    })
    public Result doctorOperaCensus(String type, String searchDate) {
        //参数效验
        AssertUtils.isBlank(type, "类型");
        AssertUtils.isBlank(searchDate, "检索日期");
        return dataAnalyseService.doctorOperaCensus(type, searchDate);
    }
}
