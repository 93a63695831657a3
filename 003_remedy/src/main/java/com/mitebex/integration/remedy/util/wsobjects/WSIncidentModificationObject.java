/*
 * Models one incident-modification record exchanged with a web service as forty-two string
 * properties, and converts it to and from Axiom XML elements. getQueryRequestBody builds a request
 * that carries only a request ID. getCreateRequestBody writes 37 of the stored properties into a
 * create request, and parseQueryResponseBody copies child values of a query response back into all
 * 42. All three work through the WSUtil handed to the constructor or through the parseNode helper
 * of the parent class. The properties are plain mutable state shared by the build and parse paths,
 * so a parse replaces whatever a caller set before it.
 */
package com.mitebex.integration.remedy.util.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;

/**
 * Besides the inherited util, its only state is its own String fields, and no property is
 * converted or validated here. Every value travels as the raw text that is read from or written to
 * XML.
 */
public class WSIncidentModificationObject extends AbstractRemedyWSObject {

	//Actions
	public static final String QUERY_ACTION 				= "APSDI_IncidentModification_Query";
	public static final String NS_QUERY_ACTION			="urn:APSDI_IncidentModification_Query";	
	public static final String CREATE_ACTION 				= "APSDI_IncidentModification_Create";
	public static final String NS_CREATE_ACTION			="urn:APSDI_IncidentModification_Create";	
	//Response Node Names
	public static final String ACTION_NODE 											= "Action";
	public static final String ASSIGNED_GROUP_NODE 								= "Assigned_Group";
	public static final String ASSIGNED_SUPPORT_COMPANY_NODE 			= "Assigned_Support_Company";
	public static final String ASSIGNEE_NODE 										= "Assignee";
	public static final String ASSIGNEE_LOGIN_ID_NODE 					= "Assignee_Login_ID";
	public static final String DIRECT_CONTACT_COMPANY_NODE 			= "Direct_Contact_Company";
	public static final String DIRECT_CONTACT_DEPARTMENT_NODE 	= "Direct_Contact_Department";
	public static final String DIRECT_CONTACT_FIRST_NAME_NODE 	= "Direct_Contact_First_Name";
	/**
	 * Paired with the directContactInternetE field and its accessors; the hyphen is part of the
	 * XML element name and must stay as written.
	 */
	public static final String DIRECT_CONTACT_INTERNET_E_NODE 	= "Direct_Contact_Internet_E-mail";
	public static final String DIRECT_CONTACT_LAST_NAME_NODE 		= "Direct_Contact_Last_Name";
	public static final String DIRECT_CONTACT_MIDDLE_INITIAL_NODE						= "Direct_Contact_Middle_Initial";
	public static final String DIRECT_CONTACT_ORGANIZATION_NODE 						= "Direct_Contact_Organization";
	public static final String DIRECT_CONTACT_PHONE_NUMBER_NODE 						= "Direct_Contact_Phone_Number";
	public static final String DIRECT_CONTACT_SITE_NODE 																					= "Direct_Contact_Site";
	public static final String ESCALATED_NODE 																										="Escalated";
	public static final String IMPACT_NODE 																												= "Impact";
	public static final String INCIDENT_ID_NODE 																										= "Incident_ID";
	public static final String MANUFACTURER_NODE 																									= "Manufacturer";
	/**
	 * The three Modification_* nodes, together with Request_ID and Status_History, are only read
	 * by parseQueryResponseBody; getCreateRequestBody sends none of them.
	 */
	public static final String MODIFICATION_CREATE_DATE_NODE 																			= "Modification_Create_Date";
	public static final String MODIFICATION_LAST_MODIFIED_BY_NODE 																= "Modification_Last_Modified_By";
	public static final String MODIFICATION_MODIFIED_DATE_NODE 																		= "Modification_Modified_Date";
	public static final String MOD_STATUS_NODE																										= "Mod_Status";
	public static final String OWNER_NODE 																												= "Owner";
	public static final String OWNER_GROUP_NODE 																									= "Owner_Group";
	public static final String PREVIOUSSTATUS_NODE 																								= "PreviousStatus";
	public static final String PRIORITY_NODE 																											= "Priority";
	public static final String PRODUCT_CATEGORIZATION_TIER_1_NODE 																= "Product_Categorization_Tier_1";
	public static final String PRODUCT_CATEGORIZATION_TIER_2_NODE 																= "Product_Categorization_Tier_2";
	public static final String PRODUCT_CATEGORIZATION_TIER_3_NODE 																= "Product_Categorization_Tier_3";
	public static final String PRODUCT_MODEL_VERSION_NODE 																				= "Product_Model_Version";
	public static final String PRODUCT_NAME_NODE 																					= "Product_Name";
	public static final String REQUEST_ID_NODE 																					= "Request_ID";
	public static final String SHORT_DESCRIPTION_NODE 																		= "Short_Description";
	public static final String SLM_STATUS_NODE 																								= "SLM_Status";
	public static final String STATUS_NODE 																										= "Status";
	public static final String STATUS_HISTORY_NODE 																						= "Status_History";
	public static final String SUBMITTER_NODE 																								= "Submitter";
	public static final String URGENCY_NODE																												= "Urgency";
	public static final String STATUS_REASON_NODE																									= "Status_Reason";
	public static final String TRIGGER_RULE_NODE																									= "Trigger_Rule";
	public static final String CUSTOMER_COMPANY_NODE																									= "Customer_Company";
	public static final String CUSTOMER_PHONE_NUMBER_NODE																									= "Customer_Phone_Number";

