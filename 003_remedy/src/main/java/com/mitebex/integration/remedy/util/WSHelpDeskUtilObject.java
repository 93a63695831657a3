/*
 * Builds XML request elements for help desk incident operations and reads two kinds of response
 * back into fields. The operations are querying an assignee, setting an assignee, setting an
 * owner, querying a resolution and resolving an incident. Each get...RequestBody method asks the
 * util passed to the constructor for a root element named after the action, then adds one child
 * per value. parseResponseBody and parseHelpDeskResolutionQueryResponseBody check the response
 * root name, then copy child values into fields that callers read through the getters. The
 * incident number field is written by both getQueryRequestBody and parseResponseBody, so it holds
 * whichever ran last.
 */
package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.AbstractRemedyWSObject;
import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;

@SuppressWarnings("unchecked")
class WSHelpDeskUtilObject extends AbstractRemedyWSObject {

	/**
	 * Action names become the root element name of each request body, and the two query names also
	 * prefix the expected response root names.
	 */
	private static final String QUERY_ASSIGNEE_ACTION = "HelpDesk_Get_Assignee";
	private static final String SET_ASSIGNEE_ACTION = "HelpDesk_Set_Assignee";
	private static final String SET_OWNER_ACTION = "HelpDesk_Set_Owner";
	private static final String QUERY_RESOLUTION_ACTION = "HelpDesk_Resolution_Query";
	private static final String RESOLVE_INCIDENT_ACTION = "HelpDesk_Resolve_Incident";
	
	
	/**
	 * Element names are shared between request building and response parsing, so renaming one
	 * changes both what is sent and what is read back.
	 */
	private static final String ASSIGNED_GROUP_NODE = "Assigned_Group";
	private static final String ASSIGNED_GROUP_ID_NODE = "Assigned_Group_ID";
	private static final String ASSIGNED_GROUP_SHIFT_ID_NODE = "Assigned_Group_Shift_ID";
	private static final String ASSIGNED_GROUP_SHIFT_NAME_NODE = "Assigned_Group_Shift_Name";
	private static final String ASSIGNED_GROUP_USES_OLA_NODE = "Assigned_Group_Uses_OLA";
	private static final String ASSIGNED_SUPPORT_COMPANY_NODE = "Assigned_Support_Company";
	private static final String ASSIGNED_SUPPORT_ORGANIZATION_NODE = "Assigned_Support_Organization";
	private static final String ASSIGNEE_NODE = "Assignee";
	private static final String ASSIGNEE_GROUPS_NODE = "Assignee_Groups";
	private static final String ASSIGNEE_ID_NODE = "Assignee_Id";
	private static final String ASSIGNEE_LOGIN_ID_NODE = "Assignee_Login_ID";
	private static final String INCIDENT_NUMBER_NODE = "Incident_Number";
	
	/**
	 * These names are used only when building the set-owner and resolve bodies, never when
	 * parsing.
	 */
	private static final String OWNER_SUPPORT_COMPANY_NODE = "Owner_Support_Company";
	private static final String OWNER_SUPPORT_ORGANIZATION_NODE = "Owner_Support_Organization";
	private static final String Z1D_ACTION_NODE = "z1D_Action";
	private static final String OWNER_GROUP_ID_NODE = "Owner_Group_ID";
	private static final String OWNER_LOGIN_ID_NODE = "Owner_Login_ID";
	private static final String OWNER_NODE = "Owner";
	private static final String OWNER_GROUP_NODE = "Owner_Group";
	
	private static final String RESOLUTION_NODE = "Resolution";
	private static final String RESOLUTION_CATEGORY_NODE = "Resolution_Category";
	private static final String RESOLUTION_CATEGORY_T2_NODE = "Resolution_Category_Tier_2";
	private static final String RESOLUTION_CATEGORY_T3_NODE = "Resolution_Category_Tier_3";
	private static final String RESOLUTION_METHOD_NODE = "Resolution_Method";
	private static final String STATUS_NODE = "Status";
	private static final String STATUS_REASON_NODE = "Status_Reason";
	
	
	/**
	 * Every field stays null until a parse method or setter fills it.
	 */
	private String assignedGroup;
	private String assignedGroupID;
	private String assignedGroupShiftID;
	private String assignedGroupShiftName;
	private String assignedGroupUsesOLA;
	private String assignedSupportCompany;
	private String assignedSupportOrganization;
	private String assignee;
	private String assigneeGroups;
	private String assigneeId;
	private String assigneeLoginID;
	private String incidentNumber;
	private String resolution;
	
