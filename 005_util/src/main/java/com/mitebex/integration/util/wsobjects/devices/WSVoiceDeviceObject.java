package com.mitebex.integration.util.wsobjects.devices;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;

/**
 * Device object for a phone number split into area code, country code override, extension and
 * number, written inside a voiceDevice element.
 */
public class WSVoiceDeviceObject extends AbstractWSDeviceObject {

	/** XML Node Name */
	public static final String VOICE_DEVICE_NODE = "voiceDevice";

	/** XML Node Name */
	public static final String AREA_CODE_NODE = "areaCode";

	/** XML Node Name */
	public static final String COUNTRY_CODE_NODE = "countryCodeOverride";

	/** XML Node Name */
	public static final String EXTENSION_NODE = "extension";

	/** XML Node Name */
	public static final String NUMBER_NODE = "number";

	/** Default Value */
	public static final String DEFAULT_VOICE_DEVICE_NAME = "Work Phone";

	/** Default Value */
	public static final String DEFAULT_VOICE_USP_IDENTIFIER = "15";

	/** Default Value */
	public static final String DEFAULT_VOICE_USP_NAME = "Phone Engine";

	private String areaCode;
	/**
	 * Maps to the countryCodeOverride element, not to one named countryCode. Keep the two names
	 * apart when editing parseXML or toXML.
	 */
	private String countryCode;
	private String extension;
	private String number;

	// =================== Constructors ==================== //

	public WSVoiceDeviceObject(WSUtil util) {
		// Util is set first because every later build or parse call depends on it. The defaults
		// below replace the null base name and provider fields.
		this.util = util;

		// Set Default Values.
		setName(DEFAULT_VOICE_DEVICE_NAME);
		setUSPIdentifier(DEFAULT_VOICE_USP_IDENTIFIER);
		setUSPName(DEFAULT_VOICE_USP_NAME);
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
		OMElement voiceDevice = util.getElementByNodeName(element, VOICE_DEVICE_NODE);

		// Parse all Element Nodes
		parseStandardDeviceElements(voiceDevice);
		// All four number parts are read after the shared children, without any check and as raw
		// text, so formatting such as leading zeros is kept.
		OMElement areaCodeNode = util.getElementByNodeName(voiceDevice, AREA_CODE_NODE);
		setAreaCode(areaCodeNode.getText());
		OMElement countryCodeNode = util.getElementByNodeName(voiceDevice, COUNTRY_CODE_NODE);
		setCountryCode(countryCodeNode.getText());
		OMElement extensionNode = util.getElementByNodeName(voiceDevice, EXTENSION_NODE);
		setExtension(extensionNode.getText());
		OMElement numberNode = util.getElementByNodeName(voiceDevice, NUMBER_NODE);
		setNumber(numberNode.getText());
	}

	/**
	 * Performs all Building required to take data from the WS Object,
	 * and maps it into its Axiom Element XML equivalent.
	 */
	public OMElement toXML() {
		// Build Base Node
		OMElement voiceDeviceNode = util.buildElement(VOICE_DEVICE_NODE);

		// Build Child Nodes
		buildStandardDeviceElements(voiceDeviceNode);
		util.buildElement(voiceDeviceNode, AREA_CODE_NODE, getAreaCode());
		// Children are written in the order area code, country code override, extension, number.
		// parseXML looks up each one by name, so this order only shapes the written XML.
		util.buildElement(voiceDeviceNode, COUNTRY_CODE_NODE, getCountryCode());
		util.buildElement(voiceDeviceNode, EXTENSION_NODE, getExtension());
		util.buildElement(voiceDeviceNode, NUMBER_NODE, getNumber());

		return voiceDeviceNode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
