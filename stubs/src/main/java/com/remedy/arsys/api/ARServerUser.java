package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: a user's context on an AR server.
 */
public class ARServerUser {

	public ARServerUser(String user, String password, String language, String server) {
	}

	public void clear() {
	}
}
