/*
 * Models a batch group synchronization entry as a map from field name to string value, plus a
 * name-to-id table that keyOf searches to turn a field id back into a name.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * This class represents an entry in the BatchGroupSynchronization form in remedy.
 * 
 */
public class BatchGroupForm extends AbstractRemedyForm {

	private static final long serialVersionUID = 4223291367324008228L;

	public static final String FORM_NAME = "APSDI:BatchGroupSynchronization";

	public final static String ACTION = "Action";

	public static final String CANCEL = "Cancel";

	public final static String CURRENT = "Current";
	
	public final static String TOTAL = "Total";
	
	/**
	 * Batch states are string codes from "0" to "4", matching the String type of every value the
	 * map holds.
	 */
	public final static String REQUEST_STATE = "0";
	
	public final static String STARTED_STATE = "1";
	
	public final static String FINISHED_STATE = "2";
	
	public final static String CANCELED_STATE = "3";
	
	public final static String FAILED_STATE = "4";

	public BatchGroupForm() {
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

		fieldIDMap.put(ACTION, 800000115L);
		fieldIDMap.put(CANCEL, 800000107L);
		fieldIDMap.put(CURRENT, 800000104L);
		fieldIDMap.put(TOTAL, 800000105L);
		

		// The pre-filled keys decide what copyForm copies. Create Date, Assigned To, Last Modified
		// By and Modified Date have ids but no entry, so they are never copied in from another
		// form.
		this.put(REQUEST_ID, "");
		this.put(SUBMITTER, "");
		this.put(STATUS, "");
		this.put(SHORT_DESCRIPTION, "");
		
		this.put(ACTION, "");
		this.put(CANCEL, "");
		this.put(CURRENT, "");
		this.put(TOTAL, "");

	}

}
