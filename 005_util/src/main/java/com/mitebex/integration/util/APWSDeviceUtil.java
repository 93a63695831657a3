package com.mitebex.integration.util;

import com.mitebex.integration.util.exceptions.WSQueryException;
import com.mitebex.integration.util.wsobjects.devices.WSDeviceObject;
import com.mitebex.integration.util.wsobjects.devices.WSEmailDeviceObject;
import com.mitebex.integration.util.wsobjects.devices.WSTextPagerDeviceObject;
import com.mitebex.integration.util.wsobjects.devices.WSVoiceDeviceObject;

import java.util.Iterator;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

/**
 * 
 * Will provide a set of operations that enable a developer to add, delete, update and
 * query for device data. Each device will have seperate operations to support that device
 * type.
 *
 */


public class APWSDeviceUtil extends AbstractWSUtil {

	

	// messages sent to logger.
	public static final String ADD_DEVICE_MESSAGE = "Sending add Device Web Service Request for Device: ";
	public static final String MOD_DEVICE_MESSAGE = "Sending update Device Web Service Request for Device: ";
	public static final String DEL_DEVICE_MESSAGE = "Sending delete Device Web Service Request for Device: ";
	public static final String NO_DEVICE_MESSAGE = "Cannot process request:\n  Cannot find Device: ";

	public static final String OWNER_NODE = "owner";
	public static final String DEVICES_NODE = "devices";
	public static final String DEVICE_NODE = "device";
	public static final String DEVICE_IDENTIFIER_NODE = "deviceIdentifier";

	public static final String COUNTRY_NAME_NODE = "name";
	public static final String COUNTRY_IDENTIFIER_NODE = "identifier";
	public static final String COUNTRIES_NODE = "countries";
	public static final String COUNTRY_NODE = "country";

	// Action names
	public static final String FIND_COUNTRIES_ACTION = "FindCountries";

	/**
	 * A device target name is the owner and device name joined by this, so owner "jsmith" and
	 * device "Work Email" give "jsmith|Work Email".
	 */
	public static final String DEVICE_TARGET_NAME_APPENDER = "|";
	/**
	 * This is returned in place of a device identifier or a server status when a lookup matches
	 * nothing. Callers compare results against this value.
	 */
	public static final String NO_SUCH_DEVICE = "No such device exists in system.";
	public static final String ADD_DEVICE_ACTION = "AddDevice";
	public static final String DELETE_DEVICE_ACTION = "DeleteDevice";
	public static final String UPDATE_DEVICE_ACTION = "UpdateDevice";
	public static final String FIND_DEVICE_ACTION = "FindDevices";

	// these are for defining the device type
	public static final int EMAIL_DEVICE = 0;
	public static final int PAGER_DEVICE = 1;
	public static final int WORK_VOICE_DEVICE = 2;
	public static final int HOME_VOICE_DEVICE = 3;
	public static final int MOBILE_VOICE_DEVICE = 4;

	// these are for defining the device class type.
	public static final int EMAIL_TYPE = 0;
	public static final int PAGER_TYPE = 1;
	public static final int VOICE_TYPE = 2;


	public APWSDeviceUtil(APWSBridge bridge, String uname, String pword) throws AxisFault  {
		initUtil(bridge, uname, pword);
	}
	
	public APWSDeviceUtil(String url, String port, String uname, String pword) throws AxisFault  {
		
		APWSBridge bridge = new APWSBridge(url, port);
		
		initUtil(bridge, uname, pword);
	}


	/**
	 * 
	 * Will construct the AddDevice structure from the given devices object.
	 * 
	 * @param owner
	 * @param device
	 * @return the parsed response status
	 * @throws AxisFault
	 */
	public String addDevice(String owner, WSDeviceObject device)
			throws AxisFault {

		// build the XML
		OMElement req = buildRootElement(ADD_DEVICE_ACTION);

		// build this node
		buildElement(req,OWNER_NODE, owner);
		
		// The device XML goes inside its own device wrapper, not directly under the request root.
		OMElement devNode = buildElement(req,DEVICE_NODE);

		// now add the device XML
		OMElement deviceElement = device.toXML();

		joinElements( devNode, deviceElement);

		getLogger().warn(
				getWSCompany() + ": " + ADD_DEVICE_MESSAGE
						+ owner + "|"  + device.getName());

		// initiate the connection send, get a response.
		OMElement response = getBridge().sendReceive(req);

		return this.parseResponseStatus(response);

	}


