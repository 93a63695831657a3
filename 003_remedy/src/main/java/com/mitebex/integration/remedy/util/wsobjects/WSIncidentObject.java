/*
 * Holds one Remedy incident record as plain strings and converts it to and from the Axiom XML
 * elements used by the HelpDesk query and modify web service operations. getQueryRequestBody
 * builds a query body and also stores the incident number on the object. parseResponseBody then
 * fills the record fields from the service's response element. After fields are changed through
 * the setters, getModifyRequestBody writes a subset of them, plus the action and the stored
 * incident number, into a modify request. The WSUtil given to the constructor builds every
 * element, and the inherited parseNode reads each field by its node-name constant.
 */
package com.mitebex.integration.remedy.util.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;

/**
 * A Java representation of the Incident form as it is represented 
 * via the Remedy web service.
 */
public class WSIncidentObject extends AbstractRemedyWSObject {
	
	/**
	 * Constant used to reference a specific Remedy Web Service operation.
	 */
	public static final String QUERY_ACTION = "HelpDesk_Query_Service";
	
	/**
	 * Constant used to reference a specific Remedy Web Service operation.
	 */
	public static final String MODIFY_ACTION = "HelpDesk_Modify_Service";
	
	/**
	 * Constant used to reference a specific Remedy Web Service namespace.
	 */
	public static final String NS_QUERY_ACTION = "urn:" + QUERY_ACTION;
	
	/**
	 * Constant used to reference a specific Remedy Web Service namespace.
	 */
	public static final String NS_MODIFY_ACTION = "urn:" + MODIFY_ACTION;
	
	// constant node names
	public static final String ASSIGNED_GROUP_NODE = "Assigned_Group";
	/**
	 * Each node-name constant is the exact element local name used both to read a query response
	 * and to write a modify request. Changing a value therefore changes, at the same time, what is
	 * looked up and what is sent.
	 */
	public static final String ASSIGNED_GROUP_SHIFT_NAME_NODE = "Assigned_Group_Shift_Name";
	public static final String ASSIGNED_SUPPORT_COMPANY_NODE = "Assigned_Support_Company";
	public static final String ASSIGNED_SUPPORT_ORGANIZATION_NODE = "Assigned_Support_Organization";
	public static final String ASSIGNEE_NODE = "Assignee";
	public static final String CATEGORIZATION_TIER_1_NODE = "Categorization_Tier_1";
	public static final String CATEGORIZATION_TIER_2_NODE = "Categorization_Tier_2";
	public static final String CATEGORIZATION_TIER_3_NODE = "Categorization_Tier_3";
	public static final String CITY_NODE = "City";
	public static final String CLOSURE_MANUFACTURER_NODE = "Closure_Manufacturer";
	public static final String CLOSURE_PRODUCT_CATEGORY_TIER1_NODE = "Closure_Product_Category_Tier1";
	public static final String CLOSURE_PRODUCT_CATEGORY_TIER2_NODE = "Closure_Product_Category_Tier2";
	public static final String CLOSURE_PRODUCT_CATEGORY_TIER3_NODE = "Closure_Product_Category_Tier3";
	public static final String CLOSURE_PRODUCT_MODEL_VERSION_NODE = "Closure_Product_Model_Version";
	public static final String CLOSURE_PRODUCT_NAME_NODE = "Closure_Product_Name";
	public static final String COMPANY_NODE = "Company";
	public static final String CONTACT_COMPANY_NODE = "Contact_Company";
	public static final String CONTACT_SENSITIVITY_NODE = "Contact_Sensitivity";
	public static final String COUNTRY_NODE = "Country";
	public static final String DEPARTMENT_NODE = "Department";
	public static final String DESCRIPTION_NODE = "Description";
	/**
	 * The string is used as it stands both to read the element from a response and to write it
	 * into a modify request. The field and its accessors carry the same spelling, and the value
	 * must match the service element name character for character.
	 */
	public static final String DETAILED_DECRIPTION_NODE = "Detailed_Decription";
	public static final String FIRST_NAME_NODE = "First_Name";
	public static final String IMPACT_NODE = "Impact";
	/**
	 * Sent in both the query and the modify body to identify the record, but never read back by
	 * parseResponseBody.
	 */
	public static final String INCIDENT_NUMBER_NODE = "Incident_Number";
	public static final String LAST_NAME_NODE = "Last_Name";
	public static final String MANUFACTURER_NODE = "Manufacturer";
	public static final String MIDDLE_INITIAL_NODE = "Middle_Initial";
	public static final String ORGANIZATION_NODE = "Organization";
	public static final String PHONE_NUMBER_NODE = "Phone_Number";
	public static final String PRIORITY_NODE = "Priority";
	public static final String PRIORITY_WEIGHT_NODE = "Priority_Weight";
	public static final String PRODUCT_CATEGORIZATION_TIER_1_NODE = "Product_Categorization_Tier_1";
	public static final String PRODUCT_CATEGORIZATION_TIER_2_NODE = "Product_Categorization_Tier_2";
	public static final String PRODUCT_CATEGORIZATION_TIER_3_NODE = "Product_Categorization_Tier_3";
	public static final String PRODUCT_MODEL_VERSION_NODE = "Product_Model_Version";
	public static final String PRODUCT_NAME_NODE = "Product_Name";
	public static final String REGION_NODE = "Region";
	public static final String REPORTED_SOURCE_NODE = "Reported_Source";
	public static final String RESOLUTION_NODE = "Resolution";
	public static final String RESOLUTION_CATEGORY_NODE = "Resolution_Category";
	public static final String RESOLUTION_CATEGORY_TIER_2_NODE = "Resolution_Category_Tier_2";
	public static final String RESOLUTION_CATEGORY_TIER_3_NODE = "Resolution_Category_Tier_3";
	public static final String SERVICE_TYPE_NODE = "Service_Type";
	public static final String SITE_NODE = "Site";
	public static final String SITE_GROUP_NODE = "Site_Group";
	public static final String STATUS_NODE = "Status";
	public static final String STATUS_REASON_NODE = "Status_Reason";
	public static final String URGENCY_NODE = "Urgency";
	public static final String VIP_NODE = "VIP";
	
