/*
 * Describes one support group record on the "CTM:Support Group" form as a set of text labels, each
 * paired with a numeric field ID. The constructor first sets the form name. It then builds a new
 * label-to-ID map for this instance. Finally it stores an empty string under most labels, so a new
 * form starts with those fields present but blank. Values are read and written by label through
 * the form's own put, while the ID map holds the number that goes with each label.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * <p>Title: class SupportGroupForm</p>
<p>Description: SupportGroupForm - Populated in Remedy for Support Groups.</p>
 */

public class SupportGroupForm extends AbstractRemedyForm {
	//Form name
	public static final String FORM_NAME = "CTM:Support Group";
	
	//Form field list
	public static String ASSIGNED_TO = "Assigned To";
	/**
	 * Unlike FORM_NAME and the value constants, these labels are not final, so the constructor
	 * keys on whatever text each one holds at the moment a form is built.
	 */
	public static String ASSIGNEE_GROUPS = "Assignee Groups";
	public static String BUSINESS_HOLIDAYS_TAG = "Business Holidays Tag";
	public static String BUSINESS_WORKDAYS_TAG = "Business Workdays Tag";
	public static String COMPANY = "Company";
	public static String DATATAGS = "DataTags";
	public static String DESCRIPTION = "Description";
	public static String INSTANCEID = "instanceId";
	public static String LAST_MODIFIED_BY = "Last Modified By";
	public static String LAST_MODIFIED_DATE = "Last Modified Date";
	public static String ON_CALL_GROUP_FLAG = "On Call Group Flag";
	public static String PERMISSION_GROUP_ENABLED = "Permission_Group_Enabled";
	public static String SHIFTS_FLAG = "Shifts Flag";
	public static String SHORT_DESCRIPTION = "Short Description";
	public static String STATUS = "Status";
	public static String SUBMIT = "Submit";
	public static String SUBMIT_DATE = "Submit Date";
	public static String SUBMITTER = "Submitter";
	public static String SUPPORT_GROUP_ID = "Support Group ID";
	public static String SUPPORT_GROUP_NAME = "Support Group Name";
	public static String SUPPORT_GROUP_ROLE = "Support Group Role";
	public static String SUPPORT_ORGANIZATION = "Support Organization";
	public static String USES_OLA = "Uses OLA";
	public static String USES_SLA = "Uses SLA";
	public static String VENDOR_GROUP = "Vendor Group";
	
	//Constants for Values
	public static final String YES = "0";
	/**
	 * YES is the string "0" and NO is "1", so a check on these fields must compare against the
	 * constants rather than assume that 1 means yes.
	 */
	public static final String NO = "1";
	
	private static final long serialVersionUID = 4680698728096875379L;

	/**
	 * No argument constructor.
	 */
	public SupportGroupForm() {
		this.setFormName(FORM_NAME);
		
		// Each form instance gets its own map here, so the entries added below belong to this form
		// alone.
		fieldIDMap = new HashMap();
		// Twenty-five labels get IDs, with small ones such as 1 to 8 next to large ones such as
		// 1000000001. Each ID appears only once in this map, so a new label needs an ID not
		// already listed.
		getFieldIDMap().put(ASSIGNED_TO, new Long(4));
		getFieldIDMap().put(ASSIGNEE_GROUPS, new Long(112));
		getFieldIDMap().put(BUSINESS_HOLIDAYS_TAG, new Long(1000000546));
		getFieldIDMap().put(BUSINESS_WORKDAYS_TAG, new Long(1000000545));
		getFieldIDMap().put(COMPANY, new Long(1000000001));
		getFieldIDMap().put(DATATAGS, new Long(301600300));
		getFieldIDMap().put(DESCRIPTION, new Long(1000000000));
		getFieldIDMap().put(INSTANCEID, new Long(179));
		getFieldIDMap().put(LAST_MODIFIED_BY, new Long(5));
		getFieldIDMap().put(LAST_MODIFIED_DATE, new Long(6));
		getFieldIDMap().put(ON_CALL_GROUP_FLAG, new Long(1000000902));
		getFieldIDMap().put(PERMISSION_GROUP_ENABLED, new Long(301507700));
		getFieldIDMap().put(SHIFTS_FLAG, new Long(1000000296));
		getFieldIDMap().put(SHORT_DESCRIPTION, new Long(8));
		getFieldIDMap().put(STATUS, new Long(7));
		getFieldIDMap().put(SUBMIT, new Long(1001));
		getFieldIDMap().put(SUBMIT_DATE, new Long(3));
		getFieldIDMap().put(SUBMITTER, new Long(2));
		getFieldIDMap().put(SUPPORT_GROUP_ID, new Long(1));
		getFieldIDMap().put(SUPPORT_GROUP_NAME, new Long(1000000015));
		getFieldIDMap().put(SUPPORT_GROUP_ROLE, new Long(1000000570));
		getFieldIDMap().put(SUPPORT_ORGANIZATION, new Long(1000000014));
		getFieldIDMap().put(USES_OLA, new Long(1000000572));
		getFieldIDMap().put(USES_SLA, new Long(1000000571));
		getFieldIDMap().put(VENDOR_GROUP, new Long(1000003745));

		
		// Twenty of the twenty-five mapped labels start as empty strings. Assigned To, Last
		// Modified By, Last Modified Date, Submit Date and Submitter have IDs but get no starting
		// entry in the form itself.
		this.put(ASSIGNEE_GROUPS, "");
		this.put(BUSINESS_HOLIDAYS_TAG, "");
		this.put(BUSINESS_WORKDAYS_TAG, "");
		this.put(COMPANY, "");
		this.put(DATATAGS, "");
		this.put(DESCRIPTION, "");
		this.put(INSTANCEID, "");
		this.put(ON_CALL_GROUP_FLAG, "");
		this.put(PERMISSION_GROUP_ENABLED, "");
		this.put(SHIFTS_FLAG, "");
		this.put(SHORT_DESCRIPTION, "");
		this.put(STATUS, "");
		this.put(SUBMIT, "");
		this.put(SUPPORT_GROUP_ID, "");
		this.put(SUPPORT_GROUP_NAME, "");
		this.put(SUPPORT_GROUP_ROLE, "");
		this.put(SUPPORT_ORGANIZATION, "");
		this.put(USES_OLA, "");
		this.put(USES_SLA, "");
		this.put(VENDOR_GROUP, "");
	}
}
