package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.AbstractRemedyWSObject;
import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;

/**
 * This class represents a Remedy incident and contains the methods for parsing and building incidents
 * to and from xml.
 *
 */
class WSIncidentObject extends AbstractRemedyWSObject {
	//SOAP Service Actions
	/**The action for the incident_query web service.*/
	private final static String QUERY_ACTION = "HelpDesk_Query_Service"; 
	/**The action for the incident_modify web service.*/
	private final static String MODIFY_ACTION = "HelpDesk_Modify_Service";
	
	//SOAP Service Namespaces
	/**The namespace for the query web service.*/
	final static String NS_QUERY_ACTION = "urn:"+QUERY_ACTION;
	/**The namespace for the modify web service.*/
	private final static String NS_MODIFY_ACTION = "urn:"+MODIFY_ACTION;
		
	//Fields
	private final static String ASSIGNED_GROUP_NODE = "Assigned_Group";
	private final static String ASSIGNED_GROUP_SHIFT_NAME_NODE = "Assigned_Group_Shift_Name";
	private final static String ASSIGNED_SUPPORT_COMPANY_NODE = "Assigned_Support_Company";
	private final static String ASSIGNED_SUPPORT_ORGANIZATION_NODE = "Assigned_Support_Organization";
	private final static String ASSIGNEE_NODE = "Assignee";
	private final static String CATEGORIZATION_TIER_1_NODE = "Categorization_Tier_1";
	private final static String CATEGORIZATION_TIER_2_NODE = "Categorization_Tier_2";
	private final static String CATEGORIZATION_TIER_3_NODE = "Categorization_Tier_3";
	private final static String CITY_NODE = "City";
	private final static String CLOSURE_MANUFACTURER_NODE = "Closure_Manufacturer";
	private final static String CLOSURE_PRODUCT_CATEGORY_TIER1_NODE = "Closure_Product_Category_Tier1";
	private final static String CLOSURE_PRODUCT_CATEGORY_TIER2_NODE = "Closure_Product_Category_Tier2";
	private final static String CLOSURE_PRODUCT_CATEGORY_TIER3_NODE = "Closure_Product_Category_Tier3";
	private final static String CLOSURE_PRODUCT_MODEL_VERSION_NODE = "Closure_Product_Model_Version";
	private final static String CLOSURE_PRODUCT_NAME_NODE = "Closure_Product_Name";
	private final static String COMPANY_NODE = "Company";
	private final static String CONTACT_COMPANY_NODE = "Contact_Company";
	private final static String CONTACT_SENSITIVITY_NODE = "Contact_Sensitivity";
	private final static String COUNTRY_NODE = "Country";
	private final static String DEPARTMENT_NODE = "Department";
	private final static String DESCRIPTION_NODE = "Description";
	private final static String DETAILED_DECRIPTION_NODE = "Detailed_Decription";
	private final static String FIRST_NAME_NODE = "First_Name";
	private final static String IMPACT_NODE = "Impact";
	private final static String INCIDENT_NUMBER_NODE = "Incident_Number";
	private final static String LAST_NAME_NODE = "Last_Name";
	private final static String MANUFACTURER_NODE = "Manufacturer";
	private final static String MIDDLE_INITIAL_NODE = "Middle_Initial";
	private final static String ORGANIZATION_NODE = "Organization";
	private final static String PHONE_NUMBER_NODE = "Phone_Number";
	private final static String PRIORITY_NODE = "Priority";
	private final static String PRIORITY_WEIGHT_NODE = "Priority_Weight";
	private final static String PRODUCT_CATEGORIZATION_TIER_1_NODE = "Product_Categorization_Tier_1";
	private final static String PRODUCT_CATEGORIZATION_TIER_2_NODE = "Product_Categorization_Tier_2";
	private final static String PRODUCT_CATEGORIZATION_TIER_3_NODE = "Product_Categorization_Tier_3";
	private final static String PRODUCT_MODEL_VERSION_NODE = "Product_Model_Version";
	private final static String PRODUCT_NAME_NODE = "Product_Name";
	private final static String REGION_NODE = "Region";
	private final static String REPORTED_SOURCE_NODE = "Reported_Source";
	private final static String RESOLUTION_NODE = "Resolution";
	private final static String RESOLUTION_CATEGORY_NODE = "Resolution_Category";
	private final static String RESOLUTION_CATEGORY_TIER_2_NODE = "Resolution_Category_Tier_2";
	private final static String RESOLUTION_CATEGORY_TIER_3_NODE = "Resolution_Category_Tier_3";
	private final static String SERVICE_TYPE_NODE = "Service_Type";
	private final static String SITE_NODE = "Site";
	private final static String SITE_GROUP_NODE = "Site_Group";
	private final static String STATUS_NODE = "Status";
	private final static String STATUS_REASON_NODE = "Status_Reason";
	private final static String URGENCY_NODE = "Urgency";
	private final static String VIP_NODE = "VIP";
	/**
	 * This is the value, not an element name: it is written into the Action element of every
	 * modify request.
	 */
	private final static String Z1D_MODIFY_ACTION = "MODIFY";
	/**
	 * These three names are used only when building the modify request and are never parsed.
	 */
	private final static String RESOLUTION_METHOD_NODE = "Resolution_Method";
	private final static String ACTION_NODE = "Action";
	private final static String WORK_INFO_NODE = "Work_Info";

	
	/**
	 * The response name is QUERY_ACTION plus "Response" but written out literally, so a change to
	 * QUERY_ACTION must be made here too, or parseResponseBody() rejects every reply.
	 */
	private final static String RESPONSE_NODE = "HelpDesk_Query_ServiceResponse";
	/**
	 * With the current name the message reads "No response node: HelpDesk_Query_ServiceResponse
	 * found in response."
	 */
	private final static String NO_RESPONSE_NODE_MSG = "No response node: "+RESPONSE_NODE+" found in response.";
	