	public String addEmailDevice(String owner, String deviceName, String address, String uspIdentifier, String uspName) throws AxisFault {
		
		WSEmailDeviceObject email = new WSEmailDeviceObject(this);
		
		email.setName(deviceName);
		email.setAddress(address);

		// USP fields are applied only when non-null; a null leaves the device object's own value
		// in place.
		setUSP( email, uspIdentifier, uspName );
		
		return addDevice( owner , email );	
	}
	
	public String addTextPagerDevice(String owner, String deviceName, String pin, boolean twoWay, String uspIdentifier, String uspName) throws AxisFault {
		
		WSTextPagerDeviceObject tPager = new WSTextPagerDeviceObject(this);		
		tPager.setName(deviceName);
		tPager.setPIN(pin);
		tPager.setTwoWay(twoWay);
		setUSP( tPager, uspIdentifier, uspName );
		
		return addDevice( owner, tPager );
		
	}
	
	public String addVoiceDevice(String owner, String deviceName, String areaCode, String country, String extension, String number, String uspIdentifier, String uspName) throws AxisFault {
		
		WSVoiceDeviceObject voiceDevice = new WSVoiceDeviceObject(this);
		voiceDevice.setName(deviceName);
		voiceDevice.setAreaCode(areaCode);

		// A null country skips the lookup and leaves the country code unset. A name that matches
		// no country sets a null country code.
		if ( country != null ){
			String countryIdentifier = findCountryIdentifier(country);
			voiceDevice.setCountryCode(countryIdentifier);
		}

		voiceDevice.setExtension(extension);
		voiceDevice.setNumber(number);
		setUSP( voiceDevice, uspIdentifier, uspName );

		return addDevice(owner, voiceDevice);
	}

	
	/**
	 * Will set the USP fields of a device to the values, if the values
	 * are not null
	 * 
	 * @param object
	 * @param uspIdentifier
	 * @param uspName
	 */
	protected void setUSP( WSDeviceObject object, String uspIdentifier, String uspName ){
		if ( uspIdentifier != null ){
			object.setUSPIdentifier(uspIdentifier);
		}
		
		if ( uspName != null ){
			object.setUSPName(uspName);
		}
	}
	
	
	/**
	 * 
	 * Will find the identifier for the first country found, with the matching
	 * name.
	 * 
	 * 
	 * @param countryName
	 * @return identifier or null
	 * @throws AxisFault
	 */
	protected String findCountryIdentifier(String countryName) throws AxisFault {
			
		// build the XML
		OMElement req = buildRootElement(FIND_COUNTRIES_ACTION);

		// FindCountries is sent with no parameters, so every country comes back and is matched
		// locally. This costs one extra request for each voice device added with a country.
		OMElement response = getBridge().sendReceive(req);

		OMElement returnNode = getElementByNodeName(response, RETURN_NODE_NAME);

		OMElement countriesNode = getElementByNodeName(returnNode, COUNTRIES_NODE);

		Iterator<OMElement> countryIter = getChildernWithName(countriesNode, COUNTRY_NODE);

		while (countryIter.hasNext()) {
			OMElement countryNode = countryIter.next();

			OMElement nameNode = getElementByNodeName(countryNode, COUNTRY_NAME_NODE);
			String name = nameNode.getText();

			OMElement identifierNode = getElementByNodeName(countryNode,
					COUNTRY_IDENTIFIER_NODE);

			String identifier = identifierNode.getText();

			// The first case-insensitive match wins.
			if (name.equalsIgnoreCase(countryName)) {
				return identifier;
			}

		}

		return null;

	}
	

