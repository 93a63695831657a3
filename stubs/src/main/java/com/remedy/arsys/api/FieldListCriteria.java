// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: the schema whose fields are listed, with the
 * changed-since time and field-type mask of the call (the stand-in lists every field).
 */
public class FieldListCriteria {

	final NameID schemaID;
	final Timestamp changedSince;
	final int fieldTypes;

	public FieldListCriteria(NameID schemaID, Timestamp changedSince, int fieldTypes) {
		this.schemaID = schemaID;
		this.changedSince = changedSince;
		this.fieldTypes = fieldTypes;
	}
}
