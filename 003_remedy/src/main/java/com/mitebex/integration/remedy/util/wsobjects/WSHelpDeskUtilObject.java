/*
 * Builds the request bodies for three HelpDesk operations (query assignee, set owner, resolve
 * incident) and reads the query's response back into this object's fields. Every element is
 * created or looked up through the WSUtil handed to the constructor, so a null util makes each
 * build or parse call fail with a NullPointerException. The query body and parseResponseBody share
 * the instance fields: the query records the incident number, and parsing then overwrites all
 * eleven fields. The set-owner and resolve bodies are built only from their arguments and leave
 * the fields untouched.
 */
package com.mitebex.integration.remedy.util.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;

/**
 * Remedy HelpDesk Utility WebServices Helper Class
 * 
 */
public class WSHelpDeskUtilObject extends AbstractRemedyWSObject {

	/**
	 * Each action name is passed to the one-argument buildElement to make the outer element of a
	 * request body; the fields of that request are then added under it as children.
	 */
	public static final String QUERY_ASSIGNEE_ACTION = "HelpDesk_Get_Assignee";
	public static final String SET_OWNER_ACTION = "HelpDesk_Set_Owner";
	public static final String RESOLVE_INCIDENT_ACTION = "HelpDesk_Resolve_Incident";

	// Field Names
	public static final String ASSIGNED_GROUP_NODE = "Assigned_Group";
	/**
	 * These node names serve both for reading the get-assignee response and for writing the
	 * set-owner request, so renaming one changes both paths.
	 */
	public static final String ASSIGNED_GROUP_ID_NODE = "Assigned_Group_ID";
	public static final String ASSIGNED_GROUP_SHIFT_ID_NODE = "Assigned_Group_Shift_ID";
	public static final String ASSIGNED_GROUP_SHIFT_NAME_NODE = "Assigned_Group_Shift_Name";
	public static final String ASSIGNED_GROUP_USES_OLA_NODE = "Assigned_Group_Uses_OLA";
	public static final String ASSIGNED_SUPPORT_COMPANY_NODE = "Assigned_Support_Company";
	public static final String ASSIGNED_SUPPORT_ORGANIZATION_NODE = "Assigned_Support_Organization";
	public static final String ASSIGNEE_NODE = "Assignee";
	public static final String ASSIGNEE_GROUPS_NODE = "Assignee_Groups";
	public static final String ASSIGNEE_ID_NODE = "Assignee_Id";
	public static final String ASSIGNEE_LOGIN_ID_NODE = "Assignee_Login_ID";
	public static final String INCIDENT_NUMBER_NODE = "Incident_Number";

	public static final String OWNER_SUPPORT_COMPANY_NODE = "Owner_Support_Company";
	public static final String OWNER_SUPPORT_ORGANIZATION_NODE = "Owner_Support_Organization";
	/**
	 * Both the set-owner and the resolve bodies send this node with MODIFY_ACTION as its value.
	 */
	public static final String Z1D_ACTION_NODE = "z1D_Action";
	public static final String OWNER_GROUP_ID_NODE = "Owner_Group_ID";
	public static final String OWNER_LOGIN_ID_NODE = "Owner_Login_ID";
	public static final String OWNER_NODE = "Owner";

	/**
	 * In the set-owner body the ownerGroup argument is written under this name and also under
	 * ASSIGNED_GROUP_NODE.
	 */
	public static final String OWNER_GROUP_NODE = "Owner_Group";

	/**
	 * These names are used only by getResolveRequestBody.
	 */
	public static final String RESOLUTION_NODE = "Resolution";
	public static final String RESOLUTION_CATEGORY_NODE = "Resolution_Category";
	public static final String RESOLUTION_CATEGORY_T2_NODE = "Resolution_Category_Tier_2";
	public static final String RESOLUTION_CATEGORY_T3_NODE = "Resolution_Category_Tier_3";
	public static final String RESOLUTION_METHOD_NODE = "Resolution_Method";
	public static final String STATUS_NODE = "Status";
	public static final String STATUS_REASON_NODE = "Status_Reason";

