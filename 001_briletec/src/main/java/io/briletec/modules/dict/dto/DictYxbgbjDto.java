/*
 * Carries one device's image-report editing settings. Only deviceId is validated, and its
 * @NotBlank names no group. It therefore falls into the Bean Validation Default group and runs
 * only when that group is validated.
 */
package io.briletec.modules.dict.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 影像报告编辑配置dto：保存人和保存时间由服务端填写
 */
@Data
@ApiModel(value = "影像报告编辑配置dto")
public class DictYxbgbjDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备id")
    @NotBlank(message = "设备id不能为空")
    private String deviceId;
    @ApiModelProperty(value = "是否启用")
    private Integer isOpen;
    private String cjfs;
    private String cjkjj;
    private String txscfs;
    private Integer isCjhljcrbg;
    private Integer isJqgdqy;
    /**
     * The gdqy, hxbg and zxbg fields each come as four Strings suffixed X, Y, W and H, and nothing
     * here checks that they hold numbers.
     */
    private String gdqyX;
    private String gdqyY;
    private String gdqyW;
    private String gdqyH;
    private Integer isJqsbtxqy;
    private Integer isJqzgpmqy;
    private String hxbgX;
    private String hxbgY;
    private String hxbgW;
    private String hxbgH;
    private String zxbgX;
    private String zxbgY;
    private String zxbgW;
    private String zxbgH;
    @ApiModelProperty(value = "分辨率宽")
    private String fblW;
    @ApiModelProperty(value = "分辨率高")
    private String fblH;
    private Integer isShowType;
}
