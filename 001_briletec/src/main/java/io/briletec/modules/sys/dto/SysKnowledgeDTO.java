/*
 * Holds one knowledge-base entry for the API, with Lombok generating accessors, equals and
 * toString. Under DefaultGroup, pid, name, code and type must be present, while id is checked only
 * under UpdateGroup, so an entry can be submitted before it has one.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("知识库")
public class SysKnowledgeDTO implements Serializable {
	@ApiModelProperty("id")
	@NotBlank(message="id不能为空", groups = UpdateGroup.class)
	private String id;
	@ApiModelProperty("pid")
	@NotBlank(message="pid不能为空", groups = DefaultGroup.class)
    private String pid;
	@ApiModelProperty("名称")
	@NotBlank(message="名称不能为空", groups = DefaultGroup.class)
    private String knowName;
	@ApiModelProperty("编码")
	@NotBlank(message="名称不能为空", groups = DefaultGroup.class)
    private String knowCode;
    /**
     * These creator and ordering fields, like the four text fields below, carry no constraint and
     * may be null.
     */
    private String createUserCode;
    private String createUserName;
    private Integer sortIndex;

	@ApiModelProperty("适应证")
    private String syz;
	@ApiModelProperty("禁忌证")
    private String jjz;
	@ApiModelProperty("注意事项")
    private String zysx;
	@ApiModelProperty("注意事项")
    private String czff;
	/**
	 * Per the label, 1 to 5 pick the kind of entry, but values outside that range are not rejected
	 * here.
	 */
	@ApiModelProperty("知识库类型，1：医技，2：门诊，3：手术，4：住院，5：治疗")
	@NotNull(message="知识库类型不能为空", groups = DefaultGroup.class)
    private Integer knowType;

    private Date createDate;
}
