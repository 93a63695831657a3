/*
 * Shared base for the Remedy SOAP helpers, holding the endpoint pieces and the namespaces that
 * subclasses set before calling initRemedyUtil. initRemedyUtil builds the URL from arsPath and
 * webService, opens an APWSBridge with schema and prefix, and attaches an AuthenticationInfo
 * header carrying the credentials and the authentication, locale and time-zone values. Responses
 * are read through getElementByNodeName and getChildernWithName, which match elements only in the
 * responseSchema namespace.
 */
package com.mitebex.integration.remedy.util;

import com.mitebex.integration.util.APWSBridge;
import com.mitebex.integration.util.AbstractWSUtil;

import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.log4j.Logger;

public abstract class AbstractRemedyWSUtil extends AbstractWSUtil{

	private String arsPath;

	public static final String AUTHEN_PARENT_NODE = "AuthenticationInfo";
	public static final String USER_NAME_NODE = "userName";
	public static final String PASSWORD_NODE = "password";
	public static final String AUTHENTICATION_NODE = "authentication";
	public static final String LOCALE_NODE = "locale";
	public static final String TIME_ZONE_NODE = "timeZone";

	private String authentication;
	private String locale;
	private String timeZone;
	private String prefix;
	private String responseSchema;
	private String schema;
	private String webService;

	/**
	 * Builds the AuthenticationInfo header from the given credentials plus the current
	 * authentication, locale and timeZone fields, so those fields must be set before
	 * initRemedyUtil if the header should carry them.
	 */
	protected OMElement buildHeader(String username, String password) {
		OMElement parentNode = buildElement(AUTHEN_PARENT_NODE);
		buildElement(parentNode, USER_NAME_NODE, username);
		buildElement(parentNode, PASSWORD_NODE, password);
		buildElement(parentNode, AUTHENTICATION_NODE, getAuthentication());
		buildElement(parentNode, LOCALE_NODE, getLocale());
		buildElement(parentNode, TIME_ZONE_NODE, getTimeZone());

		return parentNode;
	}

	/**
	 * Returns null here. The Remedy helpers build their request roots with buildElement instead.
	 */
	@Override
	public OMElement buildRootElement(String api_method) {
		return null;
	}

	protected String buildURL(String host, String port, String serverName) {
		StringBuilder url = new StringBuilder("http://");
		url.append(host);

		if (port != null && port.length() > 0) {
			url.append(":");
			url.append(port);
		}

		url.append(getArsPath());
		url.append("server=");
		url.append(serverName);
		url.append("&");
		url.append(getWebService());
		return url.toString();
	}

	/**
	 * Matches only elements whose namespace equals responseSchema, so a wrong response schema
	 * makes every lookup return null.
	 */
	public OMElement getElementByNodeName(OMElement responseRoot, String nodeName) {
		return responseRoot.getFirstChildWithName(new QName(
				getResponseSchema(), nodeName));
	}

	public Iterator<OMElement> getChildernWithName(OMElement node, String nodeName) {
		return node.getChildrenWithName(new QName(getResponseSchema(), nodeName));
	}

	/**
	 * Reads arsPath, webService, schema and prefix, so subclasses set these before calling it.
	 * Each call replaces the bridge and its client.
	 */
	protected void initRemedyUtil(String host, String port, String serverName,
			String userName, String password) throws AxisFault {
		APWSBridge bridge = new APWSBridge("", "");
		setBridge(bridge);

		bridge.initClientConnection(buildURL(host, port, serverName),
				getSchema(), getPrefix());

		setFactory(OMAbstractFactory.getOMFactory());
		setNamespace(getBridge().getAPNamespace());

		OMElement header = buildHeader(userName, password);
		bridge.getServiceClient().addHeader(header);
		setBridge(bridge);
		// In Axis2 this property turns off chunked HTTP transfer encoding for requests on this
		// client.
		getBridge().getServiceClient().getOptions()
				.setProperty("__CHUNKED__", Boolean.FALSE);
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass());
	}

	public String getArsPath() {
		return arsPath;
	}

	public void setArsPath(String arsPath) {
		this.arsPath = arsPath;
	}

	public String getAuthentication() {
		return authentication;
	}

	public void setAuthentication(String authentication) {
		this.authentication = authentication;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getResponseSchema() {
		return responseSchema;
	}

	public void setResponseSchema(String responseSchema) {
		this.responseSchema = responseSchema;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getWebService() {
		return webService;
	}

	public void setWebService(String webService) {
		this.webService = webService;
	}

}
