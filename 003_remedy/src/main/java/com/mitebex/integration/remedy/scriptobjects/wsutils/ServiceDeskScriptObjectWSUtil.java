package com.mitebex.integration.remedy.scriptobjects.wsutils;

import com.mitebex.integration.remedy.util.AbstractRemedyWSUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Transport of ServiceDeskScriptObject: sends each request to the web service named by its first
 * argument, with the AuthenticationInfo header of the current credentials, and hands the reply
 * back as dom4j nodes that keep their prefixes. Request elements are in the namespace
 * urn:schema; reply nodes are looked up by name in urn:responseSchema. A null schema or response
 * schema falls back to the one given to the constructor.
 */
public class ServiceDeskScriptObjectWSUtil extends AbstractRemedyWSUtil implements Cloneable {

	public static final String ARS_PATH = "/arsys/services/ARService?";
	public static final String WEB_SERVICE = "webService=";
	public static final String PREFIX = "urn";

	private static final String QUALIFICATION_NODE = "Qualification";
	private static final String START_RECORD_NODE = "startRecord";
	private static final String MAX_LIMIT_NODE = "maxLimit";

	private String host;
	private String port;
	private String serverName;
	private String user;
	private String password;
	private String defaultSchema;
	private String defaultResponseSchema;

	public ServiceDeskScriptObjectWSUtil(String host, String port, String serverName,
			String userName, String password, String schema, String responseSchema) {
		this.host = host;
		this.port = port;
		this.serverName = serverName;
		this.user = userName;
		this.password = password;
		this.defaultSchema = schema;
		this.defaultResponseSchema = responseSchema;
		setArsPath(ARS_PATH);
		setPrefix(PREFIX);
	}

	/**
	 * Sends one child per term and returns the reply element, or its first descendant named
	 * respField when one is given (null when there is none).
	 */
	public Node sendRemedyRequest(String service, String requestName, String schema,
			String responseSchema, Map<String, String> terms, String respField) throws Exception {
		return sendComplexRemedyRequest(service, requestName, schema, responseSchema,
				terms == null ? null : new LinkedHashMap<String, Object>(terms), respField);
	}

	/**
	 * As sendRemedyRequest, where a term whose value is a map becomes nested elements.
	 */
	public Node sendComplexRemedyRequest(String service, String requestName, String schema,
			String responseSchema, Map<String, Object> terms, String respField) throws Exception {
		OMElement request = connect(service, schema, requestName);
		addTerms(request, terms);
		Element reply = send(request, responseSchema);

		if (respField == null) {
			return reply;
		}
		List<Element> found = descendants(reply, respField);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Sends <requestName><qualField>value</qualField></requestName> and returns the first
	 * descendant of the reply named listNode, or null.
	 */
	public Node queryNode(String service, String requestName, String schema,
			String responseSchema, String qualField, String value, String listNode) throws Exception {
		OMElement request = connect(service, schema, requestName);
		buildElement(request, qualField, value);
		List<Element> found = descendants(send(request, responseSchema), listNode);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Sends the list request (qualification, start record, maximum) and returns every descendant
	 * of the reply named targetNode.
	 */
	public List<Node> queryList(String service, String requestName, String schema,
			String responseSchema, String qualification, String startRecord, String maxLimit,
			String targetNode) throws Exception {
		OMElement request = connect(service, schema, requestName);
		buildElement(request, QUALIFICATION_NODE, qualification);
		buildElement(request, START_RECORD_NODE, startRecord);
		buildElement(request, MAX_LIMIT_NODE, maxLimit);
		return new ArrayList<Node>(descendants(send(request, responseSchema), targetNode));
	}

	/**
	 * The non-empty texts of the nodes queryList returns, sorted and without repeats.
	 */
	public SortedSet<String> getSortedList(String service, String requestName, String schema,
			String responseSchema, String qualification, String startRecord, String maxLimit,
			String targetNode) throws Exception {
		SortedSet<String> result = new TreeSet<String>();
		for (Node n : queryList(service, requestName, schema, responseSchema, qualification,
				startRecord, maxLimit, targetNode)) {
			if (n.getText() != null && n.getText().length() > 0) {
				result.add(n.getText());
			}
		}
		return result;
	}

	/**
	 * Opens a client for the service with the current credentials and returns the empty request
	 * element.
	 */
	private OMElement connect(String service, String schema, String requestName) throws AxisFault {
		setWebService(WEB_SERVICE + service);
		setSchema(PREFIX + ":" + (schema == null ? defaultSchema : schema));
		initRemedyUtil(host, port, serverName, user, password);
		return buildElement(requestName);
	}

	private void addTerms(OMElement parent, Map<String, Object> terms) {
		if (terms == null) {
			return;
		}
		for (Map.Entry<String, Object> term : terms.entrySet()) {
			if (term.getValue() instanceof Map) {
				addTerms(buildElement(parent, term.getKey()), (Map<String, Object>) term.getValue());
			} else {
				buildElement(parent, term.getKey(),
						term.getValue() == null ? null : term.getValue().toString());
			}
		}
	}

	/**
	 * Sends the request and reads the reply into dom4j, prefixes kept. Faults propagate.
	 */
	private Element send(OMElement request, String responseSchema) throws Exception {
		setResponseSchema(PREFIX + ":"
				+ (responseSchema == null ? defaultResponseSchema : responseSchema));
		OMElement response = getBridge().sendReceive(request);
		return DocumentHelper.parseText(response.toString()).getRootElement();
	}

	/**
	 * Descendants of element in document order with that local name in the response namespace.
	 */
	private List<Element> descendants(Element element, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Iterator<Element> i = element.elementIterator(); i.hasNext();) {
			Element child = i.next();
			if (child.getName().equals(name)
					&& child.getNamespaceURI().equals(getResponseSchema())) {
				result.add(child);
			}
			result.addAll(descendants(child, name));
		}
		return result;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * An independent copy: its credentials and client can change without touching this one.
	 */
	public ServiceDeskScriptObjectWSUtil clone() {
		try {
			return (ServiceDeskScriptObjectWSUtil) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
