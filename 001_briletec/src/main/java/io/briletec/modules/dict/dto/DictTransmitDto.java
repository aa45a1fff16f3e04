/*
 * Holds the settings for a one-click transfer of local configuration to a device, as a
 * serializable request body. Lombok generates the accessors, equals, hashCode and toString, and
 * the Swagger annotations describe each field for the API docs. Only deviceId has a validation
 * constraint, so any other field may arrive null.
 */
package io.briletec.modules.dict.dto;

import com.baomidou.mybatisplus.annotation.TableField;

import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "一键传输本地配置dto")
public class DictTransmitDto implements Serializable {
    /**
     * The blank check runs only when validation is invoked with UpdateGroup; under the default
     * group, a missing deviceId is accepted.
     */
    @ApiModelProperty(value = "设备id")
    @NotBlank(message = "设备id不能为空", groups = UpdateGroup.class)
    private String deviceId;
    @ApiModelProperty(value = "本地ip")
    private String localIp;
    @ApiModelProperty(value = "端口号")
    private Integer webSocketPort;
    @ApiModelProperty(value = "本地服务一键传输包id")
    private String jarId;
    @ApiModelProperty(value = "热键")
    private String hotKey;
    /**
     * The 0/1 flags are Integer rather than boolean, so null is possible alongside 0 and 1.
     */
    @ApiModelProperty(value = "是否自动关联，0否，1是")
    private Integer isAutoMate;
    @ApiModelProperty(value = "自动关联天数")
    private Integer autoMateDays;
    @ApiModelProperty(value = "dcm是否自动匹配，0：否，1：是")
    private Integer isAutoMateDcm;
    @ApiModelProperty(value = "机器码")
    private String machineCode;
    @ApiModelProperty(value = "本地授权码")
    private String authorizeCode;
    @ApiModelProperty(value = "选择的一键传输字段id")
    private List<String> fieldIds;
    @ApiModelProperty(value = "监控目录")
    private String monitorDir;
    @ApiModelProperty(value = "dcm处理包")
    private String dcmHandleJarId;
    @ApiModelProperty(value = "查询患者基本信息地址")
    private String queryPatientUrl;
    @ApiModelProperty(value = "pdf上传地址")
    private String uploadPdfUrl;
    @ApiModelProperty(value = "dcm上传地址")
    private String uploadDcmUrl;
    @ApiModelProperty(value = "获取检查号地址")
    private String queryExamNoUrl;
    @ApiModelProperty(value = "dcm文件类型")
    private String modality;
    @ApiModelProperty(value = "csv目录")
    private String csvDir;
    @ApiModelProperty(value = "设备数据库目录")
    private String deviceDbDir;
    @ApiModelProperty(value = "数据核查解析包id")
    private String sjhcjxJarId;
    /**
     * This is the only field without an ApiModelProperty description, so it appears undocumented
     * in the generated API docs.
     */
    private String titleText;
    @ApiModelProperty(value = "1：拼音，2：中文")
    private Integer isPyZw;
    @ApiModelProperty(value = "pdf监控目录")
    private String pdfDir;
    @ApiModelProperty(value = "是否数据核查，0否，1是")
    private Integer isSjhc;
    @ApiModelProperty(value = "数据提取方式，1：报告文件，2：本地服务")
    private Integer dataExtractType;
    @ApiModelProperty(value = "数据核查配置id")
    private String dataExtractConfId;
    @ApiModelProperty(value = "数据核查配置需要展示的字段集合")
    private List<String> dataExtractShowConfIds;
    
    /**
     * This is marked as not a table column for MyBatis-Plus. Changing the value makes streams
     * serialized with the old value fail to deserialize.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;
}