	/**
	 * All fields are plain Strings holding the element text, with no conversion, so priorityWeight
	 * and similar values stay text. Every field is null until it is set or parsed.
	 */
	private String assignedGroup;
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
	private String incidentNumber;
	private String lastName;
	private String manufacturer;
	private String middleInitial;
	private String organization;
	private String phoneNumber;
	private String priority;
	/**
	 * Kept as text as received; nothing here checks that it is numeric.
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
	/**
	 * This field's name is upper case, so setVIP() assigns it without this.; its parameter vip
	 * does not shadow it.
	 */
	private String VIP;
	private String resolutionMethod;
	private String action;
	private String workInfo;
	
	/**
	 * Every body method builds its elements through getUtil(), so the util passed in here is the
	 * one that shapes both request bodies.
	 */
	WSIncidentObject(WSUtil util) {
		super();
		setUtil(util);
	}

	//Body methods for OMElement based requests and responses.
	/**
	 * @return Query Request OMElement with incident_number element and value set.
	 */
	OMElement getQueryRequestBody(String id){
		// Storing the id has a side effect: a later getModifyRequestBody() sends this same
		// Incident_Number unless setIncidentNumber() changes it. parseResponseBody() never sets
		// it, so the query id is the only way it gets filled besides the setter.
		setIncidentNumber(id);
		// The root element is named after the query action, HelpDesk_Query_Service.
		OMElement queryRequest = getUtil().buildElement(QUERY_ACTION);
		// Incident_Number is the only child of a query request. Any other fields set on this
		// object are left out.
		getUtil().buildElement(queryRequest, INCIDENT_NUMBER_NODE, getIncidentNumber());
		return queryRequest;
	}
	

