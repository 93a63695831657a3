package stubs.telviro;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * STAND-IN placeholder, not the real product: to be written.
 */
public class JavaClient implements HttpHandler {

	public void handle(HttpExchange exchange) {
		exchange.close();
	}
}
