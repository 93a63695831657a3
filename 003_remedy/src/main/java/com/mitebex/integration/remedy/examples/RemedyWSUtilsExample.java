/*
 * Runs the Remedy web-service utils end to end against a mid-tier. It submits two incidents with a
 * generic util, then hands their numbers to the help-desk, incident, incident-modification and
 * work-log utils in turn, and finishes with generic queries, WSUserObject parsing and four calls
 * expected to fail. The connection settings sit in static fields that main fills first and that
 * the generic and submitIncident helpers read, so those helpers must not run before the argument
 * check. Each util is built once per section and reused for every call in it.
 */
package com.mitebex.integration.remedy.examples;

import com.mitebex.integration.remedy.util.GenericRemedyWSUtil;
import com.mitebex.integration.remedy.util.HelpDeskWSUtil;
import com.mitebex.integration.remedy.util.IncidentIWSUtil;
import com.mitebex.integration.remedy.util.IncidentModWSUtil;
import com.mitebex.integration.remedy.util.WorkLogWSUtil;
import com.mitebex.integration.remedy.util.wsobjects.WSHelpDeskUtilObject;
import com.mitebex.integration.remedy.util.wsobjects.WSIncidentModificationObject;
import com.mitebex.integration.remedy.util.wsobjects.WSIncidentObject;
import com.mitebex.integration.remedy.util.wsobjects.WSUserObject;
import com.mitebex.integration.remedy.util.wsobjects.WSWorkLogObject;

import org.apache.axiom.om.OMElement;
import org.apache.log4j.Logger;

/**
 * Example: runs every operation of the Remedy web-service utils against a mid-tier, on two incidents it
 * submits itself, and then the mistakes the utils check for.
 * Arguments: host port serverName userName password.
 */
public class RemedyWSUtilsExample {

	private static final Logger logger = Logger.getLogger(RemedyWSUtilsExample.class);

	/**
	 * Set once from the arguments in main; generic and submitIncident read them, so they hold
	 * nulls until main has filled them.
	 */
	private static String host, port, server, user, password;

