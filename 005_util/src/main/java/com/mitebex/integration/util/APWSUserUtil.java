/*
 * Wraps the user calls of the web service, keyed by target name: add, delete, query, a FindPersons
 * existence check and update. The convenience updateUser queries the current user, overlays only
 * the non-null arguments and sends it; the lowest updateUser sends the target name the object
 * holds on entry as the key, then writes the new target name into the object before serialising
 * it, which is how a user is renamed. Requests carry the shared credential root and return the
 * status text.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.util.exceptions.WSQueryException;
import com.mitebex.integration.util.wsobjects.WSUserObject;

import java.util.Set;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class APWSUserUtil extends AbstractWSUtil {
	/* Constants */
	public static final String ADD_USER_MESSAGE = "Sending Add User Web Service request for User: ";
	public static final String MOD_USER_MESSAGE = "Sending Update User Web Service request for User: ";
	public static final String DEL_USER_MESSAGE = "Sending Delete User Web Service request for User: ";
	public static final String FIND_USER_MESSAGE = "Sending Find User Web Service request for User: ";
	public static final String QUERY_USER_MESSAGE = "Sending Query User Web Service request for User: ";
	public static final String ADD_USER_ACTION = "AddUser";
	public static final String DELETE_USER_ACTION = "DeleteUser";
	public static final String UPDATE_USER_ACTION = "UpdateUser";
	public static final String QUERY_USER_ACTION = "QueryUser";
	public static final String FIND_USER_ACTION = "FindPersons";
	public static final String STANDARD_USER_ROLE = "Standard User";
	public static final String MATCHING_PERSONS_NODE = "matchingPersons";
	public static final String PERSON_NODE = "person";

	public APWSUserUtil(APWSBridge bridge, String wsUser, String wsPassword)
			throws AxisFault {
		this.initUtil(bridge, wsUser, wsPassword);
	}

	public APWSUserUtil(String url, String port, String wsUser, String wsPassword)
			throws AxisFault {
		APWSBridge bridge = new APWSBridge(url, port);
		this.initUtil(bridge, wsUser, wsPassword);
	}

	public String addUser(String site, String supervisor, String firstName,
			String lastName, String targetName, String webLogin)
			throws AxisFault {
		// Delegates with the Standard User role.
		return this.addUser(site, supervisor, firstName, lastName, targetName,
				webLogin, STANDARD_USER_ROLE);
	}

	public String addUser(String site, String supervisor, String firstName,
			String lastName, String targetName, String webLogin, String role)
			throws AxisFault {
		WSUserObject user = new WSUserObject(this);
		user.setFirstName(firstName);
		user.setLastName(lastName);
		// New users are created without phone login.
		user.setHasPhoneLogin(false);

		// The role list is cleared first so the new user holds exactly the one role passed in.
		user.getRoles().clear();
		user.getRoles().add(role);

		user.setSite(site);

		user.getSupervisors().add(supervisor);
		user.setTargetName(targetName);
		user.setWebLogin(webLogin);

		return this.addUser(user);
	}

	public String addUser(WSUserObject user) throws AxisFault {
		OMElement element = this.buildRootElement(ADD_USER_ACTION);
		// The user XML directly follows the credential elements, with no separate key element.
		this.joinElements(element, user.toXML());

		this.getLogger().info(
				this.getWSCompany() + ": " + ADD_USER_MESSAGE + user.getTargetName());

		OMElement response = this.getBridge().sendReceive(element);
		return this.parseResponseStatus(response);
	}

	public String deleteUser(String targetName) throws AxisFault {
		OMElement element = this.buildRootElement(DELETE_USER_ACTION);
		// Delete sends only the target name beneath the root.
		this.buildElement(element, TARGET_NAME_NODE, targetName);

		this.getLogger().info(
				this.getWSCompany() + ": " + DEL_USER_MESSAGE + targetName);
		OMElement response = this.getBridge().sendReceive(element);
		return this.parseResponseStatus(response);
	}

	public boolean isUserExists(String targetName) throws AxisFault {
		OMElement element = this.buildRootElement(FIND_USER_ACTION);
		// As with groups, FindPersons expects its criteria inside searchParameters.
		OMElement spn = this.buildElement(element, SEARCH_PARAMETERS_NODE);
		this.buildElement(spn, TARGET_NAME_NODE, targetName);

		this.getLogger().info(this.getWSCompany() + ": " + FIND_USER_MESSAGE + targetName);
		OMElement response = this.getBridge().sendReceive(element);

		try {
			// Walks return then matchingPersons; a missing node there makes the next lookup throw,
			// which the catch turns into an AxisFault.
			OMElement node = this.getElementByNodeName(
					this.getElementByNodeName(response, RETURN_NODE_NAME),
					MATCHING_PERSONS_NODE);
			// Any person element counts as found; its target name is not compared.
			if (this.getElementByNodeName(node, PERSON_NODE) != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			// The AxisFault message is the status text, possibly null, followed by the caught
			// exception.
			throw new AxisFault(this.parseResponseStatus(response) + "\n"
					+ ex.toString());
		}
	}

	public WSUserObject queryUser(String targetName) throws WSQueryException,
			AxisFault {
		OMElement element = this.buildRootElement(QUERY_USER_ACTION);
		this.buildElement(element, TARGET_NAME_NODE, targetName);
		this.getLogger().info(this.getWSCompany() + ": " + QUERY_USER_MESSAGE + targetName);
		OMElement response = this.getBridge().sendReceive(element);
		// Only an exact OK status gets past this check; otherwise an unchecked WSQueryException
		// leaves the method before parsing.
		this.verifyQueryResponse(response);

		WSUserObject user = new WSUserObject(this);
		OMElement returnElement = this.getElementByNodeName(response, RETURN_NODE_NAME);

		user.parseXML(returnElement);
		return user;
	}

	public String updateUser(String targetName, String site, Set<String> supervisors, String firstName, String lastName,
			String webLogin) throws AxisFault {
		// Passes targetName twice, so the user is looked up and sent under the same name.
		return this.updateUser(targetName, targetName, site, 
				supervisors, firstName, lastName, webLogin);
	}

	/**
	 * This function updates a user.  The target name will be used to lookup and update the user in the admin tool.  If the user does not exist it will throw
	 * an exception.  In order to update the name it needs to be done in the update section prior to adding it to the user object.
	 * @param targetName
	 * @param newTargetName
	 * @param site
	 * @param supervisors
	 * @param firstName
	 * @param lastName
	 * @param webLogin
	 * @return
	 * @throws AxisFault
	 */
	public String updateUser(String targetName, String newTargetName, String site, Set<String> supervisors, String firstName, String lastName,
			String webLogin) throws AxisFault {
		// Throws if the user cannot be queried, before any update is sent; every null argument
		// below keeps the queried value.
		WSUserObject user = this.queryUser(targetName);
		if (site != null) {
			user.setSite(site);
		}

		if (supervisors != null) {
			user.setSupervisors(supervisors);
		}

		if (firstName != null) {
			user.setFirstName(firstName);
		}

		if (lastName != null) {
			user.setLastName(lastName);
		}

		if (webLogin != null) {
			user.setWebLogin(webLogin);
		}

		// newTargetName becomes the user's name, while the name held by the queried object is sent
		// as the key.
		return this.updateUser(newTargetName, user);
	}

	public String updateUser(WSUserObject user) throws AxisFault {
		// Same name as key and new value, so no rename happens.
		return this.updateUser(user.getTargetName(), user);
	}

	public String updateUser(String targetName, WSUserObject user)
			throws AxisFault {
		OMElement element = this.buildRootElement(UPDATE_USER_ACTION);
		// The key element must be built from the object's current target name before the next line
		// overwrites it; reversing these steps would send the new name as the key. An object named
		// "jdoe" passed with targetName "jsmith" sends key "jdoe" and renames it to "jsmith".
		this.buildElement(element, TARGET_NAME_NODE, user.getTargetName());

		// This changes the caller's object too, so after the call it holds the new target name.
		user.setTargetName(targetName);
		this.joinElements(element, user.toXML());

		this.getLogger().info(this.getWSCompany() + ": " + MOD_USER_MESSAGE	+ user.getTargetName());

		OMElement response = this.getBridge().sendReceive(element);
		return this.parseResponseStatus(response);
	}
}