	/**
	 * @return Modify Request OMElement with appropriate incident fields populated.
	 */
	OMElement getModifyRequestBody(){
		// The modify root is named HelpDesk_Modify_Service. Only the fields listed below go into a
		// modify request; assignee, site, contact, priority, status reason and VIP fields are read
		// from responses but never sent back.
		OMElement modifyNode = getUtil().buildElement(MODIFY_ACTION);

		//TODO: make this more flexible so that this can be used to update any property in the incident
		setAction(Z1D_MODIFY_ACTION);
		// Each value is passed on as it stands. A field that was never set or parsed is still null
		// when it reaches buildElement.
		getUtil().buildElement(modifyNode, CATEGORIZATION_TIER_1_NODE, getCategorizationTier1());
		getUtil().buildElement(modifyNode, CATEGORIZATION_TIER_2_NODE, getCategorizationTier2());
		getUtil().buildElement(modifyNode, CATEGORIZATION_TIER_3_NODE, getCategorizationTier3());
		getUtil().buildElement(modifyNode, CLOSURE_MANUFACTURER_NODE, getClosureManufacturer());
		getUtil().buildElement(modifyNode, CLOSURE_PRODUCT_CATEGORY_TIER1_NODE, getClosureProductCategoryTier1());
		getUtil().buildElement(modifyNode, CLOSURE_PRODUCT_CATEGORY_TIER2_NODE, getClosureProductCategoryTier2());
		getUtil().buildElement(modifyNode, CLOSURE_PRODUCT_CATEGORY_TIER3_NODE, getClosureProductCategoryTier3());
		getUtil().buildElement(modifyNode, CLOSURE_PRODUCT_MODEL_VERSION_NODE, getClosureProductModelVersion());
		getUtil().buildElement(modifyNode, CLOSURE_PRODUCT_NAME_NODE, getClosureProductName());
		getUtil().buildElement(modifyNode, COMPANY_NODE, getCompany());
		getUtil().buildElement(modifyNode, DESCRIPTION_NODE, getDescription());
		// Detailed_Decription is the element name in both the request and the response, so the
		// constant has to match on both sides.
		getUtil().buildElement(modifyNode, DETAILED_DECRIPTION_NODE, getDetailedDecription());
		getUtil().buildElement(modifyNode, IMPACT_NODE, getImpact());
		getUtil().buildElement(modifyNode, MANUFACTURER_NODE, getManufacturer());
		getUtil().buildElement(modifyNode, PRODUCT_CATEGORIZATION_TIER_1_NODE, getProductCategorizationTier1());
		getUtil().buildElement(modifyNode, PRODUCT_CATEGORIZATION_TIER_2_NODE, getProductCategorizationTier2());
		getUtil().buildElement(modifyNode, PRODUCT_CATEGORIZATION_TIER_3_NODE, getProductCategorizationTier3());
		getUtil().buildElement(modifyNode, PRODUCT_MODEL_VERSION_NODE, getProductModelVersion());
		getUtil().buildElement(modifyNode, PRODUCT_NAME_NODE, getProductName());
		getUtil().buildElement(modifyNode, REPORTED_SOURCE_NODE, getReportedSource());
		getUtil().buildElement(modifyNode, RESOLUTION_NODE, getResolution());
		getUtil().buildElement(modifyNode, RESOLUTION_CATEGORY_NODE, getResolutionCategory());
		getUtil().buildElement(modifyNode, RESOLUTION_CATEGORY_TIER_2_NODE, getResolutionCategoryTier2());
		getUtil().buildElement(modifyNode, RESOLUTION_CATEGORY_TIER_3_NODE, getResolutionCategoryTier3());
		// Resolution_Method, Action and Work_Info are only sent, never parsed. Their values come
		// from the setters alone.
		getUtil().buildElement(modifyNode, RESOLUTION_METHOD_NODE, getResolutionMethod());
		getUtil().buildElement(modifyNode, SERVICE_TYPE_NODE, getServiceType());
		// Status is sent, but status reason is not, so a status change goes out without a reason
		// from this object.
		getUtil().buildElement(modifyNode, STATUS_NODE, getStatus());
		getUtil().buildElement(modifyNode, URGENCY_NODE, getUrgency());
		getUtil().buildElement(modifyNode, ACTION_NODE, getAction());
		getUtil().buildElement(modifyNode, WORK_INFO_NODE, getWorkInfo());
		// The incident key goes last. It holds the id from getQueryRequestBody() or
		// setIncidentNumber(), and null if neither has run.
		getUtil().buildElement(modifyNode, INCIDENT_NUMBER_NODE, getIncidentNumber());
		return modifyNode;
	}
	
