package com.mitebex.integration.remedy.forms;

/**
 * Parent class of Remedy modification forms. 
 *
 */
public class ModificationForm extends AbstractRemedyForm {

	private static final long serialVersionUID = -5597584267868965992L;
	
	//	 Status field values
	
	public static final String NEW = "0";
	public static final String AWAITING_RESPONSE = "Awaiting Response";
	public static final String STARTED = "Processing Started";
	public static final String FAILED = "Processing Failed";
	public static final String PARTIAL_FAILURE = "Processing Partial Failure";
	public static final String NO_ACTION = "No Action taken";
	public static final String FINISHED = "Processing Finished Successfully";
	
	public ModificationForm() {
		super();
	}
	
	/**
	 * Removes the fields that should not be set when adding a new modification
	 * to the modification form.
	 */
	public void stripFieldsForAdd() {
		// Submitter, Assigned To, Status and Short Description are left in place, so a new
		// modification can still carry them.
		remove("Request ID");
		remove("Create Date");
		remove("Last Modified By");
		remove("Modified Date");
	}


}
