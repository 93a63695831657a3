/*
 * Exercises APSDBridge against an AR server, one test per job: configuration lookup, include and
 * exclude filters, generation of modification forms, block reads, populate then store, entry
 * listing, action logs, membership sync and group lookups. setUp gives each test a fresh bridge on
 * a new server name, so entries one test creates are never seen by another. Helpers fill a form
 * from name and value pairs and create it, and most tests build their data with them before
 * asserting what the bridge reads back.
 */
package com.mitebex.integration.remedy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

import com.mitebex.integration.remedy.forms.ConfigurationForm;
import com.mitebex.integration.remedy.forms.GroupAssociationForm;
import com.mitebex.integration.remedy.forms.GroupIncludesExcludesForm;
import com.mitebex.integration.remedy.forms.GroupModActionLog;
import com.mitebex.integration.remedy.forms.GroupModificationForm;
import com.mitebex.integration.remedy.forms.MembershipModActionLog;
import com.mitebex.integration.remedy.forms.MembershipModificationForm;
import com.mitebex.integration.remedy.forms.PeopleForm;
import com.mitebex.integration.remedy.forms.RemedyForm;
import com.mitebex.integration.remedy.forms.SupportGroupForm;
import com.mitebex.integration.remedy.forms.UserIncludesExcludesForm;
import com.mitebex.integration.remedy.forms.UserModActionLog;
import com.mitebex.integration.remedy.forms.UserModificationForm;
import com.remedy.arsys.api.ARException;
import com.remedy.arsys.api.Entry;
import com.remedy.arsys.api.EntryItem;
import com.remedy.arsys.api.FieldID;
import com.remedy.arsys.api.Value;

/**
 * The jobs of APSDBridge against the AR System stand-in, each test on a server of its own.
 */
public class APSDBridgeTest {

	/**
	 * Shorthand for the association form name used in qualifiers and listEntries calls.
	 */
	private static final String ASSOC = GroupAssociationForm.FORM_NAME;

	/**
	 * Counts setUp calls; the pre-increment gives apsd-test-1, apsd-test-2 and so on, one server
	 * name per test.
	 */
	private static int servers;

	private APSDBridge bridge;

	@Before
	public void setUp() {
		bridge = new APSDBridge("Test", "Test", "apsd-test-" + (++servers));
	}

	/** Puts the name, value pairs into the form and creates it as an entry. */
	private void create(RemedyForm form, String... pairs) throws ARException {
		// Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
		// the missing value.
		for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
		bridge.createForm(form);
	}

	private void group(String id, String name) throws ARException {
		create(new SupportGroupForm(), SupportGroupForm.SUPPORT_GROUP_ID, id, SupportGroupForm.SUPPORT_GROUP_NAME, name);
	}

	/**
	 * The person id is derived from the login, so u1 gets PPL-u1, which the membership sync test
	 * checks was copied.
	 */
	private void member(String login, String groupID) throws ARException {
		create(new GroupAssociationForm(), GroupAssociationForm.LOGIN_ID, login, GroupAssociationForm.SUPPORT_GROUP_ID, groupID,
				GroupAssociationForm.PERSON_ID, "PPL-" + login);
	}

	@Test
	public void configurationByQuotedNameFallsBackToDefault() throws Exception {
		// Without a Default entry even an unknown name yields null, so the fallback needs Default
		// to exist.
		assertNull(bridge.getConfiguration("Night"));
		create(new ConfigurationForm(), ConfigurationForm.CONFIGURATION_NAME, "Default", ConfigurationForm.SERVER, "d");
		create(new ConfigurationForm(), ConfigurationForm.CONFIGURATION_NAME, "Night \"Shift\"", ConfigurationForm.SERVER, "n");
		// A name holding double quotes is still matched exactly, giving n, while "Night" matches
		// nothing and falls back to Default, giving d.
		assertEquals("n", bridge.getConfiguration("Night \"Shift\"").get(ConfigurationForm.SERVER));
		assertEquals("d", bridge.getConfiguration("Night").get(ConfigurationForm.SERVER));
	}

