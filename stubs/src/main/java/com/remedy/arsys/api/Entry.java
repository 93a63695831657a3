package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: one entry of a schema.
 */
public class Entry {

	public void setContext(ARServerUser context) {
	}

	public void setSchemaID(NameID schemaID) {
	}

	public void setEntryItems(EntryItem[] items) {
	}

	public EntryItem[] getEntryItems() {
		throw new UnsupportedOperationException("not yet");
	}

	public EntryID getEntryID() {
		throw new UnsupportedOperationException("not yet");
	}

	public void create() throws ARException {
		throw new UnsupportedOperationException("not yet");
	}

	public void store() throws ARException {
		throw new UnsupportedOperationException("not yet");
	}
}
