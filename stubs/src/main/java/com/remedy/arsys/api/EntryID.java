// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: the ID of an entry within its schema.
 */
public class EntryID {

	private String id;

	public EntryID(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
