/*
 * Runs the Netcool sync against ObjectServer tables that a bundled SQL script creates on a MariaDB
 * server, and against a fresh local HTTP server for each test. Settings are loaded once from the
 * classpath. Before each test, configure writes a copy with the web service port and ObjectServer
 * password replaced into the classpath root, where the sync code reads it. Each test also clears
 * the static error message of NetcoolSynchronizerImpl and the posts recorded in
 * JavaClient.RECEIVED, because both live across tests.
 */
package com.telviro.ibm.netcool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mitebex.integration.util.APWSCoverageUtil;
import com.mitebex.integration.util.APWSGroupUtil;
import com.mitebex.integration.util.APWSTeamUtil;
import com.mitebex.integration.util.APWSUserUtil;
import com.mitebex.integration.util.APWSwodUtil;
import com.mitebex.integration.util.wsobjects.WSGroupObject;
import com.mitebex.integration.util.wsobjects.WSUserObject;
import com.mitebex.integration.util.wsobjects.WSwodRecipientObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.StandInServer;
import stubs.telviro.JavaClient;

/**
 * Runs the Netcool sync through its start against the ObjectServer tables on MariaDB (loaded from
 * the stand-in SQL file, dropped afterwards) and a stand-in server on a free port, which a copy of
 * TelviRoSyncConfig.properties ahead of the shipped one on the classpath points at.
 */
public class NetcoolSyncTest
{
	/**
	 * The same resource name serves the shipped settings and the copy that overrides them.
	 */
	private static final String CONFIG = "TelviRoSyncConfig.properties";

	private static Properties settings = new Properties();
	private static File configCopy;
	private HttpServer server;

