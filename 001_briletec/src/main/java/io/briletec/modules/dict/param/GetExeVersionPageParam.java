/*
 * Paged query for local service exe versions, filtered by version number, file name and release
 * date.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "获取本地服务exe版本控制分页参数")
public class GetExeVersionPageParam extends PageParam {

    @ApiModelProperty(value = "版本号")
    private String exeVersion;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    /**
     * The release date arrives as a String, and nothing here checks its format.
     */
    @ApiModelProperty(value = "发布日期")
    private String searchDate;

}
