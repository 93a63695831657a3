/*
 * Seeds an AR server with a configuration, two support groups, three group associations and one
 * include filter through APSDBridge.createForm, then reads them back and logs what the bridge
 * reports. The reads depend on the writes before them: the configuration lookup, the group lookups
 * and syncMembershipOnUser all query entries this run created, so the create block must stay
 * first.
 */
package com.mitebex.integration.remedy.examples;

import java.util.Arrays;

import org.apache.log4j.Logger;

import com.mitebex.integration.remedy.APSDBridge;
import com.mitebex.integration.remedy.forms.ConfigurationForm;
import com.mitebex.integration.remedy.forms.GroupAssociationForm;
import com.mitebex.integration.remedy.forms.GroupIncludesExcludesForm;
import com.mitebex.integration.remedy.forms.MembershipModificationForm;
import com.mitebex.integration.remedy.forms.SupportGroupForm;
import com.remedy.arsys.api.Entry;

/**
 * Example of the Remedy bridge: fills an AR server with a Default configuration, two support
 * groups with their members and a group include list, then reads the configuration (an unknown
 * name falls back to Default), looks the groups up and syncs one user's memberships into
 * membership modification records.
 * <p>
 * Usage: RemedyBridgeExample [arserver] (default localhost)
 */
public class RemedyBridgeExample {

	private static Logger logger = Logger.getLogger(RemedyBridgeExample.class);

	public static void main(String[] args) throws Exception {
		// The third argument is the AR server name, taken from the command line or localhost; the
		// same bridge instance serves every create and query below.
		APSDBridge bridge = new APSDBridge("Demo", "Demo", args.length > 0 ? args[0] : "localhost");

		ConfigurationForm config = new ConfigurationForm();
		// The configuration is stored under the Default name on purpose: APSDBridgeTest shows
		// getConfiguration returns null when no Default exists, so without this entry the lookup
		// of "Night" would fail on get.
		config.put(ConfigurationForm.CONFIGURATION_NAME, ConfigurationForm.DEFAULT_CONFIGURATION_NAME);
		config.put(ConfigurationForm.DEFAULT_TIME_ZONE, "GMT");
		bridge.createForm(config);
		// Each row is id then name; the name is reused for shouldSyncGroup, which filters by group
		// name, not by id.
		String[][] groups = {{"SGP000001", "Service Desk"}, {"SGP000002", "Network"}};
		for (String[] g : groups) {
			SupportGroupForm group = new SupportGroupForm();
			group.put(SupportGroupForm.SUPPORT_GROUP_ID, g[0]);
			group.put(SupportGroupForm.SUPPORT_GROUP_NAME, g[1]);
			bridge.createForm(group);
		}
		// asmith belongs to both groups, so the later membership sync has two associations to
		// weigh against the include filter.
		String[][] members = {{"jdoe", "SGP000001", "John Doe"}, {"asmith", "SGP000001", "Ann Smith"},
				{"asmith", "SGP000002", "Ann Smith"}};
		for (String[] m : members) {
			GroupAssociationForm assoc = new GroupAssociationForm();
			assoc.put(GroupAssociationForm.LOGIN_ID, m[0]);
			assoc.put(GroupAssociationForm.SUPPORT_GROUP_ID, m[1]);
			assoc.put(GroupAssociationForm.FULL_NAME, m[2]);
			bridge.createForm(assoc);
		}
		GroupIncludesExcludesForm include = new GroupIncludesExcludesForm();
		include.put(GroupIncludesExcludesForm.CLASS, GroupIncludesExcludesForm.INCLUDE);
		include.put(GroupIncludesExcludesForm.SUPPORT_GROUP_NAME, "Service Desk");
		bridge.createForm(include);

		logger.info("Configuration \"Night\" time zone: "
				+ bridge.getConfiguration("Night").get(ConfigurationForm.DEFAULT_TIME_ZONE));
		for (String[] g : groups) {
			logger.info("Group " + g[0] + " is " + bridge.lookUpGroupName(g[0]) + ", members "
					+ Arrays.toString(bridge.getGroupMembers(g[0])) + ", sync " + bridge.shouldSyncGroup(g[1]));
		}
		bridge.syncMembershipOnUser("asmith");
		// The qualifier is written in AR query syntax, field label in single quotes and value in
		// double quotes.
		Entry[] records = bridge.listEntries(MembershipModificationForm.FORM_NAME,
				bridge.buildQualifier(MembershipModificationForm.FORM_NAME, "('Login ID' = \"asmith\")"));
		logger.info("Membership records for asmith: " + records.length);
		// The value is passed already quoted because it is inserted into the qualification as a
		// literal.
		if (bridge.populateEntriesWithRequest(MembershipModificationForm.FORM_NAME, MembershipModificationForm.LOGIN_ID,
				"\"asmith\"") == APSDBridge.REQUEST_FOUND) {
			MembershipModificationForm mod = new MembershipModificationForm();
			// toJavaForm fills the form from the entry located by the populateEntriesWithRequest
			// call just above, so it runs only after that call reported REQUEST_FOUND.
			bridge.toJavaForm(mod);
			logger.info("First record: " + mod.get(MembershipModificationForm.FULL_NAME) + " ("
					+ mod.get(MembershipModificationForm.LOGIN_ID) + ") in " + mod.get(MembershipModificationForm.SUPPORT_GROUP_ID)
					+ ", " + mod.get(MembershipModificationForm.TELVIRO_RESPONSE));
		}
	}
}