	@Test
	public void filtersExclusionWinsAndEmptyListImposesNothing() throws Exception {
		// With no filter entries at all, every group and user is synced.
		assertTrue(bridge.shouldSyncGroup("A"));
		assertTrue(bridge.shouldSyncUser("u1"));
		// Class 0 is used as exclude and 1 as include: A is in both, B only included, C in
		// neither. Each row also creates the matching user filter.
		for (String[] f : new String[][] {{"0", "A"}, {"1", "A"}, {"1", "B"}}) {
			create(new GroupIncludesExcludesForm(), GroupIncludesExcludesForm.CLASS, f[0], GroupIncludesExcludesForm.SUPPORT_GROUP_NAME, f[1]);
			create(new UserIncludesExcludesForm(), UserIncludesExcludesForm.CLASS, f[0], UserIncludesExcludesForm.REMEDY_LOGIN_NAME, f[1]);
		}
		// A is false because exclusion wins over inclusion; C is false because a non-empty include
		// list leaves out anything not on it; B passes.
		assertFalse(bridge.shouldSyncGroup("A"));
		assertTrue(bridge.shouldSyncGroup("B"));
		assertFalse(bridge.shouldSyncGroup("C"));
		assertFalse(bridge.shouldSyncUser("A"));
		assertTrue(bridge.shouldSyncUser("B"));
		assertFalse(bridge.shouldSyncUser("C"));
	}

	@Test
	public void groupAndUserModFormsCopyTheirSource() {
		SupportGroupForm group = new SupportGroupForm();
		group.put(SupportGroupForm.SUPPORT_GROUP_NAME, "Net");
		GroupModificationForm g = bridge.generateGroupModForm(group);
		assertEquals("Net", g.get(GroupModificationForm.SUPPORT_GROUP_NAME));
		// The short description is set to the action constant, not copied from the group.
		assertEquals(GroupModificationForm.GROUP_MOD_ACTION, g.get(GroupModificationForm.SHORT_DESCRIPTION));
		PeopleForm people = new PeopleForm();
		people.put(PeopleForm.REMEDY_LOGIN_ID, "u1");
		people.put(PeopleForm.PROFILE_STATUS, "Offline");
		UserModificationForm u = bridge.generateUserModForm(people);
		assertEquals("u1", u.get(UserModificationForm.REMEDY_LOGIN_ID));
		assertEquals("Offline", u.get(UserModificationForm.PROFILE_STATUS));
	}

	@Test
	public void membershipModFormCopiesTheGroupsFirstAssociation() throws Exception {
		SupportGroupForm group = new SupportGroupForm();
		group.put(SupportGroupForm.SUPPORT_GROUP_ID, "SGP1");
		// A group without associations yields null instead of an empty form.
		assertNull(bridge.generateMembershipModForm(group));
		member("u1", "SGP1");
		member("u2", "SGP1");
		MembershipModificationForm mod = bridge.generateMembershipModForm(group);
		// With u1 and u2 both in SGP1, the form copies u1, whose association was created first.
		assertEquals("u1", mod.get(MembershipModificationForm.LOGIN_ID));
		assertEquals("SGP1", mod.get(MembershipModificationForm.SUPPORT_GROUP_ID));
		assertEquals(MembershipModificationForm.MEM_MOD_ACTION, mod.get(MembershipModificationForm.SHORT_DESCRIPTION));
	}

	@Test
	public void blocksReadAssociationsPeopleAndGroupsUntilFreed() throws Exception {
		member("u1", "SGP1");
		member("u2", "SGP1");
		member("u1", "SGP2");
		// Block size 1 over u1's two associations: index 0 is SGP1, 1 is SGP2, 2 is past the end
		// and gives an empty array, not an error.
		int block = bridge.initGetBlock(new GroupAssociationForm(),
				bridge.buildQualifier(ASSOC, "('Login ID' = \"u1\")"), 1, 0, 0, 0);
		assertEquals("SGP1", bridge.getAssociations(block, 0)[0].get(GroupAssociationForm.SUPPORT_GROUP_ID));
		assertEquals("SGP2", bridge.getAssociations(block, 1)[0].get(GroupAssociationForm.SUPPORT_GROUP_ID));
		assertEquals(0, bridge.getAssociations(block, 2).length);
		bridge.freeBlock(block);
		// Reading through a freed block handle must raise ARException.
		try {
			bridge.getAssociations(block, 0);
			fail("a freed block was read");
		} catch (ARException expected) {
		}
		create(new PeopleForm(), PeopleForm.REMEDY_LOGIN_ID, "u1");
		group("SGP1", "Desk");
		// An empty qualifier matches every entry of the form.
		block = bridge.initGetBlock(new PeopleForm(), bridge.buildQualifier(PeopleForm.FORM_NAME, ""), 10, 0, 0, 0);
		assertEquals("u1", bridge.getPeople(block, 0)[0].get(PeopleForm.REMEDY_LOGIN_ID));
		bridge.freeBlock(block);
		block = bridge.initGetBlock(new SupportGroupForm(), bridge.buildQualifier(SupportGroupForm.FORM_NAME, ""), 10, 0, 0, 0);
		assertEquals("Desk", bridge.getSupportGroups(block, 0)[0].get(SupportGroupForm.SUPPORT_GROUP_NAME));
		bridge.freeBlock(block);
	}

