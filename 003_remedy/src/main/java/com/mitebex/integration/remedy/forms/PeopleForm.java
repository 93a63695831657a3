/*
 * Describes the People form for the Remedy integration. The constructor sets the form name, fills
 * a fresh table from field names to numeric field IDs, and then puts an empty string into the
 * form's own entries for almost every named field. The string constants are the shared keys for
 * both steps, so a value stored under a name can be matched to its ID through getFieldIDMap. Every
 * field constant gets an ID, but four of them (Submit Date, Submitter and the two last-modified
 * fields) get no empty default. The class adds nothing beyond its constructor and constants.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * Class defining the People form.
 */
public class PeopleForm extends AbstractRemedyForm {

	/**
	 * An explicit value keeps the serialized stream identifier fixed, so editing the class body
	 * does not by itself make earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 7617240586608902858L;
	
	//Form name
	public static final String FORM_NAME = "CTM:People";
	
	
	//Field names
	public static final String ACCOUNTING_NUMBER = "Accounting Number";
	/**
	 * This is a separate field with its own ID, 302006500, against Accounting Number's 240000042.
	 * The two keys differ only by the trailing 2, so each must be spelled exactly to reach the
	 * right ID.
	 */
	public static final String ACCOUNTING_NUMBER2 = "Accounting Number2";
	/**
	 * Keys are matched by exact string equality in both maps, so the underscore, spaces and
	 * capitals in values like this one must be reproduced exactly by callers.
	 */
	public static final String ACD_PHONE_NUM = "ACD_Phone Num";
	
	public static final String AREA_BUSINESS = "Area Business";
	public static final String AREA_BUSINESS_FAX = "Area Business Fax";
	public static final String AREA_HOME = "Area Home";
	public static final String AREA_MOBILE = "Area Mobile";
	public static final String AREA_PAGER = "Area Pager";
	public static final String AREA_PAGER_NT = "Area Pager NT";
	
	public static final String ASSIGNEE_GROUPS = "Assignee Groups";
	/**
	 * This is the same key string as the membership modification form's constant, so a value can
	 * be copied between the two forms by name. The IDs still differ: 1000000346 here against
	 * 536870952 there.
	 */
	public static final String ASSIGNMENT_AVAILABILITY = "Assignment Availability";
	
	public static final String CC_BUSINESS = "CC_Business";
	public static final String CC_BUSINESS_FAX = "CC_Business Fax";
	public static final String CC_HOME = "CC_Home";
	public static final String CC_MOBILE = "CC_Mobile";
	public static final String CC_PAGER = "CC_Pager";
	public static final String CC_PAGER_NT = "CC_Pager NT";
	
	public static final String CLIENT_SENSITIVITY = "Client Sensitivity";
	public static final String CLIENT_TYPE = "Client Type";
	/**
	 * Company is another name shared with the membership modification form, mapped to 1000000001
	 * here and to 536870918 there.
	 */
	public static final String COMPANY = "Company";
	public static final String CONTACT_TYPE = "Contact Type";
	public static final String CORPORATE_EMAIL = "Corporate E-Mail";
	public static final String CORPORATE_ID = "Corporate ID";
	public static final String COST_CENTER = "Cost Center";
	public static final String COST_CENTER_CODE = "Cost Center Code";
	public static final String COST_CENTER_NAME = "Cost Center Name";
	public static final String COSTCENTERDATA_TXT = "CostCenterData_txt";
	
	public static final String DATATAGS = "DataTags";
	public static final String DEFAULT_CITY = "Default City";
	public static final String DEFAULT_COUNTRY = "Default Country";
	public static final String DEFAULT_NOTIFY_MECHANISM = "Default Notify Mechanism";
	public static final String DEFAULT_STATE_PROVINCE = "Default State Province";
	public static final String DEFAULT_STREET = "Default Street";
	public static final String DEFAULT_TIME_TIME_ZONE = "Default Time Time Zone";
	public static final String DEFAULT_ZIPPOSTAL_CODE = "Default Zip/Postal Code";
	public static final String DEPARTMENT = "Department";
	public static final String DESK_LOCATION = "Desk Location";
	public static final String DISPLAY_LOCALE = "Display_Locale";
	
