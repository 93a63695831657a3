/*
 * Three priority levels, with a lenient parser that maps any unrecognised text to LOW.
 */
package com.mitebex.integration.util.wsobjects.devices;

public enum WSPriorityThreshold {
	LOW, MEDIUM, HIGH;

	public static WSPriorityThreshold parse(String val) {
		if (val.equalsIgnoreCase("HIGH"))
			return HIGH;
		if (val.equalsIgnoreCase("MEDIUM"))
			return MEDIUM;
		return LOW;
	}

}
