package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.WSWorkLogObject;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

/**
 * Remedy WorkLog WebServices Utility Class
 * 
 */
public class WorkLogWSUtil extends AbstractRemedyWSUtil {

	public static final String SCHEMA = "urn:APSDI_HPD_WorkLog_WS";
	public static final String PREFIX = "urn";
	public static final String ARS_PATH = "/arsys/services/ARService?";
	public static final String WEB_SERVICE = "webService=APSDI_HPD_WorkLog_WS";
	public static final String RESPONSE_SCHEMA = "urn:APSDI_HPD_WorkLog_WS";

	/**
	 * @param host
	 * @param port
	 * @param serverName
	 * @param userName
	 * @param password
	 * @throws AxisFault
	 */
	public WorkLogWSUtil(String host, String port, String serverName,
			String userName, String password) throws AxisFault {
		super();
		// As in the other Remedy utilities, the service values are set before initRemedyUtil
		// receives the connection details.
		setSchema(SCHEMA);
		setPrefix(PREFIX);
		setArsPath(ARS_PATH);
		setWebService(WEB_SERVICE);
		setResponseSchema(RESPONSE_SCHEMA);
		initRemedyUtil(host, port, serverName, userName, password);
	}

	/**
	 * Adds a work log
	 * 
	 * @param workLog
	 * @return workLog ID
	 * @throws AxisFault
	 */
	public String addWorkLog(WSWorkLogObject workLog) throws AxisFault {
		// The object builds its own request and parses its own reply, so the returned ID and any
		// null come from parseAddResponse.
		OMElement response = getBridge().sendReceive(
				workLog.getAddRequestBody());
		return workLog.parseAddResponse(response);
	}

	/**
	 * Adds a work log for incident
	 * 
	 * @param incidentNumber
	 * @param worklogNotes
	 * @return work log ID
	 * @throws AxisFault
	 */
	public String addWorkLog(String incidentNumber, String worklogNotes)
			throws AxisFault {
		// The work log type is left unset here, so whatever the object holds by default is sent.
		WSWorkLogObject workLog = new WSWorkLogObject(this);
		workLog.setIncidentNumber(incidentNumber);
		workLog.setDescription(worklogNotes);
		return addWorkLog(workLog);
	}

	/**
	 * Adds a work log for an existing incident
	 * 
	 * @param incidentNumber
	 * @param worklogNotes
	 * @param workLogType
	 * @return ID of new work log
	 * @throws AxisFault
	 */
	public String addWorkLog(String incidentNumber, String worklogNotes,
			String workLogType) throws AxisFault {
		// Same as the two-argument overload, plus the caller's work log type.
		WSWorkLogObject workLog = new WSWorkLogObject(this);
		workLog.setIncidentNumber(incidentNumber);
		workLog.setDescription(worklogNotes);
		workLog.setWorkLogType(workLogType);
		return addWorkLog(workLog);
	}

}
