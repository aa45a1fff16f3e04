/*
 * Runs a WebSocket endpoint that groups client sessions by the device ID in the connection path,
 * so anything sent to one device ID reaches all of its open sessions. A static map from device ID
 * to a session set is shared by every endpoint instance. open registers a session and records the
 * ID on the instance, and onClose and onError use that recorded ID to remove the session. Messages
 * received from a client, and calls from other code, go through sendMessage(deviceId, ...), which
 * serializes the payload with Gson and writes it to each session in turn.
 */
package io.briletec.modules.websocket;

import com.alibaba.fastjson.JSON;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import io.briletec.common.exception.RenException;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.websocket.config.WebSocketConfig;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.PathParam;
import javax.websocket.server.ServerEndpoint;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@ServerEndpoint(value = "/websocket/{deviceId}", configurator = WebSocketConfig.class)
@Component
public class WebSocketServer {
    /**
     * 日志信息
     */
    private static final Logger log = LoggerFactory.getLogger(WebSocketServer.class);

    /**
     * 线程安全的Map，按设备ID存放各客户端对应的Session集合。
     */
    private static ConcurrentHashMap<String, CopyOnWriteArraySet<Session>> webSocketMap = new ConcurrentHashMap<>();

    /**
     * 设备ID
     */
    private String deviceId = "";

    /**
     * 连接建立成功调用的方法
     */
    @OnOpen
    public void open(Session session, @PathParam("deviceId") String deviceId) {
        if (StringUtils.isNotBlank(deviceId)) {
            System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",设备ID:" + deviceId + "，已连接");
            //webSocketMap根据deviceId获取CopyOnWriteArraySet<Session>
            CopyOnWriteArraySet<Session> currentSession = webSocketMap.computeIfAbsent(deviceId, k -> new CopyOnWriteArraySet<>());
            // onClose and onError take no path parameter, so they rely on this field. If open
            // never succeeded, it stays empty and their lookup finds no set.
            this.deviceId = deviceId;
            currentSession.add(session);
            webSocketMap.put(deviceId, currentSession);
            System.out.println("设备id：" + deviceId + ",open，连接数：" + currentSession.size());
        } else {
            // A blank ID is refused with an exception rather than registered.
            throw new RenException("设备ID为空，无法连接");
        }
    }

    /**
     * 连接关闭调用的方法
     */
    @OnClose
    public void onClose(Session session) {
        System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",设备ID:" + deviceId + "，已断开连接");
        //webSocketMap根据deviceId获取CopyOnWriteArraySet<Session>
        CopyOnWriteArraySet<Session> currentSession = webSocketMap.get(deviceId);
        // Emptied sets stay in the map after their last session leaves, so both null and empty
        // must be treated as "no sessions".
        if (null != currentSession && currentSession.size() != 0) {
            currentSession.remove(session);
            System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",设备ID:" + deviceId + "，已断开连接");
            System.out.println("设备id：" + deviceId + ",onClose，连接数：" + currentSession.size());
        } else {
            System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",设备ID:" + deviceId + "，已断开连接，没有session消息");
        }
    }

    /**
     * 连接异常调用的方法
     */
    @OnError
    public void onError(Session session, Throwable throwable) {
        System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",设备ID:" + deviceId + "，连接报错，错误信息：" + throwable.getMessage());
        //webSocketMap根据deviceId获取CopyOnWriteArraySet<Session>
        CopyOnWriteArraySet<Session> currentSession = webSocketMap.get(deviceId);
        if (null != currentSession && currentSession.size() != 0) {
            // The error is logged only when a session set was found for the device.
            currentSession.remove(session);
            log.error(throwable.getMessage(),throwable);
        }
    }

    /**
     * 收到客户端消息调用的方法
     */
    @OnMessage
    public void onMessage(@PathParam("deviceId") String deviceId, String msg) {
        // Relays the raw text to every session of the same device, including the sender's own
        // session.
        sendMessage(deviceId, msg);
    }

    /**
     * 将消息推送到指定设备
     *
     * @param message
     * @param deviceId
     */
    public void sendMessage(String deviceId, Object message) {
        if (StringUtils.isNotBlank(deviceId)) {
            //根据deviceId获取CopyOnWriteArraySet<Session>
            CopyOnWriteArraySet<Session> currentSession = webSocketMap.get(deviceId);
            if (null != currentSession && currentSession.size() != 0) {
                System.out.println("设备id：" + deviceId + ",连接数：" + currentSession.size());
                // Iterating a CopyOnWriteArraySet walks a snapshot, so sessions opening or closing
                // during the loop cause no ConcurrentModificationException.
                for (Session session : currentSession) {
                    // The log uses fastjson, while the text actually sent is built by Gson, so the
                    // two renderings may differ.
                    System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",设备ID:" + deviceId + "session信息：" + session + "，发送消息" + JSON.toJSONString(message));
                    sendMessage(session, message);
                }
            } else {
                System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",设备ID:" + deviceId + "，没有session消息");
            }
        } else {
            throw new RenException("设备ID为空,无法推送信息");
        }
    }

    /**
     * 将消息推送到指定session
     *
     * @param session
     * @param message
     */
    public void sendMessage(Session session, Object message) {
        try {
            // Locking on the session keeps two threads from writing to the same blocking remote
            // endpoint at once, which could otherwise fail mid-send.
            synchronized (session) {
                // Longs are written as JSON strings, so 1234567890123456789L becomes
                // "1234567890123456789" and keeps its full precision for JavaScript clients.
                session.getBasicRemote().sendText(new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create().toJson(message));
            }
        } catch (IOException e) {
            // The failure is logged and swallowed, so one broken session does not stop delivery to
            // the rest of the device's sessions.
            log.error("send message error，" + e.getMessage(), e);
        }
    }
}
