// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: a point in time in seconds (the stand-in keeps no
 * field history, so it only carries the value).
 */
public class Timestamp {

	final long value;

	public Timestamp(long value) {
		this.value = value;
	}
}
