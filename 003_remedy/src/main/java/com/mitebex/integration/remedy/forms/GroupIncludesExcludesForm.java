package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * This class represents an entry in the Support group includes/excludes form in
 * remedy. This is the form that determines if a support group is included or
 * excluded.
 * 
 */
public class GroupIncludesExcludesForm extends AbstractRemedyForm {

	private static final long serialVersionUID = 4516746949225902593L;

	public static final String CLASS = "Class";

	public static final String SUPPORT_GROUP_NAME = "Support Group Name";

	public static final String FORM_NAME = "APSDI:CONF:GroupIncludesExcludes";

	public static final String EXCLUDE = "0";

	public static final String INCLUDE = "1";

	public GroupIncludesExcludesForm() {
		setFormName(FORM_NAME);
		fieldIDMap = new HashMap<String, Long>();
		this.fieldIDMap.put(REQUEST_ID, 1L);
		this.fieldIDMap.put(SUBMITTER, 2L);
		this.fieldIDMap.put(CREATE_DATE, 3L);
		this.fieldIDMap.put(ASSIGNED_TO, 4L);
		this.fieldIDMap.put(LAST_MODIFIED_BY, 5L);
		this.fieldIDMap.put(MODIFIED_DATE, 6L);

		// Ids 7 and 8 are Class and Support Group Name here, not Status and Short Description, so
		// keyOf(7L) returns "Class".
		this.fieldIDMap.put(CLASS, 7L);
		this.fieldIDMap.put(SUPPORT_GROUP_NAME, 8L);

		// Only these three keys are filled by copyForm; Submitter and the date fields are mapped
		// but not preloaded.
		this.put(REQUEST_ID, "");
		this.put(CLASS, "");
		this.put(SUPPORT_GROUP_NAME, "");

	}

}
