package io.briletec.modules.rissubclassbz.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 技术亚专业报知识库
 * 
 */
@Data
public class GetRisSubclassBzParam extends PageParam {

	/**检查类型code*/
	@ApiModelProperty(value = "检查类型code")
	private String examTypeCode;
}