	public static final String EMAIL_PAGER_NT = "E-mail Pager NT";
	public static final String EMPLOYMENT_STATUS = "Employment Status";
	public static final String EXTENSION_BUSINESS = "Extension Business";
	public static final String EXTERNALPASSWORD = "ExternalPassword";
	
	public static final String FIRST_NAME = "First Name";
	public static final String FULL_NAME = "Full Name";
	public static final String FULL_TEXT_LICENSE_TYPE = "Full Text License Type";
	
	public static final String GEONET = "GEOnet";
	
	public static final String HELP = "Help";
	public static final String HOME_ADDRESS = "Home Address";
	public static final String HOME_CITY = "Home City";
	public static final String HOME_COUNTRY = "Home Country";
	public static final String HOME_STATE_PROVINCE = "Home State Province";
	public static final String HOME_STREET = "Home Street";
	public static final String HOME_TIME_ZONE = "Home Time Zone";
	public static final String HOME_ZIPPOSTAL_CODE = "Home Zip/Postal Code";
	public static final String HOURLY_RATE = "Hourly Rate";
	public static final String HR_ID = "HR_ID";
	
	/**
	 * Unlike most keys this one is lower camel case, and lookups are case-sensitive, so instanceID
	 * or InstanceId would match no entry.
	 */
	public static final String INSTANCEID = "instanceId";
	public static final String INTERNET_EMAIL = "Internet E-mail";
	public static final String JOBTITLE = "JobTitle";
	
	/**
	 * Last Modified By gets ID 5 here, the same ID the membership modification form gives a field
	 * of the same name.
	 */
	public static final String LAST_MODIFIED_BY = "Last Modified By";
	public static final String LAST_MODIFIED_DATE = "Last Modified Date";
	public static final String LAST_NAME = "Last Name";
	public static final String LAST_TASK_ASSIGNED = "Last Task Assigned";
	public static final String LAST_TICKET_ASSIGNED = "Last Ticket Assigned";
	public static final String LICENSE_TYPE = "License Type";
	public static final String LOCAL_BUSINESS = "Local Business";
	public static final String LOCAL_BUSINESS_FAX = "Local Business Fax";
	public static final String LOCAL_HOME = "Local Home";
	public static final String LOCAL_MOBILE = "Local Mobile";
	public static final String LOCAL_PAGER = "Local Pager";
	public static final String LOCAL_PAGER_NT = "Local Pager NT";
	public static final String LOCALE = "Locale";
	
	public static final String MAIL_STATION = "Mail Station";
	public static final String MANAGERLOGINID = "ManagerLoginID";
	
	public static final String MANAGERSNAME = "ManagersName";
	public static final String MIDDLE_INITIAL = "Middle Initial";
	public static final String MODIFY = "Modify";
	
	public static final String NICK_NAME = "Nick Name";
	public static final String NOTIFICATION_AVAILABILITY = "Notification Availability";
	public static final String NUMBER_TASKS_ADJUSTED = "Number Tasks Adjusted";
	public static final String NUMBER_TICKET_ADJUSTED = "Number Ticket Adjusted";
	public static final String NUMBER_TICKET_ASSIGNED = "Number Ticket Assigned";
	
	public static final String OPEN_TASKS = "Open Tasks";
	public static final String ORGANIZATION = "Organization";
	public static final String OTHERFINANCIALINFORMATION_TXT = "OtherFinancialInformation_txt";
	
