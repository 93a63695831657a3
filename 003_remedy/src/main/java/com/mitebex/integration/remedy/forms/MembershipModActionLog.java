package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

public class MembershipModActionLog extends AbstractRemedyForm {

	private static final long serialVersionUID = 1553347542289389571L;

	public static final String FORM_NAME = "APSDI:MembershipModificationActionLog";

	public static final String MEMBERSHIP_MODIFICATION_RID = "Membership Modification RID";

	public MembershipModActionLog() {
		super();
		this.setFormName(FORM_NAME);
		fieldIDMap = new HashMap<String, Long>();

		fieldIDMap.put(REQUEST_ID, 1L);
		fieldIDMap.put(SUBMITTER, 2L);
		fieldIDMap.put(CREATE_DATE, 3L);
		fieldIDMap.put(ASSIGNED_TO, 4L);
		fieldIDMap.put(LAST_MODIFIED_BY, 5L);
		fieldIDMap.put(MODIFIED_DATE, 6L);
		fieldIDMap.put(STATUS, 7L);
		fieldIDMap.put(SHORT_DESCRIPTION, 8L);

		fieldIDMap.put(MEMBERSHIP_MODIFICATION_RID, 800003000L);
		
		put(REQUEST_ID, "");
		put(STATUS, "");
		put(SHORT_DESCRIPTION, "");
		put(MEMBERSHIP_MODIFICATION_RID, "");
	}
	
	/**
	 * This method strips the fields from a membership mod action log form and
	 * leaves only those that are creatable. 
	 * <p>
	 * This is convenient since you can't always tell what fields from a query
	 * are creatable and what aren't.
	 */
	public void stripFieldsForAdd(){

		// Values are read before clear(); a missing key yields null, which is stored back as a
		// null value.
		String shortDescription = get(SHORT_DESCRIPTION);
		String membershipModRid = get(MEMBERSHIP_MODIFICATION_RID);
		// Afterwards only Short Description and the RID remain, so copyForm into this object fills
		// only those two.
		clear();
		put(SHORT_DESCRIPTION,shortDescription);
		put(MEMBERSHIP_MODIFICATION_RID,membershipModRid);
	}
}
