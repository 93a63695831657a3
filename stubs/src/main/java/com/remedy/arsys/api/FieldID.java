// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: the numeric ID of a field.
 */
public class FieldID {

	private long value;

	public FieldID(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}
}
