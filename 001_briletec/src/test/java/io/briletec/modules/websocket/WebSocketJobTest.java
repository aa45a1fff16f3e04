package io.briletec.modules.websocket;

import io.briletec.JobTest;
import io.briletec.modules.websocket.data.MessageData;

import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.Session;
import javax.websocket.WebSocketContainer;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;

import static org.assertj.core.api.Assertions.assertThat;

/** Device channel: text from one session and pushes from the services reach the sessions of that device only. */
class WebSocketJobTest extends JobTest {
    @LocalServerPort
    private int port;
    @Autowired
    private WebSocketServer webSocketServer;

    private Session connect(String deviceId, BlockingQueue<String> received) throws Exception {
        WebSocketContainer container = ContainerProvider.getWebSocketContainer();
        return container.connectToServer(new Endpoint() {
            @Override
            public void onOpen(Session session, EndpointConfig config) {
                session.addMessageHandler(String.class, received::add);
            }
        }, ClientEndpointConfig.Builder.create().build(), URI.create("ws://127.0.0.1:" + port + "/websocket/" + deviceId));
    }

    @Test
    void messagesReachTheSessionsOfTheirDevice() throws Exception {
        BlockingQueue<String> first = new LinkedBlockingQueue<>();
        BlockingQueue<String> second = new LinkedBlockingQueue<>();
        BlockingQueue<String> other = new LinkedBlockingQueue<>();
        try (Session a = connect("t4-dev", first)) {
            a.getBasicRemote().sendText("exam 1 start");
            assertThat(first.poll(5, TimeUnit.SECONDS)).isEqualTo("\"exam 1 start\"");
            try (Session b = connect("t4-dev", second); Session c = connect("t4-other", other)) {
                b.getBasicRemote().sendText("exam 1 done");
                assertThat(first.poll(5, TimeUnit.SECONDS)).isEqualTo("\"exam 1 done\"");

                MessageData message = new MessageData();
                message.setType(1);
                message.setData(12345678901234L);
                webSocketServer.sendMessage("t4-dev", message);
                String json = "{\"type\":1,\"data\":\"12345678901234\"}";
                assertThat(first.poll(5, TimeUnit.SECONDS)).isEqualTo(json);
                assertThat(List.of(second.poll(5, TimeUnit.SECONDS), second.poll(5, TimeUnit.SECONDS))).containsExactlyInAnyOrder("\"exam 1 done\"", json);
                assertThat(other.poll(300, TimeUnit.MILLISECONDS)).isNull();
            }
        }
    }
}
