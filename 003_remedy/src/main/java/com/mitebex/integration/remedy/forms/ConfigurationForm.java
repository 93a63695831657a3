/*
 * Models a configuration entry as a map from field name to string value. The constructor sets the
 * form name and fills fieldIDMap with the eight shared base fields and thirty-five form-specific
 * ones. It then pre-fills every form-specific field, but only three of the base fields, with empty
 * strings. Those pre-filled keys are the set that copyForm takes from another form, and the id
 * table is what keyOf searches.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * This class represents an entry in the TelviRo configuration in remedy.
 * 
 */

public class ConfigurationForm extends AbstractRemedyForm {

	private static final long serialVersionUID = 621843074347382640L;

	/**
	 * The form name is set first in the constructor, so toString, which prints it before the map
	 * contents, shows this name instead of "Undefined".
	 */
	public static final String FORM_NAME = "APSDI:TelviRoConfiguration";

	/**
	 * Default is a value, not a field here. It is absent from fieldIDMap and from the pre-filled
	 * keys, so keyOf never returns it and copyForm never copies it.
	 */
	public final static String DEFAULT_CONFIGURATION_NAME = "Default";

	public final static String BUSINESS_PHONE_DEVICE_NAME = "Business Phone Device Name";

	public final static String CONFIGURATION_NAME = "Configuration Name";

	public final static String DEFAULT_TIME_ZONE = "Default Time Zone";

	public final static String DEVICE_OWN_EXTERNALLY = "Device Own Externally";

	public final static String DEVICE_SYNC_MODE = "Device Sync Mode";

	public final static String EMAIL_DEVICE_NAME = "Email Device Name";

	public final static String EMAIL_PROVIDER = "Email Provider";

	public final static String EXCLUDE_BY_GROUP = "Exclude by Group";

	public final static String EXCLUDE_BY_LOGIN = "Exclude by Login";

	public final static String EXCLUDE_BY_NAME = "Exclude by Name";

	public final static String GROUP_OWN_EXTERNALLY = "Group Own Externally";

	public final static String GROUP_SYNC_MODE = "Group Sync Mode";

	public final static String HOME_PHONE_DEVICE_NAME = "Home Phone Device Name";

	public final static String INCLUDE_ALL_GROUPS = "Include all Groups";

	public final static String LINE = "Line";

	public final static String MOBILE_PHONE_DEVICE_NAME = "Mobile Phone Device Name";

	public final static String PAGER_DEVICE_NAME = "Pager Device Name";

	public final static String PAGER_PROVIDER = "Pager Provider";

	public final static String PASSWORD = "Password";

	public final static String PORT = "Port";

	public final static String ROLE = "Role";

	public final static String SERVER = "Server";

	public final static String SITE_OVERRIDE = "Site Override";

	public final static String SUPERVISOR_USER_ID = "Supervisor User ID";

	public final static String TEAM_OWN_EXTERNALLY = "Team Own Externally";

	public final static String TEAM_SYNC_MODE = "Team Sync Mode";

	public final static String TWO_WAY = "Two Way";

	public final static String USER = "User";
	
	public final static String UPDATE_EMAIL_PROVIDER = "Update Email Provider";
	
	public final static String UPDATE_PAGER_PROVIDER = "Update Pager Provider";
	
	public final static String UPDATE_VOICE_PROVIDER = "Update Voice Provider";

	public final static String COMPANY_OVERRIDE = "Company Override";

	public final static String USER_OWN_EXTERNALLY = "User Own Externally";

	public final static String USER_SYNC_MODE = "User Sync Mode";

	public final static String VOICE_PROVIDER = "Voice Provider";

	/**
	 * These three codes are string values, not field names, so none of them appears in fieldIDMap.
	 */
	public final static String LOAD_ONLY = "0";

	public final static String SYNCHRONIZE = "1";

	public final static String NO_LOAD = "2";

	/**
	 * Yes is "0" and No is "1", the reverse of a usual boolean reading, so compare values with
	 * these constants rather than testing for "1".
	 */
	public final static String REMEDY_YES = "0";

	public final static String REMEDY_NO = "1";

