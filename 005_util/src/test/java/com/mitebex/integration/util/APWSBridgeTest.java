package com.mitebex.integration.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 005's bridge: the host, user name and password overload. No server is needed. */
public class APWSBridgeTest {

	@Test
	public void hostOverloadKeepsPrefixAndMovesEndpoint() throws Exception {
		APWSBridge bridge = new APWSBridge("localhost", "8888");
		bridge.initClientConnection();
		bridge.initClientConnection("otherhost", "wsuser", "secret");

		assertEquals("ap", bridge.getAPNamespace().getPrefix());
		assertEquals("http://otherhost:8888/api/services/TelviRoWebService", bridge.getOptions().getTo().getAddress());
	}
}