	// Attributes
	private String assignedGroup;
	/**
	 * Filled by parseResponseBody; a node missing from the response leaves its field null, because
	 * parseNode returns null when the element is not found.
	 */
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

	// NodeNames for parsing
	public static final String RESPONSE_NODE = "HelpDesk_Get_AssigneeResponse";
	/**
	 * Built once, when the class is initialised, from RESPONSE_NODE, so the message always names
	 * the node actually checked.
	 */
	public static final String NO_RESPONSE_NODE_MSG = "No response node: "
			+ RESPONSE_NODE + " found in response.";

	// MODIFY ACTION
	public static final String MODIFY_ACTION = "MODIFY";

	/**
	 * Constructor
	 * 
	 * @param util
	 */
	public WSHelpDeskUtilObject(WSUtil util) {
		// The util is stored before anything else so that parseNode in the base class and the
		// builders below can reach it.
		super();
		setUtil(util);
	}

	/**
	 * Parses the response body element.
	 * 
	 * @param response
	 * @throws WSQueryException
	 */
	public void parseResponseBody(OMElement response) throws WSQueryException {
		// Validate the response node.
		if (!response.getLocalName().equalsIgnoreCase(RESPONSE_NODE)) {
			// The local name is compared ignoring case and the namespace is not checked, so
			// "helpdesk_get_assigneeresponse" passes the check. A null response fails with a
			// NullPointerException before this point, not with WSQueryException.
			throw new WSQueryException(NO_RESPONSE_NODE_MSG);
		}
		// Each node is looked up on its own and its setter is always called, so parsing a response
		// that lacks a node clears any value an earlier parse left in that field.
		setAssignedGroup(parseNode(response, ASSIGNED_GROUP_NODE));
		setAssignedGroupID(parseNode(response, ASSIGNED_GROUP_ID_NODE));
		setAssignedGroupShiftID(parseNode(response,
				ASSIGNED_GROUP_SHIFT_ID_NODE));
		setAssignedGroupShiftName(parseNode(response,
				ASSIGNED_GROUP_SHIFT_NAME_NODE));
		setAssignedGroupUsesOLA(parseNode(response,
				ASSIGNED_GROUP_USES_OLA_NODE));
		setAssignedSupportCompany(parseNode(response,
				ASSIGNED_SUPPORT_COMPANY_NODE));
		setAssignedSupportOrganization(parseNode(response,
				ASSIGNED_SUPPORT_ORGANIZATION_NODE));
		setAssignee(parseNode(response, ASSIGNEE_NODE));
		setAssigneeGroups(parseNode(response, ASSIGNEE_GROUPS_NODE));
		setAssigneeId(parseNode(response, ASSIGNEE_ID_NODE));
		setAssigneeLoginID(parseNode(response, ASSIGNEE_LOGIN_ID_NODE));
		// Replaces the incident number that getQueryRequestBody stored with the value found in the
		// response, which is null if the response has no Incident_Number node.
		setIncidentNumber(parseNode(response, INCIDENT_NUMBER_NODE));
	}

	/**
	 * Builds the OMElement representing the HelpDesk_Get_Assignee
	 * 
	 * @param incidentNum
	 * 
	 * @return OMElement representing HelpDesk_Get_Assignee
	 */
	public OMElement getQueryRequestBody(String incidentNum) {

		// Stored so that the object keeps the queried number even if the response is never parsed.
		setIncidentNumber(incidentNum);

		OMElement action = getUtil().buildElement(QUERY_ASSIGNEE_ACTION);

		// The child's value is read back from the field just set, so it always equals incidentNum.
		getUtil().buildElement(action, INCIDENT_NUMBER_NODE,
				getIncidentNumber());

		return action;
	}