	/**
	 * Populates this incident from a query response node.
	 */
	void parseResponseBody(OMElement responseWrapperNode) throws WSQueryException {
		// The wrapper check comes before any setter, so a mismatch throws with no field changed.
		// The match ignores case and namespace, since only the local name is compared. A null node
		// throws NullPointerException here instead of WSQueryException.
		if(!responseWrapperNode.getLocalName().equalsIgnoreCase(RESPONSE_NODE))
			throw new WSQueryException(NO_RESPONSE_NODE_MSG);
		
		// Each field in this list is overwritten on every parse with whatever parseNode returns,
		// including for absent elements. Incident number, resolution method, action and work info
		// are not in the list and keep their earlier values.
		setAssignedGroup(parseNode(responseWrapperNode, ASSIGNED_GROUP_NODE));
		setAssignedGroupShiftName(parseNode(responseWrapperNode, ASSIGNED_GROUP_SHIFT_NAME_NODE));
		setAssignedSupportCompany(parseNode(responseWrapperNode, ASSIGNED_SUPPORT_COMPANY_NODE));
		setAssignedSupportOrganization(parseNode(responseWrapperNode, ASSIGNED_SUPPORT_ORGANIZATION_NODE));
		setAssignee(parseNode(responseWrapperNode, ASSIGNEE_NODE));
		setCategorizationTier1(parseNode(responseWrapperNode, CATEGORIZATION_TIER_1_NODE));
		setCategorizationTier2(parseNode(responseWrapperNode, CATEGORIZATION_TIER_2_NODE));
		setCategorizationTier3(parseNode(responseWrapperNode, CATEGORIZATION_TIER_3_NODE));
		setCity(parseNode(responseWrapperNode, CITY_NODE));
		setClosureManufacturer(parseNode(responseWrapperNode, CLOSURE_MANUFACTURER_NODE));
		setClosureProductCategoryTier1(parseNode(responseWrapperNode, CLOSURE_PRODUCT_CATEGORY_TIER1_NODE));
		setClosureProductCategoryTier2(parseNode(responseWrapperNode, CLOSURE_PRODUCT_CATEGORY_TIER2_NODE));
		setClosureProductCategoryTier3(parseNode(responseWrapperNode, CLOSURE_PRODUCT_CATEGORY_TIER3_NODE));
		setClosureProductModelVersion(parseNode(responseWrapperNode, CLOSURE_PRODUCT_MODEL_VERSION_NODE));
		setClosureProductName(parseNode(responseWrapperNode, CLOSURE_PRODUCT_NAME_NODE));
		setCompany(parseNode(responseWrapperNode, COMPANY_NODE));
		setContactCompany(parseNode(responseWrapperNode, CONTACT_COMPANY_NODE));
		setContactSensitivity(parseNode(responseWrapperNode, CONTACT_SENSITIVITY_NODE));
		setCountry(parseNode(responseWrapperNode, COUNTRY_NODE));
		setDepartment(parseNode(responseWrapperNode, DEPARTMENT_NODE));
		setDescription(parseNode(responseWrapperNode, DESCRIPTION_NODE));
		setDetailedDecription(parseNode(responseWrapperNode, DETAILED_DECRIPTION_NODE));
		// The contact name and location fields here are read only; getModifyRequestBody() does not
		// send them back.
		setFirstName(parseNode(responseWrapperNode, FIRST_NAME_NODE));
		setImpact(parseNode(responseWrapperNode, IMPACT_NODE));
		setLastName(parseNode(responseWrapperNode, LAST_NAME_NODE));
		setManufacturer(parseNode(responseWrapperNode, MANUFACTURER_NODE));
		setMiddleInitial(parseNode(responseWrapperNode, MIDDLE_INITIAL_NODE));
		setOrganization(parseNode(responseWrapperNode, ORGANIZATION_NODE));
		setPhoneNumber(parseNode(responseWrapperNode, PHONE_NUMBER_NODE));
		// Priority and its weight come only from responses; a modify request sends impact and
		// urgency but not these.
		setPriority(parseNode(responseWrapperNode, PRIORITY_NODE));
		setPriorityWeight(parseNode(responseWrapperNode, PRIORITY_WEIGHT_NODE));
		setProductCategorizationTier1(parseNode(responseWrapperNode, PRODUCT_CATEGORIZATION_TIER_1_NODE));
		setProductCategorizationTier2(parseNode(responseWrapperNode, PRODUCT_CATEGORIZATION_TIER_2_NODE));
		setProductCategorizationTier3(parseNode(responseWrapperNode, PRODUCT_CATEGORIZATION_TIER_3_NODE));
		setProductModelVersion(parseNode(responseWrapperNode, PRODUCT_MODEL_VERSION_NODE));
		setProductName(parseNode(responseWrapperNode, PRODUCT_NAME_NODE));
		setRegion(parseNode(responseWrapperNode, REGION_NODE));
		setReportedSource(parseNode(responseWrapperNode, REPORTED_SOURCE_NODE));
		setResolution(parseNode(responseWrapperNode, RESOLUTION_NODE));
		setResolutionCategory(parseNode(responseWrapperNode, RESOLUTION_CATEGORY_NODE));
		setResolutionCategoryTier2(parseNode(responseWrapperNode, RESOLUTION_CATEGORY_TIER_2_NODE));
		setResolutionCategoryTier3(parseNode(responseWrapperNode, RESOLUTION_CATEGORY_TIER_3_NODE));
		setServiceType(parseNode(responseWrapperNode, SERVICE_TYPE_NODE));
		setSite(parseNode(responseWrapperNode, SITE_NODE));
		setSiteGroup(parseNode(responseWrapperNode, SITE_GROUP_NODE));
		setStatus(parseNode(responseWrapperNode, STATUS_NODE));
		setStatusReason(parseNode(responseWrapperNode, STATUS_REASON_NODE));
		setUrgency(parseNode(responseWrapperNode, URGENCY_NODE));
		// VIP is the last field parsed, and like the other contact fields it is never part of a
		// modify request.
		setVIP(parseNode(responseWrapperNode, VIP_NODE));
	}
	/**
	 * @return the assignedGroup
	 */
	String getAssignedGroup() {
		return assignedGroup;
	}

