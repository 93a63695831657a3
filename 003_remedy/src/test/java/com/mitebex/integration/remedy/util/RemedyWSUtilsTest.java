package com.mitebex.integration.remedy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.mitebex.integration.remedy.util.wsobjects.WSHelpDeskUtilObject;
import com.mitebex.integration.remedy.util.wsobjects.WSIncidentModificationObject;
import com.mitebex.integration.remedy.util.wsobjects.WSIncidentObject;
import com.mitebex.integration.remedy.util.wsobjects.WSUserObject;
import com.mitebex.integration.remedy.util.wsobjects.WSWorkLogObject;
import com.mitebex.integration.util.exceptions.WSQueryException;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashSet;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of the Remedy web-service utils against the mid-tier stand-in. */
public class RemedyWSUtilsTest {

	private static HttpServer server;
	/**
	 * Kept as a string because every util constructor takes the port that way.
	 */
	private static String port;

	@BeforeClass
	public static void start() throws Exception {
		server = stubs.StandInServer.start(0);
		port = String.valueOf(server.getAddress().getPort());
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	/**
	 * Both namespaces are urn: plus the service name; a password other than apadmin makes calls
	 * fail with AxisFault, as errorPaths checks.
	 */
	private static GenericRemedyWSUtil generic(String webService, String password) throws Exception {
		return new GenericRemedyWSUtil("127.0.0.1", port, "ars1", "apadmin", password, "urn:" + webService,
				"urn:" + webService, null, webService, null);
	}

	/** Submits an incident assigned to the Service Desk group; returns its number. */
	private static String submitIncident() throws Exception {
		GenericRemedyWSUtil create = generic("APSDI_HPD_IncidentInterface_Create_WS", "apadmin");
		// The create service replies in a namespace that differs from the one it is called in, so
		// the reply schema is set before reading Incident_Number.
		create.setResponseSchema("urn:HPD_IncidentInterface_Create_WS");
		// The one-argument buildElement makes the operation body, and the three-argument form adds
		// a named child with a text value.
		OMElement body = create.buildElement("HelpDesk_Submit_Service");
		create.buildElement(body, "Description", "Printer jams");
		create.buildElement(body, "Status", "Assigned");
		create.buildElement(body, "Assigned_Group", "Service Desk");
		create.buildElement(body, "Assigned_Group_ID", "SGP000000000001");
		create.buildElement(body, "Assigned_Support_Company", "Mitebex");
		return create.getElementByNodeName(create.getBridge().sendReceive(body), "Incident_Number").getText();
	}

	private static HelpDeskWSUtil helpDesk() throws Exception {
		return new HelpDeskWSUtil("127.0.0.1", port, "ars1", "apadmin", "apadmin");
	}

	private static IncidentIWSUtil incidents() throws Exception {
		return new IncidentIWSUtil("127.0.0.1", port, "ars1", "apadmin", "apadmin");
	}

	private static IncidentModWSUtil mods() throws Exception {
		return new IncidentModWSUtil("127.0.0.1", port, "ars1", "apadmin", "apadmin");
	}

	@Test
	public void helpDeskQueriesSetsOwnerWithScriptModificationAndResolves() throws Exception {
		String inc = submitIncident();
		HelpDeskWSUtil util = helpDesk();
		// The group ID given at submit comes back through queryAssignee.
		assertEquals("SGP000000000001", util.queryAssignee(inc).getAssignedGroupID());

		// setOwner is expected to fill Assignee with the user's full name and to record one
		// modification whose Action is By Script.
		util.setOwner(inc, "asmith");
		WSHelpDeskUtilObject owned = util.queryAssignee(inc);
		assertEquals("Anna Smith", owned.getAssignee());
		assertEquals("asmith", owned.getAssigneeLoginID());
		// queryForList takes the operation, qualification field, quoted value, start, count and
		// the field to list.
		assertEquals(Arrays.asList("By Script"), generic("APSDI_IncidentModification_WS", "apadmin").queryForList(
				"IM_QueryList", "Incident ID", "\"" + inc + "\"", null, null, "Action"));

		// The resolution text comes first, then the status reason.
		util.resolveIncident(inc, "Toner replaced", "No Further Action Required");
		WSIncidentObject resolved = incidents().queryIncident(inc);
		assertEquals("Resolved", resolved.getStatus());
		assertEquals("No Further Action Required", resolved.getStatusReason());
		assertEquals("Toner replaced", resolved.getResolution());
	}

	@Test
	public void incidentIsQueriedUpdatedGivenAStatusWithReasonAndResolved() throws Exception {
		String inc = submitIncident();
		IncidentIWSUtil util = incidents();
		WSIncidentObject incident = util.queryIncident(inc);
		assertEquals("Printer jams", incident.getDescription());
		incident.setDescription("Printer jams on every job");
		// The changed object is sent back whole, and the later query sees the new description.
		util.updateIncident(incident);
		util.updateIncidentStatus(inc, "Pending", "Client Hold");
		WSIncidentObject pending = util.queryIncident(inc);
		assertEquals("Printer jams on every job", pending.getDescription());
		assertEquals("Pending", pending.getStatus());
		assertEquals("Client Hold", pending.getStatusReason());

		util.resolveIncident(inc, "Fuser replaced");
		assertEquals("Resolved", util.queryIncident(inc).getStatus());
		assertEquals("Fuser replaced", util.queryIncident(inc).getResolution());
	}

	@Test
	public void incidentModificationsAreCreatedAndQueried() throws Exception {
		IncidentModWSUtil util = mods();
		WSIncidentModificationObject im = new WSIncidentModificationObject(util);
		im.setIncidentID("INC000000000001");
		im.setAction("Reassign");
		im.setAssignedGroup("Network Operations");
		String own = util.createInidentModification(im);
		String script = util.createScriptIM("INC000000000001", "jdoe", "Service Desk");
		// Each creation call returns the request ID of the new record, and the two IDs must
		// differ.
		assertNotEquals(own, script);

		assertEquals("Network Operations", util.queryIncidentModification(own).getAssignedGroup());
		WSIncidentModificationObject byScript = util.queryIncidentModification(script);
		assertEquals("jdoe", byScript.getAssigneeLoginID());
		// createScriptIM fills the trigger rule and assignee itself, and its returned ID matches
		// the record's request ID.
		assertEquals("Record created by Script", byScript.getTriggerRule());
		assertEquals(script, byScript.getRequestID());
	}

	@Test
	public void workLogsAreAddedInAllThreeForms() throws Exception {
		WorkLogWSUtil util = new WorkLogWSUtil("127.0.0.1", port, "ars1", "apadmin", "apadmin");
		WSWorkLogObject log = new WSWorkLogObject(util);
		log.setIncidentNumber("INC000000000042");
		log.setDescription("mailed the user");
		log.setWorkLogType("Email System");
		String[] ids = { util.addWorkLog("INC000000000042", "called the user"),
				util.addWorkLog("INC000000000042", "ordered a part", "Working Log"), util.addWorkLog(log) };
		assertEquals(3, new HashSet<String>(Arrays.asList(ids)).size());
		// The list shows General Information as the type used by the two-argument form, then the
		// types given explicitly, in call order.
		assertEquals(Arrays.asList("General Information", "Working Log", "Email System"),
				generic("APSDI_HPD_WorkLog_WS", "apadmin").queryForList("WorkLog_QueryList", "Incident Number",
						"\"INC000000000042\"", null, null, "Work_Log_Type"));
	}

	@Test
	public void genericUtilQueriesFieldsListsAndUniqueLists() throws Exception {
		GenericRemedyWSUtil users = generic("APSDI_User_WS", "apadmin");
		assertEquals("APSDI_User_QueryUserResponse", users.query("APSDI_User_QueryUser", "Login_Name", "jdoe").getLocalName());
		assertEquals("Anna Smith", users.queryForField("APSDI_User_QueryUser", "Login_Name", "asmith", "Full_Name"));
		GenericRemedyWSUtil people = generic("APSDI_CTM_People_WS", "apadmin");
		assertEquals(Arrays.asList("jdoe", "asmith"),
				people.queryForList("People_QueryList", "Company", "\"Mitebex\"", null, null, "Login_ID"));
		// With start 1 and count 1 only the second person, asmith, is returned.
		assertEquals(Arrays.asList("asmith"),
				people.queryForList("People_QueryList", "Company", "\"Mitebex\"", "1", "1", "Login_ID"));
		// queryForUniqueList returns a set, so repeated group names across associations collapse
		// into one.
		assertEquals(new HashSet<String>(Arrays.asList("Service Desk", "Network Operations")),
				generic("APSDI_CTM_GrpAssocLookup", "apadmin").queryForUniqueList("APSDI_GrpAssoc_QueryList",
						"Company", "\"Mitebex\"", null, null, "Support_Group_Name"));
	}

	@Test
	public void userObjectBuildsItsQueryAndParsesTheReply() throws Exception {
		GenericRemedyWSUtil users = generic("APSDI_User_WS", "apadmin");
		WSUserObject user = new WSUserObject(users);
		// The user object builds its own request body, the bridge sends it, and the reply is
		// parsed back into the same object.
		user.parseResponseBody(users.getBridge().sendReceive(user.getQueryRequestBody("jdoe")));
		assertEquals("John Doe", user.getFullName());
		assertEquals("jdoe@mitebex.example", user.getEmailAddress());
		assertEquals("Current", user.getStatus());
	}

	@Test
	public void errorPaths() throws Exception {
		try {
			// A list reply is not a single-user reply, so parseResponseBody rejects it with
			// WSQueryException.
			new WSUserObject(generic("APSDI_User_WS", "apadmin")).parseResponseBody(generic("APSDI_User_WS",
					"apadmin").query("APSDI_User_QueryList", "Qualification", "'Login Name'=\"jdoe\""));
			fail("a list reply is not a user reply");
		} catch (WSQueryException expected) {
		}
		IncidentModWSUtil util = mods();
		util.setResponseSchema("urn:Port");
		// When the reply does not match the response schema, createScriptIM returns null rather
		// than throwing.
		assertNull(util.createScriptIM("INC000000000001", "jdoe", "Service Desk"));
		String inc = submitIncident();
		try {
			// A login with no group association makes setOwner throw AxisFault.
			helpDesk().setOwner(inc, "nobody");
			fail("no group association, no full name");
		} catch (AxisFault expected) {
			// After that failure the assignee is still unset, so no partial owner was written.
			assertEquals(null, helpDesk().queryAssignee(inc).getAssignee());
		}
		try {
			incidents().queryIncident("INC000000009999");
			fail("unknown incident");
		} catch (AxisFault expected) {
		}
		try {
			// A wrong password surfaces as AxisFault from the query.
			generic("APSDI_User_WS", "wrong").queryForField("APSDI_User_QueryUser", "Login_Name", "jdoe", "Full_Name");
			fail("bad credentials");
		} catch (AxisFault expected) {
		}
	}
}
