/*
 * Drives each utility class against an HTTP server started by stubs.StandInServer, with one client
 * per util built once in start and shared by every test. The server keeps its state across tests,
 * so each test works on its own users, groups and devices, and none depends on another having run
 * first. Most calls are checked by the status string they return, "OK" or anything else, and then
 * by reading the data back. The error test also expects WSQueryException from failed queries,
 * AxisFault from lookups inside a missing group, and a NO_SUCH_DEVICE status from device calls.
 */
package com.mitebex.integration.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mitebex.integration.util.exceptions.WSQueryException;
import com.mitebex.integration.util.wsobjects.WSCoverageObject;
import com.mitebex.integration.util.wsobjects.WSGroupObject;
import com.mitebex.integration.util.wsobjects.WSTeamObject;
import com.mitebex.integration.util.wsobjects.WSUserObject;
import com.mitebex.integration.util.wsobjects.WSwodObject;
import com.mitebex.integration.util.wsobjects.WSwodRecipientObject;
import com.mitebex.integration.util.wsobjects.WSwodScheduleObject;
import com.mitebex.integration.util.wsobjects.devices.WSTextPagerDeviceObject;
import com.mitebex.integration.util.wsobjects.devices.WSVoiceDeviceObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Every job of the web-service client library through its utils (001's APWSCoverageUtil and 006's
 * APWSUserUtil first on the classpath), against the TelviRo web-service stand-in on a free port.
 */
public class WebServiceJobsTest {

