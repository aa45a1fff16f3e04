/*
 * Exposes tag dictionary upkeep as POST endpoints under /tag. Each handler takes an EncryptedReq
 * body, reads its payload with getData, runs ValidatorUtils checks where present, and hands off to
 * DictTagService. Write handlers return an empty Result, while tree returns the service's nested
 * DictTagVO list through Result.ok. Handlers share no state beyond the injected service, so they
 * can be called in any order.
 */
package io.briletec.modules.tag.controller;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.annotation.LogOperation;
import io.briletec.common.param.IdParam;
import io.briletec.common.param.NoParam;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.Result;
import io.briletec.common.validator.ValidatorUtils;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.dict.vo.DictTagVO;
import io.briletec.modules.tag.dto.DictTagDTO;
import io.briletec.modules.tag.service.DictTagService;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 阅片标签配置 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/tag")
@Api(tags = "标签管理")
public class DictTagController {


    /**
     * Injected service that every handler hands off to; storage and tree building happen there,
     * not in this controller.
     */
    @Autowired
    private DictTagService dictTagService;

    @PostMapping("saveTag")
    @ApiOperation(value = "新增标签")
    @LogOperation(value = "新增标签", module = "标签管理", operationType = 1)
    @DecryptAndVerify(decryptedClass = DictTagDTO.class)
    public Result saveTag(@RequestBody EncryptedReq<DictTagDTO> req) {
        // The payload's type matches the decryptedClass named in the annotation above, and the
        // cast-free read depends on the two agreeing.
        DictTagDTO dictTagDTO = req.getData();

        //效验数据
        ValidatorUtils.validateEntity(dictTagDTO, DefaultGroup.class);

        // Runs after validateEntity with DefaultGroup only, so constraints that belong solely to
        // UpdateGroup are not checked when creating a tag.
        dictTagService.saveTag(dictTagDTO);

        // An empty Result means success; the saved tag is not echoed back.
        return new Result();
    }

    @PostMapping("updateTag")
    @ApiOperation(value = "修改标签")
    @LogOperation(value = "修改标签", module = "标签管理", operationType = 2)
    @DecryptAndVerify(decryptedClass = DictTagDTO.class)
    public Result updateTag(@RequestBody EncryptedReq<DictTagDTO> req) {
        DictTagDTO dictTagDTO = req.getData();

        //效验数据
        ValidatorUtils.validateEntity(dictTagDTO, DefaultGroup.class, UpdateGroup.class);

        // Validation before this call adds UpdateGroup to DefaultGroup, so an update must pass
        // both sets of constraints before the service sees the DTO.
        dictTagService.updateTag(dictTagDTO);

        return new Result();
    }

    @PostMapping("tree")
    @ApiOperation(value = "树形数据")
    @DecryptAndVerify(decryptedClass = NoParam.class)
    public Result<List<DictTagVO>> tree(@RequestBody EncryptedReq<NoParam> req) {
        // No request data is read; NoParam only satisfies the annotation, and the whole tree comes
        // from the service.
        List<DictTagVO> list =dictTagService.getTreeList();
        // The request's encode value is passed into ok together with the list, so the response is
        // built using the same request's setting.
        return new Result<List<DictTagVO>>().ok(req.getEncode(), list);
    }

    @PostMapping("deleteTag")
    @ApiOperation(value = "删除标签")
    @LogOperation(value = "删除标签", module = "标签管理", operationType = 3)
    @DecryptAndVerify(decryptedClass = IdParam.class)
    public Result deleteTag(@RequestBody EncryptedReq<IdParam> req) {
        IdParam idParam = req.getData();
        //效验数据
        ValidatorUtils.validateEntity(idParam);
        // validateEntity without groups checks IdParam's default constraints first; only the id
        // then reaches deleteTag.
        dictTagService.deleteTag(idParam.getId());
        return new Result();
    }

}
