package com.mitebex.integration.util.wsobjects.devices;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

/**
 * Device object for a text pager, written inside a textPagerDevice element, with a PIN and a
 * two-way flag.
 */
public class WSTextPagerDeviceObject extends AbstractWSDeviceObject {

	/** XML Node Name */
	public static final String TEXT_PAGER_DEVICE_NODE = "textPagerDevice";

	/** XML Node Name */
	public static final String PIN_NODE = "pin";

	/** XML Node Name */
	public static final String TWO_WAY_NODE = "two_way";

	/** Default Value */
	public static final String DEFAULT_TEXT_PAGER_DEVICE_NAME = "Pager";

	/** Default Value */
	public static final String DEFAULT_TEXT_PAGER_USP_IDENTIFIER = "80";

	/** Default Value */
	public static final String DEFAULT_TEXT_PAGER_USP_NAME = "SkyTel";

	private String pin;
	/**
	 * False until it is set or parsed.
	 */
	private boolean twoWay;

	// =================== Constructors ==================== //

	public WSTextPagerDeviceObject(WSUtil util) {
		// Util must be set before any build or parse. The constructor also replaces the null base
		// name and provider fields with the pager defaults.
		this.util = util;

		setName(DEFAULT_TEXT_PAGER_DEVICE_NAME);
		setUSPIdentifier(DEFAULT_TEXT_PAGER_USP_IDENTIFIER);
		setUSPName(DEFAULT_TEXT_PAGER_USP_NAME);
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
		OMElement tPager = util.getElementByNodeName(element, TEXT_PAGER_DEVICE_NODE);

		// Parse All Element Nodes
		parseStandardDeviceElements(tPager);
		// The PIN is kept as text, so leading zeros survive a build and parse cycle.
		OMElement pinNode = util.getElementByNodeName(tPager, PIN_NODE);
		setPIN(pinNode.getText());
		OMElement twoWayNode = util.getElementByNodeName(tPager, TWO_WAY_NODE);
		// Any text other than "true", in any case, reads as one-way.
		setTwoWay(Boolean.parseBoolean(twoWayNode.getText()));
	}

	/**
	 * Performs all Building required to take data from the WS Object,
	 * and maps it into its Axiom Element XML equivalent.
	 */
	public OMElement toXML() {
		// Build Base Node.
		OMElement tPagerDeviceNode = util.buildElement(TEXT_PAGER_DEVICE_NODE);

		// Build Child Nodes
		buildStandardDeviceElements(tPagerDeviceNode);
		util.buildElement(tPagerDeviceNode, PIN_NODE, getPIN());
		// Written as "true" or "false", which parseXML reads back unchanged.
		util.buildElement(tPagerDeviceNode, TWO_WAY_NODE, Boolean.toString(isTwoWay()));

		return tPagerDeviceNode;
	}

	public String getPIN() {
		return pin;
	}

	public void setPIN(String pin) {
		this.pin = pin;
	}

	public boolean isTwoWay() {
		return twoWay;
	}

	public void setTwoWay(boolean twoWay) {
		this.twoWay = twoWay;
	}
}