	// Modify request node names.
	public static final String Z1D_MODIFY_ACTION = "MODIFY";
	/**
	 * These three names appear only in getModifyRequestBody, and parseResponseBody reads none of
	 * them. Their fields change only through setters, or, for the action, through
	 * getModifyRequestBody itself.
	 */
	public static final String RESOLUTION_METHOD_NODE = "Resolution_Method";
	/**
	 * getModifyRequestBody stores Z1D_MODIFY_ACTION in the action field just before building, so
	 * the Action element always carries "MODIFY".
	 */
	public static final String ACTION_NODE = "Action";
	public static final String WORK_INFO_NODE = "Work_Info";
	
	// response element
	public static final String RESPONSE_NODE = QUERY_ACTION + "Response";
	/**
	 * Built by concatenation: RESPONSE_NODE is "HelpDesk_Query_ServiceResponse", so this message
	 * reads "No response node: HelpDesk_Query_ServiceResponse found in response.". It becomes the
	 * text of the WSQueryException thrown by parseResponseBody.
	 */
	public static final String NO_RESPONSE_NODE_MSG = "No response node: " + RESPONSE_NODE + " found in response.";
	
	// data fields
	private String assignedGroup;
	/**
	 * Every record field is a String holding the element text exactly as parseNode returns it or
	 * as a caller sets it. Nothing here converts, validates or defaults a value, so each field is
	 * null until a setter or parseResponseBody assigns it.
	 */
	private String assignedGroupShiftName;
	private String assignedSupportCompany;
	private String assignedSupportOrganization;
	private String assignee;
	private String categorizationTier1;
	private String categorizationTier2;
	private String categorizationTier3;
	private String city;
	private String closureManufacturer;
	private String closureProductCategoryTier1;
	private String closureProductCategoryTier2;
	private String closureProductCategoryTier3;
	private String closureProductModelVersion;
	private String closureProductName;
	private String company;
	private String contactCompany;
	private String contactSensitivity;
	private String country;
	private String department;
	private String description;
	private String detailedDecription;
	private String firstName;
	private String impact;
	/**
	 * Set only by getQueryRequestBody or setIncidentNumber; parseResponseBody leaves it alone.
	 * After a query, the number used to ask is therefore the number a later modify body targets.
	 */
	private String incidentNumber;
	private String lastName;
	private String manufacturer;
	private String middleInitial;
	private String organization;
	private String phoneNumber;
	private String priority;
	/**
	 * Kept as the raw String from the response; nothing here turns it into a number.
	 */
	private String priorityWeight;
	private String productCategorizationTier1;
	private String productCategorizationTier2;
	private String productCategorizationTier3;
	private String productModelVersion;
	private String productName;
	private String region;
	private String reportedSource;
	private String resolution;
	private String resolutionCategory;
	private String resolutionCategoryTier2;
	private String resolutionCategoryTier3;
	private String serviceType;
	private String site;
	private String siteGroup;
	private String status;
	private String statusReason;
	private String urgency;
	private String VIP;
	
