/*
 * Paging parameters inherited from PageParam, extended with an execution status and an execution
 * date.
 */
package io.briletec.modules.sqlexecute.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value="获取sql文件分页参数")
public class GetSqlExecutePageParam extends PageParam {

	/**
	 * Boxed Integer, so it may be left null.
	 */
	private Integer executeStatus;

	/**
	 * Kept as a String, unlike the entity's Date; this class fixes no date format.
	 */
	private String executeDate;
}
