/*
 * Exposes POST endpoints under /his/register whose request bodies arrive wrapped in EncryptedReq,
 * each paired with a DecryptAndVerify annotation naming the payload class. Each handler reads the
 * payload with req.getData(). The paging and detail handlers flatten it into a Map with
 * MapUtils.object2Map before calling HisRegisterService. Results go back through Result.ok
 * together with req.getEncode(), while jz, updatePatient, removePatient, deletePatient and
 * savePatient return an empty Result. Every endpoint except getHisQgPatient delegates to
 * HisRegisterService.
 */
package io.briletec.modules.hisregister.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.hisregister.dto.HisRegisterDTO;
import io.briletec.modules.hisregister.dto.SaveHisRegisterDTO;
import io.briletec.modules.hisregister.param.DeletePatientParam;
import io.briletec.modules.hisregister.param.GetCzPageParam;
import io.briletec.modules.hisregister.param.GetMzPageParam;
import io.briletec.modules.hisregister.param.GetPatientInfoParam;
import io.briletec.modules.hisregister.param.JzParam;
import io.briletec.modules.hisregister.param.RemovePatientParam;
import io.briletec.modules.hisregister.service.HisRegisterService;
import io.briletec.modules.outside.service.QueryPatientService;
import io.briletec.modules.patient.param.QueryHisPatientParam;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * his挂号管理
 *
 */
@RestController
@RequestMapping("/his/register")
@Api(tags = "his挂号管理")
public class HisRegisterController {
	/**
	 * Handles paging, detail lookup and every write operation in this controller.
	 */
	@Autowired
	private HisRegisterService hisRegisterService;

	/**
	 * Used only by getHisQgPatient, which passes it the typed parameter object rather than a Map.
	 */
	@Autowired
	private QueryPatientService queryPatientService;

	/**
	 * Paged list backed by hisRegisterService.mzPage; the payload is not validated before the
	 * query.
	 */
	@PostMapping("mzPage")
	@ApiOperation("门诊分页")
	@DecryptAndVerify(decryptedClass = GetMzPageParam.class)
	public Result<PageData<HisRegisterDTO>> page(@RequestBody EncryptedReq<GetMzPageParam> req) throws IllegalAccessException {
		GetMzPageParam data = req.getData();
		// The service paging methods take a Map, so the typed parameter object is flattened before
		// the call.
		Map<String, Object> params = MapUtils.object2Map(data);
		PageData<HisRegisterDTO> page = hisRegisterService.mzPage(params);
		// The request's encode value is handed to Result.ok along with the page, as in every other
		// query endpoint here.
		return new Result<PageData<HisRegisterDTO>>().ok(req.getEncode(), page);
	}

	/**
	 * Same flow as page, but routed to hisRegisterService.qgMzPage.
	 */
	@PostMapping("qgMzPage")
	@ApiOperation("屈光门诊分页")
	@DecryptAndVerify(decryptedClass = GetMzPageParam.class)
	public Result<PageData<HisRegisterDTO>> qgMzPage(@RequestBody EncryptedReq<GetMzPageParam> req) throws IllegalAccessException {
		GetMzPageParam data = req.getData();
		Map<String, Object> params = MapUtils.object2Map(data);
		PageData<HisRegisterDTO> page = hisRegisterService.qgMzPage(params);
		return new Result<PageData<HisRegisterDTO>>().ok(req.getEncode(), page);
	}

	/**
	 * Uses GetCzPageParam instead of GetMzPageParam; otherwise identical to the other paging
	 * endpoints.
	 */
	@PostMapping("qgCzPage")
	@ApiOperation("屈光初诊分页")
	@DecryptAndVerify(decryptedClass = GetCzPageParam.class)
	public Result<PageData<HisRegisterDTO>> qgCzPage(@RequestBody EncryptedReq<GetCzPageParam> req) throws IllegalAccessException {
		GetCzPageParam data = req.getData();
		Map<String, Object> params = MapUtils.object2Map(data);
		PageData<HisRegisterDTO> page = hisRegisterService.qgCzPage(params);
		return new Result<PageData<HisRegisterDTO>>().ok(req.getEncode(), page);
	}

	/**
	 * Passes the JzParam straight to the service with no validation or Map conversion, and returns
	 * an empty Result.
	 */
	@PostMapping("jz")
	@ApiOperation("接诊")
	@DecryptAndVerify(decryptedClass = JzParam.class)
	public Result jz(@RequestBody EncryptedReq<JzParam> req) {
		JzParam data = req.getData();
		hisRegisterService.jz(data);
		return new Result();
	}