	/**
	 * Will return the OMElement wrapping the device query results.
	 * 
	 * @param ownerTargetName
	 * @param deviceName
	 * @return the query response
	 * @throws AxisFault
	 */
	protected OMElement queryDevice(String ownerTargetName, String deviceName)
			throws AxisFault {

		// build the proper targetname
		StringBuilder sb = new StringBuilder(ownerTargetName.length()
				+ DEVICE_TARGET_NAME_APPENDER.length()
				+ deviceName.length());
		sb.append(ownerTargetName);
		sb.append(DEVICE_TARGET_NAME_APPENDER);
		sb.append(deviceName);
		String deviceTargetName = sb.toString();

		// <input><searchParameters><owner></owner><targetName></targetName></searchParameters></input>
		OMElement req = buildRootElement(FIND_DEVICE_ACTION);

		OMElement search = buildElement(req,SEARCH_PARAMETERS_NODE);
		buildElement(search,OWNER_NODE, ownerTargetName);
		buildElement(search,TARGET_NAME_NODE, deviceTargetName);

		OMElement response = getBridge().sendReceive(req);

		verifyQueryResponse(response);

		return response;

	}

	/**
	 * will attempt to query for an email device, if the findDevice call returns no results,
	 * throws an exception.
	 * 
	 * @param ownerTargetName
	 * @param deviceName
	 * @return the parsed email device
	 * @throws WSQueryException
	 * @throws AxisFault
	 */
	public WSEmailDeviceObject queryEmailDevice(String ownerTargetName,
			String deviceName) throws WSQueryException, AxisFault {

		// The entire devices node is handed to parseXML, so parseXML decides which returned device
		// fills the object.
		OMElement response = queryDevice(ownerTargetName, deviceName);

		WSEmailDeviceObject email = new WSEmailDeviceObject(this);
		
		// the Return node
		OMElement returnNode = this.getElementByNodeName(response, RETURN_NODE_NAME);

		// the devices node
		OMElement deviceElementsNode = this.getElementByNodeName(returnNode,
				DEVICES_NODE);

		email.parseXML(deviceElementsNode);
		
		return email;
		

	}

	public WSTextPagerDeviceObject queryTextPagerDevice(String ownerTargetName,
			String deviceName) throws WSQueryException, AxisFault {

		OMElement response = queryDevice(ownerTargetName, deviceName);

		WSTextPagerDeviceObject tPager = new WSTextPagerDeviceObject(this);

		// the Return node
		OMElement returnNode = this.getElementByNodeName(response, RETURN_NODE_NAME);

		// the devices node
		OMElement deviceElementsNode = this.getElementByNodeName(returnNode,
				DEVICES_NODE);

		tPager.parseXML(deviceElementsNode);
		
		return tPager;
	}
	
	public WSVoiceDeviceObject queryVoiceDevice(String ownerTargetName,
			String deviceName) throws WSQueryException, AxisFault {

		OMElement response = queryDevice(ownerTargetName, deviceName);
		
		WSVoiceDeviceObject voiceDevice = new WSVoiceDeviceObject(this);

		// the Return node
		OMElement returnNode = this.getElementByNodeName(response, RETURN_NODE_NAME);

		// the devices node
		OMElement deviceElementsNode = this.getElementByNodeName(returnNode,
				DEVICES_NODE);

		voiceDevice.parseXML(deviceElementsNode);
		
		return voiceDevice;
	}

	
	
	/**
	 * This sends two requests: a FindDevices to resolve the identifier, then the UpdateDevice.
	 * When nothing matches, it returns NO_SUCH_DEVICE without sending an update.
	 */
	public String updateDevice(String ownerTargetName, String deviceName,
			WSDeviceObject device) throws AxisFault {

		// determine if the device exists
		String deviceIdentifier = queryForDeviceIdentifier(ownerTargetName,
				deviceName);

		if (deviceIdentifier == NO_SUCH_DEVICE) {
			getLogger().warn(
					getWSCompany() + ": " + NO_DEVICE_MESSAGE
							+ ownerTargetName + "|" + deviceName);
			return NO_SUCH_DEVICE;
		}

		// <input><deviceIdentifier></deviceIdentifier><device></device></input>
		// build this guy
		OMElement req = buildRootElement(UPDATE_DEVICE_ACTION);
		// The lookup uses deviceName while the body comes from device, so the two names need not
		// match.
		buildElement(req,DEVICE_IDENTIFIER_NODE, deviceIdentifier);
		
		OMElement devNode = buildElement(req ,DEVICE_NODE);

		// now add the device XML
		OMElement deviceElement = device.toXML();

		joinElements(devNode, deviceElement);

		getLogger().warn(
				getWSCompany() + ": " + MOD_DEVICE_MESSAGE
						+ ownerTargetName + "|" + device.getName());

		// initiate the connection send, get a response.
		OMElement response = getBridge().sendReceive(req);

		return this.parseResponseStatus(response);

	}

