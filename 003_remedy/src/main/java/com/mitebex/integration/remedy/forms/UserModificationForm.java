/*
 * Describes the "APSDI:UserModifications" form, which builds on ModificationForm and carries a
 * user's name, login, contact numbers, company, site and status. The constructor names the form
 * and creates a new label-to-ID map with the eight standard IDs 1 to 8 plus thirty-seven custom
 * fields. It then puts an empty string under Request ID, Status, Short Description and every
 * custom label. The action strings and the token are public constants, and none of them is used
 * within this class.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * 
 * <p>Title: UserModificationForm</p>
 * <p>Description: UserModificationForm - Form that handles user modification
 * properties</p>
 */

public class UserModificationForm extends ModificationForm {	

	private static final long serialVersionUID = -3088770350207414261L;
	
	//Form name
	public static final String FORM_NAME = "APSDI:UserModifications";
	
	/**
	 * "###" is only declared here, and this class never writes it into a field.
	 */
	public static final String VOICE_UNKNOWN_TOKEN = "###";
	
	//User Modification Options
	public static final String USER_ADD_ACTION = "Remedy: User Add";
	public static final String USER_MOD_ACTION = "Remedy: User Modification";
	public static final String USER_DEL_ACTION = "Remedy: User Delete";
	
	//Form Fields
	public static final String TELVIRO_RESPONSE = "TelviRo Response";
	/**
	 * Each contact channel has its own group of labels. Business, Home, Mobile and Pager each have
	 * a main label plus CC_, Area and Local labels, and each of the four also has a separate Phone
	 * Number label. Only Business adds an extension and only Pager adds a PIN.
	 */
	public static final String AREA_BUSINESS = "Area Business";
	public static final String AREA_HOME = "Area Home";
	public static final String AREA_MOBILE = "Area Mobile";
	public static final String AREA_PAGER = "Area Pager";
	public static final String BATCH_RID = "Batch RID";
	public static final String BUSINESS = "Business";
	public static final String CC_BUSINESS = "CC_Business";
	public static final String CC_HOME = "CC_Home";
	public static final String CC_MOBILE = "CC_Mobile";
	public static final String CC_PAGER = "CC_Pager";
	public static final String COMPANY = "Company";
	public static final String DEFAULT_NOTIFY_MECHANISM = "Default Notify Mechanism";
	public static final String INTERNET_EMAIL = "Internet E-mail";
	public static final String EXTENSION_BUSINESS = "Extension Business";
	public static final String FIRST_NAME = "First Name";
	public static final String GROUP_LIST = "Group List";
	public static final String HOME = "Home";
	public static final String PHONE_NUMBER_HOME = "Phone Number Home";
	public static final String LAST_NAME = "Last Name";
	public static final String LOCAL_BUSINESS = "Local Business";
	public static final String LOCAL_HOME = "Local Home";
	public static final String LOCAL_MOBILE = "Local Mobile";
	public static final String LOCAL_PAGER = "Local Pager";
	public static final String REMEDY_LOGIN_ID = "Remedy Login ID";
	public static final String MANAGER_LOGIN_ID = "Manager Login ID";
	public static final String MOBILE = "Mobile";
	public static final String PHONE_NUMBER_MOBILE = "Phone Number Mobile";
	public static final String PAGER = "Pager";
	public static final String PHONE_NUMBER_PAGER = "Phone Number Pager";
	public static final String PERSON_ID = "Person ID";
	public static final String PHONE_NUMBER_BUSINESS = "Phone Number Business";
	public static final String PIN_PAGER = "Pin Pager";
	public static final String SITE = "Site";
	public static final String SUPPORT_STAFF = "Support Staff";
	public static final String USER_REQUEST_ID = "User Request ID";
	/**
	 * The constant is named PROFILE_STATUS but its label text is "User Status". Lookups use the
	 * text, which differs from the standard "Status" label that has ID 7.
	 */
	public static final String PROFILE_STATUS = "User Status";	
	
