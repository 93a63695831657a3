/*
 * Wraps a ServiceDeskScriptObjectWSUtil behind script-level calls that create, assign, own,
 * resolve and update incidents, add work logs and run list queries against Remedy web services.
 * The wsutil field must be set first, by initClient or setWsutil, because every other method calls
 * through it. Write calls mostly report success as null and failure as a message string, either
 * fixed text or the caught exception's toString, while several query methods let exceptions
 * propagate. List queries wrap each returned node in a GenericWSScriptObject in response order.
 * companySet and pct1Set hold the most recent result of their query and are replaced on each call.
 */
package com.mitebex.integration.remedy.scriptobjects;

import com.mitebex.integration.remedy.scriptobjects.wsutils.ServiceDeskScriptObjectWSUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.dom4j.Node;

public class ServiceDeskScriptObject {

	private ServiceDeskScriptObjectWSUtil wsutil;

	public ServiceDeskScriptObject() {

	}

	/**
	 * Instantiate Connection to Remedy using WSUtil
	 * 
	 * @param host
	 * @param port
	 * @param serverName
	 * @param userName
	 * @param password
	 */
	public void initClient(String host, String port, String serverName,
			String userName, String password, String schema,
			String responseSchema) {
		// Replaces any earlier wsutil, so later calls use only the newest connection settings.
		wsutil = new ServiceDeskScriptObjectWSUtil(host, port, serverName,
				userName, password, schema, responseSchema);
	}

	/**
	 * Sends the assign request with HELP_DESK_SERVICE as service, schema and response schema and
	 * no response field. Returns null when a non-empty node comes back, "Assign failed." when the
	 * node is null or empty, and the exception text on any error, so it never throws.
	 */
	public String assignIncident(Map<String, String> terms) {
		final String schema = HELP_DESK_SERVICE;
		final String requestName = "MG_HelpDesk_Assign_Set";

		try {
			Node resp = wsutil.sendRemedyRequest(schema, requestName, schema,
					schema, terms, null);

			if (resp == null || !resp.hasContent())
				return "Assign failed.";
			else
				return null;
		} catch (Exception e) {
			return e.toString();
		}
	}

	/**
	 * The Work_Log_ID response field selects which node is returned, and its text is given back to
	 * the caller. Errors come back as the exception text, so a caller cannot tell an id from a
	 * failure message by type alone.
	 */
	public String addWorkInfo(Map<String, String> terms) throws Exception {
		final String reqSchema = "APSDI_HPD_WorkLog_WS";
		final String reqName = "WorkLog_Detail_Add";
		final String respSchema = reqSchema;
		final String respField = "Work_Log_ID";

		try {
			Node resp = wsutil.sendRemedyRequest(reqSchema, reqName, reqSchema,
					respSchema, terms, respField);
			
			if (resp == null || !resp.hasContent())
				return "No response returned.";
			else
				return resp.getText();
		} catch (Exception e) {
			return e.toString();
		}
	}
	
	/**
	 * The request goes to the APSDI_ schema, but the response is read against
	 * HPD_IncidentInterface_Create_WS, so the two constants must not be unified. On success it
	 * returns the Incident_Number text.
	 */
	public String createIncident(Map<String, String> terms) throws Exception {
		final String reqSchema = "APSDI_HPD_IncidentInterface_Create_WS";
		final String reqName = "HelpDesk_Submit_Service";
		final String respSchema = "HPD_IncidentInterface_Create_WS";
		final String respField = "Incident_Number";

		try {
			Node resp = wsutil.sendRemedyRequest(reqSchema, reqName, reqSchema,
					respSchema, terms, respField);
			
			if (resp == null || !resp.hasContent())
				return "No response returned.";
			else
				return resp.getText();
		} catch (Exception e) {
			return e.toString();
		}
	}

	/**
	 * Same pattern as assignIncident: null on success, "Own failed." on an empty response, and
	 * exception text on error.
	 */
	public String ownIncident(Map<String, String> terms) {
		final String schema = HELP_DESK_SERVICE;
		final String requestName = "MG_HelpDesk_Set_Owner";

		try {
			Node resp = wsutil.sendRemedyRequest(schema, requestName, schema,
					schema, terms, null);

			if (resp == null || !resp.hasContent())
				return "Own failed.";
			else
				return null;
		} catch (Exception e) {
			return e.toString();
		}
	}

	/**
	 * Null qualification, start and limit values are passed for a query with no filter or paging,
	 * and the Support_Group_Name values are collected into a sorted set.
	 */
	public SortedSet<String> queryGroupSet() throws Exception {
		return wsutil.getSortedList("APSDI_CTM_SupportGroup_WS",
				"APSDI_SG_QueryList", "APSDI_CTM_SupportGroup_WS",
				"APSDI_CTM_SupportGroup_WS", null, null, null,
				"Support_Group_Name");
	}
	
