/*
 * Works on the help-desk incident service through WSHelpDeskUtilObject request bodies, for
 * assignee lookup, resolve and set-owner calls. The constructor keeps the raw connection values,
 * because queryFullName later opens a separate GenericRemedyWSUtil against the group-association
 * schema with the same host and credentials. setOwner chains calls in order: it reads the current
 * assignment, resolves the login's full name, calls imUtil.createScriptIM, then sends the
 * set-owner body built from those values.
 */
package com.mitebex.integration.remedy.util;

import com.mitebex.integration.remedy.util.wsobjects.WSHelpDeskUtilObject;

import java.util.List;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;

public class HelpDeskWSUtil extends AbstractRemedyWSUtil {
	public static final String SCHEMA = "urn:APSDI_HPD_HelpDesk_WS";
	public static final String PREFIX = "urn";

	public static final String ARS_PATH = "/arsys/services/ARService?";
	public static final String WEB_SERVICE = "webService=APSDI_HPD_HelpDesk_WS";

	public static final String RESPONSE_SCHEMA = "urn:APSDI_HPD_HelpDesk_WS";

	public static final String RESOLVED_STATUS = "Resolved";

	private IncidentModWSUtil imUtil;
	
	private String host;
	private String port;
	private String serverName;
	private String userName;
	private String password;

	public HelpDeskWSUtil(String host, String port, String serverName,
			String userName, String password) throws AxisFault {
	
		this.host = host;
		this.port = port;
		this.serverName = serverName;
		this.userName = userName;
		this.password = password;
			
		setSchema(SCHEMA);
		setPrefix(PREFIX);
		setArsPath(ARS_PATH);
		setWebService(WEB_SERVICE);
		setResponseSchema(RESPONSE_SCHEMA);

		initRemedyUtil(host, port, serverName, userName, password);
		
		// A second helper is built with the same connection values and is used only by setOwner.
		imUtil = new IncidentModWSUtil(host, port, serverName, userName, password);
	}

	/**
	 * Builds the query body for the incident, sends it, and lets the returned object parse the
	 * response, so its getters hold the assignment fields.
	 */
	public WSHelpDeskUtilObject queryAssignee(String incNumber) throws AxisFault {
		WSHelpDeskUtilObject helpDoc = new WSHelpDeskUtilObject(this);
		
		OMElement body = helpDoc.getQueryRequestBody(incNumber);
		OMElement response = getBridge().sendReceive(body);

		helpDoc.parseResponseBody(response);

		return helpDoc;		
	}
	
	public String resolveIncident(String incNumber, String resNote, String resolutionReason) throws AxisFault {
		WSHelpDeskUtilObject helpDoc = new WSHelpDeskUtilObject(this);		
		
		// Sends the Resolved status with the note and reason. The result is the response element's
		// toString, not a parsed value.
		OMElement body = helpDoc.getResolveRequestBody(incNumber, resNote, "", "", "", "", RESOLVED_STATUS, resolutionReason);
		OMElement resp = getBridge().sendReceive(body);
		
		return resp.toString();
	}
	
	public String setOwner(String incNumber, String loginId) throws AxisFault {
		WSHelpDeskUtilObject helpDoc = queryAssignee(incNumber);
		
		String supportCompany = helpDoc.getAssignedSupportCompany();
		String supportOrganization = helpDoc.getAssignedSupportOrganization();
		String assigneeGroupId = helpDoc.getAssignedGroupID();
		String groupName = helpDoc.getAssignedGroup();
		
		// Lookup failure throws here, before createScriptIM, so no call goes through imUtil when
		// the login is unknown.
		String fullName = queryFullName(loginId);
		
		imUtil.createScriptIM(incNumber, loginId, groupName);
		
		OMElement body = helpDoc.getSetOwnerRequestBody(supportCompany,
				supportOrganization, incNumber, assigneeGroupId, loginId, fullName,
				groupName);
		OMElement response = getBridge().sendReceive(body);
		
		return response.toString();
	}
	
	private static final String GROUP_ASSOCIATION_SCHEMA = "APSDI_CTM_GrpAssocLookup";
	private static final String LOGIN_ID_FIELD = "Login ID";
	private static final String FULL_NAME_NODE = "Full_Name";
	
	private String queryFullName(String loginId) throws AxisFault {
		// Each call creates a new GenericRemedyWSUtil, and with it a new bridge and client. The
		// null arguments select the default ARS path and urn prefix.
		GenericRemedyWSUtil grUtil = new GenericRemedyWSUtil(
				host,
				port,
				serverName,
				userName,
				password,
				GROUP_ASSOCIATION_SCHEMA,
				"urn:APSDI_CTM_GrpAssocLookup",
				null,
				GROUP_ASSOCIATION_SCHEMA,
				null);
		
		List<String> fullNames = grUtil.queryForList("APSDI_GrpAssoc_QueryList", LOGIN_ID_FIELD, quoteQualValue(loginId), null, null, FULL_NAME_NODE);
		
		if (fullNames == null || fullNames.size() < 1)
			throw new AxisFault("While setting Owner, cannot query for User with Login: " + loginId);
		
		// When several rows match the login, the first Full_Name in response order is used.
		return fullNames.get(0);
		
	}

	/**
	 * Doubles embedded quotes and wraps the value in double quotes. A null value becomes "null".
	 */
	private static String quoteQualValue(String value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}
}