	/**
	 * No argument constructor.
	 */
	public UserModificationForm() {
		this.setFormName(FORM_NAME);
		
		// Any earlier value of fieldIDMap is replaced here with a new map that holds only the
		// entries below.
		fieldIDMap = new HashMap();
		fieldIDMap.put("Request ID", new Long(1));
		fieldIDMap.put("Submitter", new Long(2));
		fieldIDMap.put("Create Date", new Long(3));
		fieldIDMap.put("Assigned To", new Long(4));
		fieldIDMap.put("Last Modified By", new Long(5));
		fieldIDMap.put("Modified Date", new Long(6));
		fieldIDMap.put("Status", new Long(7));
		fieldIDMap.put("Short Description", new Long(8));
		// TelviRo Response takes ID 800008008, while every other custom field falls between
		// 536870913 and 536870952. Each ID in this map is distinct, so a new field must take an ID
		// not yet listed.
		fieldIDMap.put(TELVIRO_RESPONSE, new Long(800008008));
		fieldIDMap.put(AREA_BUSINESS, new Long(536870936));
		fieldIDMap.put(AREA_HOME, new Long(536870940));
		fieldIDMap.put(AREA_MOBILE, new Long(536870943));
		fieldIDMap.put(AREA_PAGER, new Long(536870946));		
		fieldIDMap.put(BATCH_RID, new Long(536870951));
		fieldIDMap.put(BUSINESS, new Long(536870931));
		fieldIDMap.put(CC_BUSINESS, new Long(536870935));
		fieldIDMap.put(CC_HOME, new Long(536870939));
		fieldIDMap.put(CC_MOBILE, new Long(536870942));
		fieldIDMap.put(CC_PAGER, new Long(536870945));
		fieldIDMap.put(COMPANY, new Long(536870922));
		fieldIDMap.put(DEFAULT_NOTIFY_MECHANISM, new Long(536870919));
		fieldIDMap.put(INTERNET_EMAIL, new Long(536870917));
		fieldIDMap.put(EXTENSION_BUSINESS, new Long(536870938));
		fieldIDMap.put(FIRST_NAME, new Long(536870915));
		fieldIDMap.put(GROUP_LIST, new Long(536870916));
		fieldIDMap.put(HOME, new Long(536870932));
		fieldIDMap.put(PHONE_NUMBER_HOME, new Long(536870929));
		fieldIDMap.put(LAST_NAME, new Long(536870920));		
		fieldIDMap.put(LOCAL_BUSINESS, new Long(536870937));
		fieldIDMap.put(LOCAL_HOME, new Long(536870941));
		fieldIDMap.put(LOCAL_MOBILE, new Long(536870944));
		fieldIDMap.put(LOCAL_PAGER, new Long(536870947));
		fieldIDMap.put(REMEDY_LOGIN_ID, new Long(536870914));
		fieldIDMap.put(MANAGER_LOGIN_ID, new Long(536870924));
		fieldIDMap.put(MOBILE, new Long(536870933));
		fieldIDMap.put(PHONE_NUMBER_MOBILE, new Long(536870928));
		fieldIDMap.put(PAGER, new Long(536870934));
		fieldIDMap.put(PHONE_NUMBER_PAGER, new Long(536870925));
		fieldIDMap.put(PERSON_ID, new Long(536870926));
		fieldIDMap.put(PHONE_NUMBER_BUSINESS, new Long(536870921));
		fieldIDMap.put(PIN_PAGER, new Long(536870948));
		fieldIDMap.put(SITE, new Long(536870923));
		fieldIDMap.put(SUPPORT_STAFF, new Long(536870952));
		fieldIDMap.put(USER_REQUEST_ID, new Long(536870913));		
		fieldIDMap.put(PROFILE_STATUS, new Long(536870927));
		
		// Of the standard fields, only Request ID, Status and Short Description start as empty
		// strings. Submitter, Create Date, Assigned To, Last Modified By and Modified Date are
		// mapped but are absent from the form until set.
		this.put("Request ID", "");
		this.put("Status", "");
		this.put("Short Description", "");
		// Every custom label mapped above gets an empty-string default, thirty-seven in all. A
		// field added to the map therefore needs a matching line here if it should start out
		// present.
		this.put(TELVIRO_RESPONSE, "");
		this.put(AREA_BUSINESS, "");
		this.put(AREA_HOME, "");
		this.put(AREA_MOBILE, "");
		this.put(AREA_PAGER, "");		
		this.put(BATCH_RID, "");
		this.put(BUSINESS, "");
		this.put(CC_BUSINESS, "");
		this.put(CC_HOME, "");
		this.put(CC_MOBILE, "");
		this.put(CC_PAGER, "");
		this.put(COMPANY, "");
		this.put(DEFAULT_NOTIFY_MECHANISM, "");
		this.put(INTERNET_EMAIL, "");
		this.put(EXTENSION_BUSINESS, "");
		this.put(FIRST_NAME, "");
		this.put(GROUP_LIST, "");
		this.put(HOME, "");
		this.put(PHONE_NUMBER_HOME, "");
		this.put(LAST_NAME, "");		
		this.put(LOCAL_BUSINESS, "");
		this.put(LOCAL_HOME, "");
		this.put(LOCAL_MOBILE, "");
		this.put(LOCAL_PAGER, "");
		this.put(REMEDY_LOGIN_ID, "");
		this.put(MANAGER_LOGIN_ID, "");
		this.put(MOBILE, "");
		this.put(PHONE_NUMBER_MOBILE, "");
		this.put(PAGER, "");
		this.put(PHONE_NUMBER_PAGER, "");
		this.put(PERSON_ID, "");
		this.put(PHONE_NUMBER_BUSINESS, "");
		this.put(PIN_PAGER, "");
		this.put(SITE, "");
		this.put(SUPPORT_STAFF, "");
		this.put(USER_REQUEST_ID, "");		
		this.put(PROFILE_STATUS, "");
	}

}
