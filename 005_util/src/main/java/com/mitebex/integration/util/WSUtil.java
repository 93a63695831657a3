/*
 * Declares the element building and lookup operations the web service helpers share, together with
 * the element names and status values used in every request and response.
 */
package com.mitebex.integration.util;

import java.util.Iterator;

import org.apache.axiom.om.OMElement;

public interface WSUtil {
	/* Constants */
	public static final String DEFAULT_COMPANY = "Default Company";
	/**
	 * Names of the children buildRootElement places in each request root.
	 */
	public static final String USER_NODE_NAME = "user";
	public static final String PASSWORD_NODE_NAME = "password";
	public static final String CLIENT_TS_NODE_NAME = "clientTimestamp";
	public static final String CLIENT_IP_NODE_NAME = "clientIP";
	public static final String CLIENT_OS_USER_NODE_NAME = "clientOSUser";
	public static final String COMPANY_NODE_NAME = "company";
	/**
	 * A response's status is read from the status child of its return child.
	 */
	public static final String RETURN_NODE_NAME = "return";
	public static final String STATUS_NODE_NAME = "status";
	public static final String UNKNOWN = "unknown";
	/**
	 * verifyQueryResponse accepts only this exact status text.
	 */
	public static final String OK_STATUS = "OK";

	public abstract org.apache.axiom.om.OMElement buildRootElement(java.lang.String name);
	public abstract org.apache.axiom.om.OMElement buildElement(java.lang.String name);
	public abstract org.apache.axiom.om.OMElement buildElement(java.lang.String name, java.lang.String value);
	public abstract org.apache.axiom.om.OMElement buildElement(org.apache.axiom.om.OMElement parent, java.lang.String name);
	public abstract org.apache.axiom.om.OMElement buildElement(org.apache.axiom.om.OMElement parent, java.lang.String name, java.lang.String value);
	public abstract org.apache.axiom.om.OMElement getElementByNodeName(org.apache.axiom.om.OMElement parent, java.lang.String name);
	/**
	 * Returns an iterator over matching direct children rather than a single element.
	 */
	public abstract Iterator<OMElement> getChildernWithName(OMElement parent, String name);
	public abstract org.apache.axiom.om.OMElement joinElements(org.apache.axiom.om.OMElement parent, org.apache.axiom.om.OMElement child);
	public abstract java.lang.String parseResponseStatus(org.apache.axiom.om.OMElement response);
}