	/**
	 * No response parsing sets these fields. resolutionMethod and workInfo keep whatever a caller
	 * last set, across any number of modify bodies, until they are set again.
	 */
	private String resolutionMethod;
	/**
	 * Overwritten with Z1D_MODIFY_ACTION at the start of each getModifyRequestBody call, so an
	 * earlier value is never the one sent.
	 */
	private String action;
	private String workInfo;
	
	/**
	 * Constructor that requires a WSUtil reference.
	 * @param wsUtil
	 */
	public WSIncidentObject(WSUtil wsUtil) {
		// Both request builders call getUtil() for every element they create, so the util stored
		// here is what builds all outgoing XML for this object.
		super();
		this.setUtil(wsUtil);
	}
	
	/**
	 * Returns the OMElement that makes up the body of the 
	 * Remedy HelpDesk_Query_Service request.
	 * @return OMElement - the body of the Remedy HelpDesk_Query_Service request.
	 */
	public OMElement getQueryRequestBody(String incidentNumber) {
		// set the incident number
		this.setIncidentNumber(incidentNumber);
		
		// The query body holds only the root element and the Incident_Number child; every other
		// field on the object is ignored. Because incidentNumber was overwritten just above,
		// calling this also changes which record a later getModifyRequestBody targets: it will
		// send the number passed here.
		OMElement requestBody = getUtil().buildElement(QUERY_ACTION);
		
		// add the child node
		getUtil().buildElement(requestBody, INCIDENT_NUMBER_NODE,this.getIncidentNumber());
		
		// Only the element is returned; sending it and passing the reply to parseResponseBody
		// happen outside this method.
		return requestBody;
	}
	
