/*
 * Carries one subclass knowledge-base entry between callers and the service layer; the id must be
 * non-blank only when the update validation group runs, while the content is required under the
 * default group.
 */
package io.briletec.modules.rissubclassbz.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

@Data
public class RisSubclassBzDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@NotBlank(message = "id不能为空",groups = UpdateGroup.class)
	private String id;

	/**检查类型code*/
	private String examTypeCode;

	/**检查类型*/
	private String examTypeName;

	/**内容*/
	@NotBlank(message = "内容不能为空", groups = DefaultGroup.class)
	private String subclassBz;

	private Date createDate;

	private Integer sortIndex;
}