	/**
	 * Response names are derived by appending "Response", so the assignee query expects
	 * "HelpDesk_Get_AssigneeResponse" and the messages embed those exact names.
	 */
	private static final String RESPONSE_NODE = QUERY_ASSIGNEE_ACTION + "Response";
	private static final String RESOLUTION_RESPONSE_NODE = QUERY_RESOLUTION_ACTION + "Response";
	private static final String NO_RESPONSE_NODE_MSG = "No response node: " + RESPONSE_NODE + " found in response.";
	private static final String NO_RESOLUTION_RESPONSE_NODE_MSG = "No response node: " + RESOLUTION_RESPONSE_NODE + " found in response.";
	/**
	 * Sent as the z1D_Action value in the resolve, set-owner and set-assignee bodies, but not in
	 * either query body.
	 */
	private static final String MODIFY_ACTION = "MODIFY";
	
	
	/**
	 * Stores the util that every request builder reaches through getUtil(), so building a body
	 * depends on this having been set.
	 */
	WSHelpDeskUtilObject(WSUtil util) {
		this.setUtil(util);		
	}
	
	
	/**
	 * Rejects the element before reading any child, so a mismatched root throws without changing
	 * any field. Otherwise each of the twelve assignee fields is overwritten with whatever
	 * parseNode returns for its child name. The resolution field is left as it was.
	 */
	void parseResponseBody(OMElement responseBody) throws WSQueryException {
		
		// The comparison ignores case, so a root named "helpdesk_get_assigneeresponse" is still
		// accepted.
		if(!(responseBody.getLocalName().equalsIgnoreCase(RESPONSE_NODE))) {
			throw new WSQueryException(NO_RESPONSE_NODE_MSG);
		}
		
		setAssignedGroup(parseNode(responseBody, ASSIGNED_GROUP_NODE));
		setAssignedGroupID(parseNode(responseBody, ASSIGNED_GROUP_ID_NODE));
		setAssignedGroupShiftID(parseNode(responseBody, ASSIGNED_GROUP_SHIFT_ID_NODE));
		setAssignedGroupShiftName(parseNode(responseBody, ASSIGNED_GROUP_SHIFT_NAME_NODE));
		setAssignedGroupUsesOLA(parseNode(responseBody, ASSIGNED_GROUP_USES_OLA_NODE));
		setAssignedSupportCompany(parseNode(responseBody, ASSIGNED_SUPPORT_COMPANY_NODE));
		setAssignedSupportOrganization(parseNode(responseBody, ASSIGNED_SUPPORT_ORGANIZATION_NODE));
		setAssignee(parseNode(responseBody, ASSIGNEE_NODE));
		setAssigneeGroups(parseNode(responseBody, ASSIGNEE_GROUPS_NODE));
		setAssigneeId(parseNode(responseBody, ASSIGNEE_ID_NODE));
		setAssigneeLoginID(parseNode(responseBody, ASSIGNEE_LOGIN_ID_NODE));
		// This overwrites the incident number that getQueryRequestBody stored, replacing it with
		// the value from the response.
		setIncidentNumber(parseNode(responseBody, INCIDENT_NUMBER_NODE));
		
		
	}
	
	/**
	 * Parses only the resolution query reply: it checks for "HelpDesk_Resolution_QueryResponse"
	 * ignoring case, then sets the resolution field alone and leaves the assignee fields
	 * untouched.
	 */
	void parseHelpDeskResolutionQueryResponseBody(OMElement responseBody) throws WSQueryException {
		
		if(!(responseBody.getLocalName().equalsIgnoreCase(RESOLUTION_RESPONSE_NODE))) {
			throw new WSQueryException(NO_RESOLUTION_RESPONSE_NODE_MSG);
		}
		setResolution(parseNode(responseBody, RESOLUTION_NODE));
	}
	
	/**
	 * Builds the assignee query body. As a side effect it stores the incident number in this
	 * object, then reads it back through the getter for the single child element.
	 */
	OMElement getQueryRequestBody(String incidentNumber) {
		setIncidentNumber(incidentNumber);
		OMElement body = getUtil().buildElement(QUERY_ASSIGNEE_ACTION);
		getUtil().buildElement(body, INCIDENT_NUMBER_NODE, getIncidentNumber());
		return body;
	}
	
