/*
 * Opens WebSocket sessions on the device channel through connectDevice, each feeding what it
 * receives into its own queue. Text sent from any session comes back, serialised as a JSON string,
 * to every session of the same device, the sender included. A MessageData pushed through
 * WebSocketServer.sendMessage reaches the sessions of the named device only, with its long data
 * written as a string. A session of another device receives neither kind of message.
 */
package io.briletec.modules.websocket;

import io.briletec.JobTest;
import io.briletec.modules.websocket.data.MessageData;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.Session;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/** Device channel: text from one session and pushes from the services reach the sessions of that device only. */
class WebSocketJobTest extends JobTest {
    @Autowired
    private WebSocketServer webSocketServer;

    @Test
    void messagesReachTheSessionsOfTheirDevice() throws Exception {
        BlockingQueue<String> first = new LinkedBlockingQueue<>();
        BlockingQueue<String> second = new LinkedBlockingQueue<>();
        BlockingQueue<String> other = new LinkedBlockingQueue<>();
        try (Session a = connectDevice("t4-dev", first)) {
            a.getBasicRemote().sendText("exam 1 start");
            // The sender gets its own text back, wrapped in quotes as a JSON string.
            assertThat(first.poll(5, TimeUnit.SECONDS)).isEqualTo("\"exam 1 start\"");
            // b shares device t4-dev with a, while c belongs to another device.
            try (Session b = connectDevice("t4-dev", second); Session c = connectDevice("t4-other", other)) {
                b.getBasicRemote().sendText("exam 1 done");
                assertThat(first.poll(5, TimeUnit.SECONDS)).isEqualTo("\"exam 1 done\"");

                MessageData message = new MessageData();
                message.setType(1);
                message.setData(12345678901234L);
                webSocketServer.sendMessage("t4-dev", message);
                // The long value arrives quoted, as a JSON string rather than a number.
                String json = "{\"type\":1,\"data\":\"12345678901234\"}";
                assertThat(first.poll(5, TimeUnit.SECONDS)).isEqualTo(json);
                // b receives its own echo and the push, in an order the test does not fix.
                assertThat(List.of(second.poll(5, TimeUnit.SECONDS), second.poll(5, TimeUnit.SECONDS))).containsExactlyInAnyOrder("\"exam 1 done\"", json);
                // A short wait shows that c received neither the text nor the push.
                assertThat(other.poll(300, TimeUnit.MILLISECONDS)).isNull();
            }
        }
    }
}
