/*
 * Registers a ServerEndpointExporter bean so Spring publishes standard javax.websocket
 * @ServerEndpoint beans to the container; the class also extends the endpoint Configurator.
 */
package io.briletec.modules.websocket.config;

import javax.websocket.server.ServerEndpointConfig;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

@Configuration
public class WebSocketConfig extends ServerEndpointConfig.Configurator {

	@Bean
	public ServerEndpointExporter serverEndpointExporter() {
		return new ServerEndpointExporter();
	}
}
