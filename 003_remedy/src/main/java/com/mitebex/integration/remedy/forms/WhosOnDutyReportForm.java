/*
 * Describes the "APSDI:WhosOnDutyReport" form for a group report, which holds company, group,
 * group name, time zone and supervisors. The constructor names the form and maps only the standard
 * Request ID, Status and Short Description IDs plus five custom ones. It then starts all eight
 * mapped labels as empty strings.
 */
package com.mitebex.integration.remedy.forms;

import java.util.HashMap;

/**
 * <p>Title: WhosOnDutyReportForm</p>
 * <p>Description: WhosOnDutyReportForm class</p>
 */

public class WhosOnDutyReportForm extends AbstractRemedyForm {
    private static final long serialVersionUID = 3345851814564898897L;

    //Form name
    public static final String FORM_NAME = "APSDI:WhosOnDutyReport";
    
    //Form field list
    public static final String COMPANY = "Company";
    public static final String GROUP = "Group";
    public static final String GROUP_NAME = "Group Name";
    public static final String GROUP_TIME_ZONE = "Group Time Zone";
    public static final String SUPERVISORS = "Supervisors";
    
    //Status
    public static final String NEW_STATUS = "0";
    /**
     * Status codes are the strings "0" to "4" in the order listed, from NEW_STATUS at "0" through
     * REPORT_COMPLETED_STATUS at "3" to ERROR_STATUS at "4", so they must be compared as strings.
     */
    public static final String SENDING_TO_AP_STATUS = "1";
    public static final String AP_REPORTING_STATUS = "2";
    public static final String REPORT_COMPLETED_STATUS = "3";
    public static final String ERROR_STATUS = "4";
    
    public WhosOnDutyReportForm(){
        this.setFormName(FORM_NAME);
        
        fieldIDMap = new HashMap();
        
        //Default Fields
        fieldIDMap.put("Request ID", new Long(1));
		fieldIDMap.put("Status", new Long(7));
		fieldIDMap.put("Short Description", new Long(8));
        
        //Custom Fields
        fieldIDMap.put(COMPANY, new Long(1000000001));
        // Company uses 1000000001, the same ID that Company has on SupportGroupForm, while the
        // other custom IDs here start at 536870914.
        fieldIDMap.put(GROUP, new Long(536870914));
        fieldIDMap.put(GROUP_NAME, new Long(536870916));
        fieldIDMap.put(GROUP_TIME_ZONE, new Long(536870917));
        fieldIDMap.put(SUPERVISORS, new Long(536870918));
        
        this.put("Request ID", "");
        this.put("Status", "");
        this.put("Short Description", "");
        this.put(COMPANY, "");
        this.put(GROUP, "");
        this.put(GROUP_NAME, "");
        this.put(GROUP_TIME_ZONE, "");
        this.put(SUPERVISORS, "");
    }
}
