package io.briletec.modules.register.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.outside.param.AsyncZeissFileParam;
import io.briletec.modules.outside.vo.WxExamItemDataVO;
import io.briletec.modules.register.dto.ExamItemDTO;
import io.briletec.modules.register.entity.RegisterItemEntity;
import io.briletec.modules.register.param.DelRegisterParam;
import io.briletec.modules.register.param.UpdateExamStatusParam;
import io.briletec.modules.register.vo.CheckCountFormartVO;
import io.briletec.modules.register.vo.OneKeyTansExamVO;
import io.briletec.modules.register.vo.RegisterExamInfoVO;
import io.briletec.modules.register.vo.RegisterItemInfoVO;

import java.util.List;
import java.util.Map;

/**
 * 检查登记信息
 */
public interface RegisterItemService extends BaseService<RegisterItemEntity> {
    /**
     * 保存方法
     */
    void save(String registerNo, String registerCode, String name, String phone, List<ExamItemDTO> examItemList);

    /**
     * 根据开单号删除
     */
    void deleteByRisNo(DelRegisterParam param);

    /**
     * 获取已执行检查项目数量
     */
    Integer getExecuteItem(String risNo, Integer status);

    /**
     * 取消检查项目
     */
    void cancelExamItem(UpdateExamStatusParam param);

    /**
     * 获取检查项目列表
     */
    List<RegisterItemInfoVO> getExamItemList(String icRegisterNo);

    /**
     * 获取检查项目列表和日志
     */
    List<RegisterItemInfoVO> getExamItemListWithLog(String icRegisterNo);

    /**
     * 完成检查项目
     */
    void finishExamItem(UpdateExamStatusParam param);

    /**
     * 分页查询
     */
    PageData<RegisterExamInfoVO> page(Map<String, Object> params);

    /**
     * 呼叫检查项目
     */
    void callExamItemHj(UpdateExamStatusParam param);

    /**
     * 判断存在占位或见习医生
     */
    CheckCountFormartVO checkCount(Map<String, Object> params);

    /**
     * 更新一键传输状态
     */
    void updateOneKeyTransStatus(String risNo);

    /**
     * 更新撤销报告
     */
    void updateHandCancelReport(String examNo);

    /**
     * 获取已撤销报告的病人列表
     */
    PageData<RegisterExamInfoVO> getHandCancelPatientList(Map<String, Object> params);

    /**
     * 获取检查项目
     */
    List<WxExamItemDataVO> getWxExamItemList(List<String> risNos, String beginTime, String endTime);

    /**
     * 根据检查号获取登记信息
     */
    RegisterItemEntity selectInfoByExamNo(String examNo);

    /**
     * 根据检查号获取检查方式
     */
    String getModalityByExamNo(String examNo);

    /**
     * 自动匹配检查项目信息
     */
    List<OneKeyTansExamVO> getAutoMatchPatient(Map<String, Object> params);

    /**
     * 手动匹配 分页
     */
    PageData<OneKeyTansExamVO> getHandleOperaMatchPatientPage(Map<String, Object> params);

    /**
     * 手动匹配
     */
    List<OneKeyTansExamVO> getHandleOperaMatchPatientList(Map<String, Object> params);

    /**
     * 获取检查项目信息
     */
    RegisterItemInfoVO getExamItemInfo(String risNo);

    /**
     * 异步生成ZEISS文件
     */
    void asyncZeissFile(AsyncZeissFileParam param);

    /**
     * 根据检查号查询是否开启推送叮叮接口
     */
    Integer getItemPushFlagByExamNo(String examNo);

    /**
     * 获取检查项目信息List
     */
    List<RegisterExamInfoVO> getExportItemList(Map<String, Object> params);
}
