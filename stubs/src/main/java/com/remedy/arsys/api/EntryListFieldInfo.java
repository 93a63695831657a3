// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: one field asked for in a listing.
 */
public class EntryListFieldInfo {

	final FieldID fieldID;

	public EntryListFieldInfo(FieldID fieldID) {
		this.fieldID = fieldID;
	}
}
