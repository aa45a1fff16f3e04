/*
 * Serves the refractive patient 360 view as five POST endpoints under qg/patient/view. Each
 * handler runs the same steps: take the parameter object from the EncryptedReq wrapper, validate
 * it against the DefaultGroup constraints, call one Patient360Service method, and pass the result
 * to Result.ok together with req.getEncode(). The controller keeps no state apart from the
 * injected service, so all querying, grouping and waiting happens in the service.
 */
package io.briletec.modules.qgpatientview.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.qgpatientview.param.GetHistoryParam;
import io.briletec.modules.qgpatientview.param.GetTimeAxisDataParam;
import io.briletec.modules.qgpatientview.param.GetTimeAxisNodeInfoParam;
import io.briletec.modules.qgpatientview.param.GetVaAndIopAndRefAndLastParam;
import io.briletec.modules.qgpatientview.param.GetYanZouAndYanYaDataPram;
import io.briletec.modules.qgpatientview.service.Patient360Service;
import io.briletec.modules.qgpatientview.vo.HistoryVO;
import io.briletec.modules.qgpatientview.vo.YanYaAndYanZhouVO;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 屈光患者360视图模块
 */
@RestController
@RequestMapping("qg/patient/view")
@Api(tags = "屈光患者360视图")
public class PatientViewController {

    @Autowired
    private Patient360Service patient360Service;

    /**
     * 病史总览
     *
     * @param req
     * @return
     */
    @PostMapping("getHistory")
    @ApiOperation("病史总览")
    @DecryptAndVerify(decryptedClass = GetHistoryParam.class)
    public Result getHistory(@RequestBody EncryptedReq<GetHistoryParam> req) {

        // getData() gives the typed payload, and the @DecryptAndVerify annotation above names the
        // same class, GetHistoryParam.
        GetHistoryParam param = req.getData();
        // Validation runs before the service call, so a blank patientId is caught here, because
        // GetHistoryParam marks it @NotBlank only in DefaultGroup.
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        List<HistoryVO> list = patient360Service.getHistory(
                param.getPatientId() ,param.getOrgCode());

        // req.getEncode() is handed back with the data, so Result.ok gets the value the request
        // carried; every handler in this class does the same.
        return new Result().ok(req.getEncode() ,list);
    }

    /**
     * 获取时间轴数据
     *
     * @param req
     * @return
     */
    @PostMapping("getTimeAxisData")
    @ApiOperation("获取时间轴数据")
    @DecryptAndVerify(decryptedClass = GetTimeAxisDataParam.class)
    public Result getTimeAxisData(@RequestBody EncryptedReq<GetTimeAxisDataParam> req) {

        GetTimeAxisDataParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        List<Map<String, Object>> list = patient360Service.getTimeAxisData(
                param.getPatientId());

        return new Result().ok(req.getEncode(), list);

    }

    /**
     * 获取时间轴节点信息
     *
     * @param req
     * @return
     */
    @PostMapping("getTimeAxisNodeInfo")
    @ApiOperation("获取时间轴节点信息")
    @DecryptAndVerify(decryptedClass = GetTimeAxisNodeInfoParam.class)
    public Result getTimeAxisNodeInfo(@RequestBody EncryptedReq<GetTimeAxisNodeInfoParam> req) {

        GetTimeAxisNodeInfoParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // The list is raw because its element type depends on groupName: operations, diagnoses,
        // medications, admissions or special exams, or an empty list for any other name.
        List list = patient360Service.getTimeAxisNodeInfo(param.getGroupName(), param.getDate(), param.getPatientId());

        return new Result().ok(req.getEncode(), list);

    }

    /**
     * 获取色觉,视力,眼压,电脑验光,主觉验光,最近视力和眼压
     *
     * @param req
     * @return
     */
    @PostMapping("getVaAndIopAndRefAndLast")
    @ApiOperation("获取色觉视力眼压电脑主觉验光和最近视力眼压")
    @DecryptAndVerify(decryptedClass = GetVaAndIopAndRefAndLastParam.class)
    public Result getVaAndIopAndRefAndLast(@RequestBody EncryptedReq<GetVaAndIopAndRefAndLastParam> req) throws InterruptedException {
        GetVaAndIopAndRefAndLastParam param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // Blocks until the service's four TransferService lookups report done; the declared
        // InterruptedException comes from that wait and is passed on, not handled.
        ConcurrentHashMap<String, Object> map = patient360Service.getVaAndIopAndRefLast(param.getPatientId());

        return new Result().ok(req.getEncode(), map);
    }


    /**
     * 获得眼轴和眼压图表的值
     *
     * @param req
     * @return
     */
    @PostMapping("getYanZouAndYanYaData")
    @ApiOperation("获取眼轴和眼压图表的值")
    @DecryptAndVerify(decryptedClass = GetYanZouAndYanYaDataPram.class)
    public Result getYanZouAndYanYaData(@RequestBody EncryptedReq<GetYanZouAndYanYaDataPram> req) {
        GetYanZouAndYanYaDataPram param = req.getData();
        ValidatorUtils.validateEntity(param, DefaultGroup.class);

        // One object returns both chart series, intraocular pressure and axial length, each split
        // by the service into right-eye and left-eye lists.
        YanYaAndYanZhouVO vo = patient360Service.getYanZouAndYanYaData(param.getPatientId());

        return new Result().ok(req.getEncode(), vo);
    }


}