	public static final String PAGER_SERVICE_PROVIDER = "Pager Service Provider";
	public static final String PAGETITLE_TXT = "PageTitle_txt";
	
	
	public static final String PASSWORD = "Password";
	public static final String PERSON_ID = "Person ID";
	public static final String PHONE_NUMBER_BUSINESS = "Phone Number Business";
	public static final String PHONE_NUMBER_FAX = "Phone Number Fax";
	public static final String PHONE_NUMBER_HOME = "Phone Number Home";
	public static final String PHONE_NUMBER_MOBILE = "Phone Number Mobile";
	public static final String PHONE_NUMBER_PAGER = "Phone Number Pager";
	public static final String PHONE_NUMBER_PAGER_NT = "Phone Number Pager NT";
	public static final String PIN_PAGER = "Pin Pager";
	public static final String PIN_PAGER_NT = "Pin Pager NT";
	public static final String PRIMARYCOSTCENTERINSTANCE_ID = "PrimaryCostCenterInstance ID";
	public static final String PROFILE_STATUS = "Profile Status";
	
	public static final String QUERY = "Query";
	
	public static final String REGION = "Region";
	public static final String REMEDY_LOGIN_ID = "Remedy Login ID";
	
	public static final String SECONDARYCOSTCENTER_TXT = "SecondaryCostCenter_txt";
	public static final String SHORT_DESCRIPTION = "Short Description";
	public static final String SITE = "Site";
	public static final String SITE_ADDRESS = "Site Address";
	public static final String SITE_CITY = "Site City";
	public static final String SITE_COUNTRY = "Site Country";
	public static final String SITE_GROUP = "Site Group";
	public static final String SITE_ID = "Site ID";
	public static final String SITE_STATE_PROVINCE = "Site State Province";
	public static final String SITE_STREET = "Site Street";
	public static final String SITE_ZIPPOSTAL_CODE = "Site Zip/Postal Code";
	public static final String SUBMIT = "Submit";
	
	/**
	 * Submitter has ID 2 on both forms under the same name, while Submit Date's ID 3 is registered
	 * as Create Date on the membership modification form.
	 */
	public static final String SUBMIT_DATE = "Submit Date";
	public static final String SUBMITTER = "Submitter";
	public static final String SUPPORT_STAFF = "Support Staff";
	
	public static final String TASK_CAPACITY_RATING = "Task Capacity Rating";
	public static final String TICKET_CAPACITY_RATING = "Ticket Capacity Rating";
	public static final String TIME_ZONE = "Time Zone";
	public static final String TITLE = "Title";
	
	public static final String UNRESTRICTED_ACCESS = "Unrestricted Access";
	
	public static final String VIP = "VIP";
	public static final String WEB_ACCESS_ID = "Web Access ID";
	
