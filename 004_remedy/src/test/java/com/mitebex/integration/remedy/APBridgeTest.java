/*
 * Checks APBridge against the AR System API classes. Two create calls add two entries to the
 * AP:TelviRo schema, and then setEntry followed by store changes only the named entry. Fields are
 * set with setField and reset with clearFields between operations. Entries are read back through
 * EntryFactory under the same server name.
 */
package com.mitebex.integration.remedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.remedy.arsys.api.ARException;
import com.remedy.arsys.api.ARServerUser;
import com.remedy.arsys.api.Entry;
import com.remedy.arsys.api.EntryCriteria;
import com.remedy.arsys.api.EntryFactory;
import com.remedy.arsys.api.EntryItem;
import com.remedy.arsys.api.EntryListCriteria;
import com.remedy.arsys.api.NameID;

/**
 * APBridge's jobs against the AR System stand-in: create entries, then store an update.
 */
public class APBridgeTest {

	@Test
	public void createThenStoreUpdatesOnlyTheNamedEntry() throws Exception {
		APBridge bridge = new APBridge();
		// Must match the server name that entries() reads from.
		bridge.setServer("apbridge-test");
		bridge.setField(8, "one");
		bridge.setField(7, "New");
		bridge.create();
		// Without clearing, the second entry would inherit fields 8 and 7 from the first; it holds
		// only two.
		bridge.clearFields();
		bridge.setField(8, "two");
		bridge.create();
		Entry[] entries = entries();
		assertEquals("[New, one]", values(entries[0]));
		assertEquals("[two]", values(entries[1]));

		bridge.clearFields();
		bridge.setEntry(entries[0].getEntryID().toString());
		// Only field 7 is sent, so field 8 of the first entry keeps the value one.
		bridge.setField(7, "Closed");
		bridge.store();
		entries = entries();
		assertEquals("[Closed, one]", values(entries[0]));
		assertEquals("[two]", values(entries[1]));

		// An ID that names no entry makes store throw ARException.
		bridge.setEntry("no such entry");
		try {
			bridge.store();
			fail("stored an entry that does not exist");
		} catch (ARException expected) {
		}
	}

	private static Entry[] entries() throws ARException {
		EntryListCriteria criteria = new EntryListCriteria();
		criteria.setSchemaID(new NameID("AP:TelviRo"));
		return EntryFactory.findObjects(new ARServerUser("ARUser", "ARUser", "English", "apbridge-test"), criteria,
				new EntryCriteria(), false, null);
	}

	/** The entry's values other than its ID (field 1), in field ID order. */
	private static String values(Entry entry) {
		StringBuilder values = new StringBuilder();
		for (EntryItem item : entry.getEntryItems()) {
			// Skips field 1 and joins the rest in the order returned, so an entry with 7=New and
			// 8=one prints [New, one].
			if (item.getFieldID().getValue() != 1) values.append(values.length() > 0 ? ", " : "").append(item.getValue().getValue());
		}
		return "[" + values + "]";
	}
}
