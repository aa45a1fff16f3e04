/*
 * Query filters for paging DeviceFileEntity rows. One String per filter column is added to the
 * paging fields from PageParam.
 */
package io.briletec.modules.littlecheck.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设备原始数据文件分页参数：品牌、型号、病历号、输出类型为模糊查询。
 */
@Data
@ApiModel("获取设备原始数据分页参数")
public class GetDeviceDataPageParam extends PageParam {

    @ApiModelProperty("品牌")
    private String brand;

    @ApiModelProperty("型号")
    private String model;

    @ApiModelProperty("病历号")
    private String patientId;

    @ApiModelProperty("设备输出类型")
    private String deviceOutType;

    /**
     * Has no constraint, so it may be null like the other filters.
     */
    @ApiModelProperty("机构code")
    private String orgCode;
}
