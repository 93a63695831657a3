/*
 * Tests ServiceDeskScriptObject end to end against a local HTTP server started once for the class.
 * It also tests the helper types the client returns or takes: IncidentScriptObject, QueryObject
 * and QueryField, the categorization tiers and RemedyDateFromatter. The client is configured once
 * in start and shared by every test, so incidents created in one test stay on the server for the
 * others. Each test therefore creates its own incident and reads back only that one. The listing
 * test instead selects by a description prefix that no other test uses. Request maps are built
 * with terms, which keeps its arguments in order.
 */
package com.mitebex.integration.remedy.scriptobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of the service-desk script object against the mid-tier stand-in, and the rules they rest on. */
public class ServiceDeskScriptObjectTest {

	/**
	 * Started on port 0, so the operating system picks a free port; start and the client setup
	 * read the chosen port back through getAddress.
	 */
	private static HttpServer server;
	/**
	 * Shared by every test; it is usable only after initClient in start has run, which JUnit
	 * guarantees by running BeforeClass first.
	 */
	private static ServiceDeskScriptObject sd;

	@BeforeClass
	public static void start() throws Exception {
		server = stubs.StandInServer.start(0);
		sd = new ServiceDeskScriptObject();
		// The port is passed as a string, and the HELP_DESK_SERVICE constant fills both of the
		// last two parameters.
		sd.initClient("127.0.0.1", String.valueOf(server.getAddress().getPort()), "ars1", "apadmin", "apadmin",
				ServiceDeskScriptObject.HELP_DESK_SERVICE, ServiceDeskScriptObject.HELP_DESK_SERVICE);
	}

	@AfterClass
	public static void stop() {
		// A delay of zero closes the listener at once after the last test.
		server.stop(0);
	}

	/**
	 * Turns alternating key and value arguments into an insertion-ordered map, so terms("a", "1",
	 * "b", "2") gives {a=1, b=2}. No arguments give an empty map, and a repeated key keeps its
	 * later value. An odd count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
	 */
	private static Map<String, String> terms(String... pairs) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/**
	 * Returns the incident number that createIncident hands back, which callers expect to start
	 * with INC.
	 */
	private static String create(String description) throws Exception {
		return sd.createIncident(terms("Description", description, "Status", "Assigned", "Assigned_Group",
				"Service Desk", "Urgency", "3-Medium"));
	}

	@Test
	public void createsAndReadsIncidentDetail() throws Exception {
		String inc = create("Printer jams");
		// The number itself is the failure message, so a bad reply shows up in the report.
		assertTrue(inc, inc.startsWith("INC"));
		IncidentScriptObject detail = sd.queryIncidentDetail(inc);
		assertEquals("Printer jams", detail.get("Description"));
		assertEquals("Service Desk", detail.get("Assigned_Group"));
		// An empty term map yields this reply text rather than null or an exception.
		assertEquals("No response returned.", sd.createIncident(new HashMap<String, String>()));
	}

	@Test
	public void assignsOwnsAndResolves() throws Exception {
		String inc = create("Switch down");
		// Assign, own and resolve each return null on success; the detail read afterwards confirms
		// that all three changes were stored.
		assertNull(sd.assignIncident(terms("Incident_Number", inc, "Assigned_Group", "Network Operations")));
		assertNull(sd.ownIncident(terms("Incident_Number", inc, "Assignee_Login_ID", "asmith")));
		assertNull(sd.resolveIncident(terms("Incident_Number", inc, "Status", "Resolved")));
		IncidentScriptObject detail = sd.queryIncidentDetail(inc);
		assertEquals("Network Operations|asmith|Resolved", detail.get("Assigned_Group") + "|"
				+ detail.get("Assignee_Login_ID") + "|" + detail.get("Status"));
		// For an unknown number, assign and own return an error text containing ERROR (302), while
		// resolve throws, so callers must handle both styles.
		assertTrue(sd.assignIncident(terms("Incident_Number", "INC9")).contains("ERROR (302)"));
		assertTrue(sd.ownIncident(terms("Incident_Number", "INC9")).contains("ERROR (302)"));
		try {
			sd.resolveIncident(terms("Incident_Number", "INC9"));
			fail("unknown incident");
		} catch (Exception expected) {
		}
	}

