/*
 * Runs one synchronization pass for the cell named on the command line, first for users and then
 * for groups, using one bridge. initBridge must be called before each pass because it reloads the
 * data and replaces the working lists. Both results then go into a notification service file,
 * which is posted to the cell.
 */
package com.mitebex.integration.apii;

import com.mitebex.integration.apii.util.TelviRoIIBridge;
import com.mitebex.integration.apii.util.TelviRoIIWSUtil;
import com.mitebex.integration.apii.util.DefaultPropertiesUtil;
import com.mitebex.integration.util.wsobjects.WSObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis2.AxisFault;
import org.apache.log4j.Logger;

public class TelviRoII {

	/**
	 * The bridge compares class names by reference with its own constants, so these literals must
	 * stay identical to those.
	 */
	public static final String TELVIRO_USERS = "TELVIRO_USERS";
	public static final String TELVIRO_GROUPS = "TELVIRO_GROUPS";

	public static void main(String[] args) {

		Logger logger = Logger.getLogger(TelviRoII.class);
		if(args.length < 1) {
			logger.error("Usage: TelviRoII <cellname>");
			return;
		}
		String cellName = args[0];

		List<WSObject> userData = new ArrayList<WSObject>();
		List<WSObject> groupData = new ArrayList<WSObject>();

		DefaultPropertiesUtil props = new DefaultPropertiesUtil();
		props.loadProperties();

		try {
			TelviRoIIWSUtil wsutil = new TelviRoIIWSUtil();
			wsutil.setDefaults(props.getDefaultProps());
			wsutil.initUtil();
			TelviRoIIBridge bridge = new TelviRoIIBridge(wsutil);

			bridge.initBridge(TELVIRO_USERS, cellName);
			// Sync runs if either side has entries, so removals still happen when the query
			// returns nothing.
			if(!bridge.getUserData().isEmpty() || !bridge.getExistingUserData().isEmpty()) {
				bridge.synchronizeUsers();
				bridge.writeExistingUserData();
				userData = bridge.getSynchronizedUsers();
			} else {
				logger.warn("No " + TELVIRO_USERS + " to synchronize at this time. ");
			}

			bridge.initBridge(TELVIRO_GROUPS, cellName);
			if(!bridge.getUserData().isEmpty() || !bridge.getExistingUserData().isEmpty()) {
				bridge.synchronizeUsers();
				bridge.writeExistingUserData();
				groupData = bridge.getSynchronizedUsers();
			} else {
				wsutil.getLogger().warn("No " + TELVIRO_GROUPS + " to synchronize at this time. ");
			}

			// userData stays valid because initBridge replaces the list rather than clearing it. A
			// skipped class adds an empty list.
			bridge.writeNotificationServiceData(userData, groupData);
			bridge.updateNotificationServiceData();

		} catch (AxisFault af) {
			// A failed cell query ends up here before any file is written.
			logger.error(af);
		}
	}
}