	@BeforeClass
	public static void loadObjectServer() throws Exception
	{
		// These are read before any copy is written, so they are the values configure starts from.
		try (InputStream in = NetcoolSyncTest.class.getClassLoader().getResourceAsStream(CONFIG))
		{
			settings.load(in);
		}
		// The copy goes into the directory that the resource root resolves to, so it is found
		// under the same name.
		configCopy = new File(new File(NetcoolSyncTest.class.getResource("/").toURI()), CONFIG);
		try (InputStream in = NetcoolSyncTest.class.getClassLoader().getResourceAsStream("netcool/objectserver.sql"))
		{
			// The whole script runs as one string, which the allowMultiQueries flag in
			// objectServer permits.
			objectServer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@AfterClass
	public static void dropObjectServer() throws Exception
	{
		configCopy.delete();
		// The copy is deleted and the security and master databases the script created are
		// dropped.
		objectServer("DROP DATABASE security; DROP DATABASE master");
	}

	private static void objectServer(String sql) throws Exception
	{
		// The URL names no database, so statements must qualify tables, such as security.users.
		try (Connection conn = DriverManager.getConnection(settings.getProperty("OMNI_os_method")
				+ settings.getProperty("OMNI_os_host") + ":" + settings.getProperty("OMNI_os_port")
				+ "/?allowMultiQueries=true", settings.getProperty("OMNI_netcool_user"),
				settings.getProperty("OMNI_netcool_password")))
		{
			conn.createStatement().execute(sql);
		}
	}

	/** A fresh stand-in server, the settings copy pointing at it, no failures, nothing received. */
	@Before
	public void startStandIn() throws Exception
	{
		server = StandInServer.start(0);
		// The port is read back from the server started on port 0.
		configure(String.valueOf(server.getAddress().getPort()), settings.getProperty("OMNI_netcool_password"));
		// The error message is static, so a report left by an earlier test would otherwise be
		// posted again.
		NetcoolSynchronizerImpl.setErrorEmailMessage("");
		JavaClient.RECEIVED.clear();
	}

	/** The settings copy with the given web service port and ObjectServer password. */
	private static void configure(String port, String omniPassword) throws Exception
	{
		Properties copy = new Properties();
		copy.putAll(settings);
		copy.setProperty("ap_webservice_port", port);
		// Error reports are posted to /javaclient on the same port, where JavaClient.RECEIVED
		// records them.
		copy.setProperty("ap_java_client_url", "http://127.0.0.1:" + port + "/javaclient");
		copy.setProperty("OMNI_netcool_password", omniPassword);
		try (OutputStream out = new FileOutputStream(configCopy))
		{
			copy.store(out, null);
		}
	}

	@After
	public void stopStandIn()
	{
		server.stop(0);
	}

	private String port()
	{
		return String.valueOf(server.getAddress().getPort());
	}

	private APWSUserUtil users() throws Exception
	{
		return new APWSUserUtil("127.0.0.1", port(), "admin", "admin");
	}

	private APWSGroupUtil groups() throws Exception
	{
		return new APWSGroupUtil("127.0.0.1", port(), "admin", "admin");
	}

	private static String missing(String member)
	{
		// One report line with a leading newline; for carl it reads "\nFailed Synchronizing Group
		// Member: carl. Error response: User does not exist in TelviRo."
		return "\nFailed Synchronizing Group Member: " + member + ". Error response: User does not exist in TelviRo.";
	}

	@Test
	public void firstRunAddsUsersGroupsTeamsAndCoveragesAndReportsTheMissingMember() throws Exception
	{
		NetcoolSync.main(new String[0]);

		WSUserObject ann = users().queryUser("ann");
		assertEquals("Ann", ann.getFirstName());
		assertEquals("Marie Lee", ann.getLastName());
		assertEquals("Default Site", ann.getSite());
		assertEquals("User", users().queryUser("bob").getLastName());
		// carl is a group member but not a user, so he is not created and is reported instead.
		assertFalse(users().isUserExists("carl"));
		assertEquals("Netcool group", groups().queryGroup("Database").getDescription());
		APWSTeamUtil teams = new APWSTeamUtil("127.0.0.1", port(), "admin", "admin");
		APWSCoverageUtil coverages = new APWSCoverageUtil("127.0.0.1", port(), "admin", "admin");
		for (String group : new String[] {"Network Ops", "Database"})
		{
			// Each group gets a team named group plus _Team and a coverage named group plus -24x7.
			assertTrue(teams.isTeamExist(group, group + "_Team"));
			assertTrue(coverages.isCoverageExist(group, group + "-24x7"));
		}
		assertFalse(groups().isGroupExist("Storage"));
		// the team holds only the members that exist in TelviRo, on duty through the 24x7 coverage
		APWSwodUtil wod = new APWSwodUtil("127.0.0.1", port(), "admin", "admin");
		Set<String> onDuty = new TreeSet<String>();
		for (WSwodRecipientObject recipient : wod.getRecipients(wod.getSchedules(
				wod.queryWhosOnDuty("Default Company", "Network Ops"))[0]))
		{
			onDuty.add(recipient.getTargetName());
		}
		assertEquals("[ann, bob]", onDuty.toString());
		assertEquals(1, JavaClient.RECEIVED.size());
		// The report carries the single missing-member line with its leading newline trimmed.
		assertTrue(JavaClient.RECEIVED.get(0).contains("<summary>" + missing("carl").trim() + "</summary>"));
	}

	@Test
	public void secondRunLeavesExistingObjectsAsTheyAre() throws Exception
	{
		NetcoolSync.main(new String[0]);
		users().updateUser("ann", null, null, null, "Changed", null);
		WSGroupObject database = groups().queryGroup("Database");
		database.setDescription("Changed");
		groups().updateGroup(database);
		// The message is reset so that the second run's report holds only its own lines.
		NetcoolSynchronizerImpl.setErrorEmailMessage("");

		NetcoolSync.main(new String[0]);

		assertEquals("Changed", users().queryUser("ann").getLastName());
		assertEquals("Changed", groups().queryGroup("Database").getDescription());
		// RECEIVED is not cleared between runs, so both reports are kept, and they must be
		// identical.
		assertEquals(2, JavaClient.RECEIVED.size());
		assertEquals(JavaClient.RECEIVED.get(0), JavaClient.RECEIVED.get(1));
	}

	@Test
	public void failuresCollectIntoOnePostedReportAndNoneMeansNoPost() throws Exception
	{
		NetcoolSynchronizerImpl sync = new NetcoolSynchronizerImpl();
		// no persons synchronized, so every group member is missing in TelviRo
		sync.processAllGroups();
		// With no persons synchronized there is one line per missing membership, so bob appears
		// twice.
		assertEquals(missing("ann") + missing("bob") + missing("carl") + missing("bob"),
				NetcoolSynchronizerImpl.getErrorEmailMessage());
		sync.sendErrorMessage();
		assertEquals(1, JavaClient.RECEIVED.size());
		String report = JavaClient.RECEIVED.get(0);
		assertTrue(report.contains("<header><method>Add</method><subclass>Action</subclass></header>"));
		// the compact XML output puts a space for each line break
		assertTrue(report.contains("<summary>" + (missing("ann") + missing("bob")).trim().replace('\n', ' ')));
		assertTrue(report.contains("<recipients>netcooladmin</recipients>"));

		// An empty message means nothing is posted, which the unchanged count of one confirms.
		NetcoolSynchronizerImpl.setErrorEmailMessage("");
		sync.sendErrorMessage();
		sync.closeConnection();
		assertEquals(1, JavaClient.RECEIVED.size());
	}

	@Test
	public void personWithoutFullNameGetsTheConfiguredNames() throws Exception
	{
		// dan has a NULL full name; his rows are removed in finally so later tests see the
		// script's data.
		objectServer("INSERT INTO security.users VALUES (4, 'dan', NULL); INSERT INTO master.members VALUES (4, 10)");
		try
		{
			new NetcoolSynchronizerImpl().processAllPersons();
		}
		finally
		{
			objectServer("DELETE FROM security.users WHERE UserID = 4; DELETE FROM master.members WHERE UID = 4");
		}
		// The fallback first and last names from the settings are Netcool and User.
		assertEquals("Netcool User", users().queryUser("dan").getFirstName() + " " + users().queryUser("dan").getLastName());
		assertTrue(users().isUserExists("ann"));
	}

	@Test
	public void failedConnectionsAreHandledAndReported() throws Exception
	{
		// a refused ObjectServer login ends the run without touching TelviRo
		configure(port(), "wrong");
		NetcoolSync.main(new String[0]);
		// A refused ObjectServer login ends the run before any user is added or any report is
		// posted.
		assertFalse(users().isUserExists("ann"));
		assertEquals(0, JavaClient.RECEIVED.size());

		// an unreachable web service fails each group, team and coverage into the report
		ServerSocket closed = new ServerSocket(0);
		// Binding and then closing yields a port where nothing listens.
		closed.close();
		configure(String.valueOf(closed.getLocalPort()), settings.getProperty("OMNI_netcool_password"));
		new NetcoolSynchronizerImpl().processAllGroups();
		String report = NetcoolSynchronizerImpl.getErrorEmailMessage();
		for (String failed : new String[] {"Group: Database", "Team: Database_Team", "Coverage: Database"})
		{
			// Each failure starts on its own line with Failed Synchronizing and the kind and name
			// of the object.
			assertTrue(report, report.contains("\nFailed Synchronizing " + failed));
		}
	}
}