	/**
	 * Copies the eight arguments unchanged into children in this fixed order, ending with
	 * z1D_Action set to MODIFY. No field of this object is read or written.
	 */
	OMElement getResolveRequestBody(String incidentNumber, String resolution, String resolutionCategory, String resolutionCategoryTier2, String resolutionCategoryTier3, String resolutionMethod, String status, String statusReason) {
		OMElement body = getUtil().buildElement(RESOLVE_INCIDENT_ACTION);
		getUtil().buildElement(body, INCIDENT_NUMBER_NODE, incidentNumber);
		getUtil().buildElement(body, RESOLUTION_NODE, resolution);
		getUtil().buildElement(body, RESOLUTION_CATEGORY_NODE, resolutionCategory);
		getUtil().buildElement(body, RESOLUTION_CATEGORY_T2_NODE, resolutionCategoryTier2);
		getUtil().buildElement(body, RESOLUTION_CATEGORY_T3_NODE, resolutionCategoryTier3);
		getUtil().buildElement(body, RESOLUTION_METHOD_NODE, resolutionMethod);
		getUtil().buildElement(body, STATUS_NODE, status);
		getUtil().buildElement(body, STATUS_REASON_NODE, statusReason);
		getUtil().buildElement(body, Z1D_ACTION_NODE, MODIFY_ACTION);
		return body;
	}
	
	/**
	 * Each owner value is sent twice so that one request sets both owner and assignee. For
	 * example, ownerGroup fills both Owner_Group and Assigned_Group, and loginId fills both
	 * Owner_Login_ID and Assignee_Login_ID.
	 */
	OMElement getSetOwnerRequestBody(String ownerSupportCompany, String ownerSupportOrganization, String incidentNumber, String ownerGroupId, String loginId, String ownerName, String ownerGroup) {
		//TODO: check these values and see if they should be NULL or not.
		OMElement body = getUtil().buildElement(SET_OWNER_ACTION);
		getUtil().buildElement(body, OWNER_SUPPORT_COMPANY_NODE, ownerSupportCompany);
		getUtil().buildElement(body, OWNER_SUPPORT_ORGANIZATION_NODE, ownerSupportOrganization);
		getUtil().buildElement(body, Z1D_ACTION_NODE, MODIFY_ACTION);
		getUtil().buildElement(body, INCIDENT_NUMBER_NODE, incidentNumber);
		getUtil().buildElement(body, OWNER_GROUP_ID_NODE, ownerGroupId);
		getUtil().buildElement(body, OWNER_LOGIN_ID_NODE, loginId);
		getUtil().buildElement(body, OWNER_NODE, ownerName);
		getUtil().buildElement(body, OWNER_GROUP_NODE, ownerGroup);
		
		// The owner also becomes the assignee
		getUtil().buildElement(body, ASSIGNED_GROUP_NODE, ownerGroup);
		getUtil().buildElement(body, ASSIGNED_GROUP_ID_NODE, ownerGroupId);
		getUtil().buildElement(body, ASSIGNED_SUPPORT_COMPANY_NODE, ownerSupportCompany);
		getUtil().buildElement(body, ASSIGNED_SUPPORT_ORGANIZATION_NODE, ownerSupportOrganization);
		getUtil().buildElement(body, ASSIGNEE_NODE, ownerName);
		// Assignee_Id and Assignee_Groups use the overload that takes no value argument, unlike
		// every other child here; the same pair appears in the set-assignee body.
		getUtil().buildElement(body, ASSIGNEE_ID_NODE);
		getUtil().buildElement(body, ASSIGNEE_LOGIN_ID_NODE, loginId);
		getUtil().buildElement(body, ASSIGNEE_GROUPS_NODE);
		
		return body;
	}
	
