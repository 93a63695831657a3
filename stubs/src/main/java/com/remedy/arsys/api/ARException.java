// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: the checked error the in-memory AR server raises.
 */
public class ARException extends Exception {

	private static final long serialVersionUID = 1L;

	public ARException(String message) {
		super(message);
	}
}
