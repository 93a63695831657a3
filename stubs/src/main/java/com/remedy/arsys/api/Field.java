// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: a field of a schema, a name and an ID.
 */
public class Field {

	final String name;
	final FieldID fieldID;

	Field(String name, FieldID fieldID) {
		this.name = name;
		this.fieldID = fieldID;
	}

	public FieldID getFieldID() {
		return fieldID;
	}
}
