// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: which fields of an entry come back; none given
 * means every field.
 */
public class EntryCriteria {

	final EntryListFieldInfo[] fields;

	public EntryCriteria() {
		this(null);
	}

	public EntryCriteria(EntryListFieldInfo[] fields) {
		this.fields = fields;
	}
}
