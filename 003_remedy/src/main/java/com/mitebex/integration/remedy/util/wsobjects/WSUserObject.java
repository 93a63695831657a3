/*
 * Models one user record exchanged with a SOAP query operation built from Axiom elements. A caller
 * gets a request element keyed by login name from getQueryRequestBody and sends it. The reply's
 * response element then goes to parseResponseBody, which copies fourteen named child values into
 * string fields that the getters expose. Both methods rely on the WSUtil stored by the constructor
 * through setUtil, and the inherited parseNode does the child lookups.
 */
package com.mitebex.integration.remedy.util.wsobjects;

import com.mitebex.integration.util.WSUtil;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;

public class WSUserObject extends AbstractRemedyWSObject {
    /**
     * Local names of the child elements read from the response; parseResponseBody reads each one
     * into a single field, and Login_Name is also written into the request.
     */
    public static final String COMPUTED_GRP_LIST_NODE = "Computed_Grp_List";
    public static final String CREATE_DATE_NODE = "Create_Date";
    public static final String CREATOR_NODE = "Creator";
    public static final String DEFAULT_NOTIFY_MECHANISM_NODE = "Default_Notify_Mechanism";
    public static final String EMAIL_ADDRESS_NODE = "Email_Address";
    public static final String FULL_NAME_NODE = "Full_Name";
    public static final String GROUP_LIST_NODE = "Group_List";
    public static final String INSTANCE_ID_NODE = "Instance_ID";
    public static final String LAST_MODIFIED_BY_NODE = "Last_Modified_By";
    public static final String LOGIN_NAME_NODE = "Login_Name";
    public static final String MODIFIED_DATE_NODE = "Modified_Date";
    public static final String REQUEST_ID_NODE = "Request_ID";
    public static final String STATUS_NODE = "Status";
    public static final String UNIQUE_IDENTIFIER_NODE = "Unique_Identifier";

    /**
     * Expected local name of the element passed to parseResponseBody; the comparison ignores case,
     * so APSDI_USER_QUERYUSERRESPONSE is also accepted.
     */
    public static final String RESPONSE_NODE = "APSDI_User_QueryUserResponse";
    /**
     * Concatenated once when the class loads, giving "No response node:
     * APSDI_User_QueryUserResponse found in response."
     */
    public static final String NO_RESPONSE_NODE_MSG = "No response node: " + RESPONSE_NODE + " found in response.";

    /**
     * Every value is kept as the text of its element, dates included; nothing is converted or
     * validated here.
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
     * Local name of the request's root element; NS_QUERY_ACTION prefixes it to give
     * "urn:APSDI_User_QueryUser".
     */
    public static final String QUERY_ACTION = "APSDI_User_QueryUser";
    public static final String NS_QUERY_ACTION = "urn:" + QUERY_ACTION;

    /**
     * Stores the helper used later to build requests; no field is filled until a setter,
     * getQueryRequestBody or parseResponseBody runs.
     */
    public WSUserObject(WSUtil util) {
        setUtil(util);
    }

    public void parseResponseBody(OMElement message) throws WSQueryException {
        // the element passed in must be the response node itself
        if (!message.getLocalName().equalsIgnoreCase(RESPONSE_NODE)) {
            // A mismatched element fails here before any field is touched, so a rejected reply
            // leaves earlier values in place.
            throw new WSQueryException(NO_RESPONSE_NODE_MSG);
        }

        // Each of the fourteen fields is replaced with whatever parseNode yields for its child, so
        // nothing from an earlier parse or request survives a successful call, loginName included.
        setComputedGrpList(parseNode(message, COMPUTED_GRP_LIST_NODE));
        setCreateDate(parseNode(message, CREATE_DATE_NODE));
        setCreator(parseNode(message, CREATOR_NODE));
        setDefaultNotifyMechanism(parseNode(message, DEFAULT_NOTIFY_MECHANISM_NODE));
        setEmailAddress(parseNode(message, EMAIL_ADDRESS_NODE));
        setFullName(parseNode(message, FULL_NAME_NODE));
        setGroupList(parseNode(message, GROUP_LIST_NODE));
        setInstanceID(parseNode(message, INSTANCE_ID_NODE));
        setLastModifiedBy(parseNode(message, LAST_MODIFIED_BY_NODE));
        setLoginName(parseNode(message, LOGIN_NAME_NODE));
        setModifiedDate(parseNode(message, MODIFIED_DATE_NODE));
        setRequestID(parseNode(message, REQUEST_ID_NODE));
        setStatus(parseNode(message, STATUS_NODE));
        setUniqueIdentifier(parseNode(message, UNIQUE_IDENTIFIER_NODE));
    }

    public OMElement getQueryRequestBody(String loginName) {
        // Overwrites the stored login name as a side effect, so a later parseResponseBody on the
        // same object replaces it again with the reply's value.
        setLoginName(loginName);

        OMElement request = getUtil().buildElement(QUERY_ACTION);

        // Adds a single Login_Name child under the APSDI_User_QueryUser root; the value is read
        // back from the field just set, so the request carries the argument as given.
        getUtil().buildElement(request, LOGIN_NAME_NODE, getLoginName());

        return request;
    }

    /**
     * The accessors below only read or write fields; none of them triggers parsing or request
     * building.
     */
    public String getComputedGrpList() {
        return computedGrpList;
    }

    public void setComputedGrpList(String computedGrpList) {
        this.computedGrpList = computedGrpList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDefaultNotifyMechanism() {
        return defaultNotifyMechanism;
    }

    public void setDefaultNotifyMechanism(String defaultNotifyMechanism) {
        this.defaultNotifyMechanism = defaultNotifyMechanism;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGroupList() {
        return groupList;
    }

    public void setGroupList(String groupList) {
        this.groupList = groupList;
    }

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }
}
