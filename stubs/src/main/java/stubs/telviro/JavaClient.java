// STAND-IN for the TelviRo Java Client endpoint; not the real product.
package stubs.telviro;

import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import stubs.Soap;

/**
 * STAND-IN, not the real product: the TelviRo Java Client's HTTP endpoint, where the Netcool sync
 * posts its error report. It takes the form field "message", keeps the transaction it carries
 * (in RECEIVED, and printed) and answers a transaction whose header subclass is OK, or Error when
 * the post carries no transaction XML.
 */
public class JavaClient implements HttpHandler {

	/** Every transaction received, oldest first. */
	public static final List<String> RECEIVED = new CopyOnWriteArrayList<String>();

	public void handle(HttpExchange exchange) {
		String subclass = "Error";
		try {
			String message = null;
			for (String field : Soap.readText(exchange).split("&")) {
				if (field.startsWith("message=")) {
					message = URLDecoder.decode(field.substring(8), StandardCharsets.UTF_8);
				}
			}
			if ("transaction".equals(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(message))).getDocumentElement().getNodeName())) {
				RECEIVED.add(message);
				System.out.println("Java Client received: " + message);
				subclass = "OK";
			}
		} catch (Exception e) {
			// no field "message", or no XML in it: answered with Error
		}
		try {
			Soap.send(exchange, 200, "<transaction><header><subclass>" + subclass + "</subclass></header></transaction>");
		} catch (Exception e) {
			exchange.close();
		}
	}
}
