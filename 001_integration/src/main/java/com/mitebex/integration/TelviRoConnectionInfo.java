package com.mitebex.integration;

/**
 * Static holder for information about the Telviro Instance that is connected to.
 *
 */
public class TelviRoConnectionInfo {

	/**
	 * Host of the Telviro instance.
	 */
	public static final String URL="localhost";
	
	/**
	 * Port of the Telviro instance.
	 */
	public static final String PORT="8888";
	
	/**
	 * Username on which to connect.  Username used in unit tests.
	 */
	public static final String USER="apwsu";
	
	/**
	 * Password on which to connect.  Password used in unit tests.
	 */
	public static final String PASSWORD="apwsu";
	
}
