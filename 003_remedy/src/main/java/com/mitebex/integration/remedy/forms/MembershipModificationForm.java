/*
 * Sets up the Remedy form record for membership modifications. The constructor names the form,
 * builds a fresh table from field names to numeric field IDs, and puts an empty string into the
 * form's own entries for each of the thirteen named custom fields. Callers then set values by
 * field name, and getFieldIDMap matches those names to their IDs.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

public class MembershipModificationForm extends ModificationForm {

	private static final long serialVersionUID = 5244695859679817979L;
	
	public static final String FORM_NAME = "APSDI:MembershipModifications";
	
	public static final String MEM_MOD_ACTION = "Remedy: Membership Sync";
	
	public static final String TELVIRO_RESPONSE = "TelviRo Response";
	public static final String ASSIGNMENT_AVAILABILITY = "Assignment Availability";
	public static final String BATCH_RID = "Batch RID";
	public static final String COMPANY = "Company";
	public static final String DEFAULT = "Default";
	public static final String FULL_NAME = "Full Name";
	public static final String LOGIN_ID = "Login ID";
	public static final String PERSON_ID = "Person ID";
	public static final String SUPPORT_GROUP_ASSOCIATION_ID = "Support Group Association ID";
	public static final String SUPPORT_GROUP_ASSOCIATION_ROLE = "Support Group Association Role";
	public static final String SUPPORT_GROUP_ID = "Support Group ID";
	public static final String SUPPORT_GROUP_NAME = "Support Group Name";
	public static final String SUPPORT_ORGANIZATION = "Support Organization";
	
	public MembershipModificationForm() {
		super();
		setFormName(FORM_NAME);
		// A new map is assigned before any ID is added, so the entries below go into a fresh table
		// rather than into whatever the field held after super().
		fieldIDMap = new HashMap<String,Long>();
		
		// IDs 1 to 8 are registered for lookup by their literal names, but none of them is seeded
		// further down. A new form therefore has no entry for Request ID, Status and the rest
		// until a caller puts one. The parent's stripFieldsForAdd removes four of these names.
		getFieldIDMap().put("Request ID", 1L);
		getFieldIDMap().put("Submitter", 2L);
		getFieldIDMap().put("Create Date", 3L);
		getFieldIDMap().put("Assigned To", 4L);
		getFieldIDMap().put("Last Modified By", 5L);
		getFieldIDMap().put("Modified Date", 6L);
		getFieldIDMap().put("Status", 7L);
		getFieldIDMap().put("Short Description", 8L);
		
		getFieldIDMap().put(TELVIRO_RESPONSE, 800008008L);
		getFieldIDMap().put(ASSIGNMENT_AVAILABILITY, 536870952L);
		getFieldIDMap().put(BATCH_RID, 536870951L);
		getFieldIDMap().put(COMPANY, 536870918L);
		getFieldIDMap().put(DEFAULT, 536870919L);
		getFieldIDMap().put(FULL_NAME, 536870917L);
		getFieldIDMap().put(LOGIN_ID, 536870922L);
		getFieldIDMap().put(PERSON_ID, 536870916L);
		getFieldIDMap().put(SUPPORT_GROUP_ASSOCIATION_ID, 536870915L);
		getFieldIDMap().put(SUPPORT_GROUP_ASSOCIATION_ROLE, 536870920L);
		getFieldIDMap().put(SUPPORT_GROUP_ID, 536870926L);
		getFieldIDMap().put(SUPPORT_GROUP_NAME, 536870913L);
		getFieldIDMap().put(SUPPORT_ORGANIZATION, 536870914L);
		
		
		// Only the custom fields are present from construction, each holding an empty string
		// rather than being absent.
		put(TELVIRO_RESPONSE, "");
		put(ASSIGNMENT_AVAILABILITY, "");
		put(BATCH_RID, "");
		put(COMPANY, "");
		put(DEFAULT, "");
		put(FULL_NAME, "");
		put(LOGIN_ID, "");
		put(PERSON_ID, "");
		put(SUPPORT_GROUP_ASSOCIATION_ID, "");
		put(SUPPORT_GROUP_ASSOCIATION_ROLE, "");
		put(SUPPORT_GROUP_ID, "");
		put(SUPPORT_GROUP_NAME, "");
		put(SUPPORT_ORGANIZATION, "");
	}
	
	

}