	/**
	 * Looks up one incident by Incident_Number under the Incident list node. Any exception
	 * propagates to the caller.
	 */
	public IncidentScriptObject queryIncidentDetail(String incidentNum) throws Exception {
		final String schema = HELP_DESK_SERVICE;
		final String requestName = "HelpDesk_Detail_Query";	
		final String qualField = "Incident_Number";
		final String listNode = "Incident";
		
		Node resp = wsutil.queryNode(schema, requestName, schema, 
				schema, qualField, incidentNum, listNode);
		
		return new IncidentScriptObject(resp);
	}

	public List<GenericWSScriptObject> queryIncidentHeaders(String qualification,
			String startRecord, String maxLimit) throws Exception {
		
		List<Node> nodes = wsutil.queryList("APSDI_HPD_HelpDesk_WS",
				"HelpDesk_Header_QueryList", "APSDI_HPD_HelpDesk_WS",
				"APSDI_HPD_HelpDesk_WS", qualification, startRecord, maxLimit,
				"getListValues");
		
		List<GenericWSScriptObject> objList = new ArrayList<GenericWSScriptObject>();
		
		for (Node n : nodes) {
			objList.add(new GenericWSScriptObject(n));
		}
		
		return objList;
	}

	/**
	 * queryScriptObjectList takes the request name before the schema, while wsutil.queryList takes
	 * the schema first. Keep this order when adding wrappers like this one.
	 */
	public List<GenericWSScriptObject> queryGroup(String qualification, String startRecord, String maxLimit) throws Exception {
		return queryScriptObjectList("APSDI_SG_QueryList", "APSDI_CTM_SupportGroup_WS", "getListValues", qualification, startRecord, maxLimit);
	}
	
	public List<GenericWSScriptObject> queryGroupAssociation(String qualification, String startRecord, String maxLimit) throws Exception {
		return queryScriptObjectList("APSDI_GrpAssoc_QueryList", "APSDI_CTM_GrpAssocLookup", "getListValues", qualification, startRecord, maxLimit);
	}
	
	/**
	 * The one schema value is reused as service, schema and response schema. targetNode picks the
	 * repeated element, and each match is wrapped in order.
	 */
	public List<GenericWSScriptObject> queryScriptObjectList(String reqName, String schema, String targetNode, String qual, String start, String limit) throws Exception {
		
		List<Node> nodes = wsutil.queryList(schema,
				reqName, schema,
				schema, qual, start, limit,
				targetNode);
		
		List<GenericWSScriptObject> objList = new ArrayList<GenericWSScriptObject>();
		
		for (Node n : nodes) {
			objList.add(new GenericWSScriptObject(n));
		}
		
		return objList;
	}
	
	public List<String> queryIncidentIDs(String qualification,
			String startRecord, String maxLimit) throws Exception {
		List<Node> incidentNodes = wsutil.queryList(
				"APSDI_HPD_HelpDesk_WS",
				"HelpDesk_IDs_QueryList",
				"APSDI_HPD_HelpDesk_WS",
				"APSDI_HPD_HelpDesk_WS", qualification, startRecord, maxLimit,
				"Incident_Number");
		
		List<String> incidentIds = new ArrayList<String>();		
		for (Node inc : incidentNodes) {
			// Nodes without content are skipped, so the list can be shorter than the number of
			// rows returned.
			if (inc.hasContent())
				incidentIds.add(inc.getText());
		}
		return incidentIds;
	}

	/**
	 * Holds the result of the last queryCompanySet call and stays null until the first call.
	 */
	SortedSet<String> companySet = null;
	
	public SortedSet<String> queryCompanySet() throws Exception {
		companySet = wsutil.getSortedList("APSDI_COM_Company_WS",
				"APSDI_Company_QueryList",
				"APSDI_COM_Company_WS",
				"APSDI_COM_Company_WS",
				null, null, null, "Company");
		
		return companySet;
	}