	/**
	 * The steps run in a fixed order: form name, fresh ID table, IDs, then empty defaults. By the
	 * time the defaults are put, every seeded key already has its ID.
	 */
	public PeopleForm() {
		super();
		setFormName(FORM_NAME);
		// Replacing the map here means the table holds only the People entries added below, not
		// anything the field held after super().
		fieldIDMap = new HashMap<String,Long>();
		
		// Each literal carries the L suffix because the map's values are Long. An unsuffixed int
		// such as 240000042 would box to Integer and fail to compile against
		// HashMap<String,Long>.put. Putting the same key twice would silently keep only the later
		// ID.
		fieldIDMap.put(ACCOUNTING_NUMBER, 	240000042L);
		fieldIDMap.put(ACCOUNTING_NUMBER2, 	302006500L);
		fieldIDMap.put(ACD_PHONE_NUM, 1000000047L);
		// IDs follow no sequence tied to the names. Neighbours such as Area Business 1000000029
		// and Area Business Fax 1000000033 are not consecutive, so each ID must be copied exactly
		// rather than derived from another.
		fieldIDMap.put(AREA_BUSINESS, 1000000029L);
		fieldIDMap.put(AREA_BUSINESS_FAX,1000000033L);
		fieldIDMap.put(AREA_HOME,1000000044L); 
		fieldIDMap.put(AREA_MOBILE,1000000041L);
		fieldIDMap.put(AREA_PAGER,1000000051L);
		fieldIDMap.put(AREA_PAGER_NT,1000000946L);
		
		// Small IDs such as 112 here, and 108, 109, 110, 123, 160 and 179 further down, sit in the
		// same table as the ten-digit ones. The map treats them all alike as Long values.
		fieldIDMap.put(ASSIGNEE_GROUPS,	112L);
		fieldIDMap.put(ASSIGNMENT_AVAILABILITY,	1000000346L);
		fieldIDMap.put(CC_BUSINESS,	1000000028L);
		fieldIDMap.put(CC_BUSINESS_FAX,	1000000032L);
		fieldIDMap.put(CC_HOME,	1000000043L);
		fieldIDMap.put(CC_MOBILE,	1000000040L);
		fieldIDMap.put(CC_PAGER,	1000000050L);
		fieldIDMap.put(CC_PAGER_NT,	1000000947L);
		
		fieldIDMap.put(CLIENT_SENSITIVITY,	1000000027L);
		fieldIDMap.put(CLIENT_TYPE,	1000000022L);
		fieldIDMap.put(COMPANY,	1000000001L);
		fieldIDMap.put(CONTACT_TYPE,	260141102L);
		fieldIDMap.put(CORPORATE_EMAIL,	1000000049L);
		fieldIDMap.put(CORPORATE_ID,	1000000054L);
		fieldIDMap.put(COST_CENTER,	1000000188L);
		fieldIDMap.put(COST_CENTER_CODE,	300469300L);
		fieldIDMap.put(COST_CENTER_NAME,	300469200L);
		fieldIDMap.put(COSTCENTERDATA_TXT,	300494600L);
		
		fieldIDMap.put(DATATAGS,	301600300L);
		fieldIDMap.put(DEFAULT_CITY,	1000000125L);
		fieldIDMap.put(DEFAULT_COUNTRY,	1000000128L);
		fieldIDMap.put(DEFAULT_NOTIFY_MECHANISM,	108L);
		fieldIDMap.put(DEFAULT_STATE_PROVINCE,	1000000126L);
		fieldIDMap.put(DEFAULT_STREET,	1000000124L);
		fieldIDMap.put(DEFAULT_TIME_TIME_ZONE,	1000000673L);
		fieldIDMap.put(DEFAULT_ZIPPOSTAL_CODE,	1000000127L);
		fieldIDMap.put(DEPARTMENT,	200000006L);
		fieldIDMap.put(DESK_LOCATION,	1000000035L);
		fieldIDMap.put(DISPLAY_LOCALE,	1000003974L);
		
		fieldIDMap.put(EMAIL_PAGER_NT,	1000000952L);
		fieldIDMap.put(EMPLOYMENT_STATUS,	1000000654L);
		fieldIDMap.put(EXTENSION_BUSINESS,	1000000031L);
		fieldIDMap.put(EXTERNALPASSWORD,	123L);
		
		
		fieldIDMap.put(FIRST_NAME,	1000000019L);
		fieldIDMap.put(FULL_NAME,	1000000017L);
		fieldIDMap.put(FULL_TEXT_LICENSE_TYPE,	110L);
		
		fieldIDMap.put(GEONET,	1000000046L);
		
		fieldIDMap.put(HELP,	300603300L);
		fieldIDMap.put(HOME_ADDRESS,	1000000038L);
		fieldIDMap.put(HOME_CITY,	1000000120L);
		fieldIDMap.put(HOME_COUNTRY,	1000000123L);
		fieldIDMap.put(HOME_STATE_PROVINCE,	1000000121L);
		fieldIDMap.put(HOME_STREET,	1000000119L);
		fieldIDMap.put(HOME_TIME_ZONE,	1000000674L);
		fieldIDMap.put(HOME_ZIPPOSTAL_CODE,	1000000122L);
		fieldIDMap.put(HOURLY_RATE,	240000040L);
		fieldIDMap.put(HR_ID,	1000000069L);		

		fieldIDMap.put(INSTANCEID,	179L);
		fieldIDMap.put(INTERNET_EMAIL,	1000000048L);
		fieldIDMap.put(JOBTITLE,	1000000023L);
		
		fieldIDMap.put(LAST_MODIFIED_BY,	5L);
		fieldIDMap.put(LAST_MODIFIED_DATE,	6L);
		fieldIDMap.put(LAST_NAME, 1000000018L);
		fieldIDMap.put(LAST_TASK_ASSIGNED, 301554100L);
		fieldIDMap.put(LAST_TICKET_ASSIGNED, 301277100L);
		fieldIDMap.put(LICENSE_TYPE, 109L);
		fieldIDMap.put(LOCAL_BUSINESS, 1000000030L);
		fieldIDMap.put(LOCAL_BUSINESS_FAX, 1000000034L);
		fieldIDMap.put(LOCAL_HOME, 1000000045L);
		fieldIDMap.put(LOCAL_MOBILE, 1000000042L);
		fieldIDMap.put(LOCAL_PAGER, 1000000052L);
		fieldIDMap.put(LOCAL_PAGER_NT, 1000000948L);
		fieldIDMap.put(LOCALE, 160L);
		
		fieldIDMap.put(MAIL_STATION, 1000000036L);
		fieldIDMap.put(MANAGERLOGINID, 301336500L);
		fieldIDMap.put(MANAGERSNAME, 260000006L);
		fieldIDMap.put(MIDDLE_INITIAL, 1000000020L);
		fieldIDMap.put(MODIFY, 1003L);
		
		fieldIDMap.put(NICK_NAME, 1000000024L);
		fieldIDMap.put(NOTIFICATION_AVAILABILITY, 1000000846L);
		fieldIDMap.put(NUMBER_TASKS_ADJUSTED, 301554200L);
		fieldIDMap.put(NUMBER_TICKET_ADJUSTED, 301349200L);
		fieldIDMap.put(NUMBER_TICKET_ASSIGNED, 301277200L);
		
		fieldIDMap.put(OPEN_TASKS, 301553900L);
		fieldIDMap.put(ORGANIZATION, 1000000010L);
		fieldIDMap.put(OTHERFINANCIALINFORMATION_TXT, 300494700L);
		
		fieldIDMap.put(PAGER_SERVICE_PROVIDER, 1000000906L);
		fieldIDMap.put(PAGETITLE_TXT, 300367500L);
		fieldIDMap.put(PASSWORD, 102L);
		// Of the IDs 1 to 8 on this form, only 2 (Submitter), 5 (Last Modified By) and 8 (Short
		// Description) carry the same names the membership modification form uses for those
		// numbers. Here 1 is Person ID, 3 Submit Date, 4 Remedy Login ID, 6 Last Modified Date and
		// 7 Profile Status, whereas that form has Request ID, Create Date, Assigned To, Modified
		// Date and Status. IDs must therefore be looked up on the form instance in use.
		fieldIDMap.put(PERSON_ID, 1L);
		fieldIDMap.put(PHONE_NUMBER_BUSINESS, 1000000056L);
		fieldIDMap.put(PHONE_NUMBER_FAX, 1000000060L);
		fieldIDMap.put(PHONE_NUMBER_HOME, 1000000062L);
		fieldIDMap.put(PHONE_NUMBER_MOBILE, 1000000059L);
		fieldIDMap.put(PHONE_NUMBER_PAGER, 1000000061L);
		fieldIDMap.put(PHONE_NUMBER_PAGER_NT, 1000000949L);

		fieldIDMap.put(PIN_PAGER, 1000000053L);
		fieldIDMap.put(PIN_PAGER_NT, 1000000926L);
		fieldIDMap.put(PRIMARYCOSTCENTERINSTANCE_ID, 300495800L);
		fieldIDMap.put(PROFILE_STATUS, 7L);
		
		fieldIDMap.put(QUERY,	1002L);
		
		fieldIDMap.put(REGION,	200000012L);
		fieldIDMap.put(REMEDY_LOGIN_ID,	4L);
		fieldIDMap.put(SECONDARYCOSTCENTER_TXT,	300495600L);
		fieldIDMap.put(SHORT_DESCRIPTION,	8L);
		fieldIDMap.put(SITE, 260000001L);
		fieldIDMap.put(SITE_ADDRESS, 1000000005L);
		fieldIDMap.put(SITE_CITY, 1000000004L);
		fieldIDMap.put(SITE_COUNTRY, 1000000002L);
		fieldIDMap.put(SITE_GROUP, 200000007L);
		fieldIDMap.put(SITE_ID, 1000000074L);
		fieldIDMap.put(SITE_STATE_PROVINCE, 1000000003L);
		fieldIDMap.put(SITE_STREET, 1000000037L);
		fieldIDMap.put(SITE_ZIPPOSTAL_CODE, 1000000039L);
		fieldIDMap.put(SUBMIT, 1001L);
		
		// Both fields are registered for ID lookup only, because neither appears among the
		// defaults below.
		fieldIDMap.put(SUBMIT_DATE,	3L);
		fieldIDMap.put(SUBMITTER,	2L);
		fieldIDMap.put(SUPPORT_STAFF, 1000000025L);
		
		fieldIDMap.put(TASK_CAPACITY_RATING,	301554000L);
		fieldIDMap.put(TICKET_CAPACITY_RATING,	301321200L);
		fieldIDMap.put(TIME_ZONE, 1000000541L);
		fieldIDMap.put(TITLE,	1000000021L);
		
		fieldIDMap.put(UNRESTRICTED_ACCESS, 1000003975L);
		
		fieldIDMap.put(VIP,	1000000026L);
		fieldIDMap.put(WEB_ACCESS_ID, 1000001262L);
		
		// In this seeding pass each put stores an empty string in the form's own entries, so
		// seeded keys start present with a non-null value. For example, on a new form
		// get(FIRST_NAME) yields an empty string, while get(SUBMITTER) finds no entry.
		put(ACCOUNTING_NUMBER, "");
		put(ACCOUNTING_NUMBER2, "");
		put(ACD_PHONE_NUM, "");
		put(AREA_BUSINESS, "");
		put(AREA_BUSINESS_FAX, "");
		put(AREA_HOME, "");
		put(AREA_MOBILE, "");
		put(AREA_PAGER, "");
		put(AREA_PAGER_NT, "");
		
		put(ASSIGNEE_GROUPS, "");
		put(ASSIGNMENT_AVAILABILITY, "");
		put(CC_BUSINESS, "");
		put(CC_BUSINESS_FAX, "");
		put(CC_HOME, "");
		put(CC_MOBILE, "");
		put(CC_PAGER, "");
		put(CC_PAGER_NT, "");
		
		put(CLIENT_SENSITIVITY, "");
		put(CLIENT_TYPE, "");
		put(COMPANY, "");
		put(CONTACT_TYPE, "");
		put(CORPORATE_EMAIL, "");
		put(CORPORATE_ID, "");
		put(COST_CENTER, "");
		put(COST_CENTER_CODE, "");
		put(COST_CENTER_NAME, "");
		put(COSTCENTERDATA_TXT, "");
		
		put(DATATAGS, "");
		put(DEFAULT_CITY, "");
		put(DEFAULT_COUNTRY, "");
		put(DEFAULT_NOTIFY_MECHANISM, "");
		put(DEFAULT_STATE_PROVINCE, "");
		put(DEFAULT_STREET, "");
		put(DEFAULT_TIME_TIME_ZONE, "");
		put(DEFAULT_ZIPPOSTAL_CODE, "");
		put(DEPARTMENT, "");
		put(DESK_LOCATION, "");
		put(DISPLAY_LOCALE, "");
		
		put(EMAIL_PAGER_NT, "");
		put(EMPLOYMENT_STATUS, "");
		put(EXTENSION_BUSINESS, "");
		put(EXTERNALPASSWORD, "");
		
		
		put(FIRST_NAME, "");
		put(FULL_NAME, "");
		put(FULL_TEXT_LICENSE_TYPE, "");
		
		put(GEONET, "");
		
		put(HELP, "");
		put(HOME_ADDRESS, "");
		put(HOME_CITY, "");
		put(HOME_COUNTRY, "");
		put(HOME_STATE_PROVINCE, "");
		put(HOME_STREET, "");
		put(HOME_TIME_ZONE, "");
		put(HOME_ZIPPOSTAL_CODE, "");
		put(HOURLY_RATE, "");
		put(HR_ID, "");		

		put(INSTANCEID, "");
		put(INTERNET_EMAIL, "");
		put(JOBTITLE, "");
		
		
		// The defaults jump from JobTitle to Last Name, skipping the two last-modified fields. A
		// field added later must appear in both blocks, or it ends up with an ID but no default,
		// or a default but no ID.
		put(LAST_NAME, "");
		put(LAST_TASK_ASSIGNED, "");
		put(LAST_TICKET_ASSIGNED, "");
		put(LICENSE_TYPE, "");
		put(LOCAL_BUSINESS, "");
		put(LOCAL_BUSINESS_FAX, "");
		put(LOCAL_HOME, "");
		put(LOCAL_MOBILE, "");
		put(LOCAL_PAGER, "");
		put(LOCAL_PAGER_NT, "");
		put(LOCALE, "");
		
		put(MAIL_STATION, "");
		put(MANAGERLOGINID, "");
		put(MANAGERSNAME, "");
		put(MIDDLE_INITIAL, "");
		put(MODIFY, "");
		
		put(NICK_NAME, "");
		put(NOTIFICATION_AVAILABILITY, "");
		put(NUMBER_TASKS_ADJUSTED, "");
		put(NUMBER_TICKET_ADJUSTED, "");
		put(NUMBER_TICKET_ASSIGNED, "");
		
		put(OPEN_TASKS, "");
		put(ORGANIZATION, "");
		put(OTHERFINANCIALINFORMATION_TXT, "");
		
		put(PAGER_SERVICE_PROVIDER, "");
		put(PAGETITLE_TXT, "");
		put(PASSWORD, "");
		put(PERSON_ID, "");
		put(PHONE_NUMBER_BUSINESS, "");
		put(PHONE_NUMBER_FAX, "");
		put(PHONE_NUMBER_HOME, "");
		put(PHONE_NUMBER_MOBILE, "");
		put(PHONE_NUMBER_PAGER, "");
		put(PHONE_NUMBER_PAGER_NT, "");

		put(PIN_PAGER, "");
		put(PIN_PAGER_NT, "");
		put(PRIMARYCOSTCENTERINSTANCE_ID, "");
		put(PROFILE_STATUS, "");
		
		// Query, like Modify and Submit, gets an empty default just as the data fields do.
		put(QUERY,	"");
		
		put(REGION,	"");
		put(REMEDY_LOGIN_ID,	"");
		put(SECONDARYCOSTCENTER_TXT,	"");
		put(SHORT_DESCRIPTION,	"");
		put(SITE, "");
		put(SITE_ADDRESS, "");
		put(SITE_CITY, "");
		put(SITE_COUNTRY, "");
		put(SITE_GROUP, "");
		put(SITE_ID, "");
		put(SITE_STATE_PROVINCE, "");
		put(SITE_STREET, "");
		put(SITE_ZIPPOSTAL_CODE, "");
		put(SUBMIT, "");
		
		put(SUPPORT_STAFF, "");
		
		put(TASK_CAPACITY_RATING,	"");
		put(TICKET_CAPACITY_RATING,	"");
		put(TIME_ZONE, "");
		put(TITLE,	"");
		
		put(UNRESTRICTED_ACCESS, "");
		
		put(VIP,	"");
		// This is the last default. From here the form holds an empty string under every field
		// constant's key except the four unseeded ones.
		put(WEB_ACCESS_ID, "");
		
	}

}