	public static void main(String[] args) throws Exception {
		// Exactly five positional arguments are needed; extra ones are ignored.
		if (args.length < 5) {
			System.out.println("Usage: RemedyWSUtilsExample host port serverName userName password");
			return;
		}
		host = args[0]; port = args[1]; server = args[2]; user = args[3]; password = args[4];

		// The second and third arguments become Assigned_Group and Assigned_Group_ID of the
		// submitted incident, and queryAssignee later reads them back.
		String inc1 = submitIncident("Printer on floor 2 jams", "Service Desk", "SGP000000000001");
		String inc2 = submitIncident("Switch port 7 down", "Network Operations", "SGP000000000002");
		logger.info("Submitted " + inc1 + " and " + inc2);

		// Help desk: assignee, owner (script IM and full name lookup), resolve
		HelpDeskWSUtil helpDesk = new HelpDeskWSUtil(host, port, server, user, password);
		for (String inc : new String[] { inc1, inc2 }) {
			WSHelpDeskUtilObject helpDoc = helpDesk.queryAssignee(inc);
			logger.info("queryAssignee " + inc + ": group " + helpDoc.getAssignedGroup() + " (" + helpDoc.getAssignedGroupID()
					+ "), company " + helpDoc.getAssignedSupportCompany() + ", assignee " + helpDoc.getAssignee());
		}
		logger.info("setOwner " + inc1 + " jdoe: " + helpDesk.setOwner(inc1, "jdoe"));
		logger.info("setOwner " + inc2 + " asmith: " + helpDesk.setOwner(inc2, "asmith"));
		// Queries again so the log shows whether setOwner changed the assignee seen by
		// queryAssignee.
		logger.info("after setOwner, assignee of " + inc2 + ": " + helpDesk.queryAssignee(inc2).getAssignee());
		logger.info("resolveIncident " + inc2 + ": "
				+ helpDesk.resolveIncident(inc2, "Port re-enabled", "No Further Action Required"));

		// Incident interface: query, update, status, resolve
		IncidentIWSUtil incidents = new IncidentIWSUtil(host, port, server, user, password);
		// The object returned by the query is edited in place and sent back whole by
		// updateIncident, so fields not touched here go back as they were read.
		WSIncidentObject i1 = incidents.queryIncident(inc1);
		i1.setDescription("Printer on floor 2 jams on every job");
		i1.setUrgency("2-High");
		logger.info("updateIncident " + inc1 + ": " + incidents.updateIncident(i1));
		logger.info("updateIncidentStatus " + inc1 + ": " + incidents.updateIncidentStatus(inc1, "Pending", "Client Hold"));
		// The status is read back after the Pending update and again after resolving at the next
		// show, so the two log lines can be compared.
		show(incidents.queryIncident(inc1), inc1);
		logger.info("resolveIncident " + inc1 + ": " + incidents.resolveIncident(inc1, "Fuser replaced"));
		show(incidents.queryIncident(inc1), inc1);
		// inc2 was already resolved through the help-desk util above, so this shows that path's
		// result through the incident interface.
		show(incidents.queryIncident(inc2), inc2);

		// Incident modifications: create (own and script), query
		IncidentModWSUtil mods = new IncidentModWSUtil(host, port, server, user, password);
		// The modification object is tied to the util that will send it, as the work-log and user
		// objects below are.
		WSIncidentModificationObject im = new WSIncidentModificationObject(mods);
		im.setIncidentID(inc1);
		im.setAction("Reassign");
		im.setAssignedGroup("Network Operations");
		im.setAssigneeLoginID("asmith");
		im.setStatus("Assigned");
		im.setShortDescription("moved to network");
		// Returns the id of the new modification record, which the loop below queries back
		// alongside the script one.
		String im1 = mods.createInidentModification(im);
		// Builds the modification from the incident, login and group alone instead of a filled
		// object.
		String im2 = mods.createScriptIM(inc2, "asmith", "Network Operations");
		for (String id : new String[] { im1, im2 }) {
			WSIncidentModificationObject mod = mods.queryIncidentModification(id);
			logger.info("queryIncidentModification " + id + ": incident " + mod.getIncidentID() + ", action "
					+ mod.getAction() + ", group " + mod.getAssignedGroup() + ", assignee " + mod.getAssigneeLoginID()
					+ ", submitter " + mod.getSubmitter());
		}

		// Work logs in the three forms
		WorkLogWSUtil workLogs = new WorkLogWSUtil(host, port, server, user, password);
		// The three addWorkLog overloads go from notes only, to notes and type, to a full
		// WSWorkLogObject for the other incident.
		logger.info("addWorkLog(inc, notes): " + workLogs.addWorkLog(inc1, "Called the user"));
		logger.info("addWorkLog(inc, notes, type): " + workLogs.addWorkLog(inc1, "Ordered a fuser", "Working Log"));
		WSWorkLogObject log = new WSWorkLogObject(workLogs);
		log.setIncidentNumber(inc2);
		log.setDescription("Port flapped twice");
		log.setCommunicationSource("Email");
		logger.info("addWorkLog(object): " + workLogs.addWorkLog(log));

		// Generic util: query, field, list, unique list
		GenericRemedyWSUtil users = generic("APSDI_User_WS");
		logger.info("query: " + users.query("APSDI_User_QueryUser", "Login_Name", "jdoe"));
		logger.info("queryForField Full_Name of asmith: "
				+ users.queryForField("APSDI_User_QueryUser", "Login_Name", "asmith", "Full_Name"));
		GenericRemedyWSUtil people = generic("APSDI_CTM_People_WS");
		// The value is quoted because it is placed into a qualification; null start record and
		// limit leave both choices to the service.
		logger.info("queryForList Login_ID of Mitebex people: "
				+ people.queryForList("People_QueryList", "Company", "\"Mitebex\"", null, null, "Login_ID"));
		// Start record and maximum are passed as strings, here asking for one row starting at
		// record 1.
		logger.info("queryForList from record 1, at most 1: "
				+ people.queryForList("People_QueryList", "Company", "\"Mitebex\"", "1", "1", "Login_ID"));
		GenericRemedyWSUtil groups = generic("APSDI_CTM_GrpAssocLookup");
		// Same shape as queryForList, but the group names come back without repeats.
		logger.info("queryForUniqueList groups of Mitebex staff: " + groups.queryForUniqueList(
				"APSDI_GrpAssoc_QueryList", "Company", "\"Mitebex\"", null, null, "Support_Group_Name"));
		GenericRemedyWSUtil logs = generic("APSDI_HPD_WorkLog_WS");
		logger.info("queryForList work log types of " + inc1 + ": " + logs.queryForList("WorkLog_QueryList",
				"Incident Number", "\"" + inc1 + "\"", null, null, "Work_Log_Type"));

		// WSUserObject: request body and reply parse through the generic util's bridge
		for (String login : new String[] { "jdoe", "asmith" }) {
			WSUserObject userObj = new WSUserObject(users);
			// The request body is built by the user object, sent through the generic util's
			// bridge, and the raw reply is parsed back into the same object.
			userObj.parseResponseBody(users.getBridge().sendReceive(userObj.getQueryRequestBody(login)));
			logger.info("WSUserObject " + login + ": " + userObj.getFullName() + ", " + userObj.getEmailAddress() + ", "
					+ userObj.getStatus() + ", groups " + userObj.getGroupList());
		}

		// Harmless mistakes
		try {
			incidents.queryIncident("INC000000009999");
		} catch (Exception e) {
			logger.info("unknown incident raised " + e);
		}
		try {
			helpDesk.setOwner(inc1, "nobody");
		} catch (Exception e) {
			logger.info("owner without a group association raised " + e);
		}
		try {
			// A QueryList reply is fed to an object that parses a single-user query reply, so the
			// parse is expected to throw.
			new WSUserObject(users).parseResponseBody(users.query("APSDI_User_QueryList", "Qualification", "'Login Name'=\"jdoe\""));
		} catch (Exception e) {
			logger.info("reply of the wrong kind raised " + e);
		}
		try {
			// Appending a character makes the password wrong while host, port and server stay
			// valid.
			new HelpDeskWSUtil(host, port, server, user, password + "x").queryAssignee(inc1);
		} catch (Exception e) {
			logger.info("bad password raised " + e);
		}
	}