	@Test
	public void populateEntriesThenToJavaFormAndStoreTheFoundEntry() throws Exception {
		create(new PeopleForm(), PeopleForm.REMEDY_LOGIN_ID, "u1", PeopleForm.LAST_NAME, "One");
		create(new PeopleForm(), PeopleForm.REMEDY_LOGIN_ID, "u2", PeopleForm.LAST_NAME, "Two");
		// The login is compared as a quoted literal: u3 is absent and u2 present.
		assertEquals(APSDBridge.REQUEST_NOT_FOUND, bridge.populateEntriesWithRequest(PeopleForm.FORM_NAME, PeopleForm.REMEDY_LOGIN_ID, "\"u3\""));
		assertEquals(APSDBridge.REQUEST_FOUND, bridge.populateEntriesWithRequest(PeopleForm.FORM_NAME, PeopleForm.REMEDY_LOGIN_ID, "\"u2\""));
		PeopleForm form = new PeopleForm();
		// toJavaForm reads the entry located by the last populate call, here u2.
		bridge.toJavaForm(form);
		assertEquals("Two", form.get(PeopleForm.LAST_NAME));
		// Schema, field by numeric id, then store write back to that same u2 entry; the read-backs
		// show u2 changed and u1 untouched.
		bridge.setSchema(PeopleForm.FORM_NAME);
		bridge.setField(form.getFieldIDMap().get(PeopleForm.LAST_NAME), "Deux");
		bridge.store();
		assertEquals("Deux", bridge.populateFromsWithRequest(new PeopleForm(), PeopleForm.REMEDY_LOGIN_ID, "\"u2\"")[0].get(PeopleForm.LAST_NAME));
		assertEquals("One", bridge.populateFromsWithRequest(new PeopleForm(), PeopleForm.REMEDY_LOGIN_ID, "\"u1\"")[0].get(PeopleForm.LAST_NAME));
	}

	@Test
	public void listEntriesByFieldAndByBuiltQualifier() throws Exception {
		member("u1", "SGP1");
		member("u2", "SGP1");
		member("u1", "SGP2");
		// By field label and quoted value: u1 has two associations, an unknown login gives an
		// empty array.
		assertEquals(2, bridge.listEntries(ASSOC, "Login ID", "\"u1\"").length);
		assertEquals(0, bridge.listEntries(ASSOC, "Login ID", "\"u9\"").length);
		// A built qualifier can combine conditions; excluding SGP1 leaves u1's SGP2 association
		// only.
		Entry[] found = bridge.listEntries(ASSOC, bridge.buildQualifier(ASSOC, "('Login ID' = \"u1\") AND ('Support Group ID' <> \"SGP1\")"));
		assertEquals(1, found.length);
		assertEquals("SGP2", bridge.unloadIntoJavaForm(new GroupAssociationForm(), found[0].getEntryItems()).get(GroupAssociationForm.SUPPORT_GROUP_ID));
	}

	@Test
	public void actionLogsCreateOnlyTheRidAndDescription() throws Exception {
		bridge.logUserModAction("UM1", "added");
		bridge.logGroupModAction("GM1", "changed");
		bridge.logMembershipModAction("MM1", "removed");
		String[][] logs = {{UserModActionLog.FORM_NAME, "UM1", "added"}, {GroupModActionLog.FORM_NAME, "GM1", "changed"},
				{MembershipModActionLog.FORM_NAME, "MM1", "removed"}};
		for (String[] log : logs) {
			Entry[] found = bridge.listEntries(log[0], "Short Description", "\"" + log[2] + "\"");
			assertEquals(1, found.length);
			Set<String> set = new TreeSet<String>();
			for (EntryItem item : found[0].getEntryItems()) {
				// Only non-null values are collected, so the set holds exactly the fields the log
				// wrote.
				if (item.getValue().getValue() != null) set.add(item.getFieldID().getValue() + "=" + item.getValue().getValue());
			}
			// Each log holds just three set fields, for example UM1 with added gives 1 as its own
			// entry id, 8 as added and 800003000 as UM1.
			assertEquals(new TreeSet<String>(java.util.Arrays.asList("1=" + found[0].getEntryID(), "8=" + log[2], "800003000=" + log[1])), set);
		}
	}

