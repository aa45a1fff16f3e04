/*
 * Paged device search filtered by organization, device id, location, check type, exam type and a
 * list of examine codes, with paging fields inherited from PageParam.
 */
package io.briletec.modules.littlecheck.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok's generated equals and hashCode cover only the fields declared in this class.
 */
@Data
@ApiModel("获取设备分页参数")
public class GetDevicePageParam extends PageParam {

    @ApiModelProperty("机构code")
    private String orgCode;

    @ApiModelProperty("设备id")
    private String idKey;

    @ApiModelProperty("位置")
    private String ip;

    @ApiModelProperty("检查分类")
    private String checkType;

    @ApiModelProperty("检查类型标志位，1：常规，2：特检")
    private Integer examTypeFlag;

    @ApiModelProperty("检查项目code集合")
    private List<String> examineCodeList;

}
