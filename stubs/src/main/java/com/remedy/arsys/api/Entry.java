// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN for the Remedy AR System Java API: one entry of a schema. create adds it to the
 * context's server with a generated entry ID (or the Request ID, field 1, when one is given);
 * store writes its items over the stored entry of the same ID.
 */
public class Entry {

	/** Field 1 holds the entry ID. */
	static final long REQUEST_ID = 1;

	private ARServerUser context;
	private NameID schemaID;
	private EntryID entryID;
	private EntryItem[] items = new EntryItem[0];

	Entry() {
	}

	Entry(ARServerUser context, NameID schemaID, EntryID entryID, EntryItem[] items) {
		this.context = context;
		this.schemaID = schemaID;
		this.entryID = entryID;
		this.items = items;
	}

	public void setContext(ARServerUser context) {
		this.context = context;
	}

	public void setSchemaID(NameID schemaID) {
		this.schemaID = schemaID;
	}

	public void setEntryItems(EntryItem[] items) {
		this.items = items;
	}

	public EntryItem[] getEntryItems() {
		return items;
	}

	public EntryID getEntryID() {
		return entryID;
	}

	public void create() throws ARException {
		Map<String, Map<Long, String>> entries = context.entries(schemaID.toString());
		Map<Long, String> values = new TreeMap<>();
		for (EntryItem item : items) {
			values.put(item.getFieldID().getValue(), (String) item.getValue().getValue());
		}
		synchronized (entries) {
			String id = values.get(REQUEST_ID);
			for (int n = entries.size() + 1; id == null || id.isEmpty(); n++) {
				String next = String.format("%015d", n);
				if (!entries.containsKey(next)) id = next;
			}
			if (entries.containsKey(id)) throw new ARException("Entry " + id + " already exists in " + schemaID);
			values.put(REQUEST_ID, id);
			entries.put(id, values);
		}
		entryID = new EntryID(values.get(REQUEST_ID));
	}

	public void store() throws ARException {
		Map<String, Map<Long, String>> entries = context.entries(schemaID.toString());
		synchronized (entries) {
			Map<Long, String> values = entries.get(String.valueOf(entryID));
			if (values == null) throw new ARException("Entry " + entryID + " does not exist in " + schemaID);
			for (EntryItem item : items) {
				// The entry ID itself does not change.
				if (item.getFieldID().getValue() != REQUEST_ID) {
					values.put(item.getFieldID().getValue(), (String) item.getValue().getValue());
				}
			}
		}
	}
}
