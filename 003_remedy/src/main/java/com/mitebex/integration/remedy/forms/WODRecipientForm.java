/*
 * Describes the "APSDI:WOD:Recipient" form, which pairs a recipient with a category, an escalation
 * value, a coverage name and a report request ID. The constructor names the form and maps the
 * eight standard IDs 1 to 8 plus five custom IDs from 536870913 to 536870917. It then starts only
 * the five custom labels as empty strings.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * <p>Title: WODRecipientForm</p>
 * <p>Description: WODRecipientForm class</p>
 */

public class WODRecipientForm extends AbstractRemedyForm {
    private static final long serialVersionUID = -7517702099021221853L;

    //Form name
    public static final String FORM_NAME = "APSDI:WOD:Recipient";
    
    //Form field list
    public static final String CATEGORY = "Category";
	public static final String COVERAGE_NAME = "Coverage Name";
	public static final String ESCALATION = "Escalation";
	public static final String RECIPIENT = "Recipient";
	public static final String REPORT_REQUEST_ID = "Report Request ID";
    
    public WODRecipientForm(){
        this.setFormName(FORM_NAME);
        
        fieldIDMap = new HashMap();
        
        //Default Fields
        fieldIDMap.put("Request ID", new Long(1));
		fieldIDMap.put("Submitter", new Long(2));
		fieldIDMap.put("Create Date", new Long(3));
		fieldIDMap.put("Assigned To", new Long(4));
		fieldIDMap.put("Last Modified By", new Long(5));
		fieldIDMap.put("Modified Date", new Long(6));
		fieldIDMap.put("Status", new Long(7));
		fieldIDMap.put("Short Description", new Long(8));
        
        //Custom Fields
        fieldIDMap.put(CATEGORY, new Long(536870916));
        // Coverage Name is 536870913 here but 536870914 on WODCoverageForm, because labels are
        // shared between forms while IDs belong to each form.
        fieldIDMap.put(COVERAGE_NAME, new Long(536870913));
        fieldIDMap.put(ESCALATION, new Long(536870917));
        fieldIDMap.put(RECIPIENT, new Long(536870915));
        fieldIDMap.put(REPORT_REQUEST_ID, new Long(536870914));
        
        this.put(CATEGORY, "");
        this.put(COVERAGE_NAME, "");
        this.put(ESCALATION, "");
        this.put(RECIPIENT, "");
        this.put(REPORT_REQUEST_ID, "");
    }
}
