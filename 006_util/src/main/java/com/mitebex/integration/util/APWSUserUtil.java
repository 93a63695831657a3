/*
 * Adds, deletes, updates, looks up and checks for users through a web service bridge. Each
 * operation builds a request under a root element named for its action, adds the person data, logs
 * it with the company name and sends it through the bridge's sendReceive. The parsed response
 * status, or a parsed user object, is returned. Updates follow a read-modify-write path: the
 * current user is queried, the fields the caller supplied are overwritten, and the whole object is
 * sent back, optionally under a new target name.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.util.exceptions.WSQueryException;
import com.mitebex.integration.util.wsobjects.WSUserObject;

import java.util.Set;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class APWSUserUtil extends AbstractWSUtil {
	
	
	/**
	 * Log prefixes; each is preceded by the company name and followed by the target name of the
	 * user concerned.
	 */
	public static final String ADD_USER_MESSAGE = "Sending Add User Web Service request for User: ";
	public static final String MOD_USER_MESSAGE = "Sending Update User Web Service request for User: ";
	public static final String DEL_USER_MESSAGE = "Sending Delete User Web Service request for User: ";
	public static final String FIND_USER_MESSAGE = "Sending Find User Web Service request for User: ";
	public static final String QUERY_USER_MESSAGE = "Sending Query User Web Service request for User: ";


	/**
	 * Action names used as the root element of each request; finding a user sends FindPersons.
	 */
	public static final String ADD_USER_ACTION = "AddUser";
	public static final String DELETE_USER_ACTION = "DeleteUser";
	public static final String UPDATE_USER_ACTION = "UpdateUser";
	public static final String QUERY_USER_ACTION = "QueryUser";
	public static final String FIND_USER_ACTION = "FindPersons";
	
	/**
	 * Role given by the six-argument addUser when the caller names none.
	 */
	public static final String STANDARD_USER_ROLE = "Standard User";
	public static final String MATCHING_PERSONS_NODE = "matchingPersons";
	public static final String PERSON_NODE = "person";
	
	public APWSUserUtil(final APWSBridge bridge, final String username, final String password) throws AxisFault{
		this.initUtil(bridge, username, password);
	}
	
	/**
	 * Builds a bridge that always uses plain HTTP on the given host and port.
	 */
	public APWSUserUtil(final String url, final String port, final String userName, final String password) throws AxisFault{
		APWSBridge bridge = new APWSBridge(url, port);
		this.initUtil(bridge, userName, password);
	}
	
	/**
	 * Sends a web service request to ad a new user to Integration.  Uses a standard user role by default.
	 * @param group
	 * @param supervisor
	 * @param firstName
	 * @param lastName
	 * @param targetName
	 * @param webLogin
	 * @return
	 * @throws AxisFault
	 */
	public String addUser(final String group,
							final String supervisor,
							final String firstName, 
								final String lastName, 
									final String targetName, 
										final String webLogin) throws AxisFault {
		
		return this.addUser(group, supervisor, firstName, lastName, targetName, webLogin, STANDARD_USER_ROLE);
	}
	
	/**
	 * Sends a web service request to ad a new user to Integration.  
	 * @param group
	 * @param firstName
	 * @param lastName
	 * @param targetName
	 * @param webLogin
	 * @return
	 * @throws AxisFault
	 */
	public String addUser(final String group, 
							final String supervisor,
							final String firstName, 
								final String lastName, 
									final String targetName, 
										final String webLogin,
											final String role) throws AxisFault {
		WSUserObject member;
		
		// A new object is filled field by field; the phone login flag is always set to false on
		// this path.
		member = new WSUserObject(this);
		
		member.setFirstName(firstName);
		member.setLastName(lastName);
		member.setHasPhoneLogin(false);
		// The role list is emptied first so that the given role replaces any roles the new object
		// starts with, while the supervisor is only added to the existing set.
		member.getRoles().clear();
		member.getRoles().add(role);
		member.setSite(group);
		member.getSupervisors().add(supervisor);
		member.setTargetName(targetName);
		member.setWebLogin(webLogin);
		
		return this.addUser(member);
	}
	
	public String addUser(final WSUserObject user) throws AxisFault {		
		OMElement request, personElement, response;
		String result;
		
		// build root node
		request = this.buildRootElement(APWSUserUtil.ADD_USER_ACTION);
		// The user is serialised after the root node is built and is then attached under it, so
		// the request carries the full person element.
		personElement = user.toXML();
		// join payload to root node
		this.joinElements(request, personElement);
		
		this.getLogger().info(this.getWSCompany() + ": " + ADD_USER_MESSAGE + user.getTargetName());
		
		response = this.getBridge().sendReceive(request);
		result = this.parseResponseStatus(response);
		
		return result;
	}
	
	/**
	 * The request holds only the target name; the returned value is the parsed response status.
	 */
	public String deleteUser(final String targetName) throws AxisFault {
		OMElement request, response;
		String result;
		
		request = this.buildRootElement(APWSUserUtil.DELETE_USER_ACTION);
		this.buildElement(request, TARGET_NAME_NODE, targetName);
	
		this.getLogger().info(this.getWSCompany() + ": " + DEL_USER_MESSAGE + targetName);
		
		response = this.getBridge().sendReceive(request);
		result = this.parseResponseStatus(response);
		
		return result;
	}
	
	/**
	 * Returns true only if the response has a person element under return and matchingPersons. Any
	 * exception thrown during that walk is rethrown as an AxisFault that carries the response
	 * status and the exception text.
	 */
	public boolean isUserExists(final String targetName) throws AxisFault {
		OMElement request, response, parseElement, searchParameters;
		
		request = this.buildRootElement(APWSUserUtil.FIND_USER_ACTION);
		searchParameters = this.buildElement(request, SEARCH_PARAMETERS_NODE);
		this.buildElement(searchParameters, TARGET_NAME_NODE, targetName);
		
		this.getLogger().info(this.getWSCompany() + ": " + FIND_USER_MESSAGE + targetName);
		
		response = this.getBridge().sendReceive(request);
		
		try {
			parseElement = this.getElementByNodeName(response, RETURN_NODE_NAME);
			parseElement = this.getElementByNodeName(parseElement, MATCHING_PERSONS_NODE);
			parseElement = this.getElementByNodeName(parseElement, PERSON_NODE );
			
			if (parseElement != null ){
				return true;
			}
						
		} catch(Exception ex){
			throw new AxisFault(this.parseResponseStatus(response) + "\n" + ex.toString());
		}
		
		return false;
	}
	
	
	/**
	 * Sends a web service request to get the details of a user in Integration
	 * @param targetName
	 * @return
	 * @throws AxisFault
	 */
	public WSUserObject queryUser(final String targetName) throws WSQueryException, AxisFault{
		// The response is checked before parsing begins. A WSQueryException raised here also
		// passes out of updateUser, which calls this method.
		OMElement request, element, response;
		WSUserObject user;
		
        request = this.buildRootElement(APWSUserUtil.QUERY_USER_ACTION);
		
		element = this.buildElement(request, TARGET_NAME_NODE, targetName);
		
		this.getLogger().info(this.getWSCompany() + ": " + QUERY_USER_MESSAGE + targetName);
		
		response = this.getBridge().sendReceive(request);
		
		this.verifyQueryResponse(response);
		
		user = new WSUserObject(this);
		element = this.getElementByNodeName(response, RETURN_NODE_NAME);
		user.parseXML(element);
				
        return user;		
	}
	
	/**
	 * @param oldTargetName
	 * @param site
	 * @param supervisors
	 * @param firstName
	 * @param lastName
	 * @param webLogin
	 * @return
	 * @throws AxisFault
	 */
	public String updateUser(final String oldTargetName, 
							final String site, 
						final Set<String> supervisors, 
					final String firstName, 
				final String lastName, 
			final String webLogin) throws AxisFault {
		
		// The old target name is passed as the new one too, so the user keeps the same name.
		return this.updateUser(oldTargetName, oldTargetName, site, supervisors, firstName, lastName, webLogin);
	}
	
	/**
	 * Queries all elements and updates supplied ones.
	 * @param oldTargetName
	 * @param targetName
	 * @param site
	 * @param supervisors
	 * @param firstName
	 * @param lastName
	 * @param webLogin
	 * @return
	 * @throws AxisFault
	 */
	public String updateUser(final String oldTargetName, 
			final String targetName, 
				final String site, 
					final Set<String> supervisors, 
						final String firstName, 
							final String lastName, 
								final String webLogin) throws AxisFault {
		// The current user is read first, so each argument left null keeps the stored value. For
		// example, ("jdoe", "jsmith", null, null, "Jane", null, null) changes only the first name
		// and renames jdoe to jsmith. The target name itself is never null-checked.
		WSUserObject user;
		
		user = this.queryUser(oldTargetName);
		
		if (site != null){
			user.setSite(site);
		}
		
		if (supervisors != null){
			user.setSupervisors(supervisors);
		}
		
		if (firstName != null){
			user.setFirstName(firstName);
		}
		
		if (lastName != null){
			user.setLastName(lastName);
		}
		
		if (webLogin != null){
			user.setWebLogin(webLogin);
		}
		
		return this.updateUser(targetName, user);
	}
	
	/**
	 * Sends the object back under its current target name, so no rename takes place.
	 */
	public String updateUser(final WSUserObject user) throws AxisFault {
		return this.updateUser(user.getTargetName(), user);
	}
	
	public String updateUser(final String newTargetName, final WSUserObject user) throws AxisFault {
		OMElement request, userElement, response;
		String result;
		
		request = this.buildRootElement(APWSUserUtil.UPDATE_USER_ACTION);
		// The current target name is written into the request before it is overwritten on the next
		// line. The request therefore finds the user by the old name while the body carries the
		// new one.
		this.buildElement(request, TARGET_NAME_NODE, user.getTargetName());
		// This changes the caller's object, so after the call its target name is the new name.
		user.setTargetName(newTargetName);
		userElement = user.toXML();
		
		this.joinElements(request, userElement);		
		this.getLogger().info(this.getWSCompany() + ": " + MOD_USER_MESSAGE + user.getTargetName());
		
		
		response = this.getBridge().sendReceive(request);
		result = this.parseResponseStatus(response);
		
		return result;
		
	}

}
