/*
 * Holds the shared plumbing of the group, team and user helpers: credentials, client details, the
 * Axiom factory and the namespace taken from the bridge. initUtil must run first, because every
 * element built here uses that factory and namespace, and every lookup uses the namespace.
 * Requests start from buildRootElement, which adds the login and client elements; responses are
 * read by direct-child lookups in the same namespace, with parseResponseStatus and
 * verifyQueryResponse turning the return/status node into text or an exception.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.util.exceptions.WSQueryException;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.log4j.Logger;

public abstract class AbstractWSUtil implements WSUtil {
	/* Shared Constants */
	public static final String SEARCH_PARAMETERS_NODE = "searchParameters";
	public static final String SEARCH_CRITERIA_NODE = "searchCriteria";
	public static final String TARGET_NAME_NODE = "targetName";
	public static final String NULL_STATUS_MSG = "No status responded from Web Service";
	/* Shared Resources */
	private APWSBridge bridge = null;
	private String wsUser = null;
	private String wsPassword = null;
	/**
	 * Sent as the company element of every request and used in log lines; only setWSCompany
	 * changes it.
	 */
	private String wsCompany = "Default Company";
	private String clientIP = "unknown";
	private String clientOSUser = "unknown";
	private OMFactory factory;
	private OMNamespace namespace;
	/**
	 * Timestamp pattern: day first, 12-hour clock with an AM/PM marker; initUtil sets it to GMT.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat(
			"dd/MM/yyyy h:mm:ss a");
	private Logger logger;
	
	protected void initUtil(APWSBridge bridge, String wsUser, String wsPassword) throws AxisFault {
		this.logger = Logger.getLogger(this.getClass());
		this.setBridge(bridge);
		// The connection is opened before the namespace is read from the bridge; a failure here
		// propagates as AxisFault and leaves the util without factory or namespace.
		bridge.initClientConnection();
		this.setWSUser(wsUser);
		this.setWSPassword(wsPassword);
		this.setFactory(OMAbstractFactory.getOMFactory());
		this.setNamespace(this.getBridge().getAPNamespace());

		try {
			// If the local host lookup fails the exception is dropped and clientIP stays unknown.
			InetAddress localHost = InetAddress.getLocalHost();
			this.setClientIP(localHost.getHostAddress());
		} catch (Exception ex) {
		}

		// A missing user.name property falls back to unknown.
		String clientOSUser = System.getProperty("user.name");
		if (clientOSUser == null)
			clientOSUser = "unknown";
		this.setClientOSUser(clientOSUser);

		this.formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	}
	
	public OMElement buildRootElement(java.lang.String name) {
		OMElement root = this.buildElement(name);

		// Each request root gets six children in this order: user, password, client timestamp in
		// GMT, client IP, OS user and company, followed by whatever the caller adds.
		this.buildElement(root, USER_NODE_NAME, this.getWSUser());
		this.buildElement(root, PASSWORD_NODE_NAME, this.getWSPassword());
		this.buildElement(root, CLIENT_TS_NODE_NAME, this.formatter.format(new Date()));
		this.buildElement(root, CLIENT_IP_NODE_NAME, this.getClientIP());
		this.buildElement(root, CLIENT_OS_USER_NODE_NAME, this.getClientOSUser());
		this.buildElement(root, COMPANY_NODE_NAME, this.getWSCompany());

		return root;
	}

	public OMElement buildElement(java.lang.String name) {
		return this.getFactory().createOMElement(name, this.getNamespace());
	}

	public OMElement buildElement(java.lang.String name, java.lang.String value) {
		OMElement elm = this.buildElement(name);
		// A null value leaves the element empty instead of holding text.
		if (value != null) {
			elm.setText(value);
		}
		return elm;
	}

	public OMElement buildElement(OMElement parent, java.lang.String name) {
		OMElement elm = this.buildElement(name);
		// The new element is returned, not the parent, so callers can nest further children under
		// it.
		parent.addChild(elm);
		return elm;
	}

	public OMElement buildElement(OMElement parent, java.lang.String name, java.lang.String value) {
		OMElement elm = this.buildElement(name, value);
		parent.addChild(elm);
		return elm;
	}

	public OMElement joinElements(OMElement parent, OMElement child) {
		parent.addChild(child);
		// Returns the parent so joins can be chained.
		return parent;
	}

	public String parseResponseStatus(OMElement response) {
		// Both lookups are direct-child searches in the bridge namespace, so a return node nested
		// deeper, or in another namespace, is not found.
		String schema = this.getNamespace().getNamespaceURI();
		QName returnName = new QName(schema, RETURN_NODE_NAME);
		QName statusName = new QName(schema, STATUS_NODE_NAME);

		// Null when the response lacks a return node or its status child.
		OMElement returnElement = response.getFirstChildWithName(returnName);
		OMElement status = returnElement == null ? null : returnElement.getFirstChildWithName(statusName);

		return status == null ? null : status.getText();
	}

	public OMElement getElementByNodeName(OMElement parent, java.lang.String name) {
		String schema = this.getNamespace().getNamespaceURI();
		QName qname = new QName(schema, name);
		// Only direct children are searched and the first match wins; a null parent throws.
		return parent.getFirstChildWithName(qname);
	}

	public Iterator<OMElement> getChildernWithName(OMElement parent, String name) {
		String schema = this.getNamespace().getNamespaceURI();
		QName qname = new QName(schema, name);
		// Yields every direct child with this name, in document order.
		return parent.getChildrenWithName(qname);
	}

	protected void verifyQueryResponse(OMElement response) {
		String status = this.parseResponseStatus(response);
		if (status == null) {
			throw new WSQueryException(NULL_STATUS_MSG);
		}

		// The comparison is exact, so a status of "ok" is rejected with its own text as the
		// message.
		if (!status.equals(OK_STATUS)) {
			throw new WSQueryException(status);
		}
	}

	/* Accessors and Mutators */
	public APWSBridge getBridge() {
		return bridge;
	}

	public void setBridge(APWSBridge bridge) {
		this.bridge = bridge;
	}

	public String getClientIP() {
		return clientIP;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public String getClientOSUser() {
		return clientOSUser;
	}

	public void setClientOSUser(String clientOSUser) {
		this.clientOSUser = clientOSUser;
	}

	public OMFactory getFactory() {
		return factory;
	}

	public void setFactory(OMFactory factory) {
		this.factory = factory;
	}

	public OMNamespace getNamespace() {
		return namespace;
	}

	public void setNamespace(OMNamespace namespace) {
		this.namespace = namespace;
	}

	public String getWSUser() {
		return wsUser;
	}

	public String getWSCompany() {
		return wsCompany;
	}

	public void setWSCompany(String wsCompany) {
		this.wsCompany = wsCompany;
	}

	public void setWSUser(String wsUser) {
		this.wsUser = wsUser;
	}

	public String getWSPassword() {
		return wsPassword;
	}

	public void setWSPassword(String wsPassword) {
		this.wsPassword = wsPassword;
	}
	
	public Logger getLogger() {
		return logger;
	}
}