	/**
	 * Returns the OMElement that makes up the body of the 
	 * Remedy HelpDesk_Modify_Service request.
	 * @return OMElement - the body of the Remedy HelpDesk_Modify_Service request.
	 */
	public OMElement getModifyRequestBody() {
		// The modify body sends only some of the fields. Assignment, contact, location, priority
		// and VIP values taken from a query response are never sent back. To send
		// another field, add a buildElement call here whose node name matches the service element
		// exactly.
		OMElement requestBody = getUtil().buildElement(MODIFY_ACTION);
		
		// set the action
		this.setAction(WSIncidentObject.Z1D_MODIFY_ACTION);
		
		// add the nodes
		getUtil().buildElement(requestBody, CATEGORIZATION_TIER_1_NODE, this.getCategorizationTier1());
		// Each field's current value is passed as it stands, including null for a field never set
		// or parsed. How a null or empty value is written is decided inside WSUtil.buildElement,
		// not here.
		getUtil().buildElement(requestBody, CATEGORIZATION_TIER_2_NODE, this.getCategorizationTier2());
		getUtil().buildElement(requestBody, CATEGORIZATION_TIER_3_NODE, this.getCategorizationTier3());
		getUtil().buildElement(requestBody, CLOSURE_MANUFACTURER_NODE, this.getClosureManufacturer());
		getUtil().buildElement(requestBody, CLOSURE_PRODUCT_CATEGORY_TIER1_NODE, this.getClosureProductCategoryTier1());
		getUtil().buildElement(requestBody, CLOSURE_PRODUCT_CATEGORY_TIER2_NODE, this.getClosureProductCategoryTier2());
		getUtil().buildElement(requestBody, CLOSURE_PRODUCT_CATEGORY_TIER3_NODE, this.getClosureProductCategoryTier3());
		getUtil().buildElement(requestBody, CLOSURE_PRODUCT_MODEL_VERSION_NODE, this.getClosureProductModelVersion());
		getUtil().buildElement(requestBody, CLOSURE_PRODUCT_NAME_NODE, this.getClosureProductName());
		// Company is sent back, but Contact_Company read from the response is not; sending one
		// does not carry the other along.
		getUtil().buildElement(requestBody, COMPANY_NODE, this.getCompany());
		getUtil().buildElement(requestBody, DESCRIPTION_NODE, this.getDescription());
		getUtil().buildElement(requestBody, DETAILED_DECRIPTION_NODE, this.getDetailedDecription());
		getUtil().buildElement(requestBody, IMPACT_NODE, this.getImpact());
		getUtil().buildElement(requestBody, MANUFACTURER_NODE, this.getManufacturer());
		getUtil().buildElement(requestBody, PRODUCT_CATEGORIZATION_TIER_1_NODE, this.getProductCategorizationTier1());
		getUtil().buildElement(requestBody, PRODUCT_CATEGORIZATION_TIER_2_NODE, this.getProductCategorizationTier2());
		getUtil().buildElement(requestBody, PRODUCT_CATEGORIZATION_TIER_3_NODE, this.getProductCategorizationTier3());
		getUtil().buildElement(requestBody, PRODUCT_MODEL_VERSION_NODE, this.getProductModelVersion());
		getUtil().buildElement(requestBody, PRODUCT_NAME_NODE, this.getProductName());
		getUtil().buildElement(requestBody, REPORTED_SOURCE_NODE, this.getReportedSource());
		getUtil().buildElement(requestBody, RESOLUTION_NODE, this.getResolution());
		getUtil().buildElement(requestBody, RESOLUTION_CATEGORY_NODE, this.getResolutionCategory());
		getUtil().buildElement(requestBody, RESOLUTION_CATEGORY_TIER_2_NODE, this.getResolutionCategoryTier2());
		getUtil().buildElement(requestBody, RESOLUTION_CATEGORY_TIER_3_NODE, this.getResolutionCategoryTier3());
		// resolutionMethod and workInfo never come from a response. Unless a setter supplied them,
		// they are still null or still hold the values used for the previous modify body built on
		// this object.
		getUtil().buildElement(requestBody, RESOLUTION_METHOD_NODE, this.getResolutionMethod());
		getUtil().buildElement(requestBody, SERVICE_TYPE_NODE, this.getServiceType());
		getUtil().buildElement(requestBody, STATUS_NODE, this.getStatus());
		getUtil().buildElement(requestBody, STATUS_REASON_NODE, this.getStatusReason());
		getUtil().buildElement(requestBody, URGENCY_NODE, this.getUrgency());
		// This is always the MODIFY constant set a few lines above, whatever setAction was given
		// before this call.
		getUtil().buildElement(requestBody, ACTION_NODE, this.getAction());
		getUtil().buildElement(requestBody, WORK_INFO_NODE, this.getWorkInfo());
		
		// the incident number identifies the record to modify
		getUtil().buildElement(requestBody, INCIDENT_NUMBER_NODE, this.getIncidentNumber());
		
		// The Incident_Number written above is whatever getQueryRequestBody or setIncidentNumber
		// stored last. Nothing here checks that one was stored, so an object that went straight to
		// a modify without either call passes null as the number.
		return requestBody;
	}
	
