package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.AbstractRemedyWSObject;
import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;

/**
 * Class to represent a Remedy User WS object.
 */
class WSUserObject extends AbstractRemedyWSObject {
    
    private static final String QUERY_ACTION = "APSDI_User_QueryUser";
    /**
     * Namespaced form of the query action; nothing in this class reads it.
     */
    private static final String NS_QUERY_ACTION = "urn:" + QUERY_ACTION;
    
    private static final String COMPUTED_GRP_LIST_NODE = "Computed_Grp_List";
    private static final String CREATE_DATE_NODE = "Create_Date";
    private static final String CREATOR_NODE = "Creator";
    private static final String DEFAULT_NOTIFY_MECHANISM_NODE = "Default_Notify_Mechanism";
    private static final String EMAIL_ADDRESS_NODE = "Email_Address";
    private static final String FULL_NAME_NODE = "Full_Name";
    private static final String GROUP_LIST_NODE = "Group_List";
    private static final String INSTANCE_ID_NODE = "Instance_ID";
    private static final String LAST_MODIFIED_BY_NODE = "Last_Modified_By";
    private static final String LOGIN_NAME_NODE = "Login_Name";
    private static final String MODIFIED_DATE_NODE = "Modified_Date";
    private static final String REQUEST_ID_NODE = "Request_ID";
    private static final String STATUS_NODE = "Status";
    private static final String UNIQUE_IDENTIFIER_NODE = "Unique_Identifier";

    /**
     * All values are kept as the raw strings from the response and stay null until set by a query
     * or a parse.
     */
    private String computedGrpList;
    private String createDate;
    private String creator;
    private String defaultNotifyMechanism;
    private String emailAddress;
    private String fullName;
    private String groupList;
    private String instanceID;
    private String lastModifiedBy;
    private String loginName;
    private String modifiedDate;
    private String requestID;
    private String status;
    private String uniqueIdentifier;
    
    /**
     * The reply element is the action name plus "Response", giving "APSDI_User_QueryUserResponse".
     */
    private static final String RESPONSE_NODE = QUERY_ACTION + "Response";
    private static final String NO_RESPONSE_NODE_MSG = "No response node: " + RESPONSE_NODE + " found in response.";

    /**
     * Create a new WS Object for User.
     * 
     * @param wsUtil
     */
    WSUserObject(WSUtil wsUtil) {
        // The util must be set here, because getQueryRequestBody builds through getUtil().
        super();
        this.setUtil(wsUtil);
    }

    /**
     * Parse the query response into the fields of this object.
     * 
     * @param responseElement
     * @throws WSQueryException
     */
    void parseResponseBody(OMElement responseElement) throws WSQueryException {
        // Only the local name is checked, ignoring case and namespace. A mismatch throws before
        // any field is touched, so values from an earlier parse stay as they were. A null element
        // fails here with a NullPointerException.
        if (!responseElement.getLocalName().equalsIgnoreCase(RESPONSE_NODE)) {
            throw new WSQueryException(NO_RESPONSE_NODE_MSG);
        }
        
        // Every field is overwritten from its own child node. The setters are independent of each
        // other, so their order does not matter.
        this.setComputedGrpList(this.parseNode(responseElement, COMPUTED_GRP_LIST_NODE));
        this.setCreateDate(this.parseNode(responseElement, CREATE_DATE_NODE));
        this.setCreator(this.parseNode(responseElement, CREATOR_NODE));
        this.setDefaultNotifyMechanism(this.parseNode(responseElement, DEFAULT_NOTIFY_MECHANISM_NODE));
        this.setEmailAddress(this.parseNode(responseElement, EMAIL_ADDRESS_NODE));
        this.setFullName(this.parseNode(responseElement, FULL_NAME_NODE));
        this.setGroupList(this.parseNode(responseElement, GROUP_LIST_NODE));
        this.setInstanceID(this.parseNode(responseElement, INSTANCE_ID_NODE));
        this.setLastModifiedBy(this.parseNode(responseElement, LAST_MODIFIED_BY_NODE));
        this.setLoginName(this.parseNode(responseElement, LOGIN_NAME_NODE));
        this.setModifiedDate(this.parseNode(responseElement, MODIFIED_DATE_NODE));
        this.setRequestID(this.parseNode(responseElement, REQUEST_ID_NODE));
        this.setStatus(this.parseNode(responseElement, STATUS_NODE));
        this.setUniqueIdentifier(this.parseNode(responseElement, UNIQUE_IDENTIFIER_NODE));
    }
    
    /**
     * Get the QueryRequestBody for the WS invocation.
     * 
     * @param loginName
     * @return OMElement
     */
    OMElement getQueryRequestBody(String loginName) {
        // The login name is stored on the object as well as sent. A later parseResponseBody
        // replaces it with whatever the server returns in Login_Name.
        this.setLoginName(loginName);
        
        // The root element carries the query action name, and the login name is its only child, so
        // the query is by login name alone.
        OMElement request = this.getUtil().buildElement(QUERY_ACTION);
        
        this.getUtil().buildElement(request, LOGIN_NAME_NODE, this.getLoginName());
        
        return request;
    }
    
    /**
     * @return the computedGrpList
     */
    String getComputedGrpList() {
        return computedGrpList;
    }

    /**
     * @param computedGrpList the computedGrpList to set
     */
    void setComputedGrpList(String computedGrpList) {
        this.computedGrpList = computedGrpList;
    }

    /**
     * @return the createDate
     */
    String getCreateDate() {
        return createDate;
    }

    /**
     * @param createDate the createDate to set
     */
    void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * @return the creator
     */
    String getCreator() {
        return creator;
    }

    /**
     * @param creator the creator to set
     */
    void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * @return the defaultNotifyMechanism
     */
    String getDefaultNotifyMechanism() {
        return defaultNotifyMechanism;
    }

    /**
     * @param defaultNotifyMechanism the defaultNotifyMechanism to set
     */
    void setDefaultNotifyMechanism(String defaultNotifyMechanism) {
        this.defaultNotifyMechanism = defaultNotifyMechanism;
    }

    /**
     * @return the emailAddress
     */
    String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @param emailAddress the emailAddress to set
     */
    void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @return the fullName
     */
    String getFullName() {
        return fullName;
    }

    /**
     * @param fullName the fullName to set
     */
    void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * @return the groupList
     */
    String getGroupList() {
        return groupList;
    }

    /**
     * @param groupList the groupList to set
     */
    void setGroupList(String groupList) {
        this.groupList = groupList;
    }

    /**
     * @return the instanceID
     */
    String getInstanceID() {
        return instanceID;
    }

    /**
     * @param instanceID the instanceID to set
     */
    void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    /**
     * @return the lastModifiedBy
     */
    String getLastModifiedBy() {
        return lastModifiedBy;
    }

    /**
     * @param lastModifiedBy the lastModifiedBy to set
     */
    void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    /**
     * @return the loginName
     */
    String getLoginName() {
        return loginName;
    }

    /**
     * @param loginName the loginName to set
     */
    void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * @return the modifiedDate
     */
    String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * @param modifiedDate the modifiedDate to set
     */
    void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * @return the requestID
     */
    String getRequestID() {
        return requestID;
    }

    /**
     * @param requestID the requestID to set
     */
    void setRequestID(String requestID) {
        this.requestID = requestID;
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
     * @return the uniqueIdentifier
     */
    String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * @param uniqueIdentifier the uniqueIdentifier to set
     */
    void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

   
}
