/*
 * Carries one screening exam item between API layers: its code and name, report publishing state,
 * organisation, department, exam locations, bound form templates, linked knowledge entries and
 * reviewing doctor. Lombok's @Data generates accessors, equals, hashCode and toString over every
 * field, so a new field also changes equality. Validation runs per group: only the constraints
 * tagged with the group the caller passes are checked.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.dto.DictExamitemVerifyUserDTO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 筛查项目DTO类
 * 包含检查位置，对应审核医生
 **/
@Data
@ApiModel(value = "筛查项目DTO")
public class ScProjectDTO implements Serializable {
    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "idKey")
    @NotBlank(message = "idKey不能为空", groups = UpdateGroup.class)
    private String idKey;

    /**
     * Checked only when DefaultGroup is among the validated groups.
     */
    @ApiModelProperty(value = "code")
    @NotBlank(message = "code不能为空", groups = DefaultGroup.class)
    private String examineCode;

    @ApiModelProperty(value = "名称")
    @NotBlank(message = "名称不能为空", groups = DefaultGroup.class)
    private String examineItem;

    @ApiModelProperty(value = "报告发布状态 1，检查完成，2：初步报告，3：审核报告")
    @NotNull(message = "报告发布状态不能为空", groups = DefaultGroup.class)
    private Integer pushFlag;

    @ApiModelProperty(value = "机构code")
    private String orgCode;

    @ApiModelProperty(value = "机构名称")
    private String orgName;

    /**
     * One default location id, kept apart from the id set in examAddressIdList.
     */
    @ApiModelProperty(value = "默认检查位置id")
    private String examAddress;

    @ApiModelProperty(value = "默认检查位置房间")
    private String examineRoom;

    /**
     * Ids only; examAddressList carries the matching location objects.
     */
    @ApiModelProperty(value = "检查位置id集合")
    private List<String> examAddressIdList;

    /**
     * Template codes only; bdTemplateList carries the template objects.
     */
    @ApiModelProperty(value = "绑定的模板code集合")
    private List<String> bdTemplateCodeList;

    @ApiModelProperty(value = "知识库查看标志位，0：否，1：是")
    private Integer zsFlag;

    @ApiModelProperty(value = "标准名称")
    private String standardName;

    @ApiModelProperty(value = "标准名称code")
    private String standardCode;

    @ApiModelProperty(value = "检查模态")
    private String examModality;

    /**
     * 分类
     */
    private String category;

    @ApiModelProperty(value = "部门code")
    private String deptCode;

    /**
     * 部门名称
     */
    private String deptName;

    @ApiModelProperty(value = "检查类型名称")
    private String examTypeName;

    @ApiModelProperty(value = "检查类型code")
    private String examTypeCode;

    @ApiModelProperty(value = "检查类型标志位，1：常规，2：特检")
    private Integer examTypeFlag;

    @ApiModelProperty(value = "关联的知识库")
    private List<String> knowIds;

    @ApiModelProperty(value = "知识库名称列表")
    private List<String> knowNames;

    private String bdTemplateCode;

    @ApiModelProperty(value = "默认表单名称")
    private String bdTemplateName;

    @ApiModelProperty(value = "关联的表单列表")
    private List<BdTemplateDTO> bdTemplateList;

    @ApiModelProperty(value = "排序")
    private Integer serialNo;

    private Integer count;

    @ApiModelProperty(value = "是否有效，1：有效，2：无效")
    private Integer isEnabled;

    @ApiModelProperty(value = "完成状态")
    private Integer finishStatus;

    private String finishStatusMsg;

    @ApiModelProperty(value = "审核人工号")
    private String checkUserCode;

    private String checkUserName;

    private String checkUserSignUrl;

    private String risSubclass;

    private List<DictExamAddressDTO> examAddressList;

    /**
     * Reviewer records as objects, beside the single reviewer held in the checkUser fields.
     */
    private List<DictExamitemVerifyUserDTO> verifyUserList;

}