	/**
	 * @param assignedGroup the assignedGroup to set
	 */
	void setAssignedGroup(String assignedGroup) {
		this.assignedGroup = assignedGroup;
	}

	/**
	 * @return the assignedGroupShiftName
	 */
	String getAssignedGroupShiftName() {
		return assignedGroupShiftName;
	}

	/**
	 * @param assignedGroupShiftName the assignedGroupShiftName to set
	 */
	void setAssignedGroupShiftName(String assignedGroupShiftName) {
		this.assignedGroupShiftName = assignedGroupShiftName;
	}

	/**
	 * @return the assignedSupportCompany
	 */
	String getAssignedSupportCompany() {
		return assignedSupportCompany;
	}

	/**
	 * @param assignedSupportCompany the assignedSupportCompany to set
	 */
	void setAssignedSupportCompany(String assignedSupportCompany) {
		this.assignedSupportCompany = assignedSupportCompany;
	}

	/**
	 * @return the assignedSupportOrganization
	 */
	String getAssignedSupportOrganization() {
		return assignedSupportOrganization;
	}

	/**
	 * @param assignedSupportOrganization the assignedSupportOrganization to set
	 */
	void setAssignedSupportOrganization(String assignedSupportOrganization) {
		this.assignedSupportOrganization = assignedSupportOrganization;
	}

	/**
	 * @return the assignee
	 */
	String getAssignee() {
		return assignee;
	}

