/*
 * Wraps the group calls of a remote web service: each public method builds a request whose root
 * carries the shared credential and client elements, adds group data, sends it through the bridge
 * and reads back the status text or the returned group. Add and update calls serialise a
 * WSGroupObject, query parses one from the response's return element, and the existence check
 * walks the FindGroups result. The updateGroup that takes two names queries the group first,
 * changes only the name when one is given, and sends it under the old name so the group can be
 * renamed.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.util.exceptions.WSQueryException;
import com.mitebex.integration.util.wsobjects.WSGroupObject;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class APWSGroupUtil extends AbstractWSUtil {
	/* message definitions */
	public static final String ADD_GROUP_MESSAGE = "Sending Add Group Web Service request for Group: ";
	public static final String MOD_GROUP_MESSAGE = "Sending Update Group Web Service request for Group: ";
	public static final String DEL_GROUP_MESSAGE = "Sending Delete Group Web Service request for Group: ";
	public static final String FIND_GROUP_MESSAGE = "Sending Find Group Web Service request for Group: ";
	public static final String QUERY_GROUP_MESSAGE = "Sending Query Group Web Service request for Group: ";
	
	/* global constants */
	public static final String ADD_GROUP_ACTION = "AddGroup";
	public static final String DELETE_GROUP_ACTION = "DeleteGroup";
	public static final String UPDATE_GROUP_ACTION = "UpdateGroup";
	public static final String QUERY_GROUP_ACTION = "QueryGroup";
	public static final String FIND_GROUP_ACTION = "FindGroups";
	public static final String STANDARD_USER_ROLE = "Standard User";
	/**
	 * Status text that isGroupExist compares, ignoring case, to report that no group matched.
	 */
	public static final String EMPTY_RESULT_SET_RESPONSE = "EMPTY_RESULT_SET";
	
	/* Node name definitions */
	private static final String GROUP_NAME_NODE = "groupName";
	/**
	 * Path of child names walked in a FindGroups response: return, then matchingGroups, then
	 * group.
	 */
	public static final String MATCHING_GROUP_NODE = "matchingGroups";
	public static final String GROUP_NODE = "group";
	
	public APWSGroupUtil(APWSBridge bridge, String wsUser, String wsPassword)
			throws AxisFault {
		// Connects the bridge and records the credentials; an AxisFault from the connection
		// propagates out of the constructor.
		this.initUtil(bridge, wsUser, wsPassword);
	}
	
	public APWSGroupUtil(String url, String port, String wsUser, String wsPassword)
			throws AxisFault {
		// Builds a bridge of its own from the url and port, then initialises as the other
		// constructor does.
		APWSBridge bridge = new APWSBridge(url, port);
		this.initUtil(bridge, wsUser, wsPassword);
	}
	
	public String addGroup(boolean active, String name, String description, String timeZone, boolean externallyOwned, boolean useDefaultDevices, boolean allowDuplicates, boolean observedByAll, String supervisor)
			throws AxisFault {
		
		WSGroupObject group = new WSGroupObject(this);
		
		group.setActive(active);
		group.setName(name);
		group.setDescription(description);
		group.setTimeZone(timeZone);
		group.setExternallyOwned(externallyOwned);
		group.setUseDefaultDevices(useDefaultDevices);
		group.setAllowDuplicates(allowDuplicates);
		group.setObservedByAll(observedByAll);
		// The single supervisor is appended to the group's supervisor target names.
		group.getSupervisorTargetNames().add(supervisor);
		
		return this.addGroup(group);
	}
	
	public String addGroup(WSGroupObject group)
			throws AxisFault {
		OMElement request = this.buildRootElement(ADD_GROUP_ACTION);
		OMElement groupElement = group.toXML();
		// The group XML follows the credential elements inside the AddGroup root.
		this.joinElements(request, groupElement);
		
		this.getLogger().warn(this.getWSCompany() + ": " + ADD_GROUP_MESSAGE + group.getName());
		OMElement response = this.getBridge().sendReceive(request);
		// Returns the status text from return/status, or null if the response lacks either node.
		return this.parseResponseStatus(response);
	}
	
	public String deleteGroup(String groupName)
			throws AxisFault {
		OMElement request = this.buildRootElement(DELETE_GROUP_ACTION);
		// The group is named directly under the DeleteGroup root, with no searchParameters
		// wrapper.
		this.buildElement(request, GROUP_NAME_NODE, groupName);
		
		this.getLogger().warn(this.getWSCompany() + ": " + DEL_GROUP_MESSAGE + groupName);
		OMElement response = this.getBridge().sendReceive(request);
		return this.parseResponseStatus(response);
	}
	
	public boolean isGroupExist(String groupName) throws AxisFault {
		OMElement request = this.buildRootElement(FIND_GROUP_ACTION);
		// FindGroups takes its criteria inside a searchParameters element, unlike the delete and
		// query requests.
		OMElement spn = this.buildElement(request, AbstractWSUtil.SEARCH_PARAMETERS_NODE);
		this.buildElement(spn, GROUP_NAME_NODE, groupName);
		
		this.getLogger().info(this.getWSCompany() + ": " + FIND_GROUP_MESSAGE + groupName);
		OMElement response = this.getBridge().sendReceive(request);
		
		try {
			// A missing status makes this call throw, and the catch below turns that into an
			// AxisFault.
			if(this.parseResponseStatus(response).equalsIgnoreCase(EMPTY_RESULT_SET_RESPONSE)) {
				return false;
			}
			
			OMElement returnNode = this.getElementByNodeName(response, RETURN_NODE_NAME);
			OMElement matchingGroups = this.getElementByNodeName(returnNode, MATCHING_GROUP_NODE);
			// Any group element under matchingGroups counts as found; its name is not compared
			// with groupName.
			OMElement group = this.getElementByNodeName(matchingGroups, GROUP_NODE);
			if(group != null) {
				//the group was found
				return true;
			} else {
				//the group was not found
				return false;
			}
		} catch (Exception ex) {
			// Any failure while walking the response is rethrown as an AxisFault whose message
			// starts with the status text, followed by the original exception.
			throw new AxisFault(this.parseResponseStatus(response) + "\n"
					+ ex.toString());
		}
	}
	
	public WSGroupObject queryGroup(String groupName)
			throws WSQueryException, AxisFault {
		OMElement request = this.buildRootElement(QUERY_GROUP_ACTION);
		this.buildElement(request, GROUP_NAME_NODE, groupName);
		
		this.getLogger().info(this.getWSCompany() + ": " + QUERY_GROUP_MESSAGE + groupName);
		OMElement response = this.getBridge().sendReceive(request);
		// Throws WSQueryException, which is unchecked, unless the status is exactly OK, so only a
		// successful response is parsed.
		this.verifyQueryResponse(response);
		
		WSGroupObject group = new WSGroupObject(this);
		OMElement returnElement = this.getElementByNodeName(response, RETURN_NODE_NAME);

		// The group's fields are read from the return element, not from the response root.
		group.parseXML(returnElement);
		return group;
	}
	
	public String updateGroup(String groupName, String name)
			throws AxisFault {
		
		// An unknown group fails here before any update request is sent. A null name keeps the
		// queried name; groupName stays the name that identifies the group.
		WSGroupObject group = this.queryGroup(groupName);
		if(name != null) {
			group.setName(name);
		}
		return this.updateGroup(group, groupName);		
	}
	
	/**
	 * This function updates a group.  The name of the given group object is sent as the group name
	 * that identifies the group to update.
	 * @param group
	 * @return
	 * @throws AxisFault
	 */
	public String updateGroup(WSGroupObject group)
			throws AxisFault {
		return this.updateGroup(group, group.getName());
	}

	/**
	 * Updates the group called groupName with the given group object, which may carry a new name.
	 */
	public String updateGroup(WSGroupObject group, String groupName)
			throws AxisFault {
		
		OMElement request = this.buildRootElement(UPDATE_GROUP_ACTION);
		// The groupName element comes before the group XML and names the stored group; the
		// object's own name is what it will be called afterwards, so groupName "Sales" with a
		// group object named "Sales EU" renames it.
		this.buildElement(request, GROUP_NAME_NODE, groupName);
		OMElement groupElement = group.toXML();
		this.joinElements(request, groupElement);
		
		this.getLogger().warn(this.getWSCompany() + ": "
				+ MOD_GROUP_MESSAGE + group.getName());
		OMElement response = this.getBridge().sendReceive(request);
		return this.parseResponseStatus(response);
	}
}
