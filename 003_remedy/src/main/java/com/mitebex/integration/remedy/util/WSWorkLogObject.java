package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.AbstractRemedyWSObject;
import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

/**
 * Remedy WS Object to interact with WorkLog.
 */
class WSWorkLogObject extends AbstractRemedyWSObject {
    
    /**
     * The same name is used for the request root element and, with "Response" appended, for the
     * reply node.
     */
    private static final String ADD_ACTION = "WorkLog_Add";
    
    private static final String COMMUNICATION_SOURCE_NODE = "Communication_Source";
    private static final String COMMUNICATION_TYPE_NODE = "Communication_Type";
    private static final String DESCRIPTION_NODE = "Description";
    private static final String INCIDENT_NUMBER_NODE = "Incident_Number";
    private static final String SECURE_WORK_LOG_NODE = "Secure_Work_Log";
    private static final String STATUS_NODE = "Status";
    private static final String TOTAL_TIME_SPENT_NODE = "Total_Time_Spent";
    private static final String WORK_LOG_TYPE_NODE = "Work_Log_Type";
    private static final String Z1D_ACTION_NODE = "z1D_Action";
    private static final String DETAILED_DESCRIPTION_NODE = "Detailed_Description";
    
    private static final String RESPONSE_NODE = ADD_ACTION + "Response";
    private static final String WORK_LOG_ID_NODE = "Work_Log_ID";
    
    /**
     * These defaults are sent on every add unless a setter overrides them first.
     */
    private String communicationSource = "Other";
    private String communicationType = "Inbound";
    private String description;
    private String incidentNumber;
    private String secureWorkLog = "No";
    private String status = "Enabled";
    private String totalTimeSpent = "0";
    private String workLogType = "General Information";
    private String z1DAction = "CREATE";
    private String detailedDescription;
    /**
     * This is the maximum length of the stored description, including the " ..." suffix.
     */
    private int descriptionLength = 100;

    /**
     * Create a new WorkLog WS Object.
     * 
     * @param wsUtil
     */
    WSWorkLogObject(WSUtil wsUtil) {
        super();
        this.setUtil(wsUtil);
    }

    /**
     * Get the Add Request Body.
     * 
     * @return OMElement
     */
    OMElement getAddRequestBody() {
        // Every field is written on each call, in this order, including description fields that
        // may never have been set.
        OMElement request = this.getUtil().buildElement(ADD_ACTION);
        
        this.getUtil().buildElement(request, COMMUNICATION_SOURCE_NODE, this.getCommunicationSource());
        this.getUtil().buildElement(request, COMMUNICATION_TYPE_NODE, this.getCommunicationType());
        this.getUtil().buildElement(request, DESCRIPTION_NODE, this.getDescription());
        this.getUtil().buildElement(request, INCIDENT_NUMBER_NODE, this.getIncidentNumber());
        this.getUtil().buildElement(request, SECURE_WORK_LOG_NODE, this.getSecureWorkLog());
        this.getUtil().buildElement(request, STATUS_NODE, this.getStatus());
        this.getUtil().buildElement(request, TOTAL_TIME_SPENT_NODE, this.getTotalTimeSpent());
        this.getUtil().buildElement(request, WORK_LOG_TYPE_NODE, this.getWorkLogType());
        this.getUtil().buildElement(request, Z1D_ACTION_NODE, this.getZ1DAction());
        this.getUtil().buildElement(request, DETAILED_DESCRIPTION_NODE, this.getDetailedDescription());
        
        return request;
    }
    
    /**
     * Parser for Add Response.
     * 
     * @param responseElement
     * @return String
     * @throws AxisFault
     */
    String parseAddResponse(OMElement responseElement) throws AxisFault {
    	// Work_Log_ID is looked up by node name within the response. If it is absent the method
    	// returns null rather than throwing.
    	OMElement workLogIDElement = this.getUtil().getElementByNodeName(responseElement, WORK_LOG_ID_NODE);
    	
    	if (workLogIDElement != null) {
    		return workLogIDElement.getText();
    	}
    	
    	return null;
    }
    
    /**
     * @return the communicationSource
     */
    String getCommunicationSource() {
        return communicationSource;
    }

    /**
     * @param communicationSource the communicationSource to set
     */
    void setCommunicationSource(String communicationSource) {
        this.communicationSource = communicationSource;
    }

    /**
     * @return the communicationType
     */
    String getCommunicationType() {
        return communicationType;
    }

    /**
     * @param communicationType the communicationType to set
     */
    void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    /**
     * @return the description
     */
    String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    void setDescription(String description) {
        // The limit is read when this setter runs, so it must be set beforehand. Over the limit,
        // the first limit-4 characters are kept and " ..." (4 characters) is added, so the result
        // is exactly the limit. With limit 100, a 150-character text becomes 96 + 4 = 100
        // characters, while text of exactly 100 characters is kept whole. A null description
        // throws NullPointerException, and a limit below 4 makes substring throw.
        if (description.length() > this.descriptionLength) {
            this.description = description.substring(0, this.descriptionLength - 4) + " ...";
        } else {
            this.description = description;
        }
    }

    /**
     * @return the incidentNumber
     */
    String getIncidentNumber() {
        return incidentNumber;
    }

    /**
     * @param incidentNumber the incidentNumber to set
     */
    void setIncidentNumber(String incidentNumber) {
        this.incidentNumber = incidentNumber;
    }

    /**
     * @return the secureWorkLog
     */
    String getSecureWorkLog() {
        return secureWorkLog;
    }

    /**
     * @param secureWorkLog the secureWorkLog to set
     */
    void setSecureWorkLog(String secureWorkLog) {
        this.secureWorkLog = secureWorkLog;
    }

    /**
     * @return the status
     */
    String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the totalTimeSpent
     */
    String getTotalTimeSpent() {
        return totalTimeSpent;
    }

    /**
     * @param totalTimeSpent the totalTimeSpent to set
     */
    void setTotalTimeSpent(String totalTimeSpent) {
        this.totalTimeSpent = totalTimeSpent;
    }

    /**
     * @return the workLogType
     */
    String getWorkLogType() {
        return workLogType;
    }

    /**
     * @param workLogType the workLogType to set
     */
    void setWorkLogType(String workLogType) {
        this.workLogType = workLogType;
    }

    /**
     * @return the z1DAction
     */
    String getZ1DAction() {
        return z1DAction;
    }

    /**
     * @param action the z1DAction to set
     */
    void setZ1DAction(String action) {
        z1DAction = action;
    }

    /**
     * @return the detailedDescription
     */
    String getDetailedDescription() {
        return detailedDescription;
    }

    /**
     * @param detailedDescription the detailedDescription to set
     */
    void setDetailedDescription(String detailedDescription) {
        this.detailedDescription = detailedDescription;
    }

    /**
     * @return the descriptionLength
     */
    int getDescriptionLength() {
        return descriptionLength;
    }

    /**
     * @param descriptionLength the descriptionLength to set
     */
    void setDescriptionLength(int descriptionLength) {
        // A description that is already stored is not shortened again when this changes.
        this.descriptionLength = descriptionLength;
    }
}