	/**
	 * Gets the resolve request body
	 * 
	 * @param incidentNumber
	 * @param resolution
	 * @param resolutionCategory
	 * @param resolutionCategoryTier2
	 * @param resolutionCategoryTier3
	 * @param resolutionMethod
	 * @param status
	 * @param statusReason
	 * @return OMElement representing operation
	 */
	public OMElement getResolveRequestBody(String incidentNumber,
			String resolution, String resolutionCategory,
			String resolutionCategoryTier2, String resolutionCategoryTier3,
			String resolutionMethod, String status, String statusReason) {

		// Children are added in argument order and each argument is handed to buildElement as
		// given; this method makes no null or empty check of its own.
		OMElement action = getUtil().buildElement(RESOLVE_INCIDENT_ACTION);

		getUtil().buildElement(action, INCIDENT_NUMBER_NODE, incidentNumber);
		getUtil().buildElement(action, RESOLUTION_NODE, resolution);
		getUtil().buildElement(action, RESOLUTION_CATEGORY_NODE,
				resolutionCategory);
		getUtil().buildElement(action, RESOLUTION_CATEGORY_T2_NODE,
				resolutionCategoryTier2);
		getUtil().buildElement(action, RESOLUTION_CATEGORY_T3_NODE,
				resolutionCategoryTier3);
		getUtil().buildElement(action, RESOLUTION_METHOD_NODE, resolutionMethod);
		getUtil().buildElement(action, STATUS_NODE, status);
		getUtil().buildElement(action, STATUS_REASON_NODE, statusReason);
		// Added last, after the status fields, with the fixed value MODIFY.
		getUtil().buildElement(action, Z1D_ACTION_NODE, MODIFY_ACTION);

		return action;

	}

	/**
	 * Sets owner
	 * 
	 * @param ownerSupportCompany
	 * @param ownerSupportOrganization
	 * @param incidentNum
	 * @param ownerGroupID
	 * @param ownerLoginID
	 * @param ownerName
	 * @param ownerGroup
	 * @return OMElement representing operation
	 */
	public OMElement getSetOwnerRequestBody(String ownerSupportCompany,
			String ownerSupportOrganization, String incidentNum,
			String ownerGroupID, String ownerLoginID, String ownerName,
			String ownerGroup) {

		// The body holds owner data first and assigned-group data second, and most values appear
		// in both parts.
		OMElement action = getUtil().buildElement(SET_OWNER_ACTION);

		// Owner data
		getUtil().buildElement(action, OWNER_SUPPORT_COMPANY_NODE,
				ownerSupportCompany);
		getUtil().buildElement(action, OWNER_SUPPORT_ORGANIZATION_NODE,
				ownerSupportOrganization);
		getUtil().buildElement(action, Z1D_ACTION_NODE, MODIFY_ACTION);
		getUtil().buildElement(action, INCIDENT_NUMBER_NODE, incidentNum);
		getUtil().buildElement(action, OWNER_GROUP_ID_NODE, ownerGroupID);
		getUtil().buildElement(action, OWNER_LOGIN_ID_NODE, ownerLoginID);
		getUtil().buildElement(action, OWNER_NODE, ownerName);
		getUtil().buildElement(action, OWNER_GROUP_NODE, ownerGroup);

		// Assigned Group Data
		getUtil().buildElement(action, ASSIGNED_GROUP_NODE, ownerGroup);
		getUtil().buildElement(action, ASSIGNED_GROUP_ID_NODE, ownerGroupID);
		getUtil().buildElement(action, ASSIGNED_SUPPORT_COMPANY_NODE,
				ownerSupportCompany);
		getUtil().buildElement(action, ASSIGNED_SUPPORT_ORGANIZATION_NODE,
				ownerSupportOrganization);
		getUtil().buildElement(action, ASSIGNEE_NODE, ownerName);
		// Uses the overload without a value, unlike the other children, so no assignee id from the
		// caller is sent.
		getUtil().buildElement(action, ASSIGNEE_ID_NODE);
		getUtil().buildElement(action, ASSIGNEE_LOGIN_ID_NODE, ownerLoginID);
		// Also added through the overload without a value, since none of the arguments supplies
		// assignee groups.
		getUtil().buildElement(action, ASSIGNEE_GROUPS_NODE);

		return action;

	}

	/**
	 * @return the assignedGroup
	 */
	public String getAssignedGroup() {
		return assignedGroup;
	}

