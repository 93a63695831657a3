/*
 * Checks the four-argument APWSGroupUtil constructor twice in one test: first it must throw
 * AxisFault when the host is "unreachable", then it must succeed against localhost on port 8888.
 * Because both checks share one test method, a failure in the first stops the second from running.
 */
package com.mitebex.integration.util;

import org.apache.axis2.AxisFault;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class APWSGroupUtilTest {

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testAPWSGroupUtilStringStringStringString() {
		unreachableTestAPWSGroupUtilStringStringStringString();
		reachableTestAPWSGroupUtilStringStringStringString();
	}
	
	private void unreachableTestAPWSGroupUtilStringStringStringString() {
		try {
			// Reaching the next line means no AxisFault was thrown, which fails the test.
			new APWSGroupUtil("unreachable", "8888", "user", "password");
			Assert.fail("AxisFault should have been thrown, the location " +
					"'unreachable' as trying to be reached");
		} catch (AxisFault af) {
			Assert.assertNotNull(af);
		}
	}

	private void reachableTestAPWSGroupUtilStringStringStringString() {
		try {
			// The user is given as "APWSU", while TelviRoConnectionInfo uses "apwsu".
			APWSGroupUtil groupUtil = new APWSGroupUtil("localhost", "8888",
					"APWSU", "apwsu");
			Assert.assertNotNull(groupUtil);
		} catch (AxisFault af) {
			Assert.fail("AxisFault should NOT have been thrown here the " +
					"address, port, user and password are correct");
		}
	}

}
