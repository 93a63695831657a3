/*
 * Exercises APWSCoverageUtil against the live server: setUp builds a fresh util from
 * TelviRoConnectionInfo before each test, one test checks that the group's 24x7 coverage is found,
 * and the other sends a team update to that coverage and expects an "OK" status. Any AxisFault is
 * turned into an assertion failure that reports the fault's message, action, node and role.
 */
package com.mitebex.integration.util;

import com.mitebex.integration.TelviRoConnectionInfo;

import org.apache.axis2.AxisFault;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs against the live instance in TelviRoConnectionInfo. Group "Operations" must already hold
 * coverage "Operations-24x7" and team "Operations-team".
 */
public class APWSCoverageUtilTest  {
	private static final String URL = TelviRoConnectionInfo.URL;
	private static final String PORT = TelviRoConnectionInfo.PORT;
	private static final String USER = TelviRoConnectionInfo.USER;
	private static final String PASSWORD = TelviRoConnectionInfo.PASSWORD;

	private APWSCoverageUtil testSubject;

	@Before
	public void setUp() throws Exception {
		testSubject = new APWSCoverageUtil(URL, PORT, USER, PASSWORD);
	}

	@After
	public void tearDown() throws Exception {
	}
	
	@Test
	public void testIsCoverageExist() {
		try {
			String groupName = "Operations";
			String coverageName = "Operations-24x7";

			boolean result = testSubject.isCoverageExist(groupName, coverageName);
			Assert.assertTrue("Expected coverage to exist for: group=" + groupName + " and coverage=" + coverageName,result);
		} catch (AxisFault af) {
			Assert.fail("Caught AxisFault: "+af.getMessage()+
					", FaultAction: "+af.getFaultAction()+
					", FaultNode: "+af.getFaultNode()+
					", FaultRole: "+af.getFaultRole());
		}
	}

	@Test
	public void testAddTeamTo24x7Coverage() {
		try {
			String groupName = "Operations";
			String teamName = "Operations-team";
			// Passed on as given; addTeamTo24x7Coverage derives the target name "Operations-24x7"
			// from groupName, so this test changes the same coverage testIsCoverageExist looks
			// for.
			String coverageStartDate = "01/01/1970";
			String result = testSubject.addTeamTo24x7Coverage(groupName, teamName, coverageStartDate);
			Assert.assertEquals("OK", result);
		} catch (AxisFault af) {
			Assert.fail("Caught AxisFault: "+af.getMessage()+
					", FaultAction: "+af.getFaultAction()+
					", FaultNode: "+af.getFaultNode()+
					", FaultRole: "+af.getFaultRole());
		}
	}

}
