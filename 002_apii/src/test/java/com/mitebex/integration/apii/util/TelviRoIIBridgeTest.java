package com.mitebex.integration.apii.util;

import static org.junit.Assert.assertEquals;

import com.mitebex.integration.apii.wsobjects.TelviRoIIGroup;
import com.mitebex.integration.apii.wsobjects.TelviRoIIUser;
import com.mitebex.integration.util.wsobjects.WSObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * How the bridge reads the last-run file and the cell (stubs/bin/mquery) and sorts current entries
 * into add, update and delete, by TelviRoIIUser/TelviRoIIGroup equality and toString. The util only
 * records what it is sent, so no server is needed. MCELL_HOME, CELL_DATA and PATH come from the pom.
 */
public class TelviRoIIBridgeTest {

	public static final String USER_SLOTS = "User_ID,First_Name,Last_Name,Email,Area_Code,Phone_Number";
	public static final String GROUP_SLOTS = "Name,Description,Update_Members,Members";

	/** Records each list it is sent and reports every entry as done. */
	static class RecordingUtil extends TelviRoIIWSUtil {
		List<WSObject> added, updated, deleted;

		public List<WSObject> addUser(List<WSObject> details) { return added = details; }
		public List<WSObject> updateUser(List<WSObject> details) { return updated = details; }
		public List<WSObject> deleteUser(List<WSObject> details) { return deleted = details; }
		public List<WSObject> addGroup(List<WSObject> details) { return added = details; }
		public List<WSObject> updateGroup(List<WSObject> details) { return updated = details; }
		public List<WSObject> deleteGroup(List<WSObject> details) { return deleted = details; }
	}

	/** A record of the cell data file read by mquery: class line, Slot=value lines, blank line. */
	public static String cellRecord(String dataClass, String slots, String... values) {
		StringBuilder sb = new StringBuilder(dataClass + "\n");
		String[] names = slots.split(",");
		for (int i = 0; i < names.length; i++) {
			sb.append(names[i]).append('=').append(values[i]).append('\n');
		}
		return sb.append('\n').toString();
	}

	/** A record as the last-run file holds it: class line, then one line per value. */
	public static String lastRunRecord(String dataClass, String... values) {
		return dataClass + "\n" + String.join("\n", values) + "\n";
	}

	public static File logFile(String cell, String name) {
		return new File(System.getenv("MCELL_HOME") + "/APII/log/" + cell + "/" + name);
	}

	public static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}

	public static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	static List<String> names(List<WSObject> objects) {
		List<String> names = new ArrayList<String>();
		for (WSObject o : objects) {
			names.add(o instanceof TelviRoIIUser ? ((TelviRoIIUser) o).getTargetName() : ((TelviRoIIGroup) o).getName());
		}
		return names;
	}

	@Test
	public void usersAreSortedAgainstTheLastRunAndWrittenBack() throws Exception {
		String u = TelviRoIIBridge.TELVIRO_USERS;
		write(new File(System.getenv("CELL_DATA"), "sortu.txt"),
				cellRecord(u, USER_SLOTS, "amy", "Amy", "Adams", "amy@x.org", "555", "1")
				+ cellRecord(u, USER_SLOTS, "bob", "Bob", "Baker", "", "555", "2")
				+ cellRecord(u, USER_SLOTS, "dan", "Dan", "Dean", "dan@x.org", "555", "4"));
		File lastRun = logFile("sortu", "available_targets_TELVIRO_USERS_lastrun");
		write(lastRun, lastRunRecord(u, "amy", "Amy", "Adams", "amy@x.org", "555", "1")
				+ lastRunRecord(u, "bob", "Bob", "Brown", "", "555", "2")
				+ lastRunRecord(u, "cat", "Cat", "Cole", "cat@x.org", "555", "3"));

		RecordingUtil util = new RecordingUtil();
		TelviRoIIBridge bridge = new TelviRoIIBridge(util);
		bridge.initBridge(u, "sortu");
		bridge.synchronizeUsers();

		// bob matches by name but not by toString: an update carrying the cell's last name.
		assertEquals(List.of("dan"), names(util.added));
		assertEquals(List.of("bob"), names(util.updated));
		assertEquals("Baker", ((TelviRoIIUser) util.updated.get(0)).getLastName());
		assertEquals(List.of("cat"), names(util.deleted));
		assertEquals(List.of("amy", "dan", "bob"), names(bridge.getSynchronizedUsers()));

		bridge.writeExistingUserData();
		assertEquals(lastRunRecord(u, "amy", "Amy", "Adams", "amy@x.org", "555", "1")
				+ lastRunRecord(u, "dan", "Dan", "Dean", "dan@x.org", "555", "4")
				+ lastRunRecord(u, "bob", "Bob", "Baker", "", "555", "2"), read(lastRun));
	}

	@Test
	public void groupsAreAllAddedWithoutALastRunAndComparedByMembersAfter() throws Exception {
		String g = TelviRoIIBridge.TELVIRO_GROUP;
		File cell = new File(System.getenv("CELL_DATA"), "sortg.txt");
		write(cell, cellRecord(g, GROUP_SLOTS, "Ops", "Operations", "true", "amy, bob")
				+ cellRecord(g, GROUP_SLOTS, "DBA", "Databases", "false", ""));
		File lastRun = logFile("sortg", "available_targets_TELVIRO_GROUPS_lastrun");
		lastRun.delete();

		// No last-run file: every current entry is added, and the file is written with the groups,
		// members trimmed and comma separated.
		RecordingUtil util = new RecordingUtil();
		TelviRoIIBridge bridge = new TelviRoIIBridge(util);
		bridge.initBridge(g, "sortg");
		bridge.synchronizeUsers();
		assertEquals(List.of("Ops", "DBA"), names(util.added));
		assertEquals(List.of("Ops", "DBA"), names(bridge.getSynchronizedUsers()));
		bridge.writeExistingUserData();
		assertEquals(lastRunRecord(g, "Ops", "Operations", "true", "amy,bob")
				+ lastRunRecord(g, "DBA", "Databases", "false", ""), read(lastRun));

		// A changed member list is an update; an unchanged group is kept as synchronized.
		write(cell, cellRecord(g, GROUP_SLOTS, "Ops", "Operations", "true", "amy")
				+ cellRecord(g, GROUP_SLOTS, "DBA", "Databases", "false", ""));
		util = new RecordingUtil();
		bridge = new TelviRoIIBridge(util);
		bridge.initBridge(g, "sortg");
		bridge.synchronizeUsers();
		assertEquals(List.of("Ops"), names(util.updated));
		assertEquals(null, util.added);
		assertEquals(null, util.deleted);
		assertEquals(List.of("DBA", "Ops"), names(bridge.getSynchronizedUsers()));
	}

	@Test
	public void printsAUserWithoutDevicesOnSixLines() {
		TelviRoIIUser user = new TelviRoIIUser(null);
		user.setTargetName("amy");
		assertEquals("amy\n\n\n\n\n\n", user.toString());
	}
}
