package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * This the representation of the form that gets created when we've encountered
 * synchronization candidates for group modifications.
 * 
 */
public class GroupModActionLog extends AbstractRemedyForm {

	private static final long serialVersionUID = 9025392486447120782L;

	public static final String FORM_NAME = "APSDI:GroupModificationActionLog";

	public static final String GROUP_MODIFICATION_RID = "Group Modification RID";

	public GroupModActionLog() {
		setFormName(FORM_NAME);
		fieldIDMap = new HashMap<String, Long>();

		fieldIDMap.put(REQUEST_ID, 1L);
		fieldIDMap.put(SUBMITTER, 2L);
		fieldIDMap.put(CREATE_DATE, 3L);
		fieldIDMap.put(ASSIGNED_TO, 4L);
		fieldIDMap.put(LAST_MODIFIED_BY, 5L);
		fieldIDMap.put(MODIFIED_DATE, 6L);
		fieldIDMap.put(STATUS, 7L);
		fieldIDMap.put(SHORT_DESCRIPTION, 8L);

		// Same id 800003000 as the RID field of MembershipModActionLog; ids are resolved per form.
		fieldIDMap.put(GROUP_MODIFICATION_RID, 800003000L);

		put(REQUEST_ID, "");
		put(STATUS, "");
		put(SHORT_DESCRIPTION, "");
		put(GROUP_MODIFICATION_RID, "");

	}

	/**
	 * This method strips the fields from a group mod action log form and leaves
	 * only those that are creatable.
	 * <p>
	 * This is convenient since you can't always tell what fields from a query
	 * are creatable and what aren't.
	 */
	public void stripFieldsForAdd() {

		// Values must be read before clear() removes them. A missing key gives null, which is then
		// stored back as a null value.
		String shortDescription = get(SHORT_DESCRIPTION);
		String groupModRid = get(GROUP_MODIFICATION_RID);
		// Afterwards only these two keys remain, so a later copyForm into this object fills only
		// them.
		clear();
		put(SHORT_DESCRIPTION, shortDescription);
		put(GROUP_MODIFICATION_RID, groupModRid);
	}

}
