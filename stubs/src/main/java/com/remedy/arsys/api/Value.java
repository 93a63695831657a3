// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: the value of a field (text only here).
 */
public class Value {

	private String value;

	public Value(String value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
