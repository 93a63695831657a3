// STAND-IN server for the TelviRo web service, its Java Client and the Remedy mid-tier; not the real product.
package stubs;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN, not the real product: one loopback HTTP server that plays the TelviRo web service,
 * the TelviRo Java Client and the Remedy mid-tier web services for this project's code.
 * Start: java stubs.StandInServer [port] (default 8888).
 */
public class StandInServer {

	/** Starts the server on the given port (0 picks a free one) and returns it running. */
	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/services/TelviRoWebService", new stubs.telviro.TelviRoWebService());
		server.createContext("/javaclient", new stubs.telviro.JavaClient());
		server.createContext("/arsys/services/ARService", new stubs.remedy.RemedyMidTier());
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
		HttpServer server = start(port);
		System.out.println("Stand-in server listening on 127.0.0.1:" + server.getAddress().getPort());
	}
}
