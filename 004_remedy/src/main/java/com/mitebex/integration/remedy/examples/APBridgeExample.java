package com.mitebex.integration.remedy.examples;

import com.mitebex.integration.remedy.APBridge;
import com.remedy.arsys.api.ARServerUser;
import com.remedy.arsys.api.EntryCriteria;
import com.remedy.arsys.api.EntryFactory;
import com.remedy.arsys.api.EntryID;
import com.remedy.arsys.api.EntryItem;
import com.remedy.arsys.api.EntryKey;
import com.remedy.arsys.api.NameID;

/**
 * Example of APBridge: creates two entries in the AP:TelviRo schema from set fields, then
 * updates the first with setEntry and store, and prints both entries. The AR server of the
 * stand-in numbers the entries of a schema from 000000000000001.
 * <p>
 * Usage: APBridgeExample [arserver] (default localhost)
 */
public class APBridgeExample {

	public static void main(String[] args) throws Exception {
		String server = args.length > 0 ? args[0] : "localhost";
		APBridge bridge = new APBridge();
		bridge.setServer(server);
		bridge.setField(8, "Disk full on host01");
		bridge.setField(7, "New");
		bridge.create();
		bridge.clearFields();
		bridge.setField(8, "Link down on router02");
		bridge.setField(7, "New");
		bridge.create();

		bridge.clearFields();
		bridge.setEntry("000000000000001");
		bridge.setField(7, "Closed");
		bridge.store();

		ARServerUser context = new ARServerUser("ARUser", "ARUser", "English", server);
		for (String id : new String[] {"000000000000001", "000000000000002"}) {
			EntryItem[] items = EntryFactory.findByKey(context, new EntryKey(new NameID("AP:TelviRo"), new EntryID(id)),
					new EntryCriteria()).getEntryItems();
			StringBuilder line = new StringBuilder("Entry " + id + ":");
			for (EntryItem item : items) {
				line.append(" <" + item.getFieldID().getValue() + ", " + item.getValue().getValue() + ">");
			}
			System.out.println(line);
		}
	}
}