	/**
	 * Both namespace arguments get the same urn name; submitIncident below replaces the response
	 * one where the reply uses a different name.
	 */
	private static GenericRemedyWSUtil generic(String webService) throws Exception {
		return new GenericRemedyWSUtil(host, port, server, user, password, "urn:" + webService, "urn:"
				+ webService, null, webService, null);
	}

	/** Submits an incident through the generic util's bridge; returns its number. */
	private static String submitIncident(String description, String group, String groupId) throws Exception {
		// A fresh util per call, so the response schema set below does not leak into other generic
		// utils.
		GenericRemedyWSUtil create = generic("APSDI_HPD_IncidentInterface_Create_WS");
		create.setResponseSchema("urn:HPD_IncidentInterface_Create_WS");
		// The one-argument buildElement creates the root request element; the three-argument form
		// on the next lines appends one child per field to it.
		OMElement body = create.buildElement("HelpDesk_Submit_Service");
		String[][] fields = { { "Description", description }, { "Status", "Assigned" }, { "Impact", "3-Moderate" },
				{ "Urgency", "3-Medium" }, { "Company", "Calbrook Retail" }, { "First_Name", "Bob" },
				{ "Last_Name", "Kent" }, { "Reported_Source", "Phone" }, { "Service_Type", "User Service Restoration" },
				{ "Assigned_Group", group }, { "Assigned_Group_ID", groupId },
				{ "Assigned_Support_Company", "Mitebex" }, { "Assigned_Support_Organization", "IT Support" } };
		for (String[] field : fields) {
			create.buildElement(body, field[0], field[1]);
		}
		// The new incident number is read from the Incident_Number node of the reply.
		return create.getElementByNodeName(create.getBridge().sendReceive(body), "Incident_Number").getText();
	}

	private static void show(WSIncidentObject incident, String inc) {
		logger.info("queryIncident " + inc + ": " + incident.getDescription() + "; status " + incident.getStatus() + " ("
				+ incident.getStatusReason() + "), urgency " + incident.getUrgency() + ", group " + incident.getAssignedGroup()
				+ ", assignee " + incident.getAssignee() + ", resolution " + incident.getResolution());
	}
}
