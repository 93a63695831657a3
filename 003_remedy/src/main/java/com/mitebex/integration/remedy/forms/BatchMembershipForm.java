/*
 * Models a batch membership synchronization entry as a name-to-value map with a name-to-id table.
 * For example, keyOf(800000104L) scans that table and returns "Current".
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

public class BatchMembershipForm extends AbstractRemedyForm {

	private static final long serialVersionUID = -5248856142444878272L;

	public static final String FORM_NAME = "APSDI:BatchMembershipSynchronization";

	public final static String ACTION = "Action";

	public static final String CANCEL = "Cancel";

	public final static String CURRENT = "Current";
	
	public final static String TOTAL = "Total";
	
	/**
	 * States are the same string codes "0" to "4" that the batch group form declares.
	 */
	public final static String REQUEST_STATE = "0";
	
	public final static String STARTED_STATE = "1";
	
	public final static String FINISHED_STATE = "2";
	
	public final static String CANCELED_STATE = "3";
	
	public final static String FAILED_STATE = "4";

	public BatchMembershipForm() {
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
		

		// Unlike the batch group form, Submitter is not pre-filled here. copyForm walks only this
		// map's own keys, so it leaves Submitter out along with the date and assignee fields.
		this.put(REQUEST_ID, "");
		this.put(STATUS, "");
		this.put(SHORT_DESCRIPTION, "");
		
		this.put(ACTION, "");
		this.put(CANCEL, "");
		this.put(CURRENT, "");
		this.put(TOTAL, "");

	}
	

}
