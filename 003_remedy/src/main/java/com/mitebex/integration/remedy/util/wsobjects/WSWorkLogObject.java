/*
 * Holds the values of one work-log entry for an incident and turns them into a WorkLog_Add request
 * element. It then pulls the new entry's ID out of the reply. The constructor presets seven
 * fields, leaving description and incidentNumber null until their setters run. Request building
 * and reply lookup both go through the WSUtil given at construction. parseAddResponse reads none
 * of the object's fields.
 */
package com.mitebex.integration.remedy.util.wsobjects;

import com.mitebex.integration.util.WSUtil;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class WSWorkLogObject extends AbstractRemedyWSObject {
    /**
     * Child element names written into the add request, declared in the same order
     * getAddRequestBody emits them.
     */
    public static final String COMMUNICATION_SOURCE_NODE = "Communication_Source";
    public static final String COMMUNICATION_TYPE_NODE = "Communication_Type";
    public static final String DESCRIPTION_NODE = "Description";
    public static final String INCIDENT_NUMBER_NODE = "Incident_Number";
    public static final String SECURE_WORK_LOG_NODE = "Secure_Work_Log";
    public static final String STATUS_NODE = "Status";
    public static final String TOTAL_TIME_SPENT_NODE = "Total_Time_Spent";
    public static final String WORK_LOG_TYPE_NODE = "Work_Log_Type";
    public static final String Z1D_ACTION_NODE = "z1D_Action";

    public static final String RESPONSE_NODE = "WorkLog_AddResponse";

    /**
     * Child looked up in the reply by parseAddResponse; its text is the value returned.
     */
    public static final String WORK_LOG_ID_NODE = "Work_Log_ID";

    private String communicationSource;
    private String communicationType;
    private String description;
    private String incidentNumber;
    private String secureWorkLog;
    private String status;
    private String totalTimeSpent;
    private String workLogType;
    private String z1DAction;

    /**
     * Local name of the request's root element.
     */
    public static final String ADD_ACTION = "WorkLog_Add";

    public WSWorkLogObject(WSUtil util) {
        // Defaults applied before any setter; totalTimeSpent is the string "0" because every field
        // goes out as element text.
        this.communicationSource = "Other";
        this.communicationType = "Inbound";
        this.secureWorkLog = "No";
        this.status = "Enabled";
        this.totalTimeSpent = "0";
        this.workLogType = "General Information";
        this.z1DAction = "CREATE";

        setUtil(util);
    }

    public OMElement getAddRequestBody() {
        OMElement request = getUtil().buildElement(ADD_ACTION);

        // Values are read through the getters at call time, so setter changes made after
        // construction appear in the request. Description and incidentNumber are still passed, as
        // null, if never set.
        getUtil().buildElement(request, COMMUNICATION_SOURCE_NODE, getCommunicationSource());
        getUtil().buildElement(request, COMMUNICATION_TYPE_NODE, getCommunicationType());
        getUtil().buildElement(request, DESCRIPTION_NODE, getDescription());
        getUtil().buildElement(request, INCIDENT_NUMBER_NODE, getIncidentNumber());
        getUtil().buildElement(request, SECURE_WORK_LOG_NODE, getSecureWorkLog());
        getUtil().buildElement(request, STATUS_NODE, getStatus());
        getUtil().buildElement(request, TOTAL_TIME_SPENT_NODE, getTotalTimeSpent());
        getUtil().buildElement(request, WORK_LOG_TYPE_NODE, getWorkLogType());
        getUtil().buildElement(request, Z1D_ACTION_NODE, getZ1DAction());

        return request;
    }

    public String parseAddResponse(OMElement response) throws AxisFault {
        // Searches the whole reply through WSUtil rather than by a fixed path. When no Work_Log_ID
        // element is found the method returns null instead of throwing, so callers must check the
        // result.
        OMElement node = getUtil().getElementByNodeName(response, WORK_LOG_ID_NODE);
        return node != null ? node.getText() : null;
    }

    public String getCommunicationSource() {
        return communicationSource;
    }

    public void setCommunicationSource(String communicationSource) {
        this.communicationSource = communicationSource;
    }

    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIncidentNumber() {
        return incidentNumber;
    }

    public void setIncidentNumber(String incidentNumber) {
        this.incidentNumber = incidentNumber;
    }

    public String getSecureWorkLog() {
        return secureWorkLog;
    }

    public void setSecureWorkLog(String secureWorkLog) {
        this.secureWorkLog = secureWorkLog;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalTimeSpent() {
        return totalTimeSpent;
    }

    public void setTotalTimeSpent(String totalTimeSpent) {
        this.totalTimeSpent = totalTimeSpent;
    }

    public String getWorkLogType() {
        return workLogType;
    }

    public void setWorkLogType(String workLogType) {
        this.workLogType = workLogType;
    }

    /**
     * Getter and setter for the value sent as the z1D_Action element, which defaults to CREATE.
     */
    public String getZ1DAction() {
        return z1DAction;
    }

    public void setZ1DAction(String z1DAction) {
        this.z1DAction = z1DAction;
    }
}