	/**
	 * @param assignee the assignee to set
	 */
	void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	/**
	 * @return the categorizationTier1
	 */
	String getCategorizationTier1() {
		return categorizationTier1;
	}

	/**
	 * @param categorizationTier1 the categorizationTier1 to set
	 */
	void setCategorizationTier1(String categorizationTier1) {
		this.categorizationTier1 = categorizationTier1;
	}

	/**
	 * @return the categorizationTier2
	 */
	String getCategorizationTier2() {
		return categorizationTier2;
	}

	/**
	 * @param categorizationTier2 the categorizationTier2 to set
	 */
	void setCategorizationTier2(String categorizationTier2) {
		this.categorizationTier2 = categorizationTier2;
	}

	/**
	 * @return the categorizationTier3
	 */
	String getCategorizationTier3() {
		return categorizationTier3;
	}

	/**
	 * @param categorizationTier3 the categorizationTier3 to set
	 */
	void setCategorizationTier3(String categorizationTier3) {
		this.categorizationTier3 = categorizationTier3;
	}

	/**
	 * @return the city
	 */
	String getCity() {
		return city;
	}

	/**
	 * @param city the city to set
	 */
	void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return the closureManufacturer
	 */
	String getClosureManufacturer() {
		return closureManufacturer;
	}

	/**
	 * @param closureManufacturer the closureManufacturer to set
	 */
	void setClosureManufacturer(String closureManufacturer) {
		this.closureManufacturer = closureManufacturer;
	}

	/**
	 * @return the closureProductCategoryTier1
	 */
	String getClosureProductCategoryTier1() {
		return closureProductCategoryTier1;
	}

	/**
	 * @param closureProductCategoryTier1 the closureProductCategoryTier1 to set
	 */
	void setClosureProductCategoryTier1(String closureProductCategoryTier1) {
		this.closureProductCategoryTier1 = closureProductCategoryTier1;
	}

	/**
	 * @return the closureProductCategoryTier2
	 */
	String getClosureProductCategoryTier2() {
		return closureProductCategoryTier2;
	}

	/**
	 * @param closureProductCategoryTier2 the closureProductCategoryTier2 to set
	 */
	void setClosureProductCategoryTier2(String closureProductCategoryTier2) {
		this.closureProductCategoryTier2 = closureProductCategoryTier2;
	}

	/**
	 * @return the closureProductCategoryTier3
	 */
	String getClosureProductCategoryTier3() {
		return closureProductCategoryTier3;
	}

	/**
	 * @param closureProductCategoryTier3 the closureProductCategoryTier3 to set
	 */
	void setClosureProductCategoryTier3(String closureProductCategoryTier3) {
		this.closureProductCategoryTier3 = closureProductCategoryTier3;
	}

	/**
	 * @return the closureProductModelVersion
	 */
	String getClosureProductModelVersion() {
		return closureProductModelVersion;
	}

	/**
	 * @param closureProductModelVersion the closureProductModelVersion to set
	 */
	void setClosureProductModelVersion(String closureProductModelVersion) {
		this.closureProductModelVersion = closureProductModelVersion;
	}

	/**
	 * @return the closureProductName
	 */
	String getClosureProductName() {
		return closureProductName;
	}

	/**
	 * @param closureProductName the closureProductName to set
	 */
	void setClosureProductName(String closureProductName) {
		this.closureProductName = closureProductName;
	}

	/**
	 * @return the company
	 */
	String getCompany() {
		return company;
	}

	/**
	 * @param company the company to set
	 */
	void setCompany(String company) {
		this.company = company;
	}

	/**
	 * @return the contactCompany
	 */
	String getContactCompany() {
		return contactCompany;
	}

	/**
	 * @param contactCompany the contactCompany to set
	 */
	void setContactCompany(String contactCompany) {
		this.contactCompany = contactCompany;
	}

	/**
	 * @return the contactSensitivity
	 */
	String getContactSensitivity() {
		return contactSensitivity;
	}

