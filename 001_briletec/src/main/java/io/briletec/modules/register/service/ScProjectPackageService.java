package io.briletec.modules.register.service;

import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.register.dto.ScProjectPackageDTO;
import io.briletec.modules.register.entity.ScProjectPackageEntity;
import io.briletec.modules.register.vo.ProjectPackageTreeVO;

import java.util.List;

/**
 * 检查项目套餐
 */
public interface ScProjectPackageService extends BaseService<ScProjectPackageEntity> {

    /**
     * 保存
     */
    Result savePackage(ScProjectPackageDTO dto);

    /**
     * 修改
     */
    Result updatePackage(ScProjectPackageDTO dto);

    /**
     * 根据Id删除
     */
    void deletePackage(String id);

    /**
     * 根据id查询明细
     */
    ScProjectPackageDTO getInfo(String id);

    /**
     * 查询套餐，不包含项目
     */
    List<ScProjectPackageDTO> getList(String model, Integer use);

    /**
     * 判断名称或代码是否重复
     */
    Integer judgeExist(String name, String code);

    /**
     * 查询套餐列表 树形结构
     */
    List<ProjectPackageTreeVO> getListContainProject(String keyword, Integer typeId);
}
