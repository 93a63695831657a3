// STAND-IN helper for the stand-in services of stubs/ (SOAP 1.1 reading and replies); not the real product.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;

/**
 * STAND-IN helper: reads SOAP 1.1 requests and writes SOAP 1.1 replies and faults for the
 * stand-in services of this folder.
 */
public class Soap {

	public static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Parses the posted envelope (namespace aware). */
	public static Document read(HttpExchange exchange) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		try (InputStream in = exchange.getRequestBody()) {
			return f.newDocumentBuilder().parse(in);
		}
	}

	/** The first element child of the envelope's Header, or null. */
	public static Element header(Document request) {
		return firstChild(request.getDocumentElement(), "Header");
	}

	/** The first element child of the envelope's Body: the operation. */
	public static Element operation(Document request) {
		Element body = firstChild(request.getDocumentElement(), "Body");
		return body == null ? null : firstElement(body);
	}

	/** The first element child of parent with the given local name, or null. */
	public static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(localName(n))) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The first element child of parent, or null. */
	public static Element firstElement(Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The text of the first child element with that local name, or null. */
	public static String childText(Element parent, String localName) {
		Element e = parent == null ? null : firstChild(parent, localName);
		return e == null ? null : e.getTextContent();
	}

	public static String localName(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	/** A new empty document to build a reply body in. */
	public static Document newDocument() throws Exception {
		DocumentBuilder b = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		return b.newDocument();
	}

	/** Appends a child element in namespace ns (with its text when text is not null). */
	public static Element add(Element parent, String ns, String name, String text) {
		Element e = parent.getOwnerDocument().createElementNS(ns, name);
		if (text != null) {
			e.setTextContent(text);
		}
		parent.appendChild(e);
		return e;
	}

	/** Sends body wrapped in an envelope, compact, status 200. */
	public static void reply(HttpExchange exchange, Element body) throws Exception {
		send(exchange, 200, "<soapenv:Envelope xmlns:soapenv=\"" + ENV_NS + "\"><soapenv:Body>"
				+ serialize(body) + "</soapenv:Body></soapenv:Envelope>");
	}

	/** Sends a SOAP 1.1 fault, status 500. */
	public static void fault(HttpExchange exchange, String message) throws Exception {
		send(exchange, 500, "<soapenv:Envelope xmlns:soapenv=\"" + ENV_NS + "\"><soapenv:Body><soapenv:Fault>"
				+ "<faultcode>soapenv:Server</faultcode><faultstring>" + escape(message)
				+ "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>");
	}

	public static void send(HttpExchange exchange, int status, String text) throws Exception {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static String serialize(Node node) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(node), new StreamResult(w));
		return w.toString();
	}

	public static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Reads the whole request body as text (for form posts). */
	public static String readText(HttpExchange exchange) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		exchange.getRequestBody().transferTo(out);
		return out.toString(StandardCharsets.UTF_8);
	}
}
