/*
 * Checks through one helper that isTeamExist finds "Operations-team" in group "Operations" on the
 * live server, with a new APWSTeamUtil built from TelviRoConnectionInfo before the test. An
 * AxisFault becomes an assertion failure carrying the fault's message, action, node and role.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.TelviRoConnectionInfo;

import org.apache.axis2.AxisFault;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Needs the live instance in TelviRoConnectionInfo, with team "Operations-team" in group
 * "Operations". The coverage test attaches that same team to Operations-24x7.
 */
public class APWSTeamUtilTest {

	private static final String URL = TelviRoConnectionInfo.URL;
	private static final String PORT = TelviRoConnectionInfo.PORT;
	private static final String USER = TelviRoConnectionInfo.USER;
	private static final String PASSWORD = TelviRoConnectionInfo.PASSWORD;
		
	private APWSTeamUtil testSubject;

	@Before
	public void setUp() throws Exception {
		testSubject = new APWSTeamUtil(URL,PORT,USER,PASSWORD);

	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testIsTeamExist() {
		presentTeamTestIsTeamExist();
	}
	
	private void presentTeamTestIsTeamExist() {
		try {
			String groupName = "Operations";
			String teamName = "Operations-team";
			boolean result = testSubject.isTeamExist(groupName, teamName);

			// assertTrue is given no message, so a missing team fails with a bare assertion error,
			// while server faults are reported in detail by the catch below.
			Assert.assertTrue(result);
		} catch (AxisFault af) {
			Assert.fail("Caught AxisFault: "+af.getMessage()+
					", FaultAction: "+af.getFaultAction()+
					", FaultNode: "+af.getFaultNode()+
					", FaultRole: "+af.getFaultRole());
		}
	}

}