	/**
	 * Sets the data of the WSIncidentObject based on the body element from the 
	 * Remedy HelpDesk_Query_Service response.
	 * @param responseBody - the body element from the Remedy
	 * HelpDesk_Query_Service response.
	 * 
	 * @throws WSQueryException - raised when the root node of the responseBody element 
	 * is not equal to the RESPONSE_NODE value.
	 * 
	 */
	public void parseResponseBody(OMElement responseBody) throws WSQueryException {
		// check to see that the response node is found
		if (!responseBody.getLocalName().equalsIgnoreCase(RESPONSE_NODE)) {
			// Only the local name is compared, ignoring namespace and letter case. For example,
			// "helpdesk_query_serviceresponse" passes, while a HelpDesk_Modify_ServiceResponse
			// element throws. The check runs before any setter, so on failure every field keeps
			// its earlier value. A null responseBody fails here with a NullPointerException from
			// getLocalName rather than with WSQueryException.
			throw new WSQueryException(NO_RESPONSE_NODE_MSG);
		}
		
		// we have the HelpDesk_Query_ServiceResponse
		this.setAssignedGroup(this.parseNode(responseBody, ASSIGNED_GROUP_NODE));
		this.setAssignedGroupShiftName(this.parseNode(responseBody, ASSIGNED_GROUP_SHIFT_NAME_NODE));
		this.setAssignedSupportCompany(this.parseNode(responseBody, ASSIGNED_SUPPORT_COMPANY_NODE));
		this.setAssignedSupportOrganization(this.parseNode(responseBody, ASSIGNED_SUPPORT_ORGANIZATION_NODE));
		this.setAssignee(this.parseNode(responseBody, ASSIGNEE_NODE));
		this.setCategorizationTier1(this.parseNode(responseBody, CATEGORIZATION_TIER_1_NODE));
		this.setCategorizationTier2(this.parseNode(responseBody, CATEGORIZATION_TIER_2_NODE));
		this.setCategorizationTier3(this.parseNode(responseBody, CATEGORIZATION_TIER_3_NODE));
		this.setCity(this.parseNode(responseBody, CITY_NODE));
		this.setClosureManufacturer(this.parseNode(responseBody, CLOSURE_MANUFACTURER_NODE));
		this.setClosureProductCategoryTier1(this.parseNode(responseBody, CLOSURE_PRODUCT_CATEGORY_TIER1_NODE));
		this.setClosureProductCategoryTier2(this.parseNode(responseBody, CLOSURE_PRODUCT_CATEGORY_TIER2_NODE));
		this.setClosureProductCategoryTier3(this.parseNode(responseBody, CLOSURE_PRODUCT_CATEGORY_TIER3_NODE));
		this.setClosureProductModelVersion(this.parseNode(responseBody, CLOSURE_PRODUCT_MODEL_VERSION_NODE));
		this.setClosureProductName(this.parseNode(responseBody, CLOSURE_PRODUCT_NAME_NODE));
		this.setCompany(this.parseNode(responseBody, COMPANY_NODE));
		this.setContactCompany(this.parseNode(responseBody, CONTACT_COMPANY_NODE));
		this.setContactSensitivity(this.parseNode(responseBody, CONTACT_SENSITIVITY_NODE));
		this.setCountry(this.parseNode(responseBody, COUNTRY_NODE));
		this.setDepartment(this.parseNode(responseBody, DEPARTMENT_NODE));
		this.setDescription(this.parseNode(responseBody, DESCRIPTION_NODE));
		this.setDetailedDecription(this.parseNode(responseBody, DETAILED_DECRIPTION_NODE));
		this.setFirstName(this.parseNode(responseBody, FIRST_NAME_NODE));
		this.setImpact(this.parseNode(responseBody, IMPACT_NODE));
		this.setLastName(this.parseNode(responseBody, LAST_NAME_NODE));
		this.setManufacturer(this.parseNode(responseBody, MANUFACTURER_NODE));
		this.setMiddleInitial(this.parseNode(responseBody, MIDDLE_INITIAL_NODE));
		this.setOrganization(this.parseNode(responseBody, ORGANIZATION_NODE));
		this.setPhoneNumber(this.parseNode(responseBody, PHONE_NUMBER_NODE));
		this.setPriority(this.parseNode(responseBody, PRIORITY_NODE));
		this.setPriorityWeight(this.parseNode(responseBody, PRIORITY_WEIGHT_NODE));
		this.setProductCategorizationTier1(this.parseNode(responseBody, PRODUCT_CATEGORIZATION_TIER_1_NODE));
		this.setProductCategorizationTier2(this.parseNode(responseBody, PRODUCT_CATEGORIZATION_TIER_2_NODE));
		this.setProductCategorizationTier3(this.parseNode(responseBody, PRODUCT_CATEGORIZATION_TIER_3_NODE));
		this.setProductModelVersion(this.parseNode(responseBody, PRODUCT_MODEL_VERSION_NODE));
		this.setProductName(this.parseNode(responseBody, PRODUCT_NAME_NODE));
		this.setRegion(this.parseNode(responseBody, REGION_NODE));
		this.setReportedSource(this.parseNode(responseBody, REPORTED_SOURCE_NODE));
		this.setResolution(this.parseNode(responseBody, RESOLUTION_NODE));
		this.setResolutionCategory(this.parseNode(responseBody, RESOLUTION_CATEGORY_NODE));
		this.setResolutionCategoryTier2(this.parseNode(responseBody, RESOLUTION_CATEGORY_TIER_2_NODE));
		this.setResolutionCategoryTier3(this.parseNode(responseBody, RESOLUTION_CATEGORY_TIER_3_NODE));
		this.setServiceType(this.parseNode(responseBody, SERVICE_TYPE_NODE));
		this.setSite(this.parseNode(responseBody, SITE_NODE));
		this.setSiteGroup(this.parseNode(responseBody, SITE_GROUP_NODE));
		this.setStatus(this.parseNode(responseBody, STATUS_NODE));
		this.setStatusReason(this.parseNode(responseBody, STATUS_REASON_NODE));
		this.setUrgency(this.parseNode(responseBody, URGENCY_NODE));
		// After this last call, incidentNumber, resolutionMethod, action and workInfo are the only
		// fields the method has not set; they keep their previous values.
		this.setVIP(this.parseNode(responseBody, VIP_NODE));
	}

