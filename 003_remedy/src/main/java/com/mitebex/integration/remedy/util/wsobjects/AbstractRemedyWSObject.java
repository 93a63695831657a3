package com.mitebex.integration.remedy.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

/**
 * Remedy Object representation for WS Objects, abstract base class encompassing
 * reusable methods.
 * 
 */
public class AbstractRemedyWSObject {

	private WSUtil util;

	/**
	 * Parses the specified nodeName from the response element
	 * 
	 * @param response
	 * @param nodeName
	 * @return String representing parsed node value
	 */
	public String parseNode(OMElement response, String nodeName) {
		// The util must be set first, or getUtil() returns null and this throws
		// NullPointerException. A missing node gives null, not an empty string.
		OMElement node = getUtil().getElementByNodeName(response, nodeName);
		if (node != null) {
			return node.getText();
		}
		return null;
	}

	/**
	 * @return the util
	 */
	public WSUtil getUtil() {
		return util;
	}

	/**
	 * @param util
	 *            the util to set
	 */
	public void setUtil(WSUtil util) {
		this.util = util;
	}

}