	//private properties
	private String action;
	private String assignedGroup;
	private String assignedSupportCompany;
	private String assignee;
	private String assigneeLoginID;
	private String directContactCompany;
	private String directContactDepartment;
	private String directContactFirstName;
	private String directContactInternetE;
	private String directContactLastName;
	private String directContactMiddleInitial;
	private String directContactOrganization;
	private String directContactPhoneNumber;
	private String directContactSite;
	private String escalated;
	private String impact;
	private String incidentID;
	private String manufacturer;
	private String modificationCreateDate;
	private String modificationLastModifiedBy;
	private String modificationModifiedDate;
	private String modStatus;
	private String owner;
	private String ownerGroup;
	private String previousStatus;
	private String priority;
	private String productCategorizationTier1;
	private String productCategorizationTier2;
	private String productCategorizationTier3;
	private String productModelVersion;
	private String productName;
	private String requestID;
	private String shortDescription;
	/**
	 * Backs getSLMStatus and setSLMStatus, which pair with SLM_STATUS_NODE. The accessor names
	 * differ from the field name, so a search by field name alone misses them.
	 */
	private String slm_Status;
	private String status;
	private String statusHistory;
	private String submitter;
	private String urgency;
	private String statusReason;
	private String triggerRule;
	private String customerCompany;
	private String customerPhoneNumber;

	
	/**
	 * Calls the no-argument parent constructor first, then stores the util that both build methods
	 * later fetch with getUtil(). This is the only constructor, so each instance is tied to a
	 * WSUtil from the start.
	 */
	public WSIncidentModificationObject(WSUtil util) {
		super();
		setUtil(util);
	}

	/**
	 * Builds a root element named by QUERY_ACTION, then passes that root, the Request_ID node name
	 * and incidentModNum to the three-argument buildElement. The argument is used directly and the
	 * requestID field is neither read nor written, so building a query leaves this object's
	 * properties unchanged.
	 */
	public OMElement getQueryRequestBody(String incidentModNum) {
		OMElement request = getUtil().buildElement(QUERY_ACTION);
		getUtil().buildElement(request, REQUEST_ID_NODE, incidentModNum);
		return request;
	}
	