	@Test
	public void createFormThenStoreFormUpdatesThatEntry() throws Exception {
		for (String id : new String[] {"SGP1", "SGP2"}) {
			GroupModificationForm mod = bridge.generateGroupModForm(new SupportGroupForm());
			mod.put(GroupModificationForm.SUPPORT_GROUP_ID, id);
			// Strips fields before creating, as createForm is given a form meant for add.
			mod.stripFieldsForAdd();
			bridge.createForm(mod);
		}
		Entry[] found = bridge.listEntries(GroupModificationForm.FORM_NAME, "Support Group ID", "\"SGP2\"");
		GroupModificationForm update = new GroupModificationForm();
		// Clearing leaves only the response field set, so storeForm changes just that field of the
		// SGP2 entry.
		update.clear();
		update.put(GroupModificationForm.TELVIRO_RESPONSE, "done");
		bridge.storeForm(update, found[0].getEntryID().toString());
		// Results come back in creation order: SGP1 keeps an unset response read as empty text,
		// SGP2 has done.
		RemedyForm[] mods = bridge.populateFromsWithRequest(new GroupModificationForm(), "Short Description", "\"Remedy: Group Modification\"");
		assertEquals("SGP1", mods[0].get(GroupModificationForm.SUPPORT_GROUP_ID));
		assertEquals("", mods[0].get(GroupModificationForm.TELVIRO_RESPONSE));
		assertEquals("done", mods[1].get(GroupModificationForm.TELVIRO_RESPONSE));
	}

	@Test
	public void syncMembershipOnUserRecordsThatUsersSyncableMemberships() throws Exception {
		group("SGP1", "Desk");
		group("SGP2", "Net");
		// u2 is created first so the sync must pick u1's rows rather than the first association it
		// meets.
		member("u2", "SGP1");
		member("u1", "SGP1");
		member("u1", "SGP2");
		// Class 0 excludes the Net group, so of u1's two memberships only SGP1 is synced.
		create(new GroupIncludesExcludesForm(), GroupIncludesExcludesForm.CLASS, "0", GroupIncludesExcludesForm.SUPPORT_GROUP_NAME, "Net");
		bridge.syncMembershipOnUser("u1");
		RemedyForm[] mods = bridge.populateFromsWithRequest(new MembershipModificationForm(), "Short Description",
				"\"" + MembershipModificationForm.MEM_MOD_ACTION + "\"");
		// One record, with login, person id and group copied from u1's SGP1 association.
		assertEquals(1, mods.length);
		assertEquals("u1", mods[0].get(MembershipModificationForm.LOGIN_ID));
		assertEquals("PPL-u1", mods[0].get(MembershipModificationForm.PERSON_ID));
		assertEquals("SGP1", mods[0].get(MembershipModificationForm.SUPPORT_GROUP_ID));
	}

	@Test
	public void groupNameLookupAndMembers() throws Exception {
		group("SGP1", "Desk");
		group("SGP2", "Net");
		member("u1", "SGP1");
		member("u2", "SGP1");
		assertEquals("Net", bridge.lookUpGroupName("SGP2"));
		assertNull(bridge.lookUpGroupName("SGP9"));
		// Members come back in creation order; an unknown group gives an empty array, and an
		// unknown id gives a null name.
		assertArrayEquals(new String[] {"u1", "u2"}, bridge.getGroupMembers("SGP1"));
		assertEquals(0, bridge.getGroupMembers("SGP9").length);
	}

	@Test
	public void unloadIntoJavaFormSkipsUnmappedIds() {
		GroupIncludesExcludesForm form = new GroupIncludesExcludesForm();
		// Field 7 sets the class, a null value leaves the group name as empty text, and an id with
		// no mapping is skipped.
		bridge.unloadIntoJavaForm(form, new EntryItem[] {new EntryItem(new FieldID(7), new Value("1")),
				new EntryItem(new FieldID(8), new Value(null)), new EntryItem(new FieldID(536870913), new Value("x"))});
		assertEquals("1", form.get(GroupIncludesExcludesForm.CLASS));
		assertEquals("", form.get(GroupIncludesExcludesForm.SUPPORT_GROUP_NAME));
		// Size stays at three, so the unmapped id added no entry to the form.
		assertEquals(3, form.size());
	}
}
