/*
 * Exposes paging, detail, create, update, list and delete operations on body-part remarks as POST
 * endpoints under /ris/subclass/bz. Each handler receives an EncryptedReq and reads its plaintext
 * payload with getData; the payload's type is the one named in @DecryptAndVerify. Most handlers
 * then check the payload with ValidatorUtils before handing it to RisSubclassBzService. Read
 * handlers wrap their result with Result.ok together with the request's getEncode value, while
 * write handlers return an empty Result.
 */
package io.briletec.modules.rissubclassbz.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.page.PageData;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.IdsParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.rissubclassbz.dto.RisSubclassBzDTO;
import io.briletec.modules.rissubclassbz.param.GetListParam;
import io.briletec.modules.rissubclassbz.param.GetRisSubclassBzParam;
import io.briletec.modules.rissubclassbz.service.RisSubclassBzService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ris/subclass/bz")
@Api(tags = "检查部位备注")
public class RisSubclassBzController {
	@Autowired
	private RisSubclassBzService risSubclassBzService;

	@PostMapping("page")
	@ApiOperation("分页")
	@DecryptAndVerify(decryptedClass = GetRisSubclassBzParam.class)
	public Result<PageData<RisSubclassBzDTO>> page(@RequestBody EncryptedReq<GetRisSubclassBzParam> req) throws IllegalAccessException {
		// 获取参数的明文
		GetRisSubclassBzParam params = req.getData();
		// 校验参数
		ValidatorUtils.validateEntity(params);
		// The param object is turned into a map by MapUtils.object2Map, because the service's page
		// method takes its filters as a map.
		PageData<RisSubclassBzDTO> page = risSubclassBzService.page(MapUtils.object2Map(params));
		return new Result().ok(req.getEncode(), page);
	}

	@PostMapping("getInfo")
	@ApiOperation("获取详情")
	@DecryptAndVerify(decryptedClass = IdParam.class)
	public Result<RisSubclassBzDTO> getInfo(@RequestBody EncryptedReq<IdParam> req) {
		// 获取参数的明文
		IdParam params = req.getData();
		// 校验参数
		ValidatorUtils.validateEntity(params);
		RisSubclassBzDTO dto = risSubclassBzService.getInfo(params.getId());
		return new Result().ok(req.getEncode(), dto);
	}

	@PostMapping("save")
	@ApiOperation("新增部位备注")
	@LogOperation(value = "新增部位备注", module = "检查部位备注", operationType = 1)
	@DecryptAndVerify(decryptedClass = RisSubclassBzDTO.class)
	public Result save(@RequestBody EncryptedReq<RisSubclassBzDTO> req) {
		// 获取参数的明文
		RisSubclassBzDTO dto = req.getData();
		// 校验部位备注
		ValidatorUtils.validateEntity(dto, DefaultGroup.class);
		// This runs after validation against DefaultGroup only, so constraints that belong just to
		// UpdateGroup are not enforced on create.
		risSubclassBzService.save(dto);
		return new Result();
	}

	/**
	 * The route is update even though the Java method is named updateTag; clients reach it by the
	 * path.
	 */
	@PostMapping("update")
	@ApiOperation("修改部位备注")
	@LogOperation(value = "修改部位备注", module = "检查部位备注", operationType = 2)
	@DecryptAndVerify(decryptedClass = RisSubclassBzDTO.class)
	public Result updateTag(@RequestBody EncryptedReq<RisSubclassBzDTO> req) {
		// 获取参数的明文
		RisSubclassBzDTO dto = req.getData();
		// 校验部位备注
		ValidatorUtils.validateEntity(dto, DefaultGroup.class, UpdateGroup.class);
		// Update validates against both DefaultGroup and UpdateGroup before the service call, so
		// any rule tagged for updates only takes effect here.
		risSubclassBzService.update(dto);
		return new Result();
	}

	@PostMapping("getListByExamTypeCode")
	@ApiOperation("根据检查类型code，获取列表")
	@DecryptAndVerify(decryptedClass = GetListParam.class)
	public Result<List<RisSubclassBzDTO>> tree(@RequestBody EncryptedReq<GetListParam> req) {
		// The decrypted param object goes to the service as it is rather than as a map, and no
		// ValidatorUtils check runs on it first.
		GetListParam param = req.getData();
		List<RisSubclassBzDTO> list = risSubclassBzService.getListByExamTypeCode(param);
		return new Result().ok(req.getEncode(), list);
	}

	@PostMapping("delete")
	@ApiOperation("删除部位备注")
	@LogOperation(value = "删除部位备注", module = "检查部位备注", operationType = 3)
	@DecryptAndVerify(decryptedClass = IdsParam.class)
	public Result delete(@RequestBody EncryptedReq<IdsParam> req) {
		// 获取参数的明文
		IdsParam idParam = req.getData();
		// 校验参数
		ValidatorUtils.validateEntity(idParam);
		// The whole id collection from IdsParam goes to deleteBatchIds in a single call, and the
		// empty Result returned afterwards carries no data.
		risSubclassBzService.deleteBatchIds(idParam.getId());
		return new Result();
	}
}
