/*
 * Models a support group association entry with its own id layout. It keeps Submitter, Last
 * Modified By and Status at ids 2, 5 and 7, but gives ids 1, 3, 4 and 6 to names of its own. All
 * nineteen mapped fields are also pre-filled, so copyForm can carry each of them across.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * Representation of the CTM:Support Group Association in Remedy.
 * 
 */
public class GroupAssociationForm extends AbstractRemedyForm {

	private static final long serialVersionUID = 3592751768468472935L;

	public static final String FORM_NAME = "CTM:Support Group Association";

	public final static String ASSIGNMENT_AVAILABILITY = "Assignment Availability";

	public final static String AVAILABILITY_HOLD = "Availability Hold";

	public final static String DATATAGS = "DataTags";

	public final static String DEFAULT = "Default";

	public final static String FULL_NAME = "Full Name";

	public final static String INSTANCEID = "InstanceId";

	/**
	 * Last Modified By, Status and Submitter are redeclared here with the same strings as the
	 * inherited constants, so either reference yields the same map key.
	 */
	public static final String LAST_MODIFIED_BY = "Last Modified By";

	public final static String LAST_MODIFIED_DATE = "Last Modified Date";

	public final static String LOGIN_ID = "Login ID";

	public final static String PERSON_ID = "Person ID";

	public final static String ROLE = "Role";

	public final static String STATUS = "Status";

	public final static String SUBMIT_DATE = "Submit Date";

	public final static String SUBMITTER = "Submitter";

	public final static String SUPPORT_GROUP_ASSOCIATION_ID = "Support Group Association ID";

	public final static String SUPPORT_GROUP_ASSOCIATION_ROLE = "Support Group Association Role";

	public final static String SUPPORT_GROUP_ID = "Support Group ID";

	public final static String SUPPORT_GROUP_SHIFT_ID = "Support Group Shift ID";

	public final static String SUPPORT_GROUP_SHIFT_NAME = "Support Group Shift Name";

	public GroupAssociationForm() {
		setFormName(FORM_NAME);
		// getFieldIDMap returns the map just assigned, so the calls below fill the same table that
		// a direct fieldIDMap.put would.
		fieldIDMap = new HashMap<String, Long>();
		// Id 1 maps to Support Group Association ID rather than Request ID, so keyOf(1L) returns
		// that name. Request ID is neither mapped nor pre-filled here.
		this.getFieldIDMap().put(ASSIGNMENT_AVAILABILITY, 1000000346L);
		this.getFieldIDMap().put(AVAILABILITY_HOLD, 1000000347L);
		this.getFieldIDMap().put(DATATAGS, 301600300L);
		this.getFieldIDMap().put(DEFAULT, 1000000075L);
		this.getFieldIDMap().put(FULL_NAME, 1000000017L);
		this.getFieldIDMap().put(INSTANCEID, 179L);
		this.getFieldIDMap().put(LAST_MODIFIED_BY, 5L);
		this.getFieldIDMap().put(LAST_MODIFIED_DATE, 6L);
		// Login ID takes id 4 and Submit Date takes id 3, ids the other forms give to Assigned To
		// and Create Date. copyForm matches by name, not id, so those values do not carry over
		// between the forms.
		this.getFieldIDMap().put(LOGIN_ID, 4L);
		this.getFieldIDMap().put(PERSON_ID, 1000000080L);
		this.getFieldIDMap().put(ROLE, 1000000172L);
		this.getFieldIDMap().put(STATUS, 7L);
		this.getFieldIDMap().put(SUBMIT_DATE, 3L);
		this.getFieldIDMap().put(SUBMITTER, 2L);
		this.getFieldIDMap().put(SUPPORT_GROUP_ASSOCIATION_ID, 1L);
		this.getFieldIDMap().put(SUPPORT_GROUP_ASSOCIATION_ROLE, 1000000401L);
		this.getFieldIDMap().put(SUPPORT_GROUP_ID, 1000000079L);
		this.getFieldIDMap().put(SUPPORT_GROUP_SHIFT_ID, 1000000300L);
		this.getFieldIDMap().put(SUPPORT_GROUP_SHIFT_NAME, 1000000298L);

		// Every mapped field is pre-filled, so copyForm considers all nineteen names.
		this.put(ASSIGNMENT_AVAILABILITY, "");
		this.put(AVAILABILITY_HOLD, "");
		this.put(DATATAGS, "");
		this.put(DEFAULT, "");
		this.put(FULL_NAME, "");
		this.put(INSTANCEID, "");
		this.put(LAST_MODIFIED_BY, "");
		this.put(LAST_MODIFIED_DATE, "");
		this.put(LOGIN_ID, "");
		this.put(PERSON_ID, "");
		this.put(ROLE, "");
		this.put(STATUS, "");
		this.put(SUBMIT_DATE, "");
		this.put(SUBMITTER, "");
		this.put(SUPPORT_GROUP_ASSOCIATION_ID, "");
		this.put(SUPPORT_GROUP_ASSOCIATION_ROLE, "");
		this.put(SUPPORT_GROUP_ID, "");
		this.put(SUPPORT_GROUP_SHIFT_ID, "");
		this.put(SUPPORT_GROUP_SHIFT_NAME, "");
	}
}