	/**
	 * @param contactSensitivity the contactSensitivity to set
	 */
	void setContactSensitivity(String contactSensitivity) {
		this.contactSensitivity = contactSensitivity;
	}

	/**
	 * @return the country
	 */
	String getCountry() {
		return country;
	}

	/**
	 * @param country the country to set
	 */
	void setCountry(String country) {
		this.country = country;
	}

	/**
	 * @return the department
	 */
	String getDepartment() {
		return department;
	}

	/**
	 * @param department the department to set
	 */
	void setDepartment(String department) {
		this.department = department;
	}

	/**
	 * @return the description
	 */
	String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the detailedDecription
	 */
	String getDetailedDecription() {
		return detailedDecription;
	}

	/**
	 * @param detailedDecription the detailedDecription to set
	 */
	void setDetailedDecription(String detailedDecription) {
		this.detailedDecription = detailedDecription;
	}

	/**
	 * @return the firstName
	 */
	String getFirstName() {
		return firstName;
	}

	/**
	 * @param firstName the firstName to set
	 */
	void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @return the impact
	 */
	String getImpact() {
		return impact;
	}

	/**
	 * @param impact the impact to set
	 */
	void setImpact(String impact) {
		this.impact = impact;
	}

	/**
	 * @return the incidentNumber
	 */
	String getIncidentNumber() {
		return incidentNumber;
	}

	/**
	 * @param incidentNumber the incidentNumber to set
	 */
	void setIncidentNumber(String incidentNumber) {
		// getQueryRequestBody() also calls this, so building a query changes the incident that
		// later modify requests target.
		this.incidentNumber = incidentNumber;
	}

	/**
	 * @return the lastName
	 */
	String getLastName() {
		return lastName;
	}

	/**
	 * @param lastName the lastName to set
	 */
	void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @return the manufacturer
	 */
	String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @param manufacturer the manufacturer to set
	 */
	void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * @return the middleInitial
	 */
	String getMiddleInitial() {
		return middleInitial;
	}

	/**
	 * @param middleInitial the middleInitial to set
	 */
	void setMiddleInitial(String middleInitial) {
		this.middleInitial = middleInitial;
	}

	/**
	 * @return the organization
	 */
	String getOrganization() {
		return organization;
	}

	/**
	 * @param organization the organization to set
	 */
	void setOrganization(String organization) {
		this.organization = organization;
	}