	/**
	 * Builds a root named by CREATE_ACTION and makes one buildElement call per property, 37 in
	 * all, in the fixed sequence below. The three Modification_* values, requestID and
	 * statusHistory are left out, so values a prior parseQueryResponseBody stored in those five
	 * never reach the create body. Each getter's result is handed over unchanged, including null
	 * for a property never set; how null is rendered is decided inside WSUtil.
	 */
	public OMElement getCreateRequestBody() {
		OMElement request = getUtil().buildElement(CREATE_ACTION);
		getUtil().buildElement(request, ACTION_NODE, getAction());
		getUtil().buildElement(request, ASSIGNED_GROUP_NODE, getAssignedGroup());
		getUtil().buildElement(request, ASSIGNED_SUPPORT_COMPANY_NODE, getAssignedSupportCompany());
		getUtil().buildElement(request, ASSIGNEE_NODE, getAssignee());
		getUtil().buildElement(request, ASSIGNEE_LOGIN_ID_NODE, getAssigneeLoginID());
		getUtil().buildElement(request, DIRECT_CONTACT_COMPANY_NODE, getDirectContactCompany());
		getUtil().buildElement(request, DIRECT_CONTACT_DEPARTMENT_NODE, getDirectContactDepartment());
		getUtil().buildElement(request, DIRECT_CONTACT_FIRST_NAME_NODE, getDirectContactFirstName());
		getUtil().buildElement(request, DIRECT_CONTACT_INTERNET_E_NODE, getDirectContactInternetE());
		getUtil().buildElement(request, DIRECT_CONTACT_LAST_NAME_NODE, getDirectContactLastName());
		getUtil().buildElement(request, DIRECT_CONTACT_MIDDLE_INITIAL_NODE, getDirectContactMiddleInitial());
		getUtil().buildElement(request, DIRECT_CONTACT_ORGANIZATION_NODE, getDirectContactOrganization());
		getUtil().buildElement(request, DIRECT_CONTACT_PHONE_NUMBER_NODE, getDirectContactPhoneNumber());
		getUtil().buildElement(request, DIRECT_CONTACT_SITE_NODE, getDirectContactSite());
		getUtil().buildElement(request, ESCALATED_NODE, getEscalated());
		getUtil().buildElement(request, IMPACT_NODE, getImpact());
		getUtil().buildElement(request, INCIDENT_ID_NODE, getIncidentID());
		getUtil().buildElement(request, MANUFACTURER_NODE, getManufacturer());
		// Mod_Status sits between Manufacturer and Owner here, while parseQueryResponseBody reads
		// it last. The two methods do not share an order, so moving a line here changes the
		// sequence of buildElement calls without affecting parsing.
		getUtil().buildElement(request, MOD_STATUS_NODE,getModStatus());
		getUtil().buildElement(request, OWNER_NODE,getOwner());
		getUtil().buildElement(request, OWNER_GROUP_NODE,getOwnerGroup());
		getUtil().buildElement(request, PREVIOUSSTATUS_NODE,getPreviousStatus());
		getUtil().buildElement(request, PRIORITY_NODE, getPriority());
		getUtil().buildElement(request, PRODUCT_CATEGORIZATION_TIER_1_NODE, getProductCategorizationTier1());
		getUtil().buildElement(request, PRODUCT_CATEGORIZATION_TIER_2_NODE, getProductCategorizationTier2());
		getUtil().buildElement(request, PRODUCT_CATEGORIZATION_TIER_3_NODE, getProductCategorizationTier3());
		getUtil().buildElement(request, PRODUCT_MODEL_VERSION_NODE, getProductModelVersion());
		getUtil().buildElement(request, PRODUCT_NAME_NODE, getProductName());
		getUtil().buildElement(request, SHORT_DESCRIPTION_NODE, getShortDescription());
		// Reads slm_Status through getSLMStatus, the one property whose field name does not follow
		// its accessor name.
		getUtil().buildElement(request, SLM_STATUS_NODE, getSLMStatus());
		getUtil().buildElement(request, STATUS_NODE, getStatus());
		getUtil().buildElement(request, STATUS_REASON_NODE, getStatusReason());
		getUtil().buildElement(request, SUBMITTER_NODE, getSubmitter());
		getUtil().buildElement(request, TRIGGER_RULE_NODE, getTriggerRule());
		getUtil().buildElement(request, URGENCY_NODE, getUrgency());
		getUtil().buildElement(request, CUSTOMER_COMPANY_NODE, getCustomerCompany());
		getUtil().buildElement(request, CUSTOMER_PHONE_NUMBER_NODE, getCustomerPhoneNumber());

		// Returns the same root that every buildElement call above received as its first argument.
		return request;
	}

  
	/**
	 * Expected local name of the root element passed to parseQueryResponseBody. It is compared
	 * with getLocalName ignoring case, so a namespace prefix or different capitalisation on the
	 * root does not cause a mismatch.
	 */
	public static final String RESPONSE_NODE = "APSDI_IncidentModification_QueryResponse";
	/**
	 * Message of the WSQueryException thrown when the response root does not match RESPONSE_NODE.
	 * It repeats that name as literal text, so the two strings must change together.
	 */
	public static final String NO_RESPONSE_NODE_MSG = "No response node: APSDI_IncidentModification_QueryResponse found in response.";
	
 
	/**
	 * Checks the root name once, then fills all 42 properties from responseBody through the
	 * inherited parseNode, with one call per *_NODE name. A null responseBody fails with
	 * NullPointerException at getLocalName before anything is set. Whatever parseNode returns for
	 * a child overwrites the field, so values set before the call do not survive a successful
	 * parse.
	 */
	public void parseQueryResponseBody(OMElement responseBody) throws WSQueryException {
		// The name test runs before any setter, so a mismatched root throws without touching state
		// and the object keeps its earlier values.
		if(responseBody.getLocalName().equalsIgnoreCase(RESPONSE_NODE)) {
			setAction(parseNode(responseBody, ACTION_NODE));
			setAssignedGroup(parseNode(responseBody, ASSIGNED_GROUP_NODE));
			setAssignedSupportCompany(parseNode(responseBody, ASSIGNED_SUPPORT_COMPANY_NODE));
			setAssignee(parseNode(responseBody, ASSIGNEE_NODE));
			setAssigneeLoginID(parseNode(responseBody, ASSIGNEE_LOGIN_ID_NODE));
			setDirectContactCompany(parseNode(responseBody, DIRECT_CONTACT_COMPANY_NODE));
			setDirectContactDepartment(parseNode(responseBody, DIRECT_CONTACT_DEPARTMENT_NODE));
			setDirectContactFirstName(parseNode(responseBody, DIRECT_CONTACT_FIRST_NAME_NODE));
			setDirectContactInternetE(parseNode(responseBody, DIRECT_CONTACT_INTERNET_E_NODE));
			setDirectContactLastName(parseNode(responseBody, DIRECT_CONTACT_LAST_NAME_NODE));
			setDirectContactMiddleInitial(parseNode(responseBody, DIRECT_CONTACT_MIDDLE_INITIAL_NODE));
			setDirectContactOrganization(parseNode(responseBody, DIRECT_CONTACT_ORGANIZATION_NODE));
			setDirectContactPhoneNumber(parseNode(responseBody, DIRECT_CONTACT_PHONE_NUMBER_NODE));
			setDirectContactSite(parseNode(responseBody, DIRECT_CONTACT_SITE_NODE));
			setEscalated(parseNode(responseBody, ESCALATED_NODE));
			setImpact(parseNode(responseBody, IMPACT_NODE));
			setIncidentID(parseNode(responseBody, INCIDENT_ID_NODE));
			setManufacturer(parseNode(responseBody, MANUFACTURER_NODE));
			setModificationCreateDate(parseNode(responseBody, MODIFICATION_CREATE_DATE_NODE));
			setModificationLastModifiedBy(parseNode(responseBody, MODIFICATION_LAST_MODIFIED_BY_NODE));
			setModificationModifiedDate(parseNode(responseBody, MODIFICATION_MODIFIED_DATE_NODE));
			setOwner(parseNode(responseBody, OWNER_NODE));
			setOwnerGroup(parseNode(responseBody, OWNER_GROUP_NODE));
			setPreviousStatus(parseNode(responseBody, PREVIOUSSTATUS_NODE));
			setPriority(parseNode(responseBody, PRIORITY_NODE));
			setProductCategorizationTier1(parseNode(responseBody, PRODUCT_CATEGORIZATION_TIER_1_NODE));
			setProductCategorizationTier2(parseNode(responseBody, PRODUCT_CATEGORIZATION_TIER_2_NODE));
			setProductCategorizationTier3(parseNode(responseBody, PRODUCT_CATEGORIZATION_TIER_3_NODE));
			setProductModelVersion(parseNode(responseBody, PRODUCT_MODEL_VERSION_NODE));
			setProductName(parseNode(responseBody, PRODUCT_NAME_NODE));
			// Request_ID is stored here even though getQueryRequestBody never writes the field.
			// After a parse, getRequestID reports the ID read from the response, not the argument
			// that was passed to getQueryRequestBody.
			setRequestID(parseNode(responseBody, REQUEST_ID_NODE));
			setShortDescription(parseNode(responseBody, SHORT_DESCRIPTION_NODE));
			setSLMStatus(parseNode(responseBody, SLM_STATUS_NODE));
			setStatus(parseNode(responseBody, STATUS_NODE));
			// Status_History is read only here; getCreateRequestBody never sends it back.
			setStatusHistory(parseNode(responseBody, STATUS_HISTORY_NODE));
			setSubmitter(parseNode(responseBody, SUBMITTER_NODE));
			setUrgency(parseNode(responseBody, URGENCY_NODE));
			setStatusReason(parseNode(responseBody, STATUS_REASON_NODE));
			setTriggerRule(parseNode(responseBody, TRIGGER_RULE_NODE));
			setCustomerCompany(parseNode(responseBody, CUSTOMER_COMPANY_NODE));
			setCustomerPhoneNumber(parseNode(responseBody, CUSTOMER_PHONE_NUMBER_NODE));
			// Mod_Status is read last, unlike its place in getCreateRequestBody. Each setter
			// writes a separate field, so the order of these calls does not change the result.
			setModStatus(parseNode(responseBody, MOD_STATUS_NODE));
		} else {
			// Reached for any root whose local name differs from RESPONSE_NODE, ignoring case. No
			// property is changed on this path, and the caller must handle the checked
			// WSQueryException.
			throw new WSQueryException(NO_RESPONSE_NODE_MSG);
		}
	}

