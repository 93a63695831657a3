/*
 * Describes the "APSDI:WOD:Coverage" form. Each coverage entry holds a name, days of week, start
 * and end dates, a start time, a duration and a holidays setting, and is tied to a report by
 * Report Request ID. The constructor names the form, maps the eight standard IDs 1 to 8 and eight
 * custom IDs, then starts only the custom labels as empty strings.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * <p>Title: WODCoverageForm</p>
 * <p>Description: WODCoverageForm class</p>
 */

public class WODCoverageForm extends AbstractRemedyForm {
    private static final long serialVersionUID = -3655182061637189570L;

    //Form name
    public static final String FORM_NAME = "APSDI:WOD:Coverage";
    
    //Form field list
    public static final String COVERAGE_NAME = "Coverage Name";
	public static final String DAYS_OF_WEEK = "Days of Week";
	public static final String DURATION = "Duration";
	public static final String END_DATE = "End Date";
	public static final String INCLUDE_HOLIDAYS = "Include Holidays";
	public static final String REPORT_REQUEST_ID = "Report Request ID";
	public static final String START_DATE = "Start Date";
	public static final String START_TIME = "Start Time";
    
    public WODCoverageForm(){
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
        fieldIDMap.put(COVERAGE_NAME, new Long(536870914));
        // Custom IDs run from 536870913 to 536870920 with no gaps. Report Request ID and Coverage
        // Name take 536870913 and 536870914 here, the reverse of the same labels on
        // WODRecipientForm, so IDs cannot be copied between forms.
        fieldIDMap.put(DAYS_OF_WEEK, new Long(536870920));
        fieldIDMap.put(DURATION, new Long(536870919));
        fieldIDMap.put(END_DATE, new Long(536870918));
        fieldIDMap.put(INCLUDE_HOLIDAYS, new Long(536870915));
        fieldIDMap.put(REPORT_REQUEST_ID, new Long(536870913));
        fieldIDMap.put(START_DATE, new Long(536870916));
        fieldIDMap.put(START_TIME, new Long(536870917));
        
        // None of the standard fields, not even Request ID, gets a starting value here.
        this.put(COVERAGE_NAME, "");
        this.put(DAYS_OF_WEEK, "");
        this.put(DURATION, "");
        this.put(END_DATE, "");
        this.put(INCLUDE_HOLIDAYS, "");
        this.put(REPORT_REQUEST_ID, "");
        this.put(START_DATE, "");
        this.put(START_TIME, "");
    }
}
