/*
 * Reads and modifies incidents through the incident-interface service using WSIncidentObject
 * bodies. Status changes are read-modify-write: queryIncident fetches and parses the current
 * record, the caller changes fields on it, and updateIncident sends the modify body built from
 * that object. Both send paths set the SOAP action on the client options first, and that setting
 * stays on the client for later calls.
 */
package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.WSIncidentObject;
import com.mitebex.integration.util.exceptions.WSQueryException;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class IncidentIWSUtil extends AbstractRemedyWSUtil {
	public static final String SCHEMA = "urn:APSDI_HPD_IncidentInterface_WS";
	public static final String PREFIX = "urn";

	public static final String ARS_PATH = "/arsys/services/ARService?";
	public static final String WEB_SERVICE = "webService=APSDI_HPD_IncidentInterface_WS";

	public static final String RESPONSE_SCHEMA = "urn:Port";

	public static final String RESOLVED_STATUS = "Resolved";

	public IncidentIWSUtil(String host, String port, String serverName,
			String userName, String password) throws AxisFault {
		setSchema(SCHEMA);
		setPrefix(PREFIX);
		setArsPath(ARS_PATH);
		setWebService(WEB_SERVICE);
		setResponseSchema(RESPONSE_SCHEMA);

		initRemedyUtil(host, port, serverName, userName, password);
	}

	/**
	 * The resolution note and Resolved status overwrite the queried values, and every other field
	 * is sent back as it was read.
	 */
	public String resolveIncident(String incNumber, String resNote) throws AxisFault {	
		WSIncidentObject inc = queryIncident(incNumber);	
		inc.setResolution(resNote);
		inc.setStatus(RESOLVED_STATUS);
		
		return updateIncident(inc);		
	}
	
	public String updateIncident(WSIncidentObject incident) throws AxisFault {
		// The action is set before each send because queryIncident and updateIncident share one
		// client's options.
		getBridge().getServiceClient().getOptions().setAction("urn:HelpDesk_Query_Service");
		OMElement response = getBridge().sendReceive(incident.getModifyRequestBody());
		
		return response.toString();
	}
	
	public String updateIncidentStatus(String incNumber, String status, String statusReason) throws AxisFault {
		WSIncidentObject incident = queryIncident(incNumber);
		incident.setStatus(status);
		// A null reason leaves the reason read from the server unchanged.
		if (statusReason != null)
			incident.setStatusReason(statusReason);
		
		return updateIncident(incident);
	}
	
	public WSIncidentObject queryIncident(String incNumber) throws AxisFault, WSQueryException {
		WSIncidentObject incObj = new WSIncidentObject(this);		
		
		getBridge().getServiceClient().getOptions().setAction("urn:HelpDesk_Query_Service");
		OMElement response = getBridge().sendReceive(incObj.getQueryRequestBody(incNumber));
		
		// parseResponseBody fills the object from the response, so the setters used by the update
		// methods start from the server's current values.
		incObj.parseResponseBody(response);
		
		return incObj;
	}
}