	/**
	 * The parameter order differs from the element order. assignedGroup is the last argument but
	 * the first assigned element after the incident number, so callers must match arguments by
	 * position, not by output order.
	 */
	OMElement getSetAssigneeRequestBody(String assignedSupportCompany, String assignedSupportOrganization, String incidentNumber, String assignedGroupId, String assigneeLoginId, String assignee, String assignedGroup) {
		//TODO: check these values and see if they should be NULL or not.
		OMElement body = getUtil().buildElement(SET_ASSIGNEE_ACTION);
		// Here z1D_Action comes first, while in the set-owner body it follows the two owner
		// support elements.
		getUtil().buildElement(body, Z1D_ACTION_NODE, MODIFY_ACTION);
		getUtil().buildElement(body, INCIDENT_NUMBER_NODE, incidentNumber);
		getUtil().buildElement(body, ASSIGNED_GROUP_NODE, assignedGroup);
		getUtil().buildElement(body, ASSIGNED_GROUP_ID_NODE, assignedGroupId);
		getUtil().buildElement(body, ASSIGNED_SUPPORT_COMPANY_NODE, assignedSupportCompany);
		getUtil().buildElement(body, ASSIGNED_SUPPORT_ORGANIZATION_NODE, assignedSupportOrganization);
		getUtil().buildElement(body, ASSIGNEE_NODE, assignee);
		getUtil().buildElement(body, ASSIGNEE_ID_NODE);
		getUtil().buildElement(body, ASSIGNEE_LOGIN_ID_NODE, assigneeLoginId);
		getUtil().buildElement(body, ASSIGNEE_GROUPS_NODE);
		return body;
	}
	
	/**
	 * Unlike getQueryRequestBody, this does not store the incident number in the field; it only
	 * places it in the body.
	 */
	OMElement getResolutionQueryRequestBody(String incidentNumber) {
		OMElement body = getUtil().buildElement(QUERY_RESOLUTION_ACTION);
		getUtil().buildElement(body, INCIDENT_NUMBER_NODE, incidentNumber);
		return body;
	}
	
	
	/** Getters and setters */
	
	String getAssignedGroup() { return assignedGroup; }
	
	void setAssignedGroup(String assignedGroup) {
		this.assignedGroup = assignedGroup;
	}
	
	/**
	 * The getters and setters do no checking or conversion, so whatever parseNode returned,
	 * including null, is passed straight to callers.
	 */
	String getAssignedGroupID() { return assignedGroupID; }
	
	void setAssignedGroupID(String assignedGroupID) {
		this.assignedGroupID = assignedGroupID;
	}
	
	String getAssignedGroupShiftID() { return assignedGroupShiftID; }
	void setAssignedGroupShiftID(String assignedGroupShiftID) {
		this.assignedGroupShiftID = assignedGroupShiftID;
	}
	
	String getAssignedGroupShiftName() { return assignedGroupShiftName; }
	void setAssignedGroupShiftName(String assignedGroupShiftName) {
		this.assignedGroupShiftName = assignedGroupShiftName;
	}
	
	String getAssignedGroupUsesOLA() { return assignedGroupUsesOLA; }
	void setAssignedGroupUsesOLA(String assignedGroupUsesOLA) {
		this.assignedGroupUsesOLA = assignedGroupUsesOLA;
	}
	
	String getAssignedSupportCompany() { return assignedSupportCompany; }
	void setAssignedSupportCompany(String assignedSupportCompany) {
		this.assignedSupportCompany = assignedSupportCompany;
	}
	
	String getAssignedSupportOrganization() { return assignedSupportOrganization; }
	void setAssignedSupportOrganization(String assignedSupportOrganization) {
		this.assignedSupportOrganization = assignedSupportOrganization;
	}
	
	String getAssignee() { return assignee; }
	void setAssignee(String assignee) {
		this.assignee = assignee;
	}
	
	String getAssigneeGroups() { return assigneeGroups; }
	void setAssigneeGroups(String assigneeGroups) {
		this.assigneeGroups = assigneeGroups;
	}
	
	String getAssigneeId() { return assigneeId; }
	void setAssigneeId(String assigneeId) {
		this.assigneeId = assigneeId;
	}
	
	String getAssigneeLoginID() { return assigneeLoginID; }
	void setAssigneeLoginID(String assigneeLoginID) {
		this.assigneeLoginID = assigneeLoginID;
	}
	
	/**
	 * Holds the value from the most recent getQueryRequestBody or parseResponseBody call,
	 * whichever ran last.
	 */
	String getIncidentNumber() { return incidentNumber; }
	void setIncidentNumber(String incidentNumber) {
		this.incidentNumber = incidentNumber;
	}
	
	/**
	 * Only parseHelpDeskResolutionQueryResponseBody or a direct setter call fills this;
	 * parseResponseBody never does.
	 */
	String getResolution() { return resolution; }
	void setResolution(String resolution) {
		this.resolution = resolution;
	}
}