	@Test
	public void updatesTrackedChanges() throws Exception {
		String inc = create("Mail down");
		IncidentScriptObject detail = sd.queryIncidentDetail(inc);
		// addUpdate records changed values on the queried detail, and getUpdateMap later carries
		// them into the update request.
		detail.addUpdate("Status", "In Progress");
		detail.addUpdate("Urgency", "3-Medium");
		LinkedHashMap<String, String> ws = new LinkedHashMap<String, String>();
		ws.put("state", "Status");
		ws.put("urgency", "Urgency");
		// setWSFields maps outside names to server fields; getFields then reports values under the
		// outside names, in this map's insertion order.
		detail.setWSFields(ws);
		assertEquals("{state=In Progress, urgency=3-Medium}", detail.getFields().toString());
		Map<String, String> update = terms("Incident_Number", inc);
		// The incident number goes in first, so one map holds both the record key and the tracked
		// changes.
		update.putAll(detail.getUpdateMap());
		assertNull(sd.updateIncident(update));
		assertEquals("In Progress", sd.queryIncidentDetail(inc).get("Status"));
		assertTrue(sd.updateIncident(terms("Incident_Number", "INC9")).contains("ERROR (302)"));
	}

	@Test
	public void addsAndListsWorkInfo() throws Exception {
		String inc = create("Disk full");
		// The returned ID must equal the Work_Log_ID of the first listed entry, so queryWorkLogs
		// lists entries in the order they were added.
		String first = sd.addWorkInfo(terms("Incident_Number", inc, "Detailed_Description", "Checked"));
		sd.addWorkInfo(terms("Incident_Number", inc, "Detailed_Description", "Cleaned up"));
		List<GenericWSScriptObject> logs = sd.queryWorkLogs(inc);
		assertEquals(2, logs.size());
		assertEquals(first, logs.get(0).get("Work_Log_ID"));
		assertEquals("Cleaned up", logs.get(1).get("Detailed_Description"));
		// As with createIncident, an empty map gives the no-response text.
		assertEquals("No response returned.", sd.addWorkInfo(new HashMap<String, String>()));
	}

	@Test
	public void listsIncidentsByQualificationFromQueryObject() throws Exception {
		String a = create("Paging A");
		String b = create("Paging B");
		QueryField field = new QueryField();
		// The alias desc is mapped to the server field Description before setField refers to it.
		field.getFieldMap().put("desc", "Description");
		field.setField("desc");
		field.setOperator(new QueryLogic("like"));
		// With the like operator, % matches any run of characters, so both Paging incidents match.
		field.setStringValue("Paging%");
		QueryObject query = new QueryObject();
		query.getFields().add(field);
		// Null start and count return every match, here both incidents in creation order.
		assertEquals(Arrays.asList(a, b), sd.queryIncidentIDs(query.getQualification(), null, null));
		// With start 1 and count 1 the only header returned is b, so the first match is skipped.
		List<GenericWSScriptObject> headers = sd.queryIncidentHeaders(query.getQualification(), "1", "1");
		assertEquals(1, headers.size());
		assertEquals(b, headers.get(0).get("Incident_Number"));
	}

	@Test
	public void queriesReferenceLists() throws Exception {
		// Qualifications quote field names in single quotes and values in double quotes.
		assertEquals(2, sd.queryPeople("'Company'=\"Mitebex\"", null, null).size());
		assertEquals("Network Operations", sd.queryGroup("'Support Group ID'=\"SGP000000000002\"", null, null)
				.get(0).get("Support_Group_Name"));
		assertEquals(2, sd.queryGroupAssociation("'Login ID'=\"asmith\"", null, null).size());
		// The generic list query names the operation, service and reply element explicitly.
		assertEquals("Mitebex", sd.queryScriptObjectList("APSDI_Company_QueryList", "APSDI_COM_Company_WS",
				"getListValues", "'Company Type'=\"Operating Company\"", null, null).get(0).get("Company"));
		// The expected strings fix both the content and the order of each set.
		assertEquals("[Calbrook Retail, Mitebex]", sd.queryCompanySet().toString());
		assertEquals("[Network Operations, Service Desk]", sd.queryGroupSet().toString());
		assertEquals("[Hardware, Software]", sd.queryPCT1Set().toString());
	}

	/**
	 * An empty Qualification asks the list operation for every row; the one service name fills all
	 * three service parameters.
	 */
	private static Node list(String op, String service) throws Exception {
		return sd.queryNode(op, service, service, service, terms("Qualification", ""));
	}