	public ConfigurationForm() {
		setFormName(FORM_NAME);
		fieldIDMap = new HashMap<String, Long>();

		// Ids 1 to 8 are the base fields that the batch forms also use. keyOf(2L) returns
		// "Submitter" even though Submitter is never pre-filled.
		fieldIDMap.put(REQUEST_ID, 1L);
		fieldIDMap.put(SUBMITTER, 2L);
		fieldIDMap.put(CREATE_DATE, 3L);
		fieldIDMap.put(ASSIGNED_TO, 4L);
		fieldIDMap.put(LAST_MODIFIED_BY, 5L);
		fieldIDMap.put(MODIFIED_DATE, 6L);
		fieldIDMap.put(STATUS, 7L);
		fieldIDMap.put(SHORT_DESCRIPTION, 8L);

		// The form-specific ids fall in the 5368709xx and 8000020xx ranges, and no two names share
		// an id, so each id resolves to one name. For example, keyOf(536870922L) returns "Two
		// Way".
		fieldIDMap.put(BUSINESS_PHONE_DEVICE_NAME, 536870918L);
		fieldIDMap.put(CONFIGURATION_NAME, 800002050L);
		fieldIDMap.put(DEFAULT_TIME_ZONE, 536870929L);
		fieldIDMap.put(DEVICE_OWN_EXTERNALLY, 800002202L);
		fieldIDMap.put(DEVICE_SYNC_MODE, 800002201L);
		fieldIDMap.put(EMAIL_DEVICE_NAME, 800002510L);
		fieldIDMap.put(EMAIL_PROVIDER, 536870932L);
		fieldIDMap.put(EXCLUDE_BY_GROUP, 800002106L);
		fieldIDMap.put(EXCLUDE_BY_LOGIN, 800002105L);
		fieldIDMap.put(EXCLUDE_BY_NAME, 800002107L);
		fieldIDMap.put(GROUP_OWN_EXTERNALLY, 800002302L);
		fieldIDMap.put(GROUP_SYNC_MODE, 800002301L);
		fieldIDMap.put(HOME_PHONE_DEVICE_NAME, 536870920L);
		fieldIDMap.put(INCLUDE_ALL_GROUPS, 536870925L);
		fieldIDMap.put(LINE, 536870917L);
		fieldIDMap.put(MOBILE_PHONE_DEVICE_NAME, 536870921L);
		fieldIDMap.put(PAGER_DEVICE_NAME, 536870919L);
		fieldIDMap.put(PAGER_PROVIDER, 536870936L);
		fieldIDMap.put(PASSWORD, 800002004L);
		fieldIDMap.put(PORT, 800002002L);
		fieldIDMap.put(ROLE, 536870924L);
		fieldIDMap.put(SERVER, 800002001L);
		fieldIDMap.put(SITE_OVERRIDE, 800002104L);
		fieldIDMap.put(SUPERVISOR_USER_ID, 536870923L);
		fieldIDMap.put(TEAM_OWN_EXTERNALLY, 536870931L);
		fieldIDMap.put(TEAM_SYNC_MODE, 536870937L);
		fieldIDMap.put(TWO_WAY, 536870922L);
		fieldIDMap.put(USER, 800002003L);
		fieldIDMap.put(UPDATE_EMAIL_PROVIDER, 536870939L);
		fieldIDMap.put(UPDATE_PAGER_PROVIDER, 536870940L);
		fieldIDMap.put(UPDATE_VOICE_PROVIDER, 536870938L);
		fieldIDMap.put(COMPANY_OVERRIDE, 800002103L);
		fieldIDMap.put(USER_OWN_EXTERNALLY, 800002102L);
		fieldIDMap.put(USER_SYNC_MODE, 800002011L);
		fieldIDMap.put(VOICE_PROVIDER, 536870933L);

		// Among the base fields, only Request ID, Status and Short Description are pre-filled.
		// Copying from another form therefore leaves Submitter, the dates, Assigned To and Last
		// Modified By out.
		this.put(REQUEST_ID, "");
		this.put(STATUS, "");
		this.put(SHORT_DESCRIPTION, "");

		// Every form-specific field starts as an empty string, so each one takes the source value
		// in copyForm whenever the source holds a non-null value under that name.
		this.put(BUSINESS_PHONE_DEVICE_NAME, "");
		this.put(CONFIGURATION_NAME, "");
		this.put(DEFAULT_TIME_ZONE, "");
		this.put(DEVICE_OWN_EXTERNALLY, "");
		this.put(DEVICE_SYNC_MODE, "");
		this.put(EMAIL_DEVICE_NAME, "");
		this.put(EMAIL_PROVIDER, "");
		this.put(EXCLUDE_BY_GROUP, "");
		this.put(EXCLUDE_BY_LOGIN, "");
		this.put(EXCLUDE_BY_NAME, "");
		this.put(GROUP_OWN_EXTERNALLY, "");
		this.put(GROUP_SYNC_MODE, "");
		this.put(HOME_PHONE_DEVICE_NAME, "");
		this.put(INCLUDE_ALL_GROUPS, "");
		this.put(LINE, "");
		this.put(MOBILE_PHONE_DEVICE_NAME, "");
		this.put(PAGER_DEVICE_NAME, "");
		this.put(PAGER_PROVIDER, "");
		this.put(PASSWORD, "");
		this.put(PORT, "");
		this.put(ROLE, "");
		this.put(SERVER, "");
		this.put(SITE_OVERRIDE, "");
		this.put(SUPERVISOR_USER_ID, "");
		this.put(TEAM_OWN_EXTERNALLY, "");
		this.put(TEAM_SYNC_MODE, "");
		this.put(TWO_WAY, "");
		this.put(USER, "");
		this.put(UPDATE_EMAIL_PROVIDER, "");
		this.put(UPDATE_PAGER_PROVIDER, "");
		this.put(UPDATE_VOICE_PROVIDER, "");
		this.put(COMPANY_OVERRIDE, "");
		this.put(USER_OWN_EXTERNALLY, "");
		this.put(USER_SYNC_MODE, "");
		this.put(VOICE_PROVIDER, "");
	}
}
