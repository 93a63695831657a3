/*
 * Runs TelviRoII.main for a named cell against a server from stubs.StandInServer, then checks the
 * users, groups, devices and coverages it left in the web service and the files it wrote for that
 * cell. startStandIn copies the settings file under MCELL_HOME with the server's port, so each run
 * reaches that server. Each test writes the cell's data under CELL_DATA, may seed a last-run file,
 * runs, and then compares results with records built by the TelviRoIIBridgeTest helpers. Each test
 * uses its own cell name, and reset clears that cell's log files first, so the tests do not see
 * each other's files.
 */
package com.mitebex.integration.apii;

import static com.mitebex.integration.apii.util.TelviRoIIBridgeTest.GROUP_SLOTS;
import static com.mitebex.integration.apii.util.TelviRoIIBridgeTest.USER_SLOTS;
import static com.mitebex.integration.apii.util.TelviRoIIBridgeTest.cellRecord;
import static com.mitebex.integration.apii.util.TelviRoIIBridgeTest.lastRunRecord;
import static com.mitebex.integration.apii.util.TelviRoIIBridgeTest.logFile;
import static com.mitebex.integration.apii.util.TelviRoIIBridgeTest.read;
import static com.mitebex.integration.apii.util.TelviRoIIBridgeTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mitebex.integration.apii.util.TelviRoIIBridge;
import com.mitebex.integration.util.APWSCoverageUtil;
import com.mitebex.integration.util.APWSDeviceUtil;
import com.mitebex.integration.util.APWSGroupUtil;
import com.mitebex.integration.util.APWSTeamUtil;
import com.mitebex.integration.util.APWSUserUtil;
import com.mitebex.integration.util.APWSwodUtil;
import com.mitebex.integration.util.wsobjects.WSUserObject;
import com.mitebex.integration.util.wsobjects.WSwodRecipientObject;
import com.mitebex.integration.util.wsobjects.WSwodScheduleObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * TelviRoII runs against the TelviRo stand-in on a free port, with mquery and mposter from
 * stubs/bin; MCELL_HOME (target/mcell) gets the shipped settings with that port.
 */
public class TelviRoIITest {

	/**
	 * The data class names written as the first line of each user or group record.
	 */
	static final String U = TelviRoIIBridge.TELVIRO_USERS;
	static final String G = TelviRoIIBridge.TELVIRO_GROUP;
	static HttpServer server;
	/**
	 * Read by onDuty and the util clients, so every check queries the same server the run used.
	 */
	static String port;

	@BeforeClass
	public static void startStandIn() throws Exception {
		server = stubs.StandInServer.start(0);
		port = String.valueOf(server.getAddress().getPort());
		// The settings are read relative to the working directory and written under MCELL_HOME,
		// where the run reads them.
		String settings = new String(Files.readAllBytes(Paths.get("APII/assets/config/default_values.properties")));
		// Only the first webservicePort=digits entry is replaced; without one, the file is copied
		// as it is.
		write(new File(System.getenv("MCELL_HOME"), "APII/assets/config/default_values.properties"),
				settings.replaceFirst("webservicePort=\\d+", "webservicePort=" + port));
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop(0);
	}

	/** Removes the cell's log files, as a first run finds them. */
	static void reset(String cell) throws Exception {
		// These three files are what a run reads back or writes for a cell, so deleting them makes
		// the run behave as a first run.
		for (String name : new String[] { "available_targets_TELVIRO_USERS_lastrun", "available_targets_TELVIRO_GROUPS_lastrun", "im_notification_service.baroc" }) {
			logFile(cell, name).delete();
		}
	}

	/** Writes the cell's data and runs TelviRoII for the cell. */
	static void run(String cell, String data) throws Exception {
		write(new File(System.getenv("CELL_DATA"), cell + ".txt"), data);
		// main runs in the same JVM with the cell name as its only argument.
		TelviRoII.main(new String[] { cell });
	}

