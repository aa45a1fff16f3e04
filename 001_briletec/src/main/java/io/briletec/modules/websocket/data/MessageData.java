package io.briletec.modules.websocket.data;

import lombok.Data;

import java.io.Serializable;

/**
 * websocket 推送给设备的消息
 */
@Data
public class MessageData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 消息类型  1：检查项目信息
     */
    private Integer type;
    /**
     * 自定义类型  1：pdf报告上传   2：dcm文件上传
     */
    private Integer customizeType;
    /**
     * 消息数据
     */
    private Object data;
}