	/**
	 * Reuses GetMzPageParam, so it accepts the same filters as mzPage and qgMzPage.
	 */
	@PostMapping("qgYjPage")
	@ApiOperation("屈光预检分页")
	@DecryptAndVerify(decryptedClass = GetMzPageParam.class)
	public Result<PageData<HisRegisterDTO>> qgYjPage(@RequestBody EncryptedReq<GetMzPageParam> req) throws IllegalAccessException {
		GetMzPageParam data = req.getData();
		Map<String, Object> params = MapUtils.object2Map(data);
		PageData<HisRegisterDTO> page = hisRegisterService.qgYjPage(params);
		return new Result<PageData<HisRegisterDTO>>().ok(req.getEncode(), page);
	}

	/**
	 * Returns a list rather than a page, and is the only endpoint that queries through
	 * QueryPatientService.
	 */
	@PostMapping("getHisQgPatient")
	@ApiOperation("获取屈光患者信息")
	@DecryptAndVerify(decryptedClass = QueryHisPatientParam.class)
	public Result<List<HisRegisterDTO>> getHisQgPatient(@RequestBody EncryptedReq<QueryHisPatientParam> req) {
		QueryHisPatientParam data = req.getData();
		List<HisRegisterDTO> dto = queryPatientService.queryHisQgPatient(data);
		return new Result<List<HisRegisterDTO>>().ok(req.getEncode(), dto);
	}

	/**
	 * Single-record lookup. The payload is checked before the service is called.
	 */
	@PostMapping("getPatientInfo")
	@ApiOperation("获取患者详情")
	@DecryptAndVerify(decryptedClass = GetPatientInfoParam.class)
	public Result<HisRegisterDTO> getPatientInfo(@RequestBody EncryptedReq<GetPatientInfoParam> req) throws IllegalAccessException {
		GetPatientInfoParam data = req.getData();
		// Runs the DefaultGroup constraints on the payload; this happens before the Map
		// conversion, so the service is never reached with input that fails them.
		ValidatorUtils.validateEntity(data, DefaultGroup.class);
		Map<String, Object> params = MapUtils.object2Map(data);
		HisRegisterDTO dto = hisRegisterService.getPatientInfo(params);
		return new Result<HisRegisterDTO>().ok(req.getEncode(), dto);
	}

	/**
	 * Validated update that the LogOperation annotation records with operationType 2.
	 */
	@PostMapping("updatePatient")
	@ApiOperation("修改挂号信息")
	@LogOperation(value="修改挂号信息", module="his挂号管理", operationType=2)
	@DecryptAndVerify(decryptedClass = HisRegisterDTO.class)
	public Result updatePatient(@RequestBody EncryptedReq<HisRegisterDTO> req){
		HisRegisterDTO data = req.getData();
		// The same DefaultGroup check is applied in updatePatient, removePatient, deletePatient
		// and savePatient before their service calls.
		ValidatorUtils.validateEntity(data, DefaultGroup.class);
		hisRegisterService.updatePatient(data);
		return new Result();
	}

	/**
	 * Also logged with operationType 2, the same as updatePatient.
	 */
	@PostMapping("removePatient")
	@ApiOperation("移除患者")
	@LogOperation(value="移除患者", module="his挂号管理", operationType=2)
	@DecryptAndVerify(decryptedClass = RemovePatientParam.class)
	public Result removePatient(@RequestBody EncryptedReq<RemovePatientParam> req){
		RemovePatientParam data = req.getData();
		ValidatorUtils.validateEntity(data, DefaultGroup.class);
		hisRegisterService.removePatient(data);
		return new Result();
	}

	/**
	 * Logged with operationType 3. The declared result type is Result<HisRegisterDTO>, but an
	 * empty Result is returned.
	 */
	@PostMapping("deletePatient")
	@ApiOperation("删除挂号信息")
	@LogOperation(value="删除挂号信息", module="his挂号管理", operationType=3)
	@DecryptAndVerify(decryptedClass = DeletePatientParam.class)
	public Result<HisRegisterDTO> deletePatient(@RequestBody EncryptedReq<DeletePatientParam> req) throws IllegalAccessException{
		DeletePatientParam data = req.getData();
		ValidatorUtils.validateEntity(data, DefaultGroup.class);
		hisRegisterService.deletePatient(data);
		return new Result();
	}

	/**
	 * Logged with operationType 1. It takes a SaveHisRegisterDTO rather than the HisRegisterDTO
	 * used by updatePatient, and returns an empty Result.
	 */
	@PostMapping("savePatient")
	@ApiOperation("新增挂号信息")
	@LogOperation(value="新增挂号信息", module="his挂号管理", operationType=1)
	@DecryptAndVerify(decryptedClass = SaveHisRegisterDTO.class)
	public Result<HisRegisterDTO> savePatient(@RequestBody EncryptedReq<SaveHisRegisterDTO> req){
		SaveHisRegisterDTO data = req.getData();
		ValidatorUtils.validateEntity(data, DefaultGroup.class);
		hisRegisterService.savePatient(data);
		return new Result();
	}
}
