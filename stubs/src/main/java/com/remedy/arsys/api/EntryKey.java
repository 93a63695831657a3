// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: a schema and an entry ID naming one entry.
 */
public class EntryKey {

	final NameID schemaID;
	final EntryID entryID;

	public EntryKey(NameID schemaID, EntryID entryID) {
		this.schemaID = schemaID;
		this.entryID = entryID;
	}
}