	/**
	 * The accessors that follow do no copying, trimming or checking, and every setter stores null
	 * as given.
	 */
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAssignedGroup() {
		return assignedGroup;
	}

	public void setAssignedGroup(String assignedGroup) {
		this.assignedGroup = assignedGroup;
	}

	public String getAssignedSupportCompany() {
		return assignedSupportCompany;
	}

	public void setAssignedSupportCompany(String assignedSupportCompany) {
		this.assignedSupportCompany = assignedSupportCompany;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getAssigneeLoginID() {
		return assigneeLoginID;
	}

	public void setAssigneeLoginID(String assigneeLoginID) {
		this.assigneeLoginID = assigneeLoginID;
	}

	public String getDirectContactCompany() {
		return directContactCompany;
	}

	public void setDirectContactCompany(String directContactCompany) {
		this.directContactCompany = directContactCompany;
	}

	public String getDirectContactDepartment() {
		return directContactDepartment;
	}

	public void setDirectContactDepartment(String directContactDepartment) {
		this.directContactDepartment = directContactDepartment;
	}

	public String getDirectContactFirstName() {
		return directContactFirstName;
	}

	public void setDirectContactFirstName(String directContactFirstName) {
		this.directContactFirstName = directContactFirstName;
	}

	public String getDirectContactInternetE() {
		return directContactInternetE;
	}

	public void setDirectContactInternetE(String directContactInternetE) {
		this.directContactInternetE = directContactInternetE;
	}

	public String getDirectContactLastName() {
		return directContactLastName;
	}

	public void setDirectContactLastName(String directContactLastName) {
		this.directContactLastName = directContactLastName;
	}

	public String getDirectContactMiddleInitial() {
		return directContactMiddleInitial;
	}

	public void setDirectContactMiddleInitial(String directContactMiddleInitial) {
		this.directContactMiddleInitial = directContactMiddleInitial;
	}

	public String getDirectContactOrganization() {
		return directContactOrganization;
	}

	public void setDirectContactOrganization(String directContactOrganization) {
		this.directContactOrganization = directContactOrganization;
	}

	public String getDirectContactPhoneNumber() {
		return directContactPhoneNumber;
	}

	public void setDirectContactPhoneNumber(String directContactPhoneNumber) {
		this.directContactPhoneNumber = directContactPhoneNumber;
	}

	public String getDirectContactSite() {
		return directContactSite;
	}

	public void setDirectContactSite(String directContactSite) {
		this.directContactSite = directContactSite;
	}

	public String getEscalated() {
		return escalated;
	}

	public void setEscalated(String escalated) {
		this.escalated = escalated;
	}

	public String getImpact() {
		return impact;
	}

	public void setImpact(String impact) {
		this.impact = impact;
	}

	public String getIncidentID() {
		return incidentID;
	}

	/**
	 * incidentID is both sent by getCreateRequestBody and overwritten by parseQueryResponseBody,
	 * so after a parse it holds the value from the response.
	 */
	public void setIncidentID(String incidentID) {
		this.incidentID = incidentID;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * Filled only by parseQueryResponseBody; the value is kept as the raw text of the response
	 * node and is never parsed into a date type.
	 */
	public String getModificationCreateDate() {
		return modificationCreateDate;
	}

	public void setModificationCreateDate(String modificationCreateDate) {
		this.modificationCreateDate = modificationCreateDate;
	}

	public String getModificationLastModifiedBy() {
		return modificationLastModifiedBy;
	}

	public void setModificationLastModifiedBy(String modificationLastModifiedBy) {
		this.modificationLastModifiedBy = modificationLastModifiedBy;
	}
	
	/**
	 * Placed among the modification accessors, but unlike them it is both sent in the create body
	 * and read back from a query response through MOD_STATUS_NODE.
	 */
	public String getModStatus() {
		return modStatus;
	}

	public void setModStatus(String modStatus) {
		this.modStatus = modStatus;
	}

	public String getModificationModifiedDate() {
		return modificationModifiedDate;
	}

	public void setModificationModifiedDate(String modificationModifiedDate) {
		this.modificationModifiedDate = modificationModifiedDate;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwnerGroup() {
		return ownerGroup;
	}

	public void setOwnerGroup(String ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public String getPreviousStatus() {
		return previousStatus;
	}

	public void setPreviousStatus(String previousStatus) {
		this.previousStatus = previousStatus;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getProductCategorizationTier1() {
		return productCategorizationTier1;
	}

	public void setProductCategorizationTier1(String productCategorizationTier1) {
		this.productCategorizationTier1 = productCategorizationTier1;
	}

	public String getProductCategorizationTier2() {
		return productCategorizationTier2;
	}

	public void setProductCategorizationTier2(String productCategorizationTier2) {
		this.productCategorizationTier2 = productCategorizationTier2;
	}

	public String getProductCategorizationTier3() {
		return productCategorizationTier3;
	}

	public void setProductCategorizationTier3(String productCategorizationTier3) {
		this.productCategorizationTier3 = productCategorizationTier3;
	}

	public String getProductModelVersion() {
		return productModelVersion;
	}

	public void setProductModelVersion(String productModelVersion) {
		this.productModelVersion = productModelVersion;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Among the methods of this class, only parseQueryResponseBody sets this property;
	 * getQueryRequestBody takes its ID as an argument instead of reading it.
	 */
	public String getRequestID() {
		return requestID;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	/**
	 * Exposes slm_Status under the SLM name used by SLM_STATUS_NODE; getCreateRequestBody and
	 * parseQueryResponseBody both go through this pair rather than the field.
	 */
	public String getSLMStatus() {
		return slm_Status;
	}

	/**
	 * Assigns without this. because the parameter slmStatus and the field slm_Status have
	 * different names, so nothing is shadowed.
	 */
	public void setSLMStatus(String slmStatus) {
		slm_Status = slmStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Only parseQueryResponseBody fills this; it is never part of a create request.
	 */
	public String getStatusHistory() {
		return statusHistory;
	}

	public void setStatusHistory(String statusHistory) {
		this.statusHistory = statusHistory;
	}

	public String getSubmitter() {
		return submitter;
	}

	public void setSubmitter(String submitter) {
		this.submitter = submitter;
	}

	public String getUrgency() {
		return urgency;
	}

	public void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}

	public String getTriggerRule() {
		return triggerRule;
	}

	public void setTriggerRule(String triggerRule) {
		this.triggerRule = triggerRule;
	}

	public String getCustomerCompany() {
		return customerCompany;
	}

	public void setCustomerCompany(String customerCompany) {
		this.customerCompany = customerCompany;
	}

	/**
	 * Last property sent by getCreateRequestBody and the last parsed before Mod_Status. A property
	 * that travels both ways needs a *_NODE constant, a field, an accessor pair and a line in each
	 * of getCreateRequestBody and parseQueryResponseBody.
	 */
	public String getCustomerPhoneNumber() {
		return customerPhoneNumber;
	}

	public void setCustomerPhoneNumber(String customerPhoneNumber) {
		this.customerPhoneNumber = customerPhoneNumber;
	}	
	
}
