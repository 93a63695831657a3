package com.mitebex.integration.util.wsobjects.devices;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

/**
 * Device object for an e-mail address, written inside an emailDevice element.
 */
public class WSEmailDeviceObject extends AbstractWSDeviceObject {

	/** XML Node Name */
	public static final String EMAIL_DEVICE_NODE = "emailDevice";

	/** XML Node Name */
	public static final String ADDRESS_NODE = "address";

	/** Default Value */
	public static final String DEFAULT_EMAIL_DEVICE_NAME = "Work Email";

	/** Default Value */
	public static final String DEFAULT_EMAIL_USP_IDENTIFIER = "1";

	/** Default Value */
	public static final String DEFAULT_EMAIL_USP_NAME = "SMTP Email";

	private String address;

	// =================== Constructors ==================== //

	public WSEmailDeviceObject(WSUtil util) {
		// Util is set first because every later build or parse call depends on it. The defaults
		// below replace the null base name and provider fields.
		this.util = util;

		// Set Default Values
		setName(DEFAULT_EMAIL_DEVICE_NAME);
		setUSPIdentifier(DEFAULT_EMAIL_USP_IDENTIFIER);
		setUSPName(DEFAULT_EMAIL_USP_NAME);

	}

	// ================= Implemented Interface Methods ================== //

	/**
	 * Performs all parsing required to take data from the XML
	 * contained in the <code>element</code> parameter, and maps it into
	 * the WS Object.
	 * 
	 * @param element -
	 *            OMElement containing the XML requiring parsing into the
	 *            WS Object.
	 */
	public void parseXML(OMElement element) {
		// The element passed in is searched for the emailDevice node, and all children are then
		// read from that node.
		OMElement email = util.getElementByNodeName(element, EMAIL_DEVICE_NODE);

		// Parse All Element Nodes
		parseStandardDeviceElements(email);
		OMElement addressNode = util.getElementByNodeName(email, ADDRESS_NODE);
		setAddress(addressNode.getText());
	}

	/**
	 * Performs all Building required to take data from the WS Object,
	 * and maps it into its Axiom Element XML equivalent.
	 */
	public OMElement toXML() {
		// Build Base Node
		OMElement emailDeviceNode = util.buildElement(EMAIL_DEVICE_NODE);

		// Build Child Nodes
		buildStandardDeviceElements(emailDeviceNode);
		// The address follows the shared children, so it is the last element written.
		util.buildElement(emailDeviceNode, ADDRESS_NODE, getAddress());

		return emailDeviceNode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
