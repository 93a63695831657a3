// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: the name of a schema (form).
 */
public class NameID {

	private String name;

	public NameID(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