	/**
	 * Will remove the device with the given identifier.
	 * 
	 * @param deviceIdentifier
	 * @return Parsed status string
	 */
	public String deleteDevice(String deviceIdentifier) throws AxisFault {
		// <input><searchCriteria><deviceIdentifier></deviceIdentifier></searchCriteria></input>
		// build this guy
		OMElement req = buildRootElement(DELETE_DEVICE_ACTION);
		OMElement searchNode = buildElement(req,SEARCH_CRITERIA_NODE);
		buildElement(searchNode,DEVICE_IDENTIFIER_NODE, deviceIdentifier);

		getLogger().warn(
				getWSCompany()
						+ ": " + DEL_DEVICE_MESSAGE + " Identifier: "
						+ deviceIdentifier);

		// initiate the connection send receive
		OMElement response = getBridge().sendReceive(req);

		// now handle the response
		return this.parseResponseStatus(response);
	}

	/**
	 * This sends two requests: a FindDevices lookup, then a delete by identifier. When nothing
	 * matches, it returns NO_SUCH_DEVICE without deleting anything.
	 */
	public String deleteDevice(String ownerTargetName, String deviceName)
			throws AxisFault {
		
		String deviceIdentifier = queryForDeviceIdentifier(ownerTargetName, deviceName);
		
		// queryForDeviceIdentifier returns either the identifier text or the marker constant.
		if ( deviceIdentifier.equals(NO_SUCH_DEVICE)){
			
			getLogger().warn(
					getWSCompany() + ": " + NO_DEVICE_MESSAGE
							+ ownerTargetName + DEVICE_TARGET_NAME_APPENDER
							+ deviceName);
			
			return NO_SUCH_DEVICE;
		}
		
		getLogger().warn(
				getWSCompany() + ": " + DEL_DEVICE_MESSAGE
						+ ownerTargetName
						+ DEVICE_TARGET_NAME_APPENDER + deviceName );

		return deleteDevice(deviceIdentifier);
	}

	public String queryForDeviceIdentifier(String ownerTargetName, String deviceName) throws AxisFault {
		
		OMElement response = queryDevice(ownerTargetName, deviceName);
		
		// now split off the first one returned. This will be the same object as
		// specified by the targetname
		
		OMElement returnElement = getElementByNodeName(response, RETURN_NODE_NAME);
		OMElement devicesElement = getElementByNodeName(returnElement, DEVICES_NODE);
		// If several devices come back, only the first one's identifier is used.
		OMElement oneDevice = devicesElement.getFirstElement();
		
		// validate that the response contains a device
		if ( oneDevice == null ){
			// An empty devices node returns the marker instead of throwing.
			getLogger().info(
					getWSCompany() + ": " + NO_DEVICE_MESSAGE
							+ ownerTargetName + DEVICE_TARGET_NAME_APPENDER
							+ deviceName);
			return NO_SUCH_DEVICE;
		}
		
		// look for the identifier node
		OMElement id = this.getElementByNodeName(oneDevice, DEVICE_IDENTIFIER_NODE);
		
		return id.getText();
		
		
	}
	
	
	public boolean isDeviceExists(String ownerTargetName, String deviceName) throws AxisFault {
		
		// Each existence check costs a full FindDevices request.
		String queryResult = queryForDeviceIdentifier(ownerTargetName, deviceName);
		
		// Any result other than the marker counts as present, and the marker is compared without
		// regard to case.
		if ( queryResult.equalsIgnoreCase(NO_SUCH_DEVICE) ){
			return false;
		}else{
			return true;
		}
		
	}

}