	/** The notification service file listing the given targets in both services. */
	static String services(String targets) {
		// Both service blocks end with the same target list, then "];", a newline and END, and the
		// two blocks are joined by a newline.
		return TelviRoIIBridge.NOTIFICATION_SERVICE_TEXT + targets + "];\nEND\n" + TelviRoIIBridge.FYI_NOTIFICATION_SERVICE_TEXT + targets + "];\nEND";
	}

	/** Target names the stand-in reports on duty for the group, from its coverages and teams. */
	static Set<String> onDuty(String group) throws Exception {
		APWSwodUtil wod = new APWSwodUtil("127.0.0.1", port, "admin", "admin");
		// A TreeSet drops a name that appears in several schedules and compares with Set.of
		// whatever the order.
		Set<String> names = new TreeSet<String>();
		for (WSwodScheduleObject schedule : wod.getSchedules(wod.queryWhosOnDuty("Default Company", group))) {
			for (WSwodRecipientObject recipient : wod.getRecipients(schedule)) {
				names.add(recipient.getTargetName());
			}
		}
		return names;
	}

	@Test
	public void firstRunAddsUsersAndGroupsAndWritesTheFiles() throws Exception {
		reset("first");
		// Two users, one of them without an email, and two groups, one holding both users.
		run("first", cellRecord(U, USER_SLOTS, "ann", "Ann", "Arch", "ann@x.org", "555", "1000")
				+ cellRecord(U, USER_SLOTS, "ben", "Ben", "Bell", "", "556", "2000")
				+ cellRecord(G, GROUP_SLOTS, "Alpha", "Alpha desk", "true", "ann,ben")
				+ cellRecord(G, GROUP_SLOTS, "Beta", "Beta desk", "true", "ben"));

		APWSUserUtil users = new APWSUserUtil("127.0.0.1", port, "admin", "admin");
		WSUserObject ann = users.queryUser("ann");
		assertEquals("Arch", ann.getLastName());
		// These role, supervisor, site and time zone values come from the run, since the cell data
		// gives none of them.
		assertTrue(ann.getRoles().contains("Standard User"));
		assertTrue(ann.getSupervisors().contains("admin"));
		assertEquals("Default Site", ann.getSite());
		assertEquals("US/Eastern", ann.getTimeZone());
		APWSDeviceUtil devices = new APWSDeviceUtil("127.0.0.1", port, "admin", "admin");
		assertEquals("ann@x.org", devices.queryEmailDevice("ann", "Work Email").getAddress());
		assertEquals("2000", devices.queryVoiceDevice("ben", "Work Phone").getNumber());
		// An empty email in the cell data leaves that user without a Work Email device.
		assertFalse(devices.isDeviceExists("ben", "Work Email"));
		assertTrue(new APWSGroupUtil("127.0.0.1", port, "admin", "admin").isGroupExist("Beta"));
		// Each group gets a team named after it plus " team" and a 24x7 coverage, and both members
		// are on duty.
		assertTrue(new APWSTeamUtil("127.0.0.1", port, "admin", "admin").isTeamExist("Alpha", "Alpha team"));
		assertTrue(new APWSCoverageUtil("127.0.0.1", port, "admin", "admin").isCoverageExist("Alpha", "Alpha-24x7"));
		assertEquals(Set.of("ann", "ben"), onDuty("Alpha"));

		assertEquals(lastRunRecord(U, "ann", "Ann", "Arch", "ann@x.org", "555", "1000")
				+ lastRunRecord(U, "ben", "Ben", "Bell", "", "556", "2000"), read(logFile("first", "available_targets_TELVIRO_USERS_lastrun")));
		assertEquals(lastRunRecord(G, "Alpha", "Alpha desk", "true", "ann,ben")
				+ lastRunRecord(G, "Beta", "Beta desk", "true", "ben"), read(logFile("first", "available_targets_TELVIRO_GROUPS_lastrun")));
		String baroc = read(logFile("first", "im_notification_service.baroc"));
		// Users come before groups, and each target is followed by a comma.
		assertEquals(services("ann,ben,Alpha,Beta,"), baroc);
		assertEquals(baroc, read(new File(System.getenv("CELL_DATA"), "first.posted")));
	}

