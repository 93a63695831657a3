package com.mitebex.integration.util.exceptions;

/**
 * Exception returned by Invoq that relate to queries
 */

public class WSQueryException extends RuntimeException {

	private static final long serialVersionUID = -8315616428922524195L;
	
	public WSQueryException(String message) { super(message); }
	
	/**
	 * Wraps the message in a message element, so "bad id" becomes "<message>bad id</message>". A
	 * null message gives "<message>null</message>".
	 */
	@Override
	public String getMessage() {
			return "<message>" + super.getMessage() + "</message>";
	}
	
	/** Returns the message without xml tags around it*/
	public String getRawMessage() {
		return super.getMessage();
	}
}
