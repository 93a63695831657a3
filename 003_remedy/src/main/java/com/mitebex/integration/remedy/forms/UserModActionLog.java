package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 *
 * <p>Title: UserModActionLog</p>
 * <p>Description: UserModActionLog - Logging user modifications from Remedy</p>
 */

public class UserModActionLog extends AbstractRemedyForm {
	
	private static final long serialVersionUID = -6365604345939458826L;
	
	//Form name
	public static final String FORM_NAME = "APSDI:UserModificationActionLog";
	
	//Form Fields	
	public static final String USER_MODIFICATION_RID = "User Modification RID";	

	/**
	 * No argument constructor.
	 */
	public UserModActionLog() {
		this.setFormName(FORM_NAME);
		
		fieldIDMap = new HashMap();
		
		fieldIDMap.put("Request ID", new Long(1));
		fieldIDMap.put("Submitter", new Long(2));
		fieldIDMap.put("Create Date", new Long(3));
		fieldIDMap.put("Assigned To", new Long(4));
		fieldIDMap.put("Last Modified By", new Long(5));
		fieldIDMap.put("Modified Date", new Long(6));
		fieldIDMap.put("Status", new Long(7));
		fieldIDMap.put("Short Description", new Long(8));
		fieldIDMap.put(USER_MODIFICATION_RID, new Long(800003000));
		
		// Only these four start with values. The other core fields are mapped but have no entry
		// until set.
		this.put("Request ID", "");
		this.put("Status", "");
		this.put("Short Description", "");
		this.put(USER_MODIFICATION_RID, "");		
	}
	
	/**
	 * Removes all fields except the short description and the user
	 * modification RID, which are the only ones kept for an add.
	 *
	 */
	public void stripFieldsForAdd() {
		// Both values are read before clear(), which would otherwise drop them.
		String shortDescription = this.get("Short Description");
		String userModRid = this.get(USER_MODIFICATION_RID);
		
		// Only these two keys remain afterwards, so calling this twice leaves the same two keys
		// and values.
		this.clear();
		this.put("Short Description", shortDescription);
		this.put(USER_MODIFICATION_RID, userModRid);
	}		
}
