package io.briletec.modules.sys.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.sys.dto.SysDeptDTO;
import io.briletec.modules.sys.entity.SysDeptEntity;

import java.util.List;
import java.util.Map;

/**
 * 部门管理
 *
 */
public interface SysDeptService extends BaseService<SysDeptEntity> {

    /**
     * 部门列表
     * @param params 参数
     * @return 部门列表
     */
    List<SysDeptDTO> getList(Map<String, Object> params);

    /**
     * 获取部门详情
     * @param id 部门id
     * @return 部门详情
     */
    SysDeptDTO getInfo(String id);
    /**
     * 保存部门
     * @param sysDeptDTO 部门信息
     */
    void saveDept(SysDeptDTO sysDeptDTO);

    /**
     * 修改部门
     * @param sysDeptDTO 部门信息
     */
    void updateDept(SysDeptDTO sysDeptDTO);

    /**
     * 删除部门
     * @param id 部门id
     */
    void delete(String id);

    /**
     * Takes one department id and returns a list of id strings, so callers iterate the result
     * rather than reading a single id.
     */
    List<String> getSubDeptIdList(String deptId);

    /***
     * 根据机构CODE和部门CODE获取部门信息
     * @param orgCode
     * @param deptCode
     * @return
     */
    SysDeptEntity getInfoByOrgAndDeptCode(String orgCode,String deptCode);

    List<SysDeptEntity> getListByDeptIds(List<String> deptCodes);

    /**
     * 根据医疗机构代码统计科室
     * @param orgCode 医疗机构代码
     * @return 科室数量
     */
    Integer selectCountByOrgCode(String orgCode);

    /**
     * Keyed by organisation code plus department code, the same pair getInfoByOrgAndDeptCode
     * takes; a department code alone is not the key.
     */
    String getDeptName(String orgCode, String deptCode);
}
