// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: one field ID and its value within an entry.
 */
public class EntryItem {

	private FieldID fieldID;
	private Value value;

	public EntryItem(FieldID fieldID, Value value) {
		this.fieldID = fieldID;
		this.value = value;
	}

	public FieldID getFieldID() {
		return fieldID;
	}

	public Value getValue() {
		return value;
	}
}
