// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: the schema and qualifier of a listing.
 */
public class EntryListCriteria {

	NameID schemaID;
	QualifierInfo qualifier;

	public void setSchemaID(NameID schemaID) {
		this.schemaID = schemaID;
	}

	public void setQualifier(QualifierInfo qualifier) {
		this.qualifier = qualifier;
	}
}
