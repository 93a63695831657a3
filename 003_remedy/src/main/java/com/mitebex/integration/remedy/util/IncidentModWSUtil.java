package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.WSIncidentModificationObject;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

/**
 * Remedy Incident Modification WebServices Utility Class
 * 
 */
public class IncidentModWSUtil extends AbstractRemedyWSUtil {

	public static final String SCHEMA = "urn:APSDI_IncidentModification_WS";
	public static final String PREFIX = "urn";
	public static final String ARS_PATH = "/arsys/services/ARService?";
	public static final String WEB_SERVICE = "webService=APSDI_IncidentModification_WS";
	public static final String RESPONSE_SCHEMA = "urn:APSDI_IncidentModification_WS";

	/**
	 * These two values mark records from createScriptIM; the action text is reused as the
	 * submitter name.
	 */
	public static final String BY_SCRIPT_ACTION = "By Script";
	public static final String BY_SCRIPT_RULE = "Record created by Script";

	/**
	 * @param host
	 * @param port
	 * @param serverName
	 * @param userName
	 * @param password
	 * @throws AxisFault
	 */
	public IncidentModWSUtil(String host, String port, String serverName,
			String userName, String password) throws AxisFault {
		super();
		// The five endpoint settings are applied before initRemedyUtil, which receives only the
		// connection details, so new service-specific settings belong above that call too.
		setSchema(SCHEMA);
		setPrefix(PREFIX);
		setArsPath(ARS_PATH);
		setWebService(WEB_SERVICE);
		setResponseSchema(RESPONSE_SCHEMA);
		initRemedyUtil(host, port, serverName, userName, password);
	}

	/**
	 * Queries an Incident Modification record
	 * 
	 * @param incidentModNum
	 * @return WSIncidentModificationObject
	 * 
	 * @throws AxisFault
	 * @throws WSQueryException
	 */
	public WSIncidentModificationObject queryIncidentModification(
			String incidentModNum) throws AxisFault, WSQueryException {
		// Sets the query action on the shared service client options before sending, so that
		// action stays in place for later calls on this instance.
		WSIncidentModificationObject im = new WSIncidentModificationObject(
				this);
		// Set the action for the service call
		getBridge().getServiceClient().getOptions().setAction(
				"urn:APSDI_IncidentModification_Query");
		// Send the request
		OMElement response = getBridge().sendReceive(
				im.getQueryRequestBody(incidentModNum));
		// Parse the response
		im.parseQueryResponseBody(response);
		return im;
	}

	/**
	 * Creates an IncidentModification record
	 * 
	 * @param im
	 * @return String IM request no.
	 * @throws AxisFault
	 */
	public String createInidentModification(WSIncidentModificationObject im)
			throws AxisFault {
		// Send create call.
		OMElement response = getBridge().sendReceive(im.getCreateRequestBody());
		// Parse response
		OMElement imNumNode = getElementByNodeName(response, "Request_ID");
		// A response without a Request_ID element yields null rather than an exception, so callers
		// must check for null.
		if (imNumNode != null) {
			return imNumNode.getText();
		}
		return null;
	}

	/**
	 * Creates a script driven IncidentModification for an incident
	 * 
	 * @param incidentNum
	 * @param recipientLogin
	 * @param assignedGroup
	 * @return String IM request no.
	 * @throws AxisFault
	 */
	public String createScriptIM(String incidentNum, String recipientLogin,
			String assignedGroup) throws AxisFault {
		// Mod status "Current", status "New" and a one-character short description are fixed; only
		// the incident, assignee login and group come from the caller.
		WSIncidentModificationObject im = new WSIncidentModificationObject(this);
		im.setAction(BY_SCRIPT_ACTION);
		im.setTriggerRule(BY_SCRIPT_RULE);
		im.setIncidentID(incidentNum);
		im.setAssigneeLoginID(recipientLogin);
		im.setAssignedGroup(assignedGroup);
		im.setModStatus("Current");
		im.setStatus("New");
		im.setSubmitter(BY_SCRIPT_ACTION);
		im.setShortDescription(".");
		return createInidentModification(im);
	}

}