	/**
	 * Company passed to every who's-on-duty query.
	 */
	private static final String COMPANY = "Default Company";
	/**
	 * Kept so that stop can shut down the same server that start opened.
	 */
	private static HttpServer server;
	private static APWSUserUtil users;
	private static APWSGroupUtil groups;
	private static APWSTeamUtil teams;
	private static APWSDeviceUtil devices;
	private static APWSCoverageUtil coverages;
	private static APWSwodUtil wod;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, and the port actually bound is read back from
		// the server's address on the next line.
		server = stubs.StandInServer.start(0);
		String port = String.valueOf(server.getAddress().getPort());
		users = new APWSUserUtil("localhost", port, "wsuser", "secret");
		groups = new APWSGroupUtil("localhost", port, "wsuser", "secret");
		teams = new APWSTeamUtil("localhost", port, "wsuser", "secret");
		devices = new APWSDeviceUtil("localhost", port, "wsuser", "secret");
		coverages = new APWSCoverageUtil("localhost", port, "wsuser", "secret");
		wod = new APWSwodUtil("localhost", port, "wsuser", "secret");
	}

	@AfterClass
	public static void stop() {
		// A delay of zero stops the server at once, without waiting for open exchanges to finish.
		server.stop(0);
	}

	/**
	 * Every group is made with time zone US/Eastern and supervisor companyadmin, which the groups
	 * test reads back; the boolean flags keep the order addGroup expects.
	 */
	private static void addGroup(String name) throws AxisFault {
		assertEquals("OK", groups.addGroup(true, name, name + " group", "US/Eastern", false, false, true, true, "companyadmin"));
	}

	/**
	 * Builds the team object only; callers still have to send it with addTeam. Calling it with no
	 * members gives an empty member array, as the missing-group case does.
	 */
	private static WSTeamObject team(String group, String name, String... members) {
		WSTeamObject team = new WSTeamObject(teams);
		team.setGroup(group);
		team.setName(name);
		teams.setMembersOnTeam(team, members);
		return team;
	}

	/** A weekday 09:00 shift of 8 hours from 01/01/2026. */
	private static WSCoverageObject dayShift(String name, String team) {
		// Saturday and Sunday are turned off, so on a weekend query only a 24x7 coverage is on
		// duty.
		WSCoverageObject coverage = new WSCoverageObject(coverages);
		coverage.setName(name);
		coverage.setRecurringShiftStartTime("09:00");
		coverage.setDurationHours("8");
		coverage.setSaturday(false);
		coverage.setSunday(false);
		coverage.setRecurrenceStartDate("01/01/2026");
		coverage.setTeamName(team);
		return coverage;
	}

	@Test
	public void users() throws Exception {
		assertEquals("OK", users.addUser("Default Site", "companyadmin", "Ann", "Smith", "asmith", "asmith"));
		WSUserObject bob = new WSUserObject(users);
		bob.setTargetName("bjones");
		bob.setFirstName("Bob");
		bob.setLastName("Jones");
		// Both roles are added to the object's own set before it is sent, and the query of bjones
		// further down returns both.
		bob.getRoles().addAll(Arrays.asList("Standard User", "Group Supervisor"));
		assertEquals("OK", users.addUser(bob));
		assertTrue(users.isUserExists("asmith"));

		WSUserObject ann = users.queryUser("asmith");
		assertEquals("Smith", ann.getLastName());
		assertEquals("asmith", ann.getWebLogin());
		// The positional addUser gave companyadmin as the only supervisor, and the user read back
		// holds the single role Standard User.
		assertEquals(Collections.singleton("companyadmin"), ann.getSupervisors());
		assertEquals(Collections.singleton("Standard User"), ann.getRoles());
		assertEquals(new HashSet<String>(Arrays.asList("Standard User", "Group Supervisor")), users.queryUser("bjones").getRoles());

		Set<String> supervisors = new HashSet<String>(Arrays.asList("companyadmin", "bjones"));
		// The null arguments are not checked afterward; only the new first name and the supervisor
		// set are.
		assertEquals("OK", users.updateUser("asmith", null, supervisors, "Anne", null, null));
		assertEquals("Anne", users.queryUser("asmith").getFirstName());
		assertEquals(supervisors, users.queryUser("asmith").getSupervisors());
		// The seven-argument overload renames the target and moves the user to another site, so
		// the old name no longer exists.
		assertEquals("OK", users.updateUser("asmith", "asmith2", "Other Site", null, null, null, null));
		assertFalse(users.isUserExists("asmith"));
		assertEquals("Other Site", users.queryUser("asmith2").getSite());
		// The user is queried again so that the whole object sent back carries the server's
		// current fields plus the one changed last name.
		bob = users.queryUser("bjones");
		bob.setLastName("Jones-Smith");
		assertEquals("OK", users.updateUser(bob));
		assertEquals("Jones-Smith", users.queryUser("bjones").getLastName());

		assertEquals("OK", users.deleteUser("bjones"));
		assertFalse(users.isUserExists("bjones"));

		// a new user starts with passwords of its own, not the fixed defaults
		WSUserObject carl = new WSUserObject(users);
		// A new user object gets passwords different from the class constants, and two new objects
		// get different web passwords.
		assertNotEquals(WSUserObject.WEB_PASSWORD, carl.getWebPassword());
		assertNotEquals(WSUserObject.PHONE_PASSWORD, carl.getPhonePassword());
		assertNotEquals(carl.getWebPassword(), new WSUserObject(users).getWebPassword());
	}

	@Test
	public void groups() throws Exception {
		addGroup("Network");
		assertTrue(groups.isGroupExist("Network"));
		assertFalse(groups.isGroupExist("Storage"));
		WSGroupObject group = groups.queryGroup("Network");
		assertEquals("US/Eastern", group.getTimeZone());
		// The supervisor list holds the single name that addGroup was given.
		assertEquals(Arrays.asList("companyadmin"), group.getSupervisorTargetNames());

		group.setDescription("Core network");
		assertEquals("OK", groups.updateGroup(group));
		assertEquals("Core network", groups.queryGroup("Network").getDescription());
		// The two-string overload renames the group, and the description set just before moves
		// with it.
		assertEquals("OK", groups.updateGroup("Network", "Networks"));
		assertFalse(groups.isGroupExist("Network"));
		assertEquals("Core network", groups.queryGroup("Networks").getDescription());

		assertEquals("OK", groups.deleteGroup("Networks"));
		assertFalse(groups.isGroupExist("Networks"));
	}

	@Test
	public void teams() throws Exception {
		addGroup("Database");
		WSTeamObject dba = team("Database", "DBA", "dba1", "dba2");
		assertEquals("OK", teams.addTeam(dba));
		// The positional form adds a second team to the same group, so deleting DBA later can be
		// checked against a team that remains.
		assertEquals("OK", teams.addTeam("Database", "DBA-night", true, WSTeamObject.TEAM_TYPE_BASIC, "Nights", false));
		// The lower-case lookup still finds DBA, so the server matches team names without regard
		// to case.
		assertTrue(teams.isTeamExist("Database", "dba"));
		assertFalse(teams.isTeamExist("Database", "Backup"));

		dba.setDescription("Day DBAs");
		// The member list is replaced with a single member before the update is sent.
		teams.setMembersOnTeam(dba, new String[] { "dba1" });
		assertEquals("OK", teams.updateTeam(dba));
		assertEquals("OK", teams.deleteTeam("Database", "DBA"));
		assertFalse(teams.isTeamExist("Database", "DBA"));
		assertTrue(teams.isTeamExist("Database", "DBA-night"));
	}

	@Test
	public void devices() throws Exception {
		users.addUser("Default Site", "companyadmin", "Carl", "Davis", "cdavis", "cdavis");
		// The trailing null arguments are accepted by each add call, which still returns OK.
		assertEquals("OK", devices.addEmailDevice("cdavis", "Work Email", "carl@work.example", null, null));
		assertEquals("OK", devices.addTextPagerDevice("cdavis", "Pager", "0042", true, null, null));
		assertEquals("OK", devices.addVoiceDevice("cdavis", "Work Phone", "20", "United Kingdom", "7", "5550100", null, null));

		assertEquals("carl@work.example", devices.queryEmailDevice("cdavis", "Work Email").getAddress());
		WSTextPagerDeviceObject pager = devices.queryTextPagerDevice("cdavis", "Pager");
		assertEquals("0042", pager.getPIN());
		assertTrue(pager.isTwoWay());
		WSVoiceDeviceObject phone = devices.queryVoiceDevice("cdavis", "Work Phone");
		// The voice device was given a country name, yet it reads back a numeric country code, so
		// the code is filled in from that name.
		assertEquals("44", phone.getCountryCode());
		assertEquals("5550100", phone.getNumber());

		phone.setNumber("5550199");
		assertEquals("OK", devices.updateDevice("cdavis", "Work Phone", phone));
		assertEquals("5550199", devices.queryVoiceDevice("cdavis", "Work Phone").getNumber());
		assertTrue(devices.isDeviceExists("cdavis", "Pager"));

		assertEquals("OK", devices.deleteDevice("cdavis", "Pager"));
		// The delete by device identifier and the delete by user and device name remove devices
		// the same way.
		assertEquals("OK", devices.deleteDevice(devices.queryForDeviceIdentifier("cdavis", "Work Email")));
		assertFalse(devices.isDeviceExists("cdavis", "Pager"));
		assertFalse(devices.isDeviceExists("cdavis", "Work Email"));
		assertTrue(devices.isDeviceExists("cdavis", "Work Phone"));
	}

	@Test
	public void coverages() throws Exception {
		addGroup("Backup");
		teams.addTeam(team("Backup", "Backup-team", "bk1"));
		// The long positional form, the coverage-object form and the 24x7 form each return OK for
		// the same group.
		assertEquals("OK", coverages.addCoverage("Backup", "Weekdays", "09:00", "8", "0", false, false, true, true, true,
				true, true, false, "", "WEEKLY", "1", true, "", "01/01/2026"));
		assertEquals("OK", coverages.addCoverage(dayShift("Days", "Backup-team"), "Backup"));
		// With an empty team name, the 24x7 coverage is still created and is named after the group
		// with a -24x7 suffix, as the next checks show.
		assertEquals("OK", coverages.add24x7Coverage("Backup", "", "01/01/2026"));
		// As with teams, coverage names match without regard to case.
		assertTrue(coverages.isCoverageExist("Backup", "weekdays"));
		assertTrue(coverages.isCoverageExist("Backup", "Backup-24x7"));
		assertFalse(coverages.isCoverageExist("Backup", "Nights"));

		assertEquals("OK", coverages.addTeamTo24x7Coverage("Backup", "Backup-team", "01/01/2026"));
		// An update may send the coverage with an empty team name.
		assertEquals("OK", coverages.updateCoverage(dayShift("Days", ""), "Backup"));
		assertEquals("OK", coverages.deleteCoverage("Backup", "Weekdays"));
		assertFalse(coverages.isCoverageExist("Backup", "Weekdays"));
		assertTrue(coverages.isCoverageExist("Backup", "Days"));

		// a coverage reads back as toXML writes it, without holiday and one-time shifts
		OMElement wrapper = coverages.buildElement("return");
		wrapper.addChild(dayShift("Days", "Backup-team").toXML());
		WSCoverageObject parsed = new WSCoverageObject(coverages);
		parsed.parseXML(wrapper);
		assertEquals("Days", parsed.getName());
		assertEquals("Backup-team", parsed.getTeamName());
		assertEquals("09:00", parsed.getRecurringShiftStartTime());
	}

	@Test
	public void whoIsOnDuty() throws Exception {
		// Support gets a 24x7 team of two members and a one-member team on the weekday shift.
		addGroup("Support");
		teams.addTeam(team("Support", "Support-team", "duty1", "duty2"));
		teams.addTeam(team("Support", "Support-day", "duty1"));
		coverages.add24x7Coverage("Support", "Support-team", "01/01/2026");
		coverages.addCoverage(dayShift("Support-days", "Support-day"), "Support");

		// Saturday 10:00 for a day: only the 24x7 coverage is on duty
		WSwodScheduleObject[] saturday = wod.getSchedules(wod.queryWhosOnDuty(COMPANY, "Support", "06/06/2026 10:00:00 AM"));
		assertEquals(1, saturday.length);
		assertEquals("Support-24x7", saturday[0].getName());
		// Both members of the 24x7 team come back as recipients of that schedule.
		assertEquals(2, wod.getRecipients(saturday[0]).length);

		// The range query returns both coverages, so the weekday shift falls inside this range.
		WSwodObject weekend = wod.queryWhosOnDuty(COMPANY, "Support", "06/06/2026 10:00:00 AM", "08/06/2026 10:00:00 AM");
		assertEquals("Support", weekend.getGroupName());
		assertEquals(2, wod.getSchedules(weekend).length);
		for (WSwodScheduleObject schedule : wod.getSchedules(weekend)) {
			// Only the weekday schedule is checked in detail, because it is the one with a single
			// recipient.
			if (schedule.getName().equals("Support-days")) {
				WSwodRecipientObject[] recipients = wod.getRecipients(schedule);
				assertEquals("duty1", recipients[0].getTargetName());
				assertEquals(1, recipients.length);
				assertEquals("Mon, Tue, Wed, Thur, Fri", schedule.getDaysOfWeekString());
				assertEquals("09:00", schedule.getStartTime());
			}
		}
		// Without a date the query uses the server's current time, so the test can only count on
		// the 24x7 schedule being there.
		assertTrue(wod.getSchedules(wod.queryWhosOnDuty(COMPANY, "Support")).length >= 1);
	}

	/** Non-OK statuses, WSQueryException, a missing group raising AxisFault and NO_SUCH_DEVICE. */
	@Test
	public void errorPaths() throws Exception {
		users.addUser("Default Site", "companyadmin", "Dan", "Evans", "devans", "devans");
		// Adding the same user a second time gives a status other than OK rather than an
		// exception.
		assertNotEquals("OK", users.addUser("Default Site", "companyadmin", "Dan", "Evans", "devans", "devans"));
		assertNotEquals("OK", users.deleteUser("nobody"));
		assertNotEquals("OK", groups.deleteGroup("Nowhere"));
		// A team that names a missing group is refused by a status.
		assertNotEquals("OK", teams.addTeam(team("Nowhere", "T")));
		assertNotEquals("OK", coverages.addTeamTo24x7Coverage("Nowhere", "T", "01/01/2026"));
		assertNotEquals("OK", devices.addEmailDevice("nobody", "Work Email", "x@example.com", null, null));
		// Queries of missing items throw WSQueryException rather than returning a status.
		try {
			users.queryUser("nobody");
			fail("queryUser of a missing user");
		} catch (WSQueryException expected) {
		}
		try {
			groups.updateGroup("Nowhere", "Somewhere");
			fail("updateGroup of a missing group");
		} catch (WSQueryException expected) {
		}
		// Unlike isGroupExist, which returns false, these existence checks throw AxisFault when
		// the group itself is missing.
		try {
			teams.isTeamExist("Nowhere", "T");
			fail("isTeamExist in a missing group");
		} catch (AxisFault expected) {
		}
		try {
			coverages.isCoverageExist("Nowhere", "C");
			fail("isCoverageExist in a missing group");
		} catch (AxisFault expected) {
		}
		try {
			wod.queryWhosOnDuty(COMPANY, "Nowhere");
			fail("who's on duty in a missing group");
		} catch (AxisFault expected) {
		}
		// For a missing device these calls return the NO_SUCH_DEVICE constant rather than
		// throwing.
		assertEquals(APWSDeviceUtil.NO_SUCH_DEVICE, devices.queryForDeviceIdentifier("devans", "Pager"));
		assertEquals(APWSDeviceUtil.NO_SUCH_DEVICE, devices.deleteDevice("devans", "Pager"));
		assertEquals(APWSDeviceUtil.NO_SUCH_DEVICE, devices.updateDevice("devans", "Pager", new WSTextPagerDeviceObject(devices)));
	}
}