	@Test
	public void secondRunUpdatesAndDeletes() throws Exception {
		String cal = cellRecord(U, USER_SLOTS, "cal", "Cal", "Cook", "cal@x.org", "555", "3000");
		String dee = cellRecord(U, USER_SLOTS, "dee", "Dee", "Dunn", "dee@x.org", "555", "4000");
		String gamma = cellRecord(G, GROUP_SLOTS, "Gamma", "Gamma desk", "true", "dee");
		reset("second");
		// The first run adds three users; the second drops one user, changes one last name and
		// removes a member from Delta.
		run("second", cal + dee + cellRecord(U, USER_SLOTS, "eve", "Eve", "Eden", "", "555", "5000")
				+ cellRecord(G, GROUP_SLOTS, "Delta", "Delta desk", "true", "cal,dee") + gamma);
		run("second", cal.replace("Cook", "Crane") + dee
				+ cellRecord(G, GROUP_SLOTS, "Delta", "Delta desk", "true", "cal") + gamma);

		APWSUserUtil users = new APWSUserUtil("127.0.0.1", port, "admin", "admin");
		assertEquals("Crane", users.queryUser("cal").getLastName());
		assertFalse(users.isUserExists("eve"));
		assertEquals(Set.of("cal"), onDuty("Delta"));
		// The unchanged user comes first and the updated one after it, the same order the bridge
		// test shows for synchronized entries.
		assertEquals(lastRunRecord(U, "dee", "Dee", "Dunn", "dee@x.org", "555", "4000")
				+ lastRunRecord(U, "cal", "Cal", "Crane", "cal@x.org", "555", "3000"), read(logFile("second", "available_targets_TELVIRO_USERS_lastrun")));
		assertEquals(lastRunRecord(G, "Gamma", "Gamma desk", "true", "dee")
				+ lastRunRecord(G, "Delta", "Delta desk", "true", "cal"), read(logFile("second", "available_targets_TELVIRO_GROUPS_lastrun")));
		assertEquals(services("dee,cal,Gamma,Delta,"), read(logFile("second", "im_notification_service.baroc")));
	}

	@Test
	public void refusedUpdateKeepsItsLastRunVersion() throws Exception {
		// The last run holds a user the service does not know, so its update is refused.
		String old = lastRunRecord(U, "gil", "Gil", "Gray", "gil@x.org", "555", "6000");
		reset("refused");
		write(logFile("refused", "available_targets_TELVIRO_USERS_lastrun"), old);
		// Only the last name differs from the seeded record, so the run sends an update, and the
		// service refuses it.
		run("refused", cellRecord(U, USER_SLOTS, "gil", "Gil", "Green", "gil@x.org", "555", "6000"));

		// The refused update leaves the seeded last-run record unchanged, yet the user is still
		// listed in the service file.
		assertEquals(old, read(logFile("refused", "available_targets_TELVIRO_USERS_lastrun")));
		assertEquals(services("gil,"), read(logFile("refused", "im_notification_service.baroc")));
	}

	@Test
	public void cellThatCannotBeQueriedKeepsTheLastRun() throws Exception {
		String old = lastRunRecord(U, "hal", "Hal", "Hill", "hal@x.org", "555", "7000");
		reset("unqueried");
		write(logFile("unqueried", "available_targets_TELVIRO_USERS_lastrun"), old);
		// a run whose PATH has no mquery
		ProcessBuilder java = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), TelviRoII.class.getName(), "unqueried");
		// A PATH of system folders only keeps the cell query command out of reach.
		java.environment().put("PATH", "/usr/bin:/bin");
		// The run still exits with status 0; its output is dropped so it does not mix into the
		// test's own.
		assertEquals(0, java.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor());

		// A failed query leaves the last-run file as it was.
		assertEquals(old, read(logFile("unqueried", "available_targets_TELVIRO_USERS_lastrun")));
	}
}
