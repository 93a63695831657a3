/*
 * Models a group modification entry as a name-to-value map with a name-to-id table covering the
 * eight base fields and twelve group fields. Three base fields and all the group fields are
 * pre-filled, which fixes the keys that copyForm takes from another form.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * This class represents the addition, modification or deletion of a group in
 * the system.
 * 
 */
public class GroupModificationForm extends ModificationForm {

	private static final long serialVersionUID = -727349138151620718L;

	public static final String FORM_NAME = "APSDI:GroupModifications";

	/**
	 * These three action strings are values, not field names. None of them is registered in
	 * fieldIDMap or pre-filled.
	 */
	public static final String GROUP_ADD_ACTION = "Remedy: Group Add";

	public static final String GROUP_MOD_ACTION = "Remedy: Group Modification";

	public static final String GROUP_DEL_ACTION = "Remedy: Group Delete";

	public static String TELVIRO_RESPONSE = "TelviRo Response";

	public static String BATCH_RID = "Batch RID";

	public static String COMPANY = "Company";

	public static String DESCRIPTION = "Description";

	public static String ON_CALL_GROUP_FLAG = "On Call Group Flag";

	public static String SUPPORT_GROUP_ID = "Support Group ID";

	public static String SUPPORT_GROUP_NAME = "Support Group Name";

	public static String SUPPORT_GROUP_ROLE = "Support Group Role";

	public static String SUPPORT_ORGANIZATION = "Support Organization";

	public static String USES_OLA = "Uses OLA";

	public static String USES_SLA = "Uses SLA";

	public static String VENDOR_GROUP = "Vendor Group";

	/**
	 * fieldIDMap is replaced with a new table before any id is added, so each getFieldIDMap call
	 * below writes into that table.
	 */
	public GroupModificationForm() {
		setFormName(FORM_NAME);
		fieldIDMap = new HashMap<String, Long>();
		getFieldIDMap().put(REQUEST_ID, 1L);
		getFieldIDMap().put(SUBMITTER, 2L);
		getFieldIDMap().put(CREATE_DATE, 3L);
		getFieldIDMap().put(ASSIGNED_TO, 4L);
		getFieldIDMap().put(LAST_MODIFIED_BY, 5L);
		getFieldIDMap().put(MODIFIED_DATE, 6L);
		getFieldIDMap().put(STATUS, 7L);
		getFieldIDMap().put(SHORT_DESCRIPTION, 8L);

		// Ids are per form: 536870922L resolves to "Company" here but to "Two Way" in the
		// configuration form, because keyOf searches only the calling form's own table.
		getFieldIDMap().put(TELVIRO_RESPONSE, 800008008L);
		getFieldIDMap().put(BATCH_RID, 536870951L);
		getFieldIDMap().put(COMPANY, 536870922L);
		getFieldIDMap().put(DESCRIPTION, 536870927L);
		getFieldIDMap().put(ON_CALL_GROUP_FLAG, 536870919L);
		getFieldIDMap().put(SUPPORT_GROUP_ID, 536870926L);
		getFieldIDMap().put(SUPPORT_GROUP_NAME, 536870915L);
		getFieldIDMap().put(SUPPORT_GROUP_ROLE, 536870920L);
		getFieldIDMap().put(SUPPORT_ORGANIZATION, 536870914L);
		getFieldIDMap().put(USES_OLA, 536870916L);
		getFieldIDMap().put(USES_SLA, 536870917L);
		getFieldIDMap().put(VENDOR_GROUP, 536870952L);

		// Submitter, Create Date, Assigned To, Last Modified By and Modified Date are mapped but
		// not pre-filled, so copyForm leaves them out. Every group field is copied whenever the
		// source holds a non-null value for it.
		this.put(REQUEST_ID, "");
		this.put(STATUS, "");
		this.put(SHORT_DESCRIPTION, "");
		this.put(TELVIRO_RESPONSE, "");
		this.put(BATCH_RID, "");
		this.put(COMPANY, "");
		this.put(DESCRIPTION, "");
		this.put(ON_CALL_GROUP_FLAG, "");
		this.put(SUPPORT_GROUP_ID, "");
		this.put(SUPPORT_GROUP_NAME, "");
		this.put(SUPPORT_GROUP_ROLE, "");
		this.put(SUPPORT_ORGANIZATION, "");
		this.put(USES_OLA, "");
		this.put(USES_SLA, "");
		this.put(VENDOR_GROUP, "");

	}

}