	@Test
	public void buildsAndSearchesTiersFromListReplies() throws Exception {
		List<ProductCategorizationTier> products = ProductCategorizationTier.buildTiers("ns0",
				list("APSDI_PC_QueryList", "APSDI_PCT_ProductCatalog_WS"));
		// The search walks the tier path Hardware, Printer, Laser and keeps products whose names
		// match LP%.
		assertEquals("[LP 4000 (Inkwell, Laser), LP 5000 (Inkwell, Laser)]", ProductCategorizationTier.searchProducts(
				new ArrayList<CategorizationTier>(products), Arrays.asList("Hardware", "Printer", "Laser"), "LP%").toString());
		List<OpCategorizationTier> op = OpCategorizationTier.buildTiers("ns0",
				list("APSDI_OPC_QueryList", "APSDI_OPC_OperationalCatalog_WS"));
		// Path steps may themselves be % patterns, as Hard% is here; the final % keeps every child
		// tier.
		assertEquals("[Printer| , Network| ]",
				CategorizationTier.getTiers(op, Arrays.asList("Restore", "Hard%"), "%").toString());
		List<ResolutionCategorizationTier> res = ResolutionCategorizationTier.buildTiers("ns0",
				list("APSDI_RES_QueryList", "APSDI_RES_ResolutionCatalog_WS"));
		assertEquals("[Replaced Part| , Reseated Cable| ]",
				CategorizationTier.getTiers(res, Arrays.asList("Fixed", "Hardware"), "Re%").toString());
		// An unknown service makes queryNode return null instead of throwing.
		assertNull(sd.queryNode("X_QueryList", "NoSuchService", "X", "X", terms()));
	}

	@Test
	public void sendsGenericAndComplexRequests() throws Exception {
		String inc = create("Generic");
		String service = "APSDI_HPD_IncidentInterface_WS";
		// A flat map of field values goes to the named operation; null means success.
		assertNull(sd.sendGenericRequest("HelpDesk_Modify_Service", service, service, service,
				terms("Incident_Number", inc, "Urgency", "1-Critical")));
		Map<String, Object> complex = new LinkedHashMap<String, Object>();
		complex.put("Incident_Number", inc);
		// The Assignment value is itself a map; the detail check later reads Assignee back from
		// the incident.
		complex.put("Assignment", terms("Assignee", "John Doe", "Assignee_Login_ID", "jdoe"));
		assertNull(sd.sendComplexRequest("HelpDesk_Modify_Service", service, service, service, complex));
		IncidentScriptObject detail = sd.queryIncidentDetail(inc);
		assertEquals("1-Critical|John Doe", detail.get("Urgency") + "|" + detail.get("Assignee"));
		// An unknown operation comes back as an error text that names the operation.
		assertTrue(sd.sendGenericRequest("No_Such_Op", service, service, service, terms()).contains("No_Such_Op"));
	}

	@Test
	public void validatesCredentialsOnACopy() throws Exception {
		// A valid login and password give null; a wrong password gives a text containing
		// Authentication failed.
		assertNull(sd.validateCreds("jdoe", "jdoe1"));
		assertTrue(sd.validateCreds("jdoe", "wrong").contains("Authentication failed"));
		// The shared client still answers after both checks, so validation leaves its own login in
		// place.
		assertEquals(2, sd.queryCompanySet().size());
	}

	@Test
	public void createsIncidentFromIncidentCreation() throws Exception {
		LinkedHashMap<String, String> ws = new LinkedHashMap<String, String>();
		ws.put("Description", "Description");
		ws.put("Status", "Status");
		IncidentCreation creation = new IncidentCreation(ws);
		creation.buildOriginalMap(new LinkedHashSet<String>(ws.values()), Arrays.asList("Status"));
		// An empty value is kept as an empty entry rather than dropped, as the toString check
		// shows.
		creation.addUpdate("Description", "");
		creation.addUpdate("Status", "New");
		assertEquals("{Description=, Status=New}", creation.getFields().toString());
		String inc = sd.createIncident(creation.getFields());
		assertEquals("New", sd.queryIncidentDetail(inc).get("Status"));
	}

