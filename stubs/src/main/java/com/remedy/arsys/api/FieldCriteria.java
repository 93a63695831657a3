// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: which properties of a field come back (the
 * stand-in's fields have only a name and an ID, so both always come back).
 */
public class FieldCriteria {

	boolean retrieveAll;

	public void setRetrieveAll(boolean retrieveAll) {
		this.retrieveAll = retrieveAll;
	}
}