	/**
	 * @param assignedGroup
	 *            the assignedGroup to set
	 */
	public void setAssignedGroup(String assignedGroup) {
		this.assignedGroup = assignedGroup;
	}

	/**
	 * @return the assignedGroupID
	 */
	public String getAssignedGroupID() {
		return assignedGroupID;
	}

	/**
	 * @param assignedGroupID
	 *            the assignedGroupID to set
	 */
	public void setAssignedGroupID(String assignedGroupID) {
		this.assignedGroupID = assignedGroupID;
	}

	/**
	 * @return the assignedGroupShiftID
	 */
	public String getAssignedGroupShiftID() {
		return assignedGroupShiftID;
	}

	/**
	 * @param assignedGroupShiftID
	 *            the assignedGroupShiftID to set
	 */
	public void setAssignedGroupShiftID(String assignedGroupShiftID) {
		this.assignedGroupShiftID = assignedGroupShiftID;
	}

	/**
	 * @return the assignedGroupShiftName
	 */
	public String getAssignedGroupShiftName() {
		return assignedGroupShiftName;
	}

	/**
	 * @param assignedGroupShiftName
	 *            the assignedGroupShiftName to set
	 */
	public void setAssignedGroupShiftName(String assignedGroupShiftName) {
		this.assignedGroupShiftName = assignedGroupShiftName;
	}

	/**
	 * @return the assignedGroupUsesOLA
	 */
	public String getAssignedGroupUsesOLA() {
		return assignedGroupUsesOLA;
	}

	/**
	 * @param assignedGroupUsesOLA
	 *            the assignedGroupUsesOLA to set
	 */
	public void setAssignedGroupUsesOLA(String assignedGroupUsesOLA) {
		this.assignedGroupUsesOLA = assignedGroupUsesOLA;
	}

	/**
	 * @return the assignedSupportCompany
	 */
	public String getAssignedSupportCompany() {
		return assignedSupportCompany;
	}

	/**
	 * @param assignedSupportCompany
	 *            the assignedSupportCompany to set
	 */
	public void setAssignedSupportCompany(String assignedSupportCompany) {
		this.assignedSupportCompany = assignedSupportCompany;
	}

	/**
	 * @return the assignedSupportOrganization
	 */
	public String getAssignedSupportOrganization() {
		return assignedSupportOrganization;
	}

	/**
	 * @param assignedSupportOrganization
	 *            the assignedSupportOrganization to set
	 */
	public void setAssignedSupportOrganization(String assignedSupportOrganization) {
		this.assignedSupportOrganization = assignedSupportOrganization;
	}

	/**
	 * @return the assignee
	 */
	public String getAssignee() {
		return assignee;
	}

	/**
	 * @param assignee
	 *            the assignee to set
	 */
	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	/**
	 * @return the assigneeGroups
	 */
	public String getAssigneeGroups() {
		return assigneeGroups;
	}

	/**
	 * @param assigneeGroups
	 *            the assigneeGroups to set
	 */
	public void setAssigneeGroups(String assigneeGroups) {
		this.assigneeGroups = assigneeGroups;
	}

	/**
	 * @return the assigneeId
	 */
	public String getAssigneeId() {
		return assigneeId;
	}

	/**
	 * @param assigneeId
	 *            the assigneeId to set
	 */
	public void setAssigneeId(String assigneeId) {
		this.assigneeId = assigneeId;
	}

	/**
	 * @return the assigneeLoginID
	 */
	public String getAssigneeLoginID() {
		return assigneeLoginID;
	}

	/**
	 * @param assigneeLoginID
	 *            the assigneeLoginID to set
	 */
	public void setAssigneeLoginID(String assigneeLoginID) {
		this.assigneeLoginID = assigneeLoginID;
	}

	/**
	 * @return the incidentNumber
	 */
	public String getIncidentNumber() {
		return incidentNumber;
	}

	/**
	 * @param incidentNumber
	 *            the incidentNumber to set
	 */
	public void setIncidentNumber(String incidentNumber) {
		// Also written by getQueryRequestBody and by parseResponseBody; whichever runs last
		// decides the value seen here.
		this.incidentNumber = incidentNumber;
	}

}