	/**
	 * @return the phoneNumber
	 */
	String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @param phoneNumber the phoneNumber to set
	 */
	void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the priority
	 */
	String getPriority() {
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * @return the priorityWeight
	 */
	String getPriorityWeight() {
		return priorityWeight;
	}

	/**
	 * @param priorityWeight the priorityWeight to set
	 */
	void setPriorityWeight(String priorityWeight) {
		this.priorityWeight = priorityWeight;
	}

	/**
	 * @return the productCategorizationTier1
	 */
	String getProductCategorizationTier1() {
		return productCategorizationTier1;
	}

	/**
	 * @param productCategorizationTier1 the productCategorizationTier1 to set
	 */
	void setProductCategorizationTier1(String productCategorizationTier1) {
		this.productCategorizationTier1 = productCategorizationTier1;
	}

	/**
	 * @return the productCategorizationTier2
	 */
	String getProductCategorizationTier2() {
		return productCategorizationTier2;
	}

	/**
	 * @param productCategorizationTier2 the productCategorizationTier2 to set
	 */
	void setProductCategorizationTier2(String productCategorizationTier2) {
		this.productCategorizationTier2 = productCategorizationTier2;
	}

	/**
	 * @return the productCategorizationTier3
	 */
	String getProductCategorizationTier3() {
		return productCategorizationTier3;
	}

	/**
	 * @param productCategorizationTier3 the productCategorizationTier3 to set
	 */
	void setProductCategorizationTier3(String productCategorizationTier3) {
		this.productCategorizationTier3 = productCategorizationTier3;
	}

	/**
	 * @return the productModelVersion
	 */
	String getProductModelVersion() {
		return productModelVersion;
	}

	/**
	 * @param productModelVersion the productModelVersion to set
	 */
	void setProductModelVersion(String productModelVersion) {
		this.productModelVersion = productModelVersion;
	}

	/**
	 * @return the productName
	 */
	String getProductName() {
		return productName;
	}

	/**
	 * @param productName the productName to set
	 */
	void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return the region
	 */
	String getRegion() {
		return region;
	}

	/**
	 * @param region the region to set
	 */
	void setRegion(String region) {
		this.region = region;
	}

	/**
	 * @return the reportedSource
	 */
	String getReportedSource() {
		return reportedSource;
	}

	/**
	 * @param reportedSource the reportedSource to set
	 */
	void setReportedSource(String reportedSource) {
		this.reportedSource = reportedSource;
	}

	/**
	 * @return the resolution
	 */
	String getResolution() {
		return resolution;
	}

	/**
	 * @param resolution the resolution to set
	 */
	void setResolution(String resolution) {
		this.resolution = resolution;
	}

	/**
	 * @return the resolutionCategory
	 */
	String getResolutionCategory() {
		return resolutionCategory;
	}

	/**
	 * @param resolutionCategory the resolutionCategory to set
	 */
	void setResolutionCategory(String resolutionCategory) {
		this.resolutionCategory = resolutionCategory;
	}

	/**
	 * @return the resolutionCategoryTier2
	 */
	String getResolutionCategoryTier2() {
		return resolutionCategoryTier2;
	}

	/**
	 * @param resolutionCategoryTier2 the resolutionCategoryTier2 to set
	 */
	void setResolutionCategoryTier2(String resolutionCategoryTier2) {
		this.resolutionCategoryTier2 = resolutionCategoryTier2;
	}

	/**
	 * @return the resolutionCategoryTier3
	 */
	String getResolutionCategoryTier3() {
		return resolutionCategoryTier3;
	}

	/**
	 * @param resolutionCategoryTier3 the resolutionCategoryTier3 to set
	 */
	void setResolutionCategoryTier3(String resolutionCategoryTier3) {
		this.resolutionCategoryTier3 = resolutionCategoryTier3;
	}

	/**
	 * @return the serviceType
	 */
	String getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType the serviceType to set
	 */
	void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * @return the site
	 */
	String getSite() {
		return site;
	}

	/**
	 * @param site the site to set
	 */
	void setSite(String site) {
		this.site = site;
	}

	/**
	 * @return the siteGroup
	 */
	String getSiteGroup() {
		return siteGroup;
	}

	/**
	 * @param siteGroup the siteGroup to set
	 */
	void setSiteGroup(String siteGroup) {
		this.siteGroup = siteGroup;
	}

	/**
	 * @return the status
	 */
	String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the statusReason
	 */
	String getStatusReason() {
		return statusReason;
	}

	/**
	 * @param statusReason the statusReason to set
	 */
	void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}

	/**
	 * @return the urgency
	 */
	String getUrgency() {
		return urgency;
	}

	/**
	 * @param urgency the urgency to set
	 */
	void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	/**
	 * @return the VIP
	 */
	String getVIP() {
		return VIP;
	}

	/**
	 * @param vip the VIP to set
	 */
	void setVIP(String vip) {
		VIP = vip;
	}

	/**
	 * Resolution method is sent in modify requests but never filled from a query response.
	 */
	String getResolutionMethod() {
		return resolutionMethod;
	}

	void setResolutionMethod(String resolutionMethod) {
		this.resolutionMethod = resolutionMethod;
	}

	String getAction() {
		return action;
	}

	/**
	 * A value set here never reaches the service, because getModifyRequestBody() replaces it with
	 * "MODIFY" before building the Action element.
	 */
	void setAction(String action) {
		this.action = action;
	}

	String getWorkInfo() {
		return workInfo;
	}

	/**
	 * Work info is sent in modify requests but never filled from a query response, so it keeps
	 * whatever was last set.
	 */
	void setWorkInfo(String workInfo) {
		this.workInfo = workInfo;
	}


}
