/*
 * Holds one WeChat education push record: its push URL, push name, push time and education sheet
 * name, with Lombok-generated accessors.
 */
package io.briletec.modules.outside.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel("微信宣教dto")
public class WxXjVO implements Serializable {

    private static final long serialVersionUID = 1L;


    //微信推送url
    private String sendUrl;
    //微信推送名称
    private String name;
    //微信推送时间
    private Date pushDate;
    //宣教单名称
    private String xjName;
}