	/**
	 * The accessors below store and return the field directly, with no checks or conversion; null
	 * and empty strings are kept exactly as given.
	 */
	public String getAssignedGroup() {
		return assignedGroup;
	}

	public void setAssignedGroup(String assignedGroup) {
		this.assignedGroup = assignedGroup;
	}

	public String getAssignedGroupShiftName() {
		return assignedGroupShiftName;
	}

	public void setAssignedGroupShiftName(String assignedGroupShiftName) {
		this.assignedGroupShiftName = assignedGroupShiftName;
	}

	public String getAssignedSupportCompany() {
		return assignedSupportCompany;
	}

	public void setAssignedSupportCompany(String assignedSupportCompany) {
		this.assignedSupportCompany = assignedSupportCompany;
	}

	public String getAssignedSupportOrganization() {
		return assignedSupportOrganization;
	}

	public void setAssignedSupportOrganization(String assignedSupportOrganization) {
		this.assignedSupportOrganization = assignedSupportOrganization;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getCategorizationTier1() {
		return categorizationTier1;
	}

	public void setCategorizationTier1(String categorizationTier1) {
		this.categorizationTier1 = categorizationTier1;
	}

	public String getCategorizationTier2() {
		return categorizationTier2;
	}

	public void setCategorizationTier2(String categorizationTier2) {
		this.categorizationTier2 = categorizationTier2;
	}

	public String getCategorizationTier3() {
		return categorizationTier3;
	}

	public void setCategorizationTier3(String categorizationTier3) {
		this.categorizationTier3 = categorizationTier3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getClosureManufacturer() {
		return closureManufacturer;
	}

	public void setClosureManufacturer(String closureManufacturer) {
		this.closureManufacturer = closureManufacturer;
	}

	public String getClosureProductCategoryTier1() {
		return closureProductCategoryTier1;
	}

	public void setClosureProductCategoryTier1(String closureProductCategoryTier1) {
		this.closureProductCategoryTier1 = closureProductCategoryTier1;
	}

	public String getClosureProductCategoryTier2() {
		return closureProductCategoryTier2;
	}

	public void setClosureProductCategoryTier2(String closureProductCategoryTier2) {
		this.closureProductCategoryTier2 = closureProductCategoryTier2;
	}

	public String getClosureProductCategoryTier3() {
		return closureProductCategoryTier3;
	}

	public void setClosureProductCategoryTier3(String closureProductCategoryTier3) {
		this.closureProductCategoryTier3 = closureProductCategoryTier3;
	}

	public String getClosureProductModelVersion() {
		return closureProductModelVersion;
	}

	public void setClosureProductModelVersion(String closureProductModelVersion) {
		this.closureProductModelVersion = closureProductModelVersion;
	}

	public String getClosureProductName() {
		return closureProductName;
	}

	public void setClosureProductName(String closureProductName) {
		this.closureProductName = closureProductName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getContactCompany() {
		return contactCompany;
	}

	public void setContactCompany(String contactCompany) {
		this.contactCompany = contactCompany;
	}

	public String getContactSensitivity() {
		return contactSensitivity;
	}

	public void setContactSensitivity(String contactSensitivity) {
		this.contactSensitivity = contactSensitivity;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDetailedDecription() {
		return detailedDecription;
	}

	public void setDetailedDecription(String detailedDecription) {
		this.detailedDecription = detailedDecription;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getImpact() {
		return impact;
	}

	public void setImpact(String impact) {
		this.impact = impact;
	}

	public String getIncidentNumber() {
		return incidentNumber;
	}

	/**
	 * Call this before getModifyRequestBody when the object was not used for a query, since the
	 * modify body takes its Incident_Number from this field.
	 */
	public void setIncidentNumber(String incidentNumber) {
		this.incidentNumber = incidentNumber;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getMiddleInitial() {
		return middleInitial;
	}

	public void setMiddleInitial(String middleInitial) {
		this.middleInitial = middleInitial;
	}

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getPriorityWeight() {
		return priorityWeight;
	}

	public void setPriorityWeight(String priorityWeight) {
		this.priorityWeight = priorityWeight;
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

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getReportedSource() {
		return reportedSource;
	}

	public void setReportedSource(String reportedSource) {
		this.reportedSource = reportedSource;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getResolutionCategory() {
		return resolutionCategory;
	}

	public void setResolutionCategory(String resolutionCategory) {
		this.resolutionCategory = resolutionCategory;
	}

	public String getResolutionCategoryTier2() {
		return resolutionCategoryTier2;
	}

	public void setResolutionCategoryTier2(String resolutionCategoryTier2) {
		this.resolutionCategoryTier2 = resolutionCategoryTier2;
	}

	public String getResolutionCategoryTier3() {
		return resolutionCategoryTier3;
	}

	public void setResolutionCategoryTier3(String resolutionCategoryTier3) {
		this.resolutionCategoryTier3 = resolutionCategoryTier3;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getSiteGroup() {
		return siteGroup;
	}

	public void setSiteGroup(String siteGroup) {
		this.siteGroup = siteGroup;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}

	public String getUrgency() {
		return urgency;
	}

	public void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	public String getVIP() {
		return VIP;
	}

	/**
	 * The field is assigned without "this." because the parameter is named vip; Java names are
	 * case-sensitive, so the parameter does not shadow the field VIP.
	 */
	public void setVIP(String vip) {
		VIP = vip;
	}

	public String getResolutionMethod() {
		return resolutionMethod;
	}

	/**
	 * The only way to give the modify body a Resolution_Method value, since parseResponseBody
	 * never sets it.
	 */
	public void setResolutionMethod(String resolutionMethod) {
		this.resolutionMethod = resolutionMethod;
	}

	public String getAction() {
		return action;
	}

	/**
	 * getModifyRequestBody replaces a value set here before writing it, so setting it only affects
	 * what getAction returns in the meantime.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	public String getWorkInfo() {
		return workInfo;
	}

	/**
	 * Like resolutionMethod, this value persists across modify bodies built from this object, so
	 * the same work info goes into every later modify body until it is set again.
	 */
	public void setWorkInfo(String workInfo) {
		this.workInfo = workInfo;
	}

}