	/**
	 * requestName comes before service here, and wsutil receives them in the reverse order. Any
	 * exception is swallowed, so null means either a failed call or no response.
	 */
	public Node queryNode(String requestName, String service, String schema,
			String responseSchema, Map<String, String> terms)
			throws Exception {
		try {
			return wsutil.sendRemedyRequest(service, requestName, schema,
					responseSchema, terms, null);
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Holds the result of the last queryPCT1Set call and stays null until the first call.
	 */
	SortedSet<String> pct1Set = null;
	
	public SortedSet<String> queryPCT1Set() throws Exception {
		pct1Set = wsutil.getSortedList("APSDI_PCT_ProductCatalog_WS", //service
				"APSDI_PC_QueryList", //requestName
				"APSDI_PCT_ProductCatalog_WS", // schema
				"APSDI_PCT_ProductCatalog_WS", //responseSchema
				null, //qual
				null, //start
				null, //limit
				"Product_Categorization_Tier_1"); //targetNode
		return pct1Set;
	}
	
	public List<GenericWSScriptObject> queryPeople(String qualification,
			String startRecord, String maxLimit) throws Exception {
		return queryScriptObjectList("People_QueryList", "APSDI_CTM_People_WS", "getListValues", qualification, startRecord, maxLimit);
	}

	public List<GenericWSScriptObject> queryWorkLogs(String incidentNumber) throws Exception {
		List<GenericWSScriptObject> objList = new ArrayList<GenericWSScriptObject>();

		String reqSchema = "APSDI_HPD_WorkLog_WS";
		String reqName = "WorkLog_QueryList";
		// Example: incident number INC1 gives the qualification 'Incident Number'="INC1". The null
		// start and limit values request no paging.
		String qual = "'Incident Number'=" + quoteQualValue(incidentNumber);
		List<Node> resp = wsutil.queryList(reqSchema, reqName, reqSchema, reqSchema, qual, null, null, "getListValues");
		
		for (Node n : resp) 
			objList.add(new GenericWSScriptObject(n));
		
		return objList;
	}

	/**
	 * Wraps the value in double quotes and doubles any quote inside it, so a"b becomes "a""b".
	 * String.valueOf turns null into the text null inside the quotes.
	 */
	private static String quoteQualValue(String value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	/**
	 * Unlike the other writers, this method has no try block, so errors reach the caller as
	 * exceptions. A null return means a non-empty response came back.
	 */
	public String resolveIncident(Map<String,String> terms) throws Exception {
		final String requestName = "HelpDesk_Resolve_Incident";
		final String schema = HELP_DESK_SERVICE;
		
		Node resp = wsutil.sendRemedyRequest(schema, requestName, schema,
				schema, terms, null);
		
		if (resp == null || !resp.hasContent())
			return "No response returned.";
		else
			return null;
	}
	
	/**
	 * The response is ignored, so success means only that no exception was thrown.
	 */
	public String updateIncident(Map<String,String> terms) throws Exception {
		final String requestName = "HelpDesk_Modify_Service";
		final String schema = "APSDI_HPD_IncidentInterface_WS";
		
		try {
			wsutil.sendRemedyRequest(schema, requestName, schema,
					schema, terms, null);
			return null;
		} catch (Exception e) {
			return e.toString();
		}
	}

	/**
	 * Takes Object-valued terms so nested values can be passed through sendComplexRemedyRequest.
	 * The response is discarded.
	 */
	public String sendComplexRequest(String requestName, String service,
			String schema, String responseSchema, Map<String,Object> terms) throws Exception {
		try {
			wsutil.sendComplexRemedyRequest(service, requestName, schema,
					responseSchema, terms, null);
			
			return null;
		} catch (Exception e) {
			return e.toString();
		}
	}
	
	public String sendGenericRequest(String requestName, String service,
			String schema, String responseSchema, Map<String,String> terms) throws Exception {
			try {
				wsutil.sendRemedyRequest(service, requestName, schema,
				responseSchema, terms, null);

			return null;
			} catch (Exception e) {
				return e.toString();
			}
	}
	
	public ServiceDeskScriptObjectWSUtil getWsutil() {
		return wsutil;
	}

	public void setWsutil(ServiceDeskScriptObjectWSUtil wsutil) {
		this.wsutil = wsutil;
	}
	/**
	 * Used as service, schema and response schema by the assign, own, detail and resolve calls.
	 */
	public static final String HELP_DESK_SERVICE = "APSDI_HPD_HelpDesk_WS";

	public String validateCreds(String userName, String password) {
		// The new user and password are set on the object that clone() returns, not on wsutil. A
		// test query with limit "1" then checks them, returning null on success or the exception
		// message on failure.
		ServiceDeskScriptObjectWSUtil credsUtil = wsutil.clone();
		
		try {
			credsUtil.setUser(userName);
			credsUtil.setPassword(password);
			
			//perform query using new credentials
			credsUtil.getSortedList("APSDI_HPD_HelpDesk_WS", "HelpDesk_IDs_QueryList",	"APSDI_HPD_HelpDesk_WS",
					"APSDI_HPD_HelpDesk_WS", "", "", "1", "Incident_Number");
			
			return null;
		} catch (Exception e) {
			return e.getMessage();
		}
	}

}