	@Test
	public void formatsRemedyDateOnTwoLines() throws Exception {
		// The expected lines are computed in the formatter's own zone, so the test holds whatever
		// zone that is. For example, 14:30+02:00 is 12:30 UTC, so in UTC the lines would be
		// 2024/03/05 and 12:30:00+0000.
		TimeZone zone = RemedyDateFromatter.TWO_LINE_FORMAT_L1.getTimeZone();
		String date = "2024-03-05T14:30:00+02:00";
		java.time.ZonedDateTime local = java.time.OffsetDateTime.parse(date).atZoneSameInstant(zone.toZoneId());
		assertEquals(Arrays.asList(local.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")),
				local.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ssZ"))),
				RemedyDateFromatter.getTwoLines(date));
	}

	@Test
	public void addUpdateDropsAnUpdateEqualToTheOriginal() throws Exception {
		IncidentScriptObject incident = new IncidentScriptObject(
				DocumentHelper.parseText("<i><Status>Open</Status></i>").getRootElement());
		// A value that differs from the original is pending, and get returns it ahead of the
		// original.
		incident.addUpdate("Status", "Closed");
		assertEquals("Closed", incident.get("Status"));
		// Setting the value back to the original removes the pending update instead of recording a
		// second one.
		incident.addUpdate("Status", "Open");
		assertTrue(incident.getUpdateMap().isEmpty());
		// A null value is stored as an empty string.
		incident.addUpdate("Notes", null);
		assertEquals("", incident.getUpdateMap().get("Notes"));
	}

	@Test
	public void retrievesFromPathAndFlattensNodes() throws Exception {
		IncidentScriptObject incident = new IncidentScriptObject(DocumentHelper.parseText(
				"<i><Tab><Name>x</Name><Sub><Deep>y</Deep></Sub></Tab><Empty/><Top>t</Top></i>").getRootElement());
		// Nested elements flatten into keys joined by ::: in document order. An element with
		// children adds only its leaves, and an empty element still gets a key whose value is
		// empty.
		assertEquals("[Tab:::Name, Tab:::Sub:::Deep, Empty, Top]", incident.getOriginalMap().keySet().toString());
		assertEquals("", incident.get("Empty"));
		Map<String, Object> tree = new HashMap<String, Object>();
		tree.put("a:b", terms("c", "v"));
		tree.put("s", "w");
		// ::: separates path levels, and a backslash-escaped colon stays inside a key, so a\:b:::c
		// reads key a:b and then c.
		assertEquals("v", incident.retrieveFromPath(tree, "a\\:b:::c"));
		// When a string is reached before the path ends, that string is returned, so s:::more
		// gives w.
		assertEquals("w", incident.retrieveFromPath(tree, "s:::more"));
		assertNull(incident.retrieveFromPath(tree, "a\\:b:::missing"));
		// A path that ends on a map, like a missing key, gives null.
		assertNull(incident.retrieveFromPath(tree, "a\\:b"));
	}

	@Test
	public void mergesTiersByExactName() throws Exception {
		Node reply = DocumentHelper.parseText("<ns0:r xmlns:ns0='urn:x'>"
				+ row("Restore", "Hardware", "Printer") + row("Restore", "Hardware", "Network")
				+ row("restore", "Hardware", "Printer") + row("", "Ignored", "Row") + "</ns0:r>").getRootElement();
		List<OpCategorizationTier> tiers = OpCategorizationTier.buildTiers("ns0", reply);
		// Rows with equal tier 1 and tier 2 merge under one node. Names compare case-sensitively,
		// so restore starts its own tree, and the row with an empty tier 1 is left out.
		assertEquals("[Restore >> Hardware >> Printer|  >> Network| , restore >> Hardware >> Printer| ]",
				tiers.toString());
		// names with regex characters match themselves
		tiers = OpCategorizationTier.buildTiers("ns0", DocumentHelper.parseText("<ns0:r xmlns:ns0='urn:x'>"
				+ row("Restore", "Hardware", "Printer (Laser)") + row("Restore", "Hardware", "Printer Laser") + "</ns0:r>").getRootElement());
		// Only % acts as a wildcard, so the parentheses must match literally and Printer Laser is
		// excluded.
		assertEquals("[Printer (Laser)| ]", CategorizationTier.getTiers(tiers, Arrays.asList("Restore", "Hardware"), "Printer (%").toString());
	}

	/**
	 * Builds one getListValues row with the ns0 prefix; the values are pasted in unescaped, so
	 * they must not contain XML markup characters.
	 */
	private static String row(String t1, String t2, String t3) {
		return "<ns0:getListValues><ns0:Service_Categorization_Tier_1>" + t1 + "</ns0:Service_Categorization_Tier_1>"
				+ "<ns0:Service_Categorization_Tier_2>" + t2 + "</ns0:Service_Categorization_Tier_2>"
				+ "<ns0:Service_Categorization_Tier_3>" + t3 + "</ns0:Service_Categorization_Tier_3></ns0:getListValues>";
	}

	@Test
	public void quotesQualificationValues() {
		QueryField text = new QueryField();
		text.setField("Description");
		text.setOperator(new QueryLogic("eq"));
		// The embedded double quotes must come out doubled in the qualification.
		text.setStringValue("Say \"Hi\"");
		QueryField missing = new QueryField();
		missing.setField("Status");
		missing.setOperator(new QueryLogic("unknown"));
		missing.setStringValue(null);
		QueryObject query = new QueryObject();
		query.getFields().addAll(Arrays.asList(text, missing));
		// Each clause is followed by AND, including the last. The Status field, with its unknown
		// operator and null value, adds no clause at all.
		assertEquals("('Description' = \"Say \"\"Hi\"\"\") AND ", query.getQualification());
		// A null value renders as the quoted text null.
		assertEquals("\"null\"", missing.getValue());
	}
}
